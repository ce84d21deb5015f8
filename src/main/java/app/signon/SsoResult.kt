package app.signon

/**
 * What the SSO session hands its lifecycle observers after a sign-in attempt: whether the attempt
 * has finished, and the error it finished with, if any.
 */
class SsoResult(val isCompleted: Boolean, val error: Throwable? = null)
