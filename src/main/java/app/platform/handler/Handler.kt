package app.platform.handler

/** The default handler that BaseFactory creates. */
internal open class Handler
