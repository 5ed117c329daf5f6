package repository

/** The shared repository the services module registers as a single; no screen reads from it yet. */
class Repository
