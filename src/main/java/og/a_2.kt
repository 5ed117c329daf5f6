// RxJava's PublishSubject under its obfuscated name: q = create, b = onNext.
package og

import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

class a_2<T> private constructor(private val subject: PublishSubject<T>) : xf.c_2<T>() {
    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    fun b(value: T) = subject.onNext(value)

    companion object {
        fun <T> q() = a_2(PublishSubject.create<T>())
    }
}
