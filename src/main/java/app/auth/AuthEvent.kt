package app.auth

/**
 * A change of the single sign-on session that the auth state store posts to its observers.
 */
sealed class AuthEvent

/** A session with valid tokens exists. */
object Authenticated : AuthEvent()

/** No session exists, or it was ended. */
object Unauthenticated : AuthEvent()

/** The session's tokens were refreshed. */
object SessionRefreshed : AuthEvent()

/** Authenticating or refreshing failed with [cause]. */
data class AuthErrorEvent(val cause: Throwable) : AuthEvent()
