/*
 * Edits first name, last name, phone number and fashion preference, taking their starting values
 * from the fragment arguments. The phone number is stored whole in the arguments but shown split.
 * onStart finds its country code among the PhoneCode entries, shows that code's flag and puts the
 * rest in the input; onStop joins the selected code and the input back into the argument. A return
 * from the code picker or the back stack therefore rebuilds the same state. The fashion preference
 * makes the same round trip through the presenter, a picked code arrives as a fragment result, and
 * the update button leaves the checks to the presenter.
 */
package de.fenrorel.lounge.ui.account

import accessibility.RedundantElementTextInputDelegate
import accessibilitydelegates.RedundantElementSpinnerDelegate
import accountui.PersonalDetailsPresenter
import accountui.PersonalDetailsView
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import app.account.PersonalDetailsClickListener
import app.async.ArgumentDelegate
import viewbinding.viewBinding as autoCleaned
import de.fenrorel.lounge.R
import de.fenrorel.lounge.appdomain.model.Country
import de.fenrorel.lounge.appdomain.model.PhoneCode
import de.fenrorel.lounge.customer.data.FashionPreference
import de.fenrorel.lounge.databinding.PersonalDetailsEditFragmentBinding
import de.fenrorel.lounge.diagnostics.BusinessOperationException
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.ui.base.ToolbarController
import javax.inject.Inject
import personaldetails.PersonalDetailsNavigator
import viewutils.enableSmoothTransition

