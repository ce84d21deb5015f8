// Stand-in for the Play-services helper that makes finished tasks; hands on to Tasks.
package taskresults

import com.google.android.gms.tasks.Tasks
import tasks.TaskImpl

object TaskResults {
    @JvmStatic
    fun forResult(result: Any?): TaskImpl = Tasks.forResult(result)

    @JvmStatic
    fun forException(exception: Exception): TaskImpl = Tasks.forException(exception)
}
