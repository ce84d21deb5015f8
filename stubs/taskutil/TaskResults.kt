// Stand-in for the Play-services helper that makes finished tasks under the names TypedHolder
// uses; hands on to Tasks.
package taskutil

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TaskResults {
    @JvmStatic
    fun succeeded(result: Any?): Task<Any?> = Tasks.forResult(result)

    @JvmStatic
    fun failed(exception: Exception): Task<Any?> = Tasks.forException(exception)
}
