package app.init

import android.app.Application
import br.com.telvazo.zalvefen.data.remote.datasources.UserUnauthorizedBus
import lg.a_2

object UnauthorizedListenerInitializer {
    fun registerUnauthorizedListener(application: Application) {
        UserUnauthorizedBus.events.c(UnauthorizedSubscriber())
    }

    /**
     * Every override is empty, so events and errors sent to this subscriber are dropped.
     */
    class UnauthorizedSubscriber: a_2<Any>() {
        override fun a() {
            //IGNORE
        }

        override fun b(o: Any) {
            //IGNORE
        }

        override fun onError(e: Throwable) {
            //IGNORE
        }

    }
}
