/*
 * Shows a screen that asks for a password to confirm a Facebook or Google sign-in, then hands the
 * entered password, the authentication type and the terms flag to ConfirmPasswordPresenter. The
 * fragment first injects its dependencies, then fills its argument fields in onCreate, then
 * attaches the presenter in onViewCreated and detaches it in onDestroyView. The presenter answers
 * through the ConfirmPasswordView callbacks: it toggles the progress layout, sets a field error,
 * shows a snackbar, or opens the terms screen. A "forgot password" link opens
 * ForgotPasswordFragment.
 */
package de.fenrorel.lounge.registration.ui.confirmpwd

import android.graphics.Paint
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.view.View
import android.widget.Button

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.registration.di.DaggerRegistrationComponent
import de.fenrorel.lounge.registration.di.RegistrationComponentProvider
import de.fenrorel.lounge.registration.ui.AbstractAuthFragment
import de.fenrorel.lounge.registration.ui.forgotpassword.ForgotPasswordFragment
import de.fenrorel.lounge.registration.ui.tnc.TncFragmentBuilder
import de.fenrorel.lounge.ui.util.KeyboardUtil
import de.fenrorel.lounge.ui.view.LoungeTextView

import javax.inject.Inject

@FragmentWithArgs
class ConfirmPasswordFragment : AbstractAuthFragment(), ConfirmPasswordView {

    /**
     * Required argument, filled in onCreate; it is passed on to the presenter and to the terms
     * screen.
     */
    @Arg lateinit var authenticationType: String
    /**
     * Optional argument; it stays false unless the caller sets it.
     */
    @Arg(required = false) var tncConfirmed: Boolean = false

    @Inject internal lateinit var presenter: ConfirmPasswordPresenter
    @Inject lateinit var keyboardUtil: KeyboardUtil

    /**
     * Assigned in onViewCreated, so enableProgress must not run before the view exists.
     */
    private lateinit var progressLayout: View

    override fun layoutId() = R.layout.confirm_password_fragment_layout

    /**
     * Reuses the host activity's registration component when it offers one; otherwise it builds a
     * new component on top of the core component.
     */
    override fun inject(componentProvider: CoreComponentProvider) {
        val activity = activity
        if (activity is RegistrationComponentProvider) {
            activity.loginRegistrationComponent.inject(this)
        } else {
            DaggerRegistrationComponent.builder()
                .coreComponent(componentProvider.coreComponent)
                .build()
                .inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the arguments bundle into the @Arg fields; authenticationType is unset until this
        // runs.
        ConfirmPasswordFragmentBuilder.injectArguments(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(this.view!!.findViewById<LoungeTextView>(R.id.confirm_password_forgot_password)) {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        progressLayout = view.findViewById(R.id.progress_linear_layout)

        // Attached before the click listeners are set, so presenter callbacks always find a view.
        presenter.attachView(this)

        enableKeyboard(true)

        this.view!!.findViewById<Button>(R.id.confirm_continue_to_lounge).setOnClickListener({
            // The password is read when the button is tapped, not when the view is created.
            val password = this.view!!.findViewById<TextInputEditText>(R.id.confirm_password_edit).text
            presenter.continueToLounge(authenticationType, password.toString(), tncConfirmed)
        })

        this.view!!.findViewById<LoungeTextView>(R.id.confirm_password_forgot_password)
            .setOnClickListener({
                val forgotPasswordFragment = ForgotPasswordFragment.newInstance()
                addFragment(forgotPasswordFragment)
            })
    }

    override fun onDestroyView() {
        // Detaches before super so the presenter stops calling into a view that is being torn
        // down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showTAndCView() {
        // The terms screen receives the same authentication type, so it can carry on the same
        // sign-in flow.
        val tncFragment = TncFragmentBuilder(authenticationType).build()
        addFragment(tncFragment)
    }

    override fun enableProgress(shouldEnable: Boolean) {
        progressLayout.visibility = if (shouldEnable) View.VISIBLE else View.GONE
    }

    override fun showPasswordError(errorMessage: String) {
        // The error stays on the field's layout; nothing in this fragment clears it later.
        val errorView = view!!.findViewById<TextInputLayout>(R.id.confirm_password_layout)
        errorView.error = errorMessage
    }

    private fun enableKeyboard(enable: Boolean) {
        if (enable) {
            keyboardUtil.showSoftKeyboard(view!!.findViewById<TextInputEditText>(R.id.confirm_password_edit))
        } else {
            keyboardUtil.hideSoftKeyboard(view!!.findViewById<TextInputEditText>(R.id.confirm_password_edit))
        }
    }

    override fun showAuthenticationError(errorMessage: String) {
        // Does nothing if the view is already gone when the error arrives.
        view?.let {
            Snackbar.make(it, errorMessage, Snackbar.LENGTH_LONG).show()
        }
    }
}
