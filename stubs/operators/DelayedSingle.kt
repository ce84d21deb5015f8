// Stand-in for RxJava's delayed Single as its observer reads it: the scheduler that the delayed
// value or error is emitted on.
package operators

import rx.TaskScheduler

class DelayedSingle(val scheduler: TaskScheduler)
