/*
 * Runs a BroadcastTaskManager's task as a coroutine body for a broadcast receiver, then calls
 * finish on the receiver's PendingResult so the system learns the asynchronous broadcast work is
 * over. create copies the manager and pending result into a fresh instance and stores the
 * coroutine scope in value, and invoke builds that instance and runs invokeSuspend at once. The
 * task runs while the manager's lock is held. An exception from the task is published to the
 * manager's event publisher as a Throwable event, and if publishing fails, that failure is logged
 * at error priority.
 */
package app.core;

import android.content.BroadcastReceiver;

import com.braze.support.BrazeLogger;

import java.util.concurrent.locks.Lock;

import coroutine.context.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines2.SuspendLambda;

import functions.Function2;

public final class BroadcastResultHandler extends SuspendLambda implements Function2 {
    public final BroadcastReceiver.PendingResult pendingResult;

    public final BroadcastTaskManager manager;

    /**
     * Holds the CoroutineScope given to create; invokeSuspend reads it back and uses it as the log
     * source.
     */
    public Object value;

    public BroadcastResultHandler(BroadcastTaskManager manager, BroadcastReceiver.PendingResult pendingResult, Continuation continuation) {
        this.manager = manager;
        this.pendingResult = pendingResult;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BroadcastResultHandler handler = new BroadcastResultHandler(this.manager, this.pendingResult, continuation);
        handler.value = value;
        return handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((BroadcastResultHandler) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        BroadcastTaskManager manager = this.manager;
        Lock lock = manager.lock;
        // The unlock sits in finally, so a throwing task or publish still releases the manager's
        // lock before finish is reached.
        lock.lock();
        Object outcome;
        try {
            try {
                manager.performTask();
            } catch (Exception e) {
                try {
                    ((EventMessenger) manager.eventPublisher).publish(Throwable.class, e);
                } catch (Exception publishError) {
                    BrazeLogger.INSTANCE.brazelog(scope, BrazeLogger.Priority.E, publishError, PublishFailureLogMessage.INSTANCE);
                }
            }
            outcome = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }

        this.pendingResult.finish();
        return outcome;
    }
}
