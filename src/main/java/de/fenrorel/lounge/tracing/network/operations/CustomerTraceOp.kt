/*
 * Trace operations for customer account requests. Each constant gives the name its operation is
 * traced under, and all of them share the default group /customer. The trailing comma after the
 * last constant is valid Kotlin and adds no entry.
 */
package de.fenrorel.lounge.tracing.network.operations

import de.fenrorel.lounge.tracing.RequestTrace

enum class CustomerTraceOp(override val operationName: String, override val group: String = "/customer") : RequestTrace {
    ME("me"),
    UPDATE_DATA("update-data"),
    UPDATE_EMAIL("update-email"),
    UPDATE_PASSWORD("update-password"),
    ONBOARD_CUSTOMER("update-onboarding"),
    CREATE_ADDRESS("create-address"),
    DELETE_ADDRESS("delete-address"),
    UPDATE_ADDRESS("update-address"),
    VALIDATE_ADDRESS("validate-address"),
    GET_ADDRESSES("get-addresses"),
    CHECK_CREDENTIALS("check-credentials"),
    DELETE_ACCOUNT("delete-account"),
    GET_PERSONAL_DETAILS("get-personal-details"),
    UPDATE_PERSONAL_DETAILS("update-personal-details"),
    REQUEST_CONFIRMATION_EMAIL("request-confirmation-email"),
}
