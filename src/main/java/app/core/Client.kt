package app.core

/** The recording client the integration handlers are bound to. */
internal class Client
