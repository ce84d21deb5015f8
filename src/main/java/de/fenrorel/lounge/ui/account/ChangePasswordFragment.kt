/*
 * Lets the user change their password. The current, new and confirmed passwords are entered, and a
 * request goes to ChangePasswordViewModel the same way as on the e-mail screen: pendingChange is
 * set first, then loading. While the user types a new password, its category from the view model's
 * validator is stored in credentialsCategory, which the view model reads when it submits. The
 * fragment collects uiStateFlow: errors appear as error banners and as a label on the
 * current-password field. A navigation event shows its success message as a success banner and
 * goes back.
 */
package de.fenrorel.lounge.ui.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.async.ArgumentDelegate
import app.feedback3.BannerHelper
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.ChangePasswordFragmentBinding
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.useraccount.data.ChangePasswordParams
import app.tracking5.GtmBundleEvent as GtmTrackingEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.lux.textfield.textChanges
import passwordtoggle.OnPasswordToggleListener
import app.customer.sync.ScreenViewEvent
import app.tracking.TrackingEvents as EventTracker
import viewbinding.viewBinding
import viewutils.setSelectableTypeface

@AndroidEntryPoint
class ChangePasswordFragment :
    Hilt_ChangePasswordFragment(),
    OnPasswordToggleListener {

    @Inject
    lateinit var tracker: EventTracker

    override val layoutRes: Int?
        get() = R.layout.change_password_fragment
    override fun getToolbarId(): Int = R.id.main_toolbar

    val viewModel: ChangePasswordViewModel by viewModels()

    /**
     * Read from the arguments under "user_email", the key the view model also requires from its
     * SavedStateHandle.
     */
    private var userEmail: String by ArgumentDelegate("user_email", null, String::class.java, false)

    private val binding: ChangePasswordFragmentBinding by viewBinding(ChangePasswordFragmentBinding::bind)

    /**
     * Shared by all three password fields, so each visibility toggle sends this same event.
     */
    override fun trackShowPasswordClick() {
        tracker.trackingBus.track(
            GtmTrackingEvent(
                "settings_details_passwordShowPassword|settings|details|Event - Account and Personal Details",
                "app.screen.account.passwordEdit",
                null
            )
        )
    }

    /**
     * Unlike the e-mail screen, this leaves errorMessage in the state, so a new collector on the
     * state gets the same message again.
     */
    override fun showMessage(message: String) {
        notifier.showErrorBanner(requireView(), message)
    }

    override fun showMessageDetailed(message: String) {
        notifier.showSuccessBanner(requireView(), message)
    }

    override fun onStart() {
        super.onStart()

        // Sent on every onStart, including a return from the background.
        viewModel.trackingBus.dispatch(ScreenViewEvent(ScreenNames.PASSWORD_EDIT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)

        toolbarController.requireToolbar().setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.errorMessageTextView.setSelectableTypeface(true)

        binding.run {
            submitButton.setOnClickListener {
                // The mismatch is caught before any request; the confirm text is used only for
                // this check.
                if (confirmPasswordEditTextField.getText().toString() != newPasswordEditTextField.getText().toString()) {
                    showMessage(getString(R.string.click_router_0041))
                    return@setOnClickListener
                }
                // Only the current and the new password are sent.
                viewModel.pendingChange = ChangePasswordParams(
                    currentPasswordEditTextField.getText().toString(),
                    newPasswordEditTextField.getText().toString()
                )
                viewModel.setLoading(true)
            }
            currentPasswordEditTextField.setOnToggleListener(this@ChangePasswordFragment)
            newPasswordEditTextField.setOnToggleListener(this@ChangePasswordFragment)
            confirmPasswordEditTextField.setOnToggleListener(this@ChangePasswordFragment)

            // Captured once so the collector below works with this view model instance.
            val model = viewModel
            viewLifecycleOwner.lifecycleScope.launch {
                // Recomputed on each edit, so at submit time credentialsCategory holds the
                // category of the last text typed. This field updates the category; the other two
                // fields clear the form errors.
                newPasswordEditTextField.textChanges().collect { newValue ->
                    model.credentialsCategory = model.passwordValidator.categorize(newValue)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                currentPasswordEditTextField.textChanges().collect { viewModel.clearError() }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                confirmPasswordEditTextField.textChanges().collect { viewModel.clearError() }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.uiStateFlow.collect { state ->
                    state.errorMessage?.let { showMessage(it) }
                    // Only the current-password field shows a form error label from the state.
                    currentPasswordEditTextField.setError(state.changePasswordFormErrors.oldPasswordErrorLabel)
                    // A changed password shows its success message and goes back to the overview.
                    state.navigationEvent?.let {
                        // The banner is shown before the back navigation, using the success text
                        // carried by the event.
                        showMessageDetailed(it.successMessage)
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }
}
