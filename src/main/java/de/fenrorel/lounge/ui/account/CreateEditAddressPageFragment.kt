/*
 * Runs a create-or-edit screen for a shipping address in one of two forms, home or packstation.
 * The isHomeAddressType argument picks the form, which sets the inflated layout, the binding
 * wrapper and the title-picker result key. An optional addressDetails argument prefills the fields
 * and shows the delete button; without it the form starts empty. The presenter is attached in
 * onStart, loads in onResume, has its subscription disposed in onPause and is detached in onStop.
 * Switch toggles and button clicks go to shared listener classes that get this fragment plus an
 * integer, and the chosen title comes back as a fragment result.
 */
package de.fenrorel.lounge.ui.account

import accessibility.RoleDelegate
import app.account.AddressDefaultToggleListener as AddressCheckedChangeListener
import app.account.CreateEditAddressClickListener as AddressClickListener
import app.account.ContentStateHolder as AddressFormBinding
import app.account.AddressEditPresenter as CreateEditAddressPresenter
import account.CreateEditAddressView
import app.account.AddressEditViewHolder as HomeAddressBinding
import app.account.AddressFormViewHolder as PackstationAddressBinding
import app.account.AddressClickListener as PackstationClickListener
import account.address2.AddressDetailsUiModel
import account.address2.HomeAddress as HomeAddressLocation
import account.address2.PackstationAddress as PackstationLocation
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.core.view.isVisible
import app.async.ArgumentDelegate
import de.fenrorel.lounge.core.ui.DeepLinkNavigator as s_2
import androidx.core.view.ViewCompat
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.FragmentShippingAddressHomeBinding
import de.fenrorel.lounge.databinding.FragmentShippingAddressPackstationBinding
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.featureconfig.DHLPackstationConfig
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import app.lux.textfield.text
import app.featureconfig.FeatureConfigService as FeatureService
import javax.inject.Inject
import de.fenrorel.lounge.ui.util.KeyboardUtil
import androidx.fragment.app.setFragmentResultListener
import app.helpers.DataHolder as CountryStorage
import app.tracking.TrackingEvents as ScreenTracker

class CreateEditAddressPageFragment : Hilt_CreateEditAddressPageFragment(), CreateEditAddressView {
    @Inject
    lateinit var keyboardUtil: KeyboardUtil

    /**
     * Null when a new address is created: no field is prefilled and the delete button stays
     * hidden.
     */
    val addressDetails: AddressDetailsUiModel? by ArgumentDelegate(null, null, AddressDetailsUiModel::class.java, true)
    /**
     * Read by layoutRes, binding and the result key chosen in onCreate; the three agree only while
     * this argument keeps the same value for the fragment's whole life.
     */
    val isHomeAddressType: Boolean by ArgumentDelegate(null, false, Boolean::class.javaObjectType, false)

    @Inject
    lateinit var presenter: CreateEditAddressPresenter

    @Inject
    lateinit var tracker: ScreenTracker

    @Inject
    lateinit var countryStorage: CountryStorage

    @Inject
    lateinit var addressHelper: s_2

    @Inject
    lateinit var featureService: FeatureService

    /**
     * Set in onCreate before any view exists, so getGenderLabel can run from onViewCreated;
     * afterwards it changes only through the title picker result.
     */
    lateinit var selectedGender: UserGender
    /**
     * Taken from addressDetails first, then from the stored selected country; onViewCreated uses
     * it to decide whether the default delivery switch shows and to look up the country label.
     */
    lateinit var currentCountryCode: String

    /**
     * Together with viewBinding, caches one binding per view; the identity check in binding drops
     * the old wrapper once the view is recreated.
     */
    private var bindingView: View? = null
    private var viewBinding: AddressFormBinding? = null

    /**
     * Bound on first read for each view because it needs requireView(), so reading it before
     * onViewCreated throws. The binding class must match the layout that layoutRes picks, and both
     * use the same flag.
     */
    val binding: AddressFormBinding
        get() {
            val currentView = requireView()
            viewBinding?.takeIf { bindingView === currentView }?.let { return it }
            val created: AddressFormBinding = when {
                isHomeAddressType -> HomeAddressBinding(FragmentShippingAddressHomeBinding.bind(currentView))
                else -> PackstationAddressBinding(FragmentShippingAddressPackstationBinding.bind(currentView))
            }
            bindingView = currentView
            viewBinding = created
            return created
        }

    override val layoutRes
        get() = when {
            isHomeAddressType -> R.layout.fragment_shipping_address_home
            else -> R.layout.fragment_shipping_address_packstation
        }

    /**
     * Both banners use requireView(), so calling either while no view exists throws
     * IllegalStateException.
     */
    override fun showMessageDetailed(message: String) {
        notifier.showErrorBanner(requireView(), message)
    }

    override fun showMessage(message: String) {
        notifier.showSuccessBanner(requireView(), message)
    }

    /**
     * Shows or hides the progress bar only; the save button itself is left unchanged here.
     */
    fun setSubmitVisible(isVisible: Boolean) {
        binding.createEditAddressProgressBar.isVisible = isVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without details the title starts as FEMALE.
        selectedGender = addressDetails?.gender ?: UserGender.FEMALE
        currentCountryCode = addressDetails?.countryCode ?: countryStorage.readSelectedCountry()?.countryCode ?: ""
        // Each form listens on its own key, so a picker result meant for the other form does not
        // reach this one; registering in onCreate keeps the listener across view recreation.
        setFragmentResultListener(
            when {
                isHomeAddressType -> "TITLE_PICKER_HOME_RESULT"
                else -> "TITLE_PICKER_PACKSTATION_RESULT"
            }
        ) { _, bundle ->
            selectedGender = UserGender.valueOf(bundle.getString("TITLE_PICKER_EXTRA_TITLE")!!)
            // Fragment results are delivered only once this fragment is at least STARTED, so a
            // view exists and binding can bind. valueOf throws if the returned name is no
            // UserGender, and the !! throws if the extra is missing.
            binding.addressOwnerTitle.text = getGenderLabel()
        }
    }

