package app.facebook.graph

import android.os.Handler
import android.os.Looper
import app.scheduling.HandlerScheduler
import app.scheduling.RxSchedulers
import de.fenrorel.lounge.LoungeApp
import java.util.concurrent.Callable

// One implementation shared by many callbacks; `kind` selects the behaviour.
class DispatchFunction(val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {

    /**
     * The result depends on kind: 6 builds a scheduler, 9 and 28 serialize to bytes, and every
     * other kind casts the input to Throwable and returns the shared empty list (only kind 6 is
     * built; the others wait in DispatchFunctionPending.kt).
     */
    override fun apply(o: Any): Any {
        when (kind) {
            // The callable is never invoked. The scheduler always posts to the main looper, and a
            // missing main looper fails fast with NullPointerException.
            6 -> {
                val callable = o as Callable<*>
                val appState = LoungeApp.state
                val mainLooper = Looper.getMainLooper()
                val mainThreadScheduler = RxSchedulers.mainThread
                if (mainLooper == null) {
                    throw NullPointerException("looper == null")
                }
                return HandlerScheduler(Handler(mainLooper), true)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
