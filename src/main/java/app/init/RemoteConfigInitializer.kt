/*
 * Wraps a lazily obtained FirebaseRemoteConfig whose getters read specific keys, while
 * fetchRemoteConfig applies settings, registers XML defaults and starts a fetch-and-activate.
 * Getters return the active value, or the XML default until a fetch has been activated.
 */
package app.init

import android.app.Application
import app.forceupdate.ForceUpdateChecker
import br.com.telvazo.zalvefen.costumer.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigInitializer {

    private val remoteConfigHolder = lazy { FirebaseRemoteConfig.getInstance() }

    fun getServiceTaxRate(): Double {
        return getRemoteConfig().getDouble("service_tax_android")
    }

    fun getLongConfig(): Long {
        return getRemoteConfig().getLong(ForceUpdateChecker.getRemoteConfigKey())
    }

    fun getFetchIntervalSeconds(): Long {
        // 1200 seconds, so cached values are reused for up to 20 minutes between fetches.
        return  1200
    }

    fun getRemoteConfig(): FirebaseRemoteConfig {
        return remoteConfigHolder.value
    }

    fun isWhatsappFeatureEnabled(): Boolean {
        return getRemoteConfig().getBoolean("whatsapp_feature")
    }

    fun initRemoteConfig(application: Application) {
        this.fetchRemoteConfig()
    }

    fun fetchRemoteConfig() {
        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            setFetchTimeoutInSeconds(20)
            setMinimumFetchIntervalInSeconds(getFetchIntervalSeconds())
        }.build()

        val firebaseRemoteConfig = getRemoteConfig()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.config_defaults)
        // These calls return tasks that are not awaited, so values read right afterwards may still
        // be defaults or older activated values.
        firebaseRemoteConfig.fetchAndActivate()
    }

}
