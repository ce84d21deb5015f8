package app.address;

import android.content.Context;
import android.content.Intent;

import continuations.ResultContinuation;
import dispatch.InlineExecutor;
import emitters.ResultEmitter;
import futures.ResultFuture;
import metrics.Counter;
import platform.BuildChecks;
import sources.SubscribeCallback;
import tasks.PendingTask;
import tasks.TaskContinuation;
import upload.BaseUploader;
import upload.UploadResult;
import uploads.QueuedUploader;

import java.util.concurrent.atomic.AtomicLong;

// Entry points of SessionRefreshTask that no file builds (the splash and the widget build it with a
// link handler, for run): moved text unchanged out of the build; each returns once a caller builds
// its kind.
public final class SessionRefreshTaskPending implements TaskContinuation, SubscribeCallback {
    public final Object target;
    public final Object argument;
    public final boolean flag;

    /**
     * For then: a Context and an Intent.
     */
    public SessionRefreshTaskPending(Context context, Intent intent, boolean z10) {
        this.target = context;
        this.argument = intent;
        this.flag = z10;
    }

    @Override // sources.SubscribeCallback
    public void subscribe(ResultEmitter emitter) {
        BaseUploader uploader = (QueuedUploader) this.target;
        boolean uploadFlag = this.flag;
        ResultFuture future = (ResultFuture) this.argument;
        boolean result;
        boolean startUpload = false;
        // Only one upload runs at a time, and only when something is waiting to be sent
        synchronized (uploader.lock) {
            if (!uploader.uploading && (uploader.pending.size() != 0 || !uploader.store.isEmpty())) {
                uploader.uploading = true;
                startUpload = true;
            }
        }
        // When nothing is waiting or an upload is already running, this reports success.
        if (!startUpload) {
            result = true;
        } else {
            try {
                UploadResult uploadResult = uploader.upload(uploadFlag);
                Counter counter = uploader.counter;
                int count = uploadResult.count;
                if (count != 0) {
                    ((AtomicLong) counter.value).addAndGet(count);
                }
                result = uploadResult.success;
            } finally {
                // finally clears the flag even when upload throws, so a later call can start
                // again. In that case the future is never completed.
                synchronized (uploader.lock) {
                    uploader.uploading = false;
                }
            }
        }
        Boolean value = result;
        // The value is published under the future's lock, and notifyAll wakes any thread waiting
        // on it.
        synchronized (future) {
            future.value = value;
            future.done = true;
            future.notifyAll();
        }
    }

    @Override // tasks.TaskContinuation
    public Object then(PendingTask task) {
        // Only on a recent platform and a result of 402 is the task replaced by a new one from the
        // messaging helper. Any other result passes through unchanged.
        if (BuildChecks.isRecentPlatform() && ((Integer) task.getResult()).intValue() == 402) {
            Intent intent = (Intent) this.argument;
            boolean flag = this.flag;
            task = com.google.firebase.messaging.g_2.a((Context) this.target, intent, flag).continueWith(new InlineExecutor(1), new ResultContinuation(25));
        }
        return task;
    }
}
