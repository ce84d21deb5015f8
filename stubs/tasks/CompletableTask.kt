// Stand-in for Play services' own task implementation (a Task that its code completes with
// setResult): a Task that hands every call on to the task of a served TaskCompletionSource.
package tasks

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

/**
 * Only the members below are handed on; continueWith, continueWithTask, onSuccessTask and
 * addOnCanceledListener keep Task's defaults, which throw UnsupportedOperationException, unlike
 * Play services' own task, which supports them.
 */
class CompletableTask : Task<Any?>() {
    private val source = TaskCompletionSource<Any?>()
    private val task: Task<Any?> get() = source.task

    fun setResult(result: Any?) = source.setResult(result)

    fun setException(error: Exception) = source.setException(error)

    override fun addOnFailureListener(listener: OnFailureListener): Task<Any?> = apply { task.addOnFailureListener(listener) }
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<Any?> =
        apply { task.addOnFailureListener(activity, listener) }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<Any?> =
        apply { task.addOnFailureListener(executor, listener) }
    override fun addOnSuccessListener(listener: OnSuccessListener<in Any?>): Task<Any?> = apply { task.addOnSuccessListener(listener) }
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in Any?>): Task<Any?> =
        apply { task.addOnSuccessListener(activity, listener) }
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in Any?>): Task<Any?> =
        apply { task.addOnSuccessListener(executor, listener) }
    override fun addOnCompleteListener(listener: OnCompleteListener<Any?>): Task<Any?> = apply { task.addOnCompleteListener(listener) }
    override fun getException(): Exception? = task.exception
    override fun getResult(): Any? = task.result
    override fun <X : Throwable> getResult(type: Class<X>): Any? = task.getResult(type)
    override fun isCanceled(): Boolean = task.isCanceled
    override fun isComplete(): Boolean = task.isComplete
    override fun isSuccessful(): Boolean = task.isSuccessful
}
