// Stand-in for the observer and scheduler names of an RxJava 2 build: the observers are those of
// the observers package; TaskScheduler runs a task after a delay and gives the handle to cancel it.
package rx

import io.reactivex.CompletableObserver
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

typealias CompletionObserver = CompletableObserver
typealias SingleResultObserver = observers.ResultObserver<Any?>

class TaskScheduler(private val scheduler: Scheduler) {
    fun scheduleDelayed(task: Runnable, delay: Long, unit: TimeUnit): Disposable =
        scheduler.scheduleDirect(task, delay, unit)
}
