/*
 * Lists the customer operations that are reported to tracing. Each constant supplies its operation
 * name through TraceOperation, and every constant shares the default group "/customer" because
 * none passes a second argument.
 */
package de.fenrorel.lounge.customer.data.tracing

import app.tracing.TraceOperation

enum class CustomerTraceOp(
  override val operationName: String,
  override val group: String = "/customer"
) : TraceOperation {
  ME("me"),
  UPDATE_EMAIL("update-email"),
  UPDATE_PASSWORD("update-password"),
  /**
   * The operation name here is "update-onboarding", which does not follow the constant's own name.
   */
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
  GET_NEWSLETTER_STATUS("get-newsletter-status"),
  GET_NEWSLETTER_TRACKING("get-newsletter-tracking")
}
