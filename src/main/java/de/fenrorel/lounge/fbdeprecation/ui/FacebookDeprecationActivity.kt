/*
 * Hosts one dialog fragment that steps the user through the screens of the Facebook deprecation
 * flow. The starting screen comes from a password reset deep link or from a "screen" extra that
 * Builder puts on the launch intent. onNewIntent stores each new intent so that resetCode parses
 * the newest link, then sends a ResetCode screen to the dialog that is already showing. Back
 * handling asks the shared presenter for the config status before it lets the activity close.
 */
package de.fenrorel.lounge.fbdeprecation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import backstack.PreviousFragmentHandler
import base.FacebookDeprecationPresenterProvider
import base.FragmentContainerActivity
import de.fenrorel.lounge.R
import de.fenrorel.lounge.config.Config.ConfigStatus
import de.fenrorel.lounge.fbdeprecation.ui.FacebookDeprecationDialogView.Screen
import javax.inject.Inject
import transitions.TransactionTransitions

class FacebookDeprecationActivity : FragmentContainerActivity(), FacebookDeprecationPresenterProvider {

    companion object {
        const val DEFAULT_RESULT: Int = 0
    }

    /**
     * Exposed through FacebookDeprecationPresenterProvider so the hosted fragments can take this
     * same presenter instance from the activity.
     */
    @Inject
    override lateinit var presenter: FacebookDeprecationPresenter

    override fun createFragment(): Fragment {
        val bundle = Bundle()
        // A reset code wins over the extra: a path of "/myaccount/customer/passwordreset/code/abc"
        // gives "abc" and opens ResetCode("abc"), even when a screen extra is present. With
        // neither, the fragment gets an empty bundle.
        if (!resetCode.isBlank()) {
            bundle.putParcelable("screen", FacebookDeprecationDialogView.Screen.ResetCode(resetCode))
        } else if (intent.hasExtra("screen")) {
            bundle.putParcelable(
                "screen",
                intent.getParcelableExtra<Parcelable>("screen") as FacebookDeprecationDialogView.Screen
            )
        }

        return FacebookDeprecationDialogFragment().apply { arguments = bundle }
    }

    object Builder {
        fun createIntent(context: Context, screen: FacebookDeprecationDialogView.Screen?): Intent {
            return Intent(context, FacebookDeprecationActivity::class.java).apply {
                // A null screen adds no extra, so createFragment uses the deep link or no screen
                // at all.
                screen?.let { putExtra("screen", screen) }
            }
        }
    }

    // Reset code taken from a password reset deep link, empty when there is none
    val resetCode: String
        get() = intent?.data?.path?.replace("/myaccount/customer/passwordreset/code/", "").orEmpty()

    /**
     * The new fragment is added on top of the current one, not swapped in, and the transaction
     * goes on the back stack so back pops it. The caller's block runs after the transitions are
     * set and before the add.
     */
    override fun replaceFragment(fragment: Fragment, block: (FragmentTransaction.() -> Unit)) {
        val transaction = supportFragmentManager.beginTransaction()
        TransactionTransitions.configure(transaction)
        transaction.block()
        transaction.add(R.id.container_frame_layout, fragment, fragment.javaClass.name)
        transaction.addToBackStack(null)
        PreviousFragmentHandler.handle(
            transaction,
            supportFragmentManager.findFragmentById(R.id.container_frame_layout),
            false
        ).commit()
    }

    override fun onBackPressed() {
        // On the initial screen, back dismisses the dialog instead of leaving the activity
        if ((currentFragment() as? FacebookDeprecationDialogFragment)?.screen == FacebookDeprecationDialogView.Screen.Initial) {
            (currentFragment() as? FacebookDeprecationDialogFragment)?.showScreen(Screen.Dismissed)
            return
        }
        // Only ConfigStatus.Loaded with a value of true counts as active. Any other status, or a
        // null value, leads to normal back behaviour. When the flag is active, the task is sent to
        // the background instead of finishing.
        presenter.requestConfigStatus { status ->
            val configValue = (status as? ConfigStatus.Loaded)?.value
            val hasFacebookDeprecation = configValue == true
            if (hasFacebookDeprecation) moveTaskToBack(true) else super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // resetCode reads the activity's intent, so without this the old link would be parsed
        // again.
        setIntent(intent)

        // If the top fragment is not the dialog fragment, the new reset code is ignored.
        if (!resetCode.isBlank()) {
            (currentFragment() as? FacebookDeprecationDialogFragment)?.showScreen(
                Screen.ResetCode(resetCode)
            )
        }
    }
}
