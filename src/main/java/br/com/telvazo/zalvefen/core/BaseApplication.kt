/*
 * Process-wide startup: on creation it refreshes the network monitor and starts Koin with the
 * app's dependency modules. It then runs a fixed sequence of SDK and settings initializers, ending
 * with Clarity, and finally registers itself with the process lifecycle. Every step runs
 * synchronously inside onCreate, so each initializer runs after all the ones above it.
 */
package br.com.telvazo.zalvefen.core

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import br.com.telvazo.zalvefen.core.initializers.ClarityInitializer

import app.di4.adapterModule
import app.di3.appModule
import app.init.CrashlyticsInitializer
import app.init.DeviceSdkInitializer
import app.init.MoEngageInitializer
import app.init.RemoteConfigInitializer
import app.init.SmartlookInitializer
import app.init.UnauthorizedListenerInitializer
import app.di4.dataModule
import app.di.viewModelsModule
import app.di2.coreModule
import app.di4.networkModule
import app.di.servicesModule
import network.NetworkMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import settings.AppSettingsFactory

class BaseApplication : MultiDexApplication(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()

        NetworkMonitor.create(this).refresh()

        // Koin is started before the initializers below, so any of them that resolves dependencies
        // from Koin finds the modules already loaded.
        initKoin()

        RemoteConfigInitializer.initRemoteConfig(this)
        CrashlyticsInitializer.enableCrashlytics(this)
        UnauthorizedListenerInitializer.registerUnauthorizedListener(this)
        SmartlookInitializer.initSmartlook(this)
        MoEngageInitializer.initMoEngage(this)
        AppSettingsFactory.instance(this).init()
        DeviceSdkInitializer.initDeviceSdk(this)
        ClarityInitializer.initialize(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun initKoin() {
        // Koin allows one global start per process, so calling this public method again after
        // onCreate would throw.
        startKoin {
            androidContext(this@BaseApplication)
            androidLogger(Level.ERROR)
            modules(
                coreModule + networkModule + adapterModule + dataModule +
                    servicesModule + viewModelsModule + appModule
            )
        }
    }
}
