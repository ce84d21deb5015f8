package app.address;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.s_2;

import actions.RunAction;
import continuations.ResultContinuation;
import coroutines.CoroutineBuilders;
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

import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl;
import de.fenrorel.lounge.network.exception.UnauthorizedError;
import de.fenrorel.lounge.ui.exception.NoCountrySelectedError;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Three unrelated entry points. The constructor used decides which one is valid, because each
 * casts target and argument to its own types.
 */
public final class SessionRefreshTask implements RunAction, TaskContinuation, SubscribeCallback {
    public final Object target;
    public final Object argument;
    public final boolean flag;

    /**
     * For then: a Context and an Intent.
     */
    public SessionRefreshTask(Context context, Intent intent, boolean z10) {
        this.target = context;
        this.argument = intent;
        this.flag = z10;
    }

    /**
     * For subscribe (an uploader and a future) or for run (a link handler and a Uri).
     */
    public SessionRefreshTask(Object target, Object argument, boolean flag) {
        this.target = target;
        this.flag = flag;
        this.argument = argument;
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

    @Override // actions.RunAction
    public void run() {
        AppDomainLinkHandler handler = (AppDomainLinkHandler) this.target;
        boolean autoLoginFirst = this.flag;
        Uri uri = (Uri) this.argument;
        // The whole run holds handler.lock, so runs on the same handler execute one at a time.
        synchronized (handler.getLock()) {
            // Without a selected country, let the link provide one and check again
            try {
                if (!handler.getAppDomainStorage().hasAppDomainId()) {
                    throw new NoCountrySelectedError();
                }
            } catch (Throwable e) {
                handler.applyAppDomain(uri);
                if (!handler.getAppDomainStorage().hasAppDomainId()) {
                    throw new NoCountrySelectedError();
                }
            }
            // Blocks the calling thread until the refresh coroutine finishes, while still holding
            // the lock.
            CoroutineBuilders.runBlocking(new SessionRefreshCoroutine(handler, null));
            if (autoLoginFirst) {
                s_2 session = handler.getMessaging();
                // A logged-in user first gets session.v. If that throws UnauthorizedError, or
                // nobody is logged in, session.D receives the Uri.
                if (((AuthenticationDataSourceImpl) session.b).isLoggedIn()) {
                    try {
                        session.v();
                    } catch (UnauthorizedError e) {
                        session.D(uri);
                    }
                } else {
                    session.D(uri);
                }
            }
        }
    }
}
