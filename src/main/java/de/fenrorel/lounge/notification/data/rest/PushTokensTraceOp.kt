/*
 * Names two trace operations, register and unregister, both grouped under the /device/token path.
 */
package de.fenrorel.lounge.notification.data.rest

import app.tracing.TraceOperation

enum class PushTokensTraceOp(
    override val operationName: String,
    override val group: String,
) : TraceOperation {
    REGISTER_PUSH_TOKEN("register", "/device/token"),
    UNREGISTER_PUSH_TOKEN("unregister", "/device/token"),
}
