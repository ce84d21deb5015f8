/*
 * Shows the user's current e-mail, taken from the fragment arguments, and sends a change request
 * to ChangeEmailViewModel. The request goes in two steps: the click handler first stores the new
 * address and password in pendingChange, then sets the state to loading, and the view model's own
 * collector reacts to that pair. The fragment collects uiStateFlow to show error banners and the
 * password field error, and to react to a navigation event. On that event it posts a fragment
 * result with the new address and goes back. Typing in any of the three fields resets the form
 * errors.
 */
package de.fenrorel.lounge.ui.account

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.async.ArgumentDelegate
import app.feedback3.BannerHelper
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.ChangeEmailFragmentBinding
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.useraccount.data.ChangeEmailParams
import app.tracking5.GtmBundleEvent as GtmTrackingEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.lux.textfield.textChanges
import passwordtoggle.OnPasswordToggleListener
import app.customer.sync.ScreenViewEvent
import app.tracking.TrackingEvents as EventTracker
import viewbinding.viewBinding
import viewutils.setSelectableTypeface

@AndroidEntryPoint
class ChangeEmailFragment :
    Hilt_ChangeEmailFragment(),
    OnPasswordToggleListener {

    @Inject
    lateinit var tracker: EventTracker

    override val layoutRes: Int?
        get() = R.layout.change_email_fragment
    override fun getToolbarId(): Int = R.id.main_toolbar

    /**
     * Read from the arguments under "user_email", the same key ChangeEmailViewModel requires from
     * its SavedStateHandle.
     */
    private var currentEmail: String by ArgumentDelegate(EXTRA_USER_EMAIL, null, String::class.java, false)

    val viewModel: ChangeEmailViewModel by viewModels()

    internal val binding: ChangeEmailFragmentBinding by viewBinding(ChangeEmailFragmentBinding::bind)

    /**
     * Called through OnPasswordToggleListener once the password field has this fragment as its
     * listener.
     */
    override fun trackShowPasswordClick() {
        tracker.trackingBus.track(
            GtmTrackingEvent(
                "settings_details_emailShowPassword|settings|details|Event - Account and Personal Details",
                "app.screen.account.emailEdit",
                null
            )
        )
    }

    /**
     * The state update matters because a StateFlow hands its last value to every new collector:
     * without it, a recreated view would show the same banner again.
     */
    override fun showMessage(message: String) {
        notifier.showErrorBanner(requireView(), message)

        // The message has been shown, so it is removed from the state.
        viewModel.uiState.update { it.copy(errorMessage = null) }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so a return from the background records another screen view.
        viewModel.trackingBus.dispatch(ScreenViewEvent(ScreenNames.EDIT_EMAIL))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)

        toolbarController.requireToolbar().setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.run {
            errorMessageTextView.setSelectableTypeface(true)
            // Only the address from the arguments is shown here, not anything from the view
            // model's state.
            emailTextView.text = currentEmail

            changeEmailSubmit.setOnClickListener {
                if (newEmailEditTextField.getText().toString() != confirmEmailEditTextField.getText().toString()) {
                    showMessage("The e-mail addresses do not match.")
                    return@setOnClickListener
                }
                // This must be set before setLoading(true), because the view model only acts on a
                // loading state while pendingChange is non-null.
                viewModel.pendingChange = ChangeEmailParams(
                    newEmailEditTextField.getText().toString(),
                    passwordEditTextField.getText().toString()
                )
                viewModel.setLoading(true)
            }

            passwordEditTextField.setOnToggleListener(this@ChangeEmailFragment)

            // Each field gets its own coroutine because collect suspends until its flow ends; the
            // view lifecycle scope cancels all of them when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                newEmailEditTextField.textChanges().collect { viewModel.clearError() }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                confirmEmailEditTextField.textChanges().collect { viewModel.clearError() }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                passwordEditTextField.textChanges().collect { viewModel.clearError() }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.uiStateFlow.collect { state ->
                    state.errorMessage?.let { showMessage(it) }
                    // Set on every emission, so the label follows the state and changes when
                    // clearError replaces the form errors.
                    passwordEditTextField.setError(state.changeEmailFormErrors.passwordErrorLabel)
                    // A changed e-mail goes back to the overview, which shows it (CHANGE_EMAIL_RESULT).
                    state.navigationEvent?.let {
                        // The request key and the "NEW_EMAIL" key must match what the listening
                        // screen reads, or the result is not picked up.
                        setFragmentResult("CHANGE_EMAIL_RESULT", bundleOf("NEW_EMAIL" to it.newEmail))
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The argument key that currentEmail is read under.
         */
        private const val EXTRA_USER_EMAIL = "user_email"
    }
}
