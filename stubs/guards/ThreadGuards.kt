// Stand-in for the Play-services precondition checks under the name the copied task helpers use:
// a call that would block must not run on the main thread, and the arguments must be given.
package guards

import android.os.Looper

object ThreadGuards {
    @JvmStatic
    fun checkNotMainThread(message: String) {
        check(Looper.getMainLooper() != Looper.myLooper()) { message }
    }

    @JvmStatic
    fun <T> checkNotNull(message: String, value: T?): T = value ?: throw NullPointerException(message)
}
