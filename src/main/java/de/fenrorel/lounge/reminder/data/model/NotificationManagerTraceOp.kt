/*
 * Names traced operations for notification subscription calls; all four entries keep the default
 * group /notification-manager.
 */
package de.fenrorel.lounge.reminder.data.model

import app.tracing.TraceOperation

enum class NotificationManagerTraceOp(
    override val operationName: String,
    override val group: String = "/notification-manager"
) : TraceOperation {
    GET_SUBSCRIPTIONS("get-subscriptions"),
    SUBSCRIBE("subscribe"),
    UNSUBSCRIBE("unsubscribe"),
    BATCH_SUBSCRIBE("batch-subscribe")
}
