// Stand-in for an obfuscated copy of RxJava 2's plugin hooks as LoungeApp names it: provider is the
// handler of errors that no subscriber can take (hands on to RxJavaPlugins' error handler).
package factory

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

object SingleFactory {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    var provider: Any?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value as Consumer<in Throwable>?)
}
