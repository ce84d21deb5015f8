/*
 * Coroutine exception handler that logs each exception it receives at error priority under
 * SdkCoroutineScope's log source. When SdkCoroutineScope has an event publisher set, it then
 * publishes the exception as a Throwable event. Logging and publishing share one try block, so if
 * logging throws, publishing is skipped for that exception.
 */
package app.core;

import com.braze.support.BrazeLogger;

import coroutine.context.CoroutineContext;

import coroutine.context.CoroutineContextElement;

import scopes.CoroutineExceptionHandlerElement;
import scopes.ExceptionHandlerKey;

public final class CoroutineErrorHandler extends CoroutineContextElement implements CoroutineExceptionHandlerElement {
    public CoroutineErrorHandler(ExceptionHandlerKey functionKey) {
        super(functionKey);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        try {
            BrazeLogger.INSTANCE.brazelog(SdkCoroutineScope.logSource, BrazeLogger.Priority.E, exception, new ExceptionLogMessage(exception));
            EventPublisher publisher = SdkCoroutineScope.eventPublisher;
            // The publisher is a static field that may be null, and in that case the exception is
            // only logged.
            if (publisher != null) {
                ((EventMessenger) publisher).publish(Throwable.class, exception);
            }
        } catch (Exception e) {
            // Reporting must never throw out of the exception handler.
        }
    }
}
