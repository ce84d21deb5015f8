// Stand-in for an obfuscated library class (static helpers the shrinker gathered in one class); e
// is RxAndroid's hook that makes the main-thread scheduler (hands on to RxAndroidPlugins), f an
// asynchronous Handler on a looper (hands on to HandlerCompat). This
// package holds the datastore library's relocated protobuf, whose Any shadows Kotlin's.
package androidx.datastore.preferences.protobuf

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import java.util.concurrent.Callable

object x0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    var e: kotlin.Any?
        get() = RxAndroidPlugins.getInitMainThreadSchedulerHandler()
        set(value) = RxAndroidPlugins.setInitMainThreadSchedulerHandler(
            value as io.reactivex.functions.Function<Callable<Scheduler>, Scheduler>?
        )

    @JvmStatic
    fun f(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
