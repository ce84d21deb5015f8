// Stand-in for the logging facade that the project's decompiled code calls under this name
// (a Timber-like tree: shared, logger and the object itself are the same logger), handed on to the
// served Timber.
package logging

import timber.log.Timber

object WidgetLogger {
    @JvmField
    val shared = this

    @JvmField
    val logger = this

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun error(throwable: Throwable?) = Timber.e(throwable)
}
