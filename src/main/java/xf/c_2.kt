// RxJava's Observable under its obfuscated name, with subscribe(observer) as c.
package xf

import io.reactivex.Observable
import io.reactivex.Observer

abstract class c_2<T> : Observable<T>() {
    fun c(observer: Observer<in T>) = subscribe(observer)
}
