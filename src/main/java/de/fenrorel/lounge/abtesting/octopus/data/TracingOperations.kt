/*
 * Trace operations for Octopus client calls; both constants keep the default group "/octopus".
 */
package de.fenrorel.lounge.abtesting.octopus.data

import app.tracing.TraceOperation

enum class TracingOperations(
    override val operationName: String,
    override val group: String = "/octopus"
) : TraceOperation {

    GET_ASSIGNMENT("get-assignment"),
    SEND_FEEDBACK("send-feedback")
}
