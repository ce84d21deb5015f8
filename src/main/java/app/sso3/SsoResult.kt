package app.sso3

/**
 * A state that a load or a sign-on step hands on: EmptyState, LoadingState, FailureState or one
 * of the ResultState values.
 */
interface SsoResult
