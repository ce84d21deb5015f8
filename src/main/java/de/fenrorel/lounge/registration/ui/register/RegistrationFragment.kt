/*
 * Collects email registration input (names, email, password, gender and the terms checkbox) and
 * hands it to RegistrationPresenter. The presenter validates the input and answers through the
 * RegistrationView methods, which show field errors or snackbars, or track success. The gender
 * comes back from GenderSelectionDialogFragment as a position through onActivityResult. That
 * position is kept in selectedTitle and survives recreation through the saved state. Widgets are
 * looked up from the current view on every access, so they may only be touched between
 * onViewCreated and onDestroyView.
 */
package de.fenrorel.lounge.registration.ui.register

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.entity.data.UserGender
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.registration.di.RegistrationComponentProvider
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker
import de.fenrorel.lounge.registration.ui.AbstractLoginRegistrationFragment
import de.fenrorel.lounge.ui.view.LoungeTextView

import javax.inject.Inject

@FragmentWithArgs
class RegistrationFragment : AbstractLoginRegistrationFragment(), RegistrationView {

    /**
     * Each widget getter calls findViewById on every read and throws if view is null, so no widget
     * reference outlives a view.
     */
    private val tncCheckbox: CheckBox
        get() = view!!.findViewById(R.id.registration_tnc_checkbox)

    private val firstNameEdit: TextInputEditText
        get() = view!!.findViewById(R.id.registration_first_name_edit)

    private val lastNameEdit: TextInputEditText
        get() = view!!.findViewById(R.id.registration_last_name_edit)

    private val emailEdit: TextInputEditText
        get() = view!!.findViewById(R.id.registration_email_edit)

    private val passwordEdit: TextInputEditText
        get() = view!!.findViewById(R.id.registration_password_edit)

    private val firstNameTIL: TextInputLayout
        get() = view!!.findViewById(R.id.registration_first_name_layout)

    private val lastNameTIL: TextInputLayout
        get() = view!!.findViewById(R.id.registration_last_name_layout)

    private val emailTIL: TextInputLayout
        get() = view!!.findViewById(R.id.registration_email_layout)

    private val passwordTIL: TextInputLayout
        get() = view!!.findViewById(R.id.registration_password_layout)

    private val tncTv: LoungeTextView
        get() = view!!.findViewById(R.id.registration_tnc_text)

    @Inject
    override lateinit var presenter: RegistrationPresenter

    @Inject
    lateinit var tracker: AuthenticationTracker

    @Inject
    lateinit var appRuntimeConfig: AppRuntimeConfig

    /**
     * Optional; RegistrationFragmentBuilder.injectArguments fills it in onCreate, and
     * getRedirectLink exposes it to the view's users.
     */
    @Arg(required = false)
    @JvmField
    var redirectLink: Uri? = null

    /**
     * Index into UserGender, or -1 while no gender is chosen. The presenter turns -1 into a gender
     * error.
     */
    private var selectedTitle = -1

    /**
     * These read the current field text on each access, so an empty field gives an empty string.
     */
    val firstName: String
        get() = firstNameEdit.text.toString()

    val lastName: String
        get() = lastNameEdit.text.toString()

    val email: String
        get() = emailEdit.text.toString()

