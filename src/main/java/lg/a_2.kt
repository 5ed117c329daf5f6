// RxJava's DisposableObserver under its obfuscated name: a = onComplete, b = onNext.
package lg

import io.reactivex.observers.DisposableObserver

abstract class a_2<T : Any> : DisposableObserver<T>() {
    abstract fun a()
    abstract fun b(o: T)

    override fun onComplete() = a()
    override fun onNext(t: T) = b(t)
}
