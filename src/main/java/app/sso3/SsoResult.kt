package app.sso3

/**
 * A state that a load or a sign-on step hands on: EmptyState, LoadingState, FailureState or one
 * of the ResultState values.
 */
interface SsoResult

/**
 * The sign-on flow's name for the same states: LoadingState is a finished sign-on, EmptyState an
 * attempt that ended without one, FailureState a failed attempt.
 */
typealias SignOnState = SsoResult
