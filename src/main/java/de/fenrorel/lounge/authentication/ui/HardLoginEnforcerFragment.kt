/*
 * Screen that makes a soft user log in fully before it returns. On each start it reports success
 * at once for a non-soft user; otherwise it adds the sign-on fragment as a child, once only.
 * Whether that fragment was already shown is kept in the enforcer's ssoFragmentShown flag. The
 * outcome goes to the parent fragment manager as a boolean fragment result, and then this screen
 * pops itself. Cancellation comes through the callback registered in onViewCreated.
 */
package de.fenrorel.lounge.authentication.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.google.android.gms.internal.measurement.z1_2
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.authentication.data.TokenStorageImpl
import app.authentication.sso.SignOnAuthFragmentFactory
import app.authentication.sso.SignOnLoginUiType
import javax.inject.Inject

@AndroidEntryPoint
class HardLoginEnforcerFragment : Hilt_HardLoginEnforcerFragment() {

    @Inject
    lateinit var enforcer: HardLoginEnforcer

    override val layoutRes: Int? = 2131558574

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        z1_2.E(this, true) {
            handleEnforcementState(HardLoginEnforcementState.LOGIN_CANCELLED)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, so this check also catches a login that finished while the
        // fragment was stopped.
        if (!(enforcer.tokenStorage as TokenStorageImpl).isSoftUser) {
            handleEnforcementState(HardLoginEnforcementState.LOGIN_SUCCESS)
            return
        }
        // Once the flag is set, later starts add no second sign-on fragment.
        if (enforcer.ssoFragmentShown) {
            return
        }
        handleEnforcementState(HardLoginEnforcementState.LOGIN_UI_LOADING_ENDED)
        enforcer.ssoFragmentShown = true
        val ssoFragment = SignOnAuthFragmentFactory.newInstance(null, SignOnLoginUiType.DEFAULT, false)
        // allowStateLoss lets this commit run even after state was saved, but then the transaction
        // is not kept in that state.
        childFragmentManager.commit(allowStateLoss = true) {
            // The tag prefix matters, because handleEnforcementState finds these children by
            // "sso_fragment_".
            add(2131362296, ssoFragment, "sso_fragment_SignOnAuthFragment")
        }
    }

    /**
     * Only LOGIN_SUCCESS and LOGIN_CANCELLED act here; any other state does nothing.
     */
    fun handleEnforcementState(state: HardLoginEnforcementState) {
        if (state == HardLoginEnforcementState.LOGIN_SUCCESS) {
            enforcer.ssoFragmentShown = false
            val mySsoFragments = childFragmentManager.fragments
                .filter { it.tag?.startsWith("sso_fragment_") == true }
            // Each matching child is removed in its own commit, and the flag is reset so a later
            // enforcement can show the sign-on fragment again.
            mySsoFragments.forEach { frag ->
                childFragmentManager.commit(allowStateLoss = true) {
                    remove(frag)
                }
            }
            // The result is set before popping, so it is already stored when this screen leaves
            // the back stack.
            sendResult(true)
            parentFragmentManager.popBackStack()
        } else if (state == HardLoginEnforcementState.LOGIN_CANCELLED) {
            sendResult(false)
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * For example, a success sends the bundle {"hard_login_flow_finished": true} under
     * "hard_login_enforcer_result".
     */
    fun sendResult(success: Boolean) {
        parentFragmentManager.setFragmentResult(
            "hard_login_enforcer_result",
            bundleOf("hard_login_flow_finished" to success),
        )
    }
}