    override fun onDestroyView() {
        // Runs before super so the keyboard is hidden while the view is still attached.
        keyboardUtil.hideSoftKeyboard(view)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Disposing here stops a load still in flight; onResume starts a new one when the screen
        // returns.
        presenter.subscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The presenter's initialLoad is passed on the first resume and then cleared, so every
        // later resume loads with false.
        presenter.run {
            loadAddress(initialLoad)
            initialLoad = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Attached before onResume so the view is set when loadAddress runs, and detached again in
        // onStop.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Hidden only for the codes SE and FI; for DE or any other code the switch shows.
            defaultDeliveryAddressSwitch.isVisible = currentCountryCode != "SE" && currentCountryCode != "FI"
            deleteAddressButton.isVisible = addressDetails != null
            // Null text when no country is stored; otherwise the stored country's localized name
            // for currentCountryCode.
            addressOwnerCountry.text = countryStorage.readSelectedCountry()?.getLocalizedCountryName(currentCountryCode)
            addressOwnerTitle.text = getGenderLabel()

            addressDetails?.let {
                addressOwnerFirstName.text = it.firstName
                addressOwnerLastName.text = it.lastName
                // The location type picks the extra fields; the safe casts mean a location that
                // does not match the form, such as a home location on the packstation layout,
                // leaves those fields untouched.
                when (val locationDetails = it.additional) {
                    is HomeAddressLocation -> (binding as? HomeAddressBinding)?.run {
                        addressOwnerAddressLineOne.text = locationDetails.street
                        addressOwnerAddressLineTwo.text = locationDetails.additional
                        defaultBillingAddressSwitch.isChecked = it.isDefaultBillingAddress
                    }
                    is PackstationLocation -> (binding as? PackstationAddressBinding)?.run {
                        addressOwnerDhlCustomerId.text = locationDetails.customerId
                        addressOwnerPackstation.text = locationDetails.stationName
                    }
                }
                addressOwnerPostcode.text = it.postCode
                addressOwnerCity.text = it.city
                defaultDeliveryAddressSwitch.isChecked = it.isDefaultDeliveryAddress
            }
        }

        binding.run {
            // Listeners are set only after prefilling, so setting isChecked above does not fire
            // them.
            defaultDeliveryAddressSwitch.setOnCheckedChangeListener(
                AddressCheckedChangeListener(this@CreateEditAddressPageFragment, 0)
            )
            // Only the home form has a billing switch, so only it gets the listener with integer
            // 1.
            when (this) {
                is HomeAddressBinding -> {
                    defaultBillingAddressSwitch.setOnCheckedChangeListener(
                        AddressCheckedChangeListener(this@CreateEditAddressPageFragment, 1)
                    )
                }
                else -> Unit
            }
            addressOwnerTitle.setOnClickListener(AddressClickListener(this@CreateEditAddressPageFragment, 0))
            saveAddressButton.setOnClickListener(AddressClickListener(this@CreateEditAddressPageFragment, 1))
            deleteAddressButton.setOnClickListener(AddressClickListener(this@CreateEditAddressPageFragment, 2))
            when (this) {
                is PackstationAddressBinding -> {
                    // Fetched once and handed to both packstation buttons; the nullable cast lets
                    // the listeners receive null when no config is returned.
                    val dhlPackstationConfig = featureService.getConfig(DHLPackstationConfig) as DHLPackstationConfig?

                    registerAtDhlButton.setOnClickListener(
                        PackstationClickListener(this@CreateEditAddressPageFragment, dhlPackstationConfig, 0)
                    )
                    findPackstationButton.setOnClickListener(
                        PackstationClickListener(this@CreateEditAddressPageFragment, dhlPackstationConfig, 1)
                    )
                }
                else -> Unit
            }
            // Makes accessibility services describe the title field as a spinner, while the two
            // headers below are marked as headings.
            addressOwnerTitle.accessibilityDelegate = RoleDelegate(Spinner::class)
            ViewCompat.setAccessibilityHeading(addressOwnerTitleHeader, true)
            ViewCompat.setAccessibilityHeading(addressOwnerCountryHeader, true)
        }
    }

    fun showFieldError(view: LuxTextFieldView, errorMessage: String) {
        view.setError(errorMessage)
        // view.x and view.y are offsets within the field's parent, truncated to Int, and serve
        // directly as the scroll target.
        binding.rootScrollView.smoothScrollTo(view.x.toInt(), view.y.toInt())
    }

    /**
     * Does nothing on the home form, which has no packstation field.
     */
    fun showPackstationError(errorMessage: String) {
        (binding as? PackstationAddressBinding)?.let {
            showFieldError(it.addressOwnerPackstation, errorMessage)
        }
    }

    /**
     * Used in onViewCreated and after each picker result to refresh the title text from
     * selectedGender.
     */
    fun getGenderLabel(): String = when (selectedGender) {
        UserGender.MALE -> getString(R.string.account_form_male)
        UserGender.FEMALE -> getString(R.string.account_form_female)
    }
}
