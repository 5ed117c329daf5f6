/*
 * Subscribes a DisposableObserver to the UserUnauthorizedBus event stream whose onNext, onError
 * and onComplete all ignore what they receive.
 */
package app.init

import android.app.Application
import br.com.telvazo.zalvefen.data.remote.datasources.UserUnauthorizedBus
import io.reactivex.observers.DisposableObserver

object UnauthorizedListenerInitializer {
    fun registerUnauthorizedListener(application: Application) {
        // The returned subscription is not kept, so nothing here disposes it.
        UserUnauthorizedBus.events.subscribe(UnauthorizedSubscriber())
    }

    class UnauthorizedSubscriber: DisposableObserver<Any>() {
        override fun onComplete() {
            //IGNORE
        }

        override fun onNext(o: Any) {
            //IGNORE
        }

        override fun onError(e: Throwable) {
            //IGNORE
        }

    }
}
