// Stand-in for the core library's main-thread executor of a context; hands on to ContextCompat.
package compat

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

object MainExecutorCompat {
    @JvmStatic
    fun get(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
