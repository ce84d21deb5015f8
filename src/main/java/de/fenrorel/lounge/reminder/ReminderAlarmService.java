/*
 * Runs each start command on a cached thread pool. onStartCommand records the start id as both
 * latest and pending under the g1_2.c lock, then hands the intent and id to a ReminderCommandTask.
 * onDestroy clears that state under the same lock and stops the pool.
 */
package de.fenrorel.lounge.reminder;

import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.g1_2;

import de.fenrorel.lounge.tracing.Tracer;
import tasks.ReminderCommandTask;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReminderAlarmService extends BaseReminderAlarmService {
    public Tracer tracer;

    public ReminderManager reminderManager;
    /**
     * Volatile, so reads outside the lock still see the latest start id.
     */
    public volatile int lastStartId;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Keeps start ids in arrival order and ignores a repeated id.
     */
    public final LinkedHashSet pendingStartIds = new LinkedHashSet();

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        synchronized (g1_2.c) {
            this.lastStartId = 0;
            this.pendingStartIds.clear();
        }
        // Interrupts running tasks and drops queued ones; the isShutdown check then skips any
        // later start.
        this.executor.shutdownNow();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (!this.executor.isShutdown()) {
            synchronized (g1_2.c) {
                this.lastStartId = startId;
                Integer valueOf = Integer.valueOf(startId);
                LinkedHashSet linkedHashSet = this.pendingStartIds;
                linkedHashSet.add(valueOf);
            }
            this.executor.execute(new ReminderCommandTask(this, intent, startId));
        }
        // 2 is START_NOT_STICKY, so a killed service is not recreated just to resume work.
        return 2;
    }
}
