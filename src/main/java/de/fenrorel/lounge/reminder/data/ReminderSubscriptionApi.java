package de.fenrorel.lounge.reminder.data;

import de.fenrorel.lounge.reminder.data.model.NotificationBatchSubscribeRequest;
import de.fenrorel.lounge.reminder.data.model.NotificationSubscribeRequest;
import de.fenrorel.lounge.reminder.data.model.NotificationSubscriptionsResponse;

import app.rx.ApiCall;
import reactive.CompletableCall;

import http.BodyValue;
import http.DeleteCall;
import http.GetCall;
import http.PathValue;
import http.PostCall;
import http.TagValue;

import app.tracing.TraceOperation;

/**
 * Each call takes the request path as a parameter and a trace operation as a tag. Only
 * getSubscriptions returns data; the other calls return a CompletableCall with no body.
 */
public interface ReminderSubscriptionApi {
    @DeleteCall
    CompletableCall deleteSubscription(@PathValue String path, @TagValue TraceOperation traceOperation);

    @GetCall
    ApiCall<NotificationSubscriptionsResponse> getSubscriptions(@PathValue String path, @TagValue TraceOperation traceOperation);

    @PostCall
    CompletableCall subscribe(@PathValue String path, @BodyValue NotificationSubscribeRequest notificationSubscribeRequest, @TagValue TraceOperation traceOperation);

    @PostCall
    CompletableCall subscribeBatch(@PathValue String path, @BodyValue NotificationBatchSubscribeRequest notificationBatchSubscribeRequest, @TagValue TraceOperation traceOperation);
}
