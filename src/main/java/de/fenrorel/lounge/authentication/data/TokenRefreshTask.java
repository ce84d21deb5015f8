package de.fenrorel.lounge.authentication.data;

import actions.RunAction;

import callbacks.ResultCallback;

import installations.AuthToken;
import installations.InstallationThreadUtils;

import listeners.ResultListener;

import tasks.TokenManagerTask;

import tokens.TokenManagerBase;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Serves two callbacks: run() forwards its four values to
 * TokenManagerImpl.checkRefreshTokenExpiry, and onResult reports a finished token fetch to a
 * ResultCallback. The fields are typed Object and cast at use, so the first constructor's types
 * fit run() and the second's fit onResult. When forceRefresh is set, onResult first starts a
 * TokenManagerTask on a new thread and blocks for up to 2 seconds before reporting success.
 */
public final class TokenRefreshTask implements RunAction, ResultListener {
    public final Object manager;
    public final Object callback;
    public final Object result;
    public final boolean forceRefresh;

    public TokenRefreshTask(TokenManagerImpl manager, String callback, String result, boolean forceRefresh) {
        this.manager = manager;
        this.callback = callback;
        this.result = result;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        TokenManagerImpl.checkRefreshTokenExpiry((TokenManagerImpl) manager, (String) callback, (String) result, forceRefresh);
    }

    @Override
    public void onResult(Exception exception) {
        TokenManagerBase manager = (TokenManagerBase) this.manager;
        ResultCallback callback = (ResultCallback) this.callback;

        // An exception takes precedence over forceRefresh: the callback gets onError and not
        // onSuccess.
        if (exception != null) {
            callback.onError(exception);
        } else if (forceRefresh) {
            // The latch starts at one and is handed to the task, so the wait ends early only once
            // it is counted down.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new TokenManagerTask(manager, 17, countDownLatch)).start();

            // Wait for refresh. Force timeout in 2 seconds.
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executor = InstallationThreadUtils.EXECUTOR;
            boolean interrupted = false;
            try {
                // 2 seconds is 2,000,000,000 ns and end is the fixed deadline; after an interrupt
                // at 0.5 s the next wait is about 1.5 s, and once the deadline has passed
                // remainingNanos is zero or less, so await returns at once.
                long remainingNanos = unit.toNanos(2L);
                long end = System.nanoTime() + remainingNanos;
                // Keeps waiting through interruptions and restores the interrupt flag afterwards.
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        // The boolean from await is ignored, so a timeout and a countdown both
                        // lead on to success.
                        break;
                    } catch (InterruptedException e) {
                        remainingNanos = end - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // Success is reported with the stored token whether or not the refresh finished within
            // the 2 seconds.
            callback.onSuccess((AuthToken) result);
        } else {
            callback.onSuccess((AuthToken) result);
        }
    }

    public TokenRefreshTask(TokenManagerBase manager, ResultCallback callback, boolean forceRefresh, AuthToken result) {
        this.manager = manager;
        this.callback = callback;
        this.forceRefresh = forceRefresh;
        this.result = result;
    }
}
