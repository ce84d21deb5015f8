package de.fenrorel.lounge.authentication.ui.confirmpwd

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.confirmpassword.ConfirmPasswordBindFunction
import app.confirmpassword.ConfirmPasswordUiState
import app.confirmpassword.NavigateAfterSuccess
import app.confirmpassword.PasswordConfirmClickListener
import app.confirmpassword.collectWhileStarted
import de.fenrorel.lounge.authentication.impl.feature.R
import de.fenrorel.lounge.authentication.impl.feature.databinding.ConfirmPasswordFragmentBinding
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import kotlinx.coroutines.launch
import pdp.listeners.ActionClickListener
import snackbar.showSnackbar
import viewbinding.viewBinding

/**
 * The confirm-password screen that a social sign-in opens (ShowConfirmPassword): the password of the account that
 * holds the network's e-mail links the two and signs in; its link starts the SSO password reset.
 */
class ConfirmPasswordFragment : Hilt_ConfirmPasswordFragment() {

    /** The social network to link ("google" or "facebook"), the event's authentication type. */
    val authenticationType: String get() = requireArguments().getString("authenticationType")!!

    val viewModel: ConfirmPasswordViewModel by viewModels()
    private val binding: ConfirmPasswordFragmentBinding by viewBinding(ConfirmPasswordBindFunction.bindFunction)

    override val layoutRes: Int? get() = R.layout.confirm_password_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmPasswordBindFunction05ac.title = getString(R.string.confirm_password_title)
        ToolbarController().apply { toolbar = binding.confirmPasswordBindFunction05ac }.setHomeButtonMode(HomeButtonMode.BACK, false)
        binding.confirmPasswordBindFunction05ac.setNavigationOnClickListener(PasswordConfirmClickListener(this, 1))
        binding.view3.paintFlags = binding.view3.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.view3.setOnClickListener(PasswordConfirmClickListener(this, 0))
        binding.confirmPasswordBindFunction01c8.setOnClickListener(ActionClickListener(this, 10, binding))
        // The account's e-mail, when the sign-in knows it, is shown as it is, not as an input.
        requireArguments().getString("email")?.let { binding.confirmPasswordBindFunction026e.run { setText(it); isEnabled = false; isVisible = true } }
        viewLifecycleOwner.lifecycleScope.launch { collectWhileStarted() }
    }

    /** The screen's state: progress, a failed confirmation's message (not again while the next one loads), and on success the shop. */
    fun render(state: ConfirmPasswordUiState) {
        binding.confirmPasswordBindFunction04ac.isVisible = state.isLoading
        state.errorMessage?.takeUnless { state.isLoading }?.let { showSnackbar(notifier, view, it) }
        (state.navigationEvent as? NavigateAfterSuccess)?.let { runAfterNotificationPermission(it.successMessage) }
    }

    companion object
}
