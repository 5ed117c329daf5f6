/*
 * Global bus for unauthorized-user signals: setEvent pushes any value to whoever currently
 * subscribes to events.
 */
package br.com.telvazo.zalvefen.data.remote.datasources

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object UserUnauthorizedBus {
    val subject: PublishSubject<Any> = PublishSubject.create()

    val events: Observable<Any>
        get() = subject

    fun setEvent(error: Any) {
        subject.onNext(error)
    }
}
