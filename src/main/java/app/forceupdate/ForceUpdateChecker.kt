package app.forceupdate

/**
 * Smallest form for RemoteConfigInitializer (h-cart): the remote-config key of the minimum app
 * version. The splash check itself (checkForUpdate/openForceUpdate) belongs to h-start's version.
 */
object ForceUpdateChecker {
    fun getRemoteConfigKey(): String = "force_update_version"
}
