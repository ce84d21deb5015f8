// Stand-in for the Play-services task-chain types CacheWrapper's batch steps name: the chain's
// state (released when the chain fails), the time signal it waits for, the batch client that runs
// an API call under its lock, its remote call, a direct executor, and failure forwarding.
package taskchain

import apicall.TaskApiCall
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import tasks.TaskContinuation
import tasks.TaskImpl

interface TimeSignal

interface TaskChainState {
    val timeSignalSupplier: TimeSignalSupplier?
    val globalState: GlobalState?
    var chainContext: TaskChainContext?
    fun release()

    interface TimeSignalSupplier {
        fun onTimeSignal(signal: TimeSignal)
    }
}

interface BatchClient {
    val lock: Any
    val disposed: Boolean
    fun runApiCall(method: Int, call: TaskApiCall): ApiCallTask
}

/** The task of a started API call; its continuation maps it to the next task. */
class ApiCallTask(@JvmField val task: TaskImpl) {
    @Suppress("UNCHECKED_CAST")
    fun continueWithTask(executor: Executor, continuation: TaskContinuation): TaskImpl =
        task.continueWithTask(executor) { finished -> continuation.then(finished) as TaskImpl }
}

/** The remote call of a batch client; kind picks which of the client's remote methods it makes. */
class ClientRemoteCall(@JvmField val client: BatchClient, @JvmField val kind: Int)

enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}

object TaskFailures {
    /** A task that fails like the given unsuccessful one: canceled, or with its exception. */
    @JvmStatic
    fun propagate(task: Task<*>): TaskImpl =
        if (task.isCanceled) Tasks.forCanceled() else Tasks.forException(task.exception ?: IllegalStateException("task failed"))
}
