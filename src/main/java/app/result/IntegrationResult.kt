package app.result

/** What an integration handler reports back. */
enum class IntegrationResult {
    INTEGRATION_SUCCESSFUL,
    INTEGRATION_FAILED,
    NOT_IMPLEMENTED
}
