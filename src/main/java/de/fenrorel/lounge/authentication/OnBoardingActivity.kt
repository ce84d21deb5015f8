/*
 * Hosts the onboarding flow, starting with a consent fragment that gets the redirect Uri read from
 * the launching intent. The same Uri is offered as the deep link. On first creation it shows any
 * error message passed in the intent as a banner. It makes the status bar transparent and lets
 * content draw behind it; onDestroy puts back a light, white status bar and removes the insets
 * listener. Fragments reported through onDataReceived are added on top and pushed onto the back
 * stack.
 */
package de.fenrorel.lounge.authentication

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import app.feedback3.BannerHelper
import app.di3.ViewModelComponent as ActivityComponentImpl
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineFragment
import app.ui.base.BaseHiltFragment
import app.ui.base.BaseHostActivity
import host.DeepLinkProvider
import app.ui.util.ComposeUtils

@AndroidEntryPoint
class OnBoardingActivity : BaseHostActivity(), DeepLinkProvider {
    var redirectUri: Uri? = null

    var injected = false

    /** Fills the base's injected fields from the activity component, once (as the other activities' Hilt bases). */
    override fun inject() {
        if (injected) return
        injected = true
        (generatedComponent() as ActivityComponentImpl).injectDeepLinkBaseActivity(this)
    }

    override fun readIntentExtras(intent: Intent) {
        // Stays null when the extra is absent; createInitialFragment and deepLinkUri read whatever
        // value is here when they are called.
        redirectUri = intent.getParcelableExtra("intent_redirect_extra")
    }

    override fun deepLinkUri(): Uri? = redirectUri

    override fun setupViews() = Unit

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)

        // Skipped when the activity is restored from saved state, so the banner does not show
        // again after recreation; blank messages are ignored as well.
        if (savedInstanceState == null) {
            val errorMessage = intent.getStringExtra("intent_error_message_extra")
            if (!errorMessage.isNullOrBlank()) {
                notifier.showErrorBanner(
                    findViewById(android.R.id.content),
                    errorMessage
                )
            }
        }

        ComposeUtils.setLightStatusBar(window, false)
        window.statusBarColor = Color.TRANSPARENT

        // The decor view takes the insets unchanged (as the older onboarding host does), so content
        // draws behind the transparent status bar.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets -> insets }
    }

    override fun onDestroy() {
        super.onDestroy()
        ComposeUtils.setLightStatusBar(window, true)
        // Puts back the appearance that onAfterCreate changed.
        window.statusBarColor = window.decorView.context.getColor(R.color.white)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
    }

    override fun createInitialFragment(): Fragment {
        val fragment = ConsentTrampolineFragment()
        fragment.redirectUri = redirectUri
        return fragment
    }

    /**
     * The fragment's class name serves as its tag. configure runs first, so the caller's changes
     * come before the add. The fragment is added over the current one rather than replacing it,
     * and addToBackStack lets Back remove it. With allowStateLoss false, the commit throws if the
     * state has already been saved.
     */
    override fun onDataReceived(fragment: BaseHiltFragment, configure: FragmentTransaction.() -> Unit) {
        val tag = fragment.javaClass.name
        supportFragmentManager.commit(allowStateLoss = false) {
            setCustomAnimations(
                R.anim.fragment_slide_in_right,
                R.anim.fragment_slide_out_right,
                R.anim.fragment_slide_in_left,
                R.anim.fragment_slide_out_right
            )
            this.configure()
            add(R.id.content_container, fragment, tag)
            addToBackStack(null)
            io.reactivex.exceptions.a_2.E(
                this,
                supportFragmentManager.findFragmentById(R.id.content_container),
                false
            )
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
