/*
 * Lazily obtains the DeviceSDK singleton on first use and runs its execute step with the given
 * application.
 */
package app.init

import android.app.Application
import com.mercadolibre.android.device.sdk.DeviceSDK

object DeviceSdkInitializer {

    private val deviceSdkHolder = lazy { DeviceSDK.getInstance() }

    fun getDeviceSdk(): DeviceSDK {
        return deviceSdkHolder.value
    }

    fun initDeviceSdk(application: Application) {
        this.getDeviceSdk().execute(application)
    }

}
