/*
 * Carries the auth context reference, which also serves as the exception message.
 */
package de.fenrorel.lounge.ui.account

class StepUpException(val authContextReference: String) : IllegalStateException(authContextReference, null)
