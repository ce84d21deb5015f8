package de.fenrorel.lounge.reminder.data;

import de.fenrorel.lounge.reminder.data.model.NotificationBatchSubscribeRequest;
import de.fenrorel.lounge.reminder.data.model.NotificationSubscribeRequest;
import de.fenrorel.lounge.reminder.data.model.NotificationSubscriptionsResponse;

import app.rx.ApiCall;
import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import app.tracing.TraceOperation;

/**
 * Each call takes the request path as a parameter and a trace operation as a tag. Only
 * getSubscriptions returns data; the other calls return a Completable with no body.
 */
public interface ReminderSubscriptionApi {
    @DELETE
    Completable deleteSubscription(@Url String path, @Tag TraceOperation traceOperation);

    @GET
    ApiCall<NotificationSubscriptionsResponse> getSubscriptions(@Url String path, @Tag TraceOperation traceOperation);

    @POST
    Completable subscribe(@Url String path, @Body NotificationSubscribeRequest notificationSubscribeRequest, @Tag TraceOperation traceOperation);

    @POST
    Completable subscribeBatch(@Url String path, @Body NotificationBatchSubscribeRequest notificationBatchSubscribeRequest, @Tag TraceOperation traceOperation);
}
