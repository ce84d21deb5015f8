/*
 * State for the SSO sign-in step. It reports its loading flag as isEmailMissing and its navigation
 * event as action, while email and error are always null.
 */
package app.authentication.sso

import de.fenrorel.lounge.authentication.ui.sso.SsoSignInTracingEvent

internal class SsoSignInState(
    private val isLoading: Boolean,
    private val navigationEvent: NavigationEvent? = null,
    private val tracingEvent: SsoSignInTracingEvent? = null
) : SignOnAuthUiState {
    override val email: String?
        get() = null
    /**
     * isEmailMissing is true exactly when isLoading is.
     */
    override val isEmailMissing: Boolean
        get() = isLoading
    override val action: NavigationEvent?
        get() = navigationEvent
    override val error: Throwable?
        get() = null

    /**
     * Equality and hashing use only the three constructor values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SsoSignInState) return false
        if (isLoading != other.isLoading) return false
        if (navigationEvent != other.navigationEvent) return false
        if (tracingEvent != other.tracingEvent) return false

        return true
    }

    /**
     * Example with both events null: isLoading true gives 1231 * 29791 = 36672721, and times 31
     * that is 1136854351. Larger event hashes can exceed Int range and wrap silently.
     */
    override fun hashCode(): Int {
        // 29791 = 31^3 covers the always-null errorMessage and throwable slots
        var result = isLoading.hashCode() * 29791
        result = 31 * (result + (navigationEvent?.hashCode() ?: 0))
        result += tracingEvent?.hashCode() ?: 0
        return result
    }

    /**
     * errorMessage and throwable both print error, which is always null here.
     */
    override fun toString(): String {
        return "SsoSignInState(" +
                "isLoading=$isLoading, " +
                "errorMessage=$error, " +
                "throwable=$error, " +
                "navigationEvent=$navigationEvent, " +
                "tracingEvent=$tracingEvent" +
                ")"
    }
}
