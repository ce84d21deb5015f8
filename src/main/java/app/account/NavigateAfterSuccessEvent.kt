/*
 * Carries the message shown after success. toString reports it under the shorter name
 * NavigateAfterSuccess.
 */
package app.account

data class NavigateAfterSuccessEvent(val successMessage: String) {
  override fun toString(): String = "NavigateAfterSuccess(successMessage=$successMessage)"
}
