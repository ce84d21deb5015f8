/*
 * Hosts onboarding, starting with a consent trampoline fragment that carries the redirect URI from
 * the latest new intent, and pushes further fragments onto a back stack with slide animations.
 * Setup draws the window edge to edge with a transparent status bar and, on first creation only,
 * shows an error message passed in the intent; onDestroy restores decor fitting and the primary
 * status bar colour.
 */
package de.fenrorel.lounge.onboarding.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import de.fenrorel.lounge.ui.base.BaseActivity
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineFragment
import fragments.handleCurrentFragment

@AndroidEntryPoint
class OnBoardingActivity : BaseActivity() {
    /**
     * Set only in handleNewIntent and read in createFragment, so it stays null unless a new intent
     * arrived before the fragment was created.
     */
    private var redirectUri: Uri? = null

    override fun onSetupView(savedInstanceState: Bundle?) {
        super.onSetupView(savedInstanceState)

        // savedInstanceState is null only on first creation, so the error message is not shown
        // again after recreation.
        if (savedInstanceState == null) {
            val errorMessage = intent.getStringExtra("intent_error_message_extra")

            if (!errorMessage.isNullOrBlank()) {
                notifier.showMessage(findViewById(android.R.id.content), errorMessage)
            }
        }

        window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT

            // The listener returns the insets unchanged and consumes none of them.
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets -> insets }
        }
    }

    override fun handleNewIntent(intent: Intent) {
        redirectUri = intent.getParcelableExtra("intent_redirect_extra")
    }

    override fun createFragment(): Fragment {
        val fragment = ConsentTrampolineFragment()
        fragment.redirectUri = redirectUri
        return fragment
    }

    override fun showFragment(fragment: BaseFragment, block: FragmentTransaction.() -> Unit) {
        // The class name is used as the fragment tag, so each added fragment can be looked up by
        // its type.
        val fragmentClassName = fragment::class.java.name

        supportFragmentManager.commit {
            // Enter slides in from the right and pop-exit slides out to the right, while the
            // covered fragment stays still both ways.
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.stay,
                R.anim.stay,
                R.anim.slide_out_right,
            )
            // The caller's block runs before add, so its settings apply to the same transaction.
            block()
            add(R.id.content_view, fragment, fragmentClassName)
            // A null back stack name means one back press pops exactly this transaction.
            addToBackStack(null)
            // findFragmentById is evaluated while the transaction is still being built, before it
            // commits, so it returns the fragment currently shown rather than the one being added.
            handleCurrentFragment(this, supportFragmentManager.findFragmentById(R.id.content_view), false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Reverses the window setup from onSetupView.
        window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, true)
            statusBarColor = ContextCompat.getColor(decorView.context, R.color.color_primary)

            ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
