/*
 * Shows the final confirmation screen of the flow. The SuccessType argument decides the title and
 * description text, and values from the stored customer profile fill that text. The type is read
 * from the fragment arguments under the "type" key. The done button reports the Dismissed screen
 * to the presenter, which is taken from the hosting activity.
 */
package de.fenrorel.lounge.fbdeprecation.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.f0_2
import base.FacebookDeprecationPresenterProvider
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import databinding.FacebookDeprecationTransitionSuccessFragmentBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.fbdeprecation.ui.FacebookDeprecationDialogView.Screen
import viewbinding.viewBinding
import javax.inject.Inject
import de.fenrorel.lounge.customer.data.CustomerProfileStorage

@FragmentWithArgs
class FacebookDeprecationTransitionSuccessFragment : LayoutFragment() {

    private val binding by viewBinding(FacebookDeprecationTransitionSuccessFragmentBinding::bind)

    @Inject
    lateinit var customerProfileStorage: CustomerProfileStorage

    @Arg
    lateinit var type: SuccessType

    /**
     * The presenter is lazy, so the cast to the provider only runs on first use, which is the done
     * click. The host activity must implement FacebookDeprecationPresenterProvider.
     */
    private val presenter by lazy { (activity as FacebookDeprecationPresenterProvider).presenter }

    override fun getLayoutId(): Int? {
        return R.layout.facebook_deprecation_transition_success_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the @Arg values from the fragment arguments
        val args = arguments
            ?: throw IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ")
        if (!args.containsKey("type")) {
            throw IllegalStateException("required argument type is not set")
        }
        // The argument must be stored as a Serializable SuccessType. Both missing-argument checks
        // throw IllegalStateException before any view text is set.
        type = args.getSerializable("type") as SuccessType

        when (type) {
            SuccessType.PASSWORD_CREATED -> {
                binding.title.text = getString(R.string.account_details_password_reset_complete_title)
                // A missing profile or email turns into an empty string, so the text is still set.
                binding.description.text = f0_2.A(
                    getString(R.string.account_details_password_reset_complete_description),
                    customerProfileStorage.customerProfile?.email.orEmpty()
                )
            }

            SuccessType.LOGGED_IN_WITH_SSO -> {
                binding.title.text =
                    getString(R.string.authentication_facebook_deprecation_fashion_store_success_title)
                binding.description.text = f0_2.A(
                    getString(R.string.authentication_facebook_deprecation_fashion_store_success_description),
                    customerProfileStorage.customerProfile?.email.orEmpty()
                )
            }

            // Only the title is set in this branch, filled with the first name. The description
            // view is left as it is.
            SuccessType.ALREADY_TRANSITIONED_USER -> {
                binding.title.text = f0_2.A(
                    getString(R.string.authentication_facebook_deprecation_success_already_transitioned_title),
                    customerProfileStorage.customerProfile?.firstName.orEmpty()
                )
            }
        }

        // The click does not remove this fragment directly; it only sends Dismissed to the shared
        // presenter.
        binding.doneButton.setOnClickListener { presenter.sendScreenViewEvent(Screen.Dismissed) }
    }

    /**
     * Each value selects exactly one branch of the when block in onViewCreated, which sets the
     * texts.
     */
    enum class SuccessType {
        PASSWORD_CREATED,
        LOGGED_IN_WITH_SSO,
        ALREADY_TRANSITIONED_USER,
    }
}
