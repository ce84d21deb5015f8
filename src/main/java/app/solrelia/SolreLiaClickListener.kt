/*
 * Handles taps on the onboarding terms screen. For acceptance it marks the state as loading, then
 * in the view model scope accepts the terms on the IO dispatcher, saves the fashion preference,
 * logs in with the returned credentials and navigates. A successful login also checks the back-end
 * registration flag and tracks the social channel and preference. Failures other than cancellation
 * end as an error message, except a password-confirmation requirement, which navigates to
 * ShowConfirmPassword instead.
 */
package app.solrelia

import android.view.View
import androidx.lifecycle.viewModelScope
import app.monitoring.bucketLabel
import de.fenrorel.lounge.authentication.data.FacebookLoginCredentials
import de.fenrorel.lounge.authentication.data.GoogleLoginCredentials
import de.fenrorel.lounge.authentication.data.SignOnCredentials
import de.fenrorel.lounge.authentication.domain.AuthDomainException
import de.fenrorel.lounge.authentication.ui.tnc.SolreLiaOnboardingFragment
import de.fenrorel.lounge.authentication.ui.tnc.SolreLiaViewModel
import de.fenrorel.lounge.customer.data.SocialChannel
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.extension.logViewModelError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Action 0 navigates back; any other action accepts the terms and conditions. */
class SolreLiaClickListener(
    val fragment: SolreLiaOnboardingFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.parentFragmentManager.R()
            else -> {
                val viewModel = fragment.viewModel
                val authenticationType = fragment.authenticationType
                // Loading is set and any earlier error cleared before the coroutine starts, so the
                // screen shows the request at once.
                viewModel.stateFlow.update { it.copy(isLoading = true, errorMessage = null) }
                // Exceptions thrown inside the onSuccess blocks of acceptTnc are not caught by its
                // onFailure; they propagate out to launchSafely.
                viewModel.launchSafely(viewModel.viewModelScope) {
                    acceptTnc(viewModel, authenticationType)
                }
            }
        }
    }
}

private suspend fun acceptTnc(viewModel: SolreLiaViewModel, authenticationType: String) {
    // Captured once before any call, so saving and tracking both use the preference chosen at tap
    // time.
    val fashionPreference = viewModel.stateFlow.value.fashionPreference
    runCatching {
        val domain = viewModel.authDomain
        // The value returned here is what mapCatching receives as credentials for the social
        // login.
        withContext(domain.dispatchers.io) { domain.acceptTnc(authenticationType) }
    }.onSuccess {
        val updater = viewModel.fashionPreferenceUpdater
        withContext(updater.dispatchers.io) { updater.update(fashionPreference) }
    }.mapCatching { credentials ->
        viewModel.socialLogin.login(credentials)
    }.onSuccess { result ->
        viewModel.navigate(NavigateAfterSuccess(result.successMessage))
        // Integer division truncates: a registration 36 hours ago gives 129600000 / 86400000 = 1,
        // while a missing customer or date leaves null.
        val customer = result.customer
        // 86400000 milliseconds per day
        val daysSinceRegistration = customer?.registrationDate?.let { registrationDate ->
            (System.currentTimeMillis() - registrationDate) / 86400000L
        }
        // The back-end is expected to report the registration for a freshly accepted social sign-up
        if (customer?.registrationOccurred != true) {
            // Without a registration date the label is Unknown; the same label goes to both the
            // log line and the error report.
            val days = daysSinceRegistration?.let { bucketLabel(10, 60, 0, it) } ?: "Unknown"
            viewModel.watchdog.log("days before: $days, back-end flag: ${customer?.registrationOccurred}")
            viewModel.watchdog.error("registration inconsistency", mapOf("days" to days))
        }
        // The when covers every credential type; SignOnCredentials is matched as a single value,
        // and its throw escapes the chain instead of reaching onFailure.
        val channel = when (result.credentials) {
            is FacebookLoginCredentials -> SocialChannel.FACEBOOK
            is GoogleLoginCredentials -> SocialChannel.GOOGLE
            SignOnCredentials -> throw IllegalStateException("Sso credentials are not allowed in social tnc flow")
        }
        viewModel.tracker.trackSocialLogin(channel)
        viewModel.tracker.trackFashionPreference(ScreenNames.ONBOARDING_TNC, fashionPreference)
    }.onFailure { error ->
        if (error is CancellationException) {
            // Cancellation is rethrown so the coroutine stops rather than showing an error.
            throw error
        }
        if (error is AuthDomainException) {
            if (error is AuthDomainException.RequiresPasswordConfirmationException) {
                // Uses the preference current at failure time, not the one captured before the
                // calls.
                val currentPreference = viewModel.state.value.fashionPreference
                viewModel.navigate(ShowConfirmPassword(error.authenticationType, error.email, currentPreference))
            } else {
                viewModel.showError(viewModel.errorMessages.messageFor(error))
            }
        } else {
            // Only errors outside the auth domain are logged to the watchdog before the message is
            // shown.
            viewModel.watchdog.logViewModelError(viewModel, error)
            viewModel.showError(viewModel.errorMessages.messageFor(error))
        }
    }
}
