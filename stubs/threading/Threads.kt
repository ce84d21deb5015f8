// Stand-in for a crash-reporting SDK's thread check: blocking work must not run on the main thread.
package threading

import android.os.Looper

object Threads {
    @JvmStatic
    fun checkBackgroundThread() {
        check(Looper.getMainLooper() != Looper.myLooper()) { "Must not be called on the main thread" }
    }
}