class PersonalDetailsEditFragment :
    Hilt_PersonalDetailsEditFragment(),
    PersonalDetailsView {

    @Inject
    lateinit var navigator: PersonalDetailsNavigator

    @Inject
    lateinit var presenter: PersonalDetailsPresenter

    override val layoutRes: Int? = R.layout.personal_details_edit_fragment

    override fun getToolbarId(): Int = R.id.personalDetailsToolbar

    val binding by autoCleaned(PersonalDetailsEditFragmentBinding::bind)

    fun setProgressVisible(visible: Boolean) {
        binding.personalDetailsProgress.isVisible = visible
    }

    /**
     * Argument-backed values. The names are read only in onViewCreated, while phone and
     * fashionPreference are written back in onStop and read again in onStart.
     */
    private var firstName: String? by ArgumentDelegate(null, null, String::class.java, false)
    private var lastName: String? by ArgumentDelegate(null, null, String::class.java, false)
    private var phone: String? by ArgumentDelegate(null, null, String::class.java, true)
    /**
     * An absent argument gives FashionPreference.NONE.
     */
    private var fashionPreference: FashionPreference by ArgumentDelegate(
        null,
        FashionPreference.NONE,
        FashionPreference::class.java,
        false,
    )

    /**
     * The code currently shown, or null when none is. onStop and the update button both depend on
     * it.
     */
    var selectedPhoneCode: PhoneCode? = null

    /**
     * Stores the code even when it is null, but changes the image only for a non-null code, so
     * clearing leaves the previous flag on screen. The when has no else branch, so a new PhoneCode
     * entry will not compile until it gets a flag here.
     */
    fun showPhoneCodeFlag(phoneCode: PhoneCode?) {
        selectedPhoneCode = phoneCode
        if (phoneCode != null) {
            binding.personalDetailsPhoneCodeFlag.setImageResource(
                when (phoneCode) {
                    PhoneCode.Germany -> 2131231145
                    PhoneCode.France -> 2131231159
                    PhoneCode.Netherlands -> 2131231176
                    PhoneCode.Belgium -> 2131231136
                    PhoneCode.Finland -> 2131231156
                    PhoneCode.Austria -> 2131231133
                    PhoneCode.Switzerland -> 2131231139
                    PhoneCode.UK -> 2131231199
                    PhoneCode.Italy -> 2131231166
                    PhoneCode.Poland -> 2131231182
                    PhoneCode.Spain -> 2131231153
                    PhoneCode.Denmark -> 2131231148
                    PhoneCode.Sweden -> 2131231191
                    PhoneCode.CzechRepublic -> 2131231142
                    PhoneCode.Norway -> 2131231179
                    PhoneCode.Portugal -> 2131231185
                    PhoneCode.Romania -> 2131231188
                    PhoneCode.Lithuania -> 2131231169
                    PhoneCode.Slovakia -> 2131231196
                    PhoneCode.Croatia -> 2131231162
                    PhoneCode.Estonia -> 2131231151
                    PhoneCode.Hungary -> 2131231164
                    PhoneCode.Latvia -> 2131231174
                    PhoneCode.Slovenia -> 2131231194
                    PhoneCode.Luxembourg -> 2131231172
                },
            )
        }
    }

    /**
     * Checking a button can fire the group's checked-change listener set in onViewCreated, which
     * reports the choice back to presenter.onCheckedChanged.
     */
    fun showFashionPreference(fashionPreference: FashionPreference) {
        binding.fashionPreferenceRadioGroup.isVisible = true
        binding.fashionPreferenceLabel.isVisible = true
        val binding = binding
        when (fashionPreference) {
            FashionPreference.WOMENS -> binding.personalDetailsFashionPreferenceFemale.isChecked = true
            FashionPreference.MENS -> binding.personalDetailsFashionPreferenceMale.isChecked = true
            FashionPreference.NONE -> binding.personalDetailsFashionPreferenceNone.isChecked = true
        }
    }

    override fun showMessage(message: String) {
        // Shown as a banner anchored to the fragment's root view.
        notifier.showSuccessBanner(requireView(), message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Picker results arrive here as the PhoneCode ordinal. A missing one clears the selected code.
        setFragmentResultListener("PHONE_CODE_PICKER_RESULT") { _, bundle ->
            val code = PhoneCode.entries.getOrNull(bundle.getInt("PHONE_CODE_ORDINAL", -1))
            showPhoneCodeFlag(code)
        }
    }

    override fun onStart() {
        super.onStart()

        presenter.attachView(this)
        // Set right after attaching and checked further down before the preference is pushed to
        // the view.
        presenter.isViewReady = true

        // Shows the presenter's current preference first; the argument value replaces it at the
        // end of onStart.
        showFashionPreference(presenter.fashionPreference)

        // split the phone number argument into its country code and the local number
        val phoneNumber = phone
        // The first entry in declaration order whose phoneCode prefixes the number wins. For
        // example, if an entry's code were "+49", "+491701234" would give that entry and the local
        // number "1701234". A null phone matches no entry and falls back to the selected country's
        // code.
        val phoneCode = PhoneCode.entries.firstOrNull { phoneNumber != null && phoneNumber.startsWith(it.phoneCode) }
            ?: presenter.countryProvider.readSelectedCountry()?.phoneCode
        if (phoneCode != null) {
            // With a null phone this leaves an empty local number, so only the fallback flag is
            // shown.
            val localNumber = (phoneNumber ?: "").removePrefix(phoneCode.phoneCode)
            val editView = presenter.view() as PersonalDetailsEditFragment
            editView.showPhoneCodeFlag(phoneCode)
            editView.binding.personalDetailsPhoneInput.setText(localNumber)
        } else {
            val editView = presenter.view() as PersonalDetailsEditFragment
            // Neither the stored number nor the selected country gives a code, so the
            // missing-phone-code error text is shown instead.
            val message = presenter.errorMessageProvider().errorMessage(
                BusinessOperationException(ErrorCodes.EDIT_PERSONAL_DETAILS_MISSING_PHONE_CODE, null, null),
            )
            editView.showMessage(message)
        }

        val preference = fashionPreference
        // The argument value overrides whatever the presenter held, so a preference saved in
        // onStop comes back on the next start.
        presenter.fashionPreference = preference
        if (presenter.isViewReady) {
            (presenter.view() as PersonalDetailsEditFragment).showFashionPreference(preference)
        }
    }

    override fun onStop() {
        // Runs while the binding is still alive. The number is rebuilt only when a code is
        // selected; otherwise the phone argument keeps its old value.
        selectedPhoneCode?.let { phone = it.phoneCode + binding.personalDetailsPhoneInput.text.toString() }
        // Saved before detachView so the presenter's latest choice lands in the arguments.
        fashionPreference = presenter.fashionPreference
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)
        toolbarController.requireToolbar().setNavigationOnClickListener(PersonalDetailsClickListener(this, 0))

        binding.run {
            personalDetailsFirstnameInput.setText(firstName)
            personalDetailsLastnameInput.setText(lastName)

            personalDetailsUpdateButton.setOnClickListener {
                // Passes true when no country code is selected, and the presenter decides what to
                // do with that.
                presenter.onUpdateButtonClick(selectedPhoneCode == null)
            }

            personalDetailsPhoneCodeButton.setOnClickListener(PersonalDetailsClickListener(this@PersonalDetailsEditFragment, 1))

            // Maps the checked button's position among the group's children: 0 women, 1 men, 2
            // none. Reordering the layout changes the mapping. A cleared group (checkedId -1)
            // finds no view, indexOfChild gives -1 and the exception is thrown.
            fashionPreferenceRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                presenter.onCheckedChanged(
                    when (group.indexOfChild(group.findViewById(checkedId))) {
                        0 -> FashionPreference.WOMENS
                        1 -> FashionPreference.MENS
                        2 -> FashionPreference.NONE
                        else -> throw RuntimeException("Unknown index")
                    },
                )
            }
        }

        binding.run {
            personalDetailsFirstnameLabel.enableSmoothTransition(true)
            fashionPreferenceLabel.enableSmoothTransition(true)
            personalDetailsPhoneLabel.enableSmoothTransition(true)

            personalDetailsPhoneInput.accessibilityDelegate = RedundantElementTextInputDelegate {
                personalDetailsPhoneLabel
            }

            personalDetailsPhoneCodeButton.accessibilityDelegate = RedundantElementSpinnerDelegate(Spinner::class) {
                getString(R.string.accessibility_chooseCountryCode_label)
            }
        }
    }

    companion object
}
