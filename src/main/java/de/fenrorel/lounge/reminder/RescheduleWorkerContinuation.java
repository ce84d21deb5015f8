/*
 * Resumes ReminderRescheduleWorker.reschedule. invokeSuspend stores the incoming result, sets
 * label's top bit with Integer.MIN_VALUE, and calls reschedule again, passing this continuation.
 */
package de.fenrorel.lounge.reminder;

import coroutines2.ContinuationBase;

public final class RescheduleWorkerContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ReminderRescheduleWorker this$0;

    public RescheduleWorkerContinuation(ReminderRescheduleWorker reminderRescheduleWorker, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = reminderRescheduleWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reschedule(this);
    }
}
