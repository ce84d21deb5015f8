/*
 * Trace operations for loyalty calls; each entry names its operation, and its group defaults to
 * /loyalty.
 */
package de.fenrorel.lounge.loyalty.data

import app.tracing.TraceOperation

enum class LoyaltyTraceOp(
    override val operationName: String,
    override val group: String = "/loyalty",
) : TraceOperation {
    OPT_IN_LOYALTY_PROGRAM(operationName = "opt-in-loyalty-program"),
}