    val password: String
        get() = passwordEdit.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the arguments bundle, so redirectLink is set before any later
        // lifecycle step reads it.
        RegistrationFragmentBuilder.injectArguments(this)
    }

    override fun layoutId(): Int? = R.layout.registration_fragment_layout

    override fun inject(componentProvider: CoreComponentProvider) {
        (activity as RegistrationComponentProvider).loginRegistrationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restores the gender position before the base setup runs. Example: if 0 was saved before
        // rotation, selectedTitle is 0 again here.
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVE_STATE_TITLE)) {
            selectedTitle = savedInstanceState.getInt(SAVE_STATE_TITLE)
        }
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FrameLayout>(R.id.registration_tnc_layout)
            .setOnClickListener {
                // A tap anywhere on the surrounding layout flips the checkbox; checked becomes
                // unchecked and the other way round.
                tncCheckbox.isChecked = !isTncSelected()
            }
        view.findViewById<Button>(R.id.registration_register_button)
            .setOnClickListener {
                onRegisterButtonClick()
            }
        view.findViewById<TextInputEditText>(R.id.registration_gender_spinner).setOnClickListener { onClickSelectTitle() }
        // The keyboard's Done action on the password field submits the form, just like the
        // register button.
        view.findViewById<TextInputEditText>(R.id.registration_password_edit).setOnEditorActionListener { _, actionId, _ ->
            onPasswordEditorAction(actionId)
        }
        // Paired with detachView in onDestroyView, so the presenter only addresses this fragment
        // while its view exists.
        presenter.attachView(this)
        formatTncPrivacyCreditCheckText(presenter, tncTv)
    }

    override fun onDestroyView() {
        // Detaching comes before super, so the presenter lets go of this view before the view is
        // torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // -1 is saved too when nothing is chosen, and onViewCreated restores it unchanged.
        outState.putInt(SAVE_STATE_TITLE, selectedTitle)
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenView(AuthenticationTracker.AuthScreen.REGISTRATION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when {
            // Only an OK result for the gender request is handled here; any other request or
            // result goes to the superclass.
            requestCode == REQUEST_CODE_TITLE && resultCode == Activity.RESULT_OK -> {
                // The extra defaults to -1, which leaves the field blank and fails validation
                // again. The intent must be present whenever the result is OK.
                selectedTitle = intent!!.getIntExtra("intent_extra_position", -1)
                setTitle()
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Passes the current text values. The presenter reads gender and the terms flag itself through
     * getSelectedGenderPosition and isTncSelected.
     */
    internal fun onRegisterButtonClick() {
        hideKeyboard()
        presenter.doNormalRegistration(
            email = email,
            password = password,
            firstName = firstName,
            lastName = lastName
        )
    }

    internal fun onClickSelectTitle() {
        GenderSelectionDialogFragment().also {
            it.isCancelable = true
            // The target fragment and request code let the dialog's result arrive in
            // onActivityResult with REQUEST_CODE_TITLE.
            it.setTargetFragment(this, REQUEST_CODE_TITLE)
            it.show(activity!!.supportFragmentManager, "tag_gender")
        }
    }

    private fun setTitle() {
        if (selectedTitle == -1) {
            return
        }
        // There are only two labels: the male text when the position equals
        // UserGender.MALE.ordinal, and the female text for every other position.
        val selectedTitle = if (selectedTitle == UserGender.MALE.ordinal) getString(R.string.on_boarding_selection_male) else getString(R.string.on_boarding_selection_female)
        view!!.findViewById<TextInputEditText>(R.id.registration_gender_spinner).setText(selectedTitle)
    }

    override fun getSelectedGenderPosition(): Int {
        return selectedTitle
    }

    override fun isTncSelected(): Boolean {
        return tncCheckbox.isChecked
    }

    override fun showFirstNameError(error: String?) {
        // A null error clears the message and also turns the error display off; clearAllErrors
        // relies on this.
        firstNameTIL.isErrorEnabled = error != null
        firstNameTIL.error = error
    }

    override fun showLastNameError(error: String?) {
        lastNameTIL.isErrorEnabled = error != null
        lastNameTIL.error = error
    }

    override fun showEmailError(error: String?) {
        emailTIL.isErrorEnabled = error != null
        emailTIL.error = error
    }

    override fun showPasswordError(error: String?) {
        passwordTIL.isErrorEnabled = error != null
        passwordTIL.error = error
    }

    /**
     * Terms and gender errors have no field of their own, so they appear as long snackbars on the
     * fragment's root view.
     */
    override fun showTncError(error: String) {
        val view = view!!
        Snackbar.make(view, error, Snackbar.LENGTH_LONG).show()
    }

    override fun showGenderError(error: String) {
        val view = view!!
        Snackbar.make(view, error, Snackbar.LENGTH_LONG).show()
    }

    override fun showRemainingFingerprintLockedTimerSeconds(timeRemainingSeconds: Int?) {
        // NO-OP for registration
    }

    /**
     * Clears only the four text-field errors; the terms and gender messages are snackbars that
     * disappear on their own.
     */
    override fun clearAllErrors() {
        showFirstNameError(null)
        showEmailError(null)
        showLastNameError(null)
        showPasswordError(null)
    }

    override fun trackRegistrationSuccess() {
        tracker.trackRegistrationCompleted(AuthenticationTracker.AuthScreen.REGISTRATION)
    }

    private fun onPasswordEditorAction(actionId: Int): Boolean {
        // Returns true only for Done, which consumes the event; any other action is left to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onRegisterButtonClick()
            return true
        }
        return false
    }

    override fun getRedirectLink(): Uri? {
        return redirectLink
    }

    companion object {

        /**
         * redirectLink is set on the builder only when it is non-null, because the argument is
         * optional.
         */
        fun newInstance(redirectLink: Uri?): RegistrationFragment = RegistrationFragmentBuilder()
            .apply { if (redirectLink != null) redirectLink(redirectLink) }
            .build()

        private const val SAVE_STATE_TITLE = "save_state_title"

        // Request code for the gender selection dialog result
        private const val REQUEST_CODE_TITLE = 101
    }
}
