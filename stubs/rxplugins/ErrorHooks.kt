// Stand-in for RxJava's global error hook under the name its callers use; hands on to RxJavaPlugins.
package rxplugins

import io.reactivex.plugins.RxJavaPlugins

object ErrorHooks {
    @JvmStatic
    fun onError(error: Throwable) = RxJavaPlugins.onError(error)
}
