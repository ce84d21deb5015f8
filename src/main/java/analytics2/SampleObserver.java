/*
 * Feeds an InputTracker. Each incoming InputRecord is re-stamped with the time since the previous
 * record and appended to the tracker's events until 50 are held, and then a background task is
 * submitted for the tracker.
 */
package analytics2;

import app.ui.compat.TaskCallable;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class SampleObserver implements Observer {

    public static String tagA = StringCipher.decrypt("");
    /**
     * Starts at -1, so the first record always resets the run counter.
     */
    public int lastKind;
    public long lastTimestamp;
    public static String tagB = StringCipher.decrypt("");
    public final InputTracker tracker;

    public SampleObserver(InputTracker tracker) {
        this.tracker = tracker;
        this.lastKind = -1;
    }

    @Override
    public final void update(Observable observable, Object data) {
        InputTracker tr = tracker;
        try {
            // Counts every notification, including null or ignored ones.
            ++tr.lastEventTime;

            if (data != null
                    && tr.events.size() < 50
                    && !tr.collecting.get()) {
                InputRecord sampleItem = (InputRecord) data;
                long newStamp = sampleItem.timestamp;
                // lastTimestamp starts at 0, so the first record's dt equals its own timestamp.
                long dt = newStamp - lastTimestamp;
                InputRecord augmented = new InputRecord(sampleItem.kind, sampleItem.value, dt);

                if (lastKind != sampleItem.kind) {
                    tr.eventCount = 0;
                    lastKind = sampleItem.kind;
                }

                // At most 9 consecutive records of one kind are kept. For example, 12 records of
                // kind 2 in a row store 9, and a record of another kind resets the count.
                if (tr.eventCount < 9) {
                    ++tr.eventCount;
                    tr.events.add(augmented);
                }

                // Advanced even for dropped records, so dt runs from the last record seen, not the
                // last one stored.
                lastTimestamp = newStamp;
                if (tr.events.size() >= 50) {
                    Future pending = tr.pendingResult;
                    if (pending == null
                            || pending.isCancelled()
                            || tr.pendingResult.isDone()) {
                        ExecutorService service = Executors.newFixedThreadPool(1);
                        tr.pendingResult = service.submit(new TaskCallable(7, tr));
                        service.shutdown();
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logWarn(tagB, tagA, e);
            CrashReporter.report(e);
        }
    }
}
