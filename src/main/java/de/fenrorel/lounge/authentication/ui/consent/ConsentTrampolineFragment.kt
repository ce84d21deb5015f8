package de.fenrorel.lounge.authentication.ui.consent

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.authentication.sso.SignOnAuthFragmentFactory
import app.authentication.sso.SignOnLoginUiType
import app.consent.ConsentCompleted
import app.consent3.startConsentCollector
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import kotlinx.coroutines.launch

/** First screen of the onboarding: waits for consent, then hands over to the sign-on screen. */
@AndroidEntryPoint
class ConsentTrampolineFragment : Hilt_ConsentTrampolineFragment() {
    /** Where the sign-on screen returns to after a successful sign-in; set by the host activity. */
    var redirectUri: Uri? = null

    val viewModel: Lazy<ConsentTrampolineViewModel> = viewModels()

    override val layoutRes: Int? = R.layout.consent_trampoline_auth_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { startConsentCollector() }
    }

    /** Kind 21 of the state collector: replaces this screen with the sign-on screen once consent is done. */
    fun render(state: ConsentCompleted?) {
        if (state == null) return
        val signOn = SignOnAuthFragmentFactory.newInstance(redirectUri, SignOnLoginUiType.DEFAULT, false)
        parentFragmentManager.commit { replace(id, signOn, signOn.javaClass.name) }
    }
}
