// Stand-in for the Play-services task-chain setup types TypedHolder names: the global state of a
// chain (time resolution and offset), the ticker made from it, the chain's configuration and the
// context a set-up chain runs in, and the failure of a failed setup task.
package taskchain

import android.content.Context
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

class GlobalState(@JvmField val resolution: Long, @JvmField val timeOffset: Long)

class ChainTicker(@JvmField val timeOffset: Long, @JvmField val resolution: Long)

class TaskChainConfig(@JvmField val context: Context)

class TaskChainContext(
    @JvmField val context: Context,
    @JvmField val config: TaskChainConfig,
    @JvmField val globalState: GlobalState,
    @JvmField val executor: Executor,
)

object TaskChainErrors {
    @JvmStatic
    fun fromFailedTask(task: Task<*>): Task<Any?> = TaskFailures.propagate(task)
}
