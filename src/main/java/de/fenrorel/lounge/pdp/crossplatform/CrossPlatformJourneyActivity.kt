/*
 * Hosts the cross-platform journey screen by building its only fragment from three optional string
 * extras of the launching intent. Back presses finish the activity outright.
 */
package de.fenrorel.lounge.pdp.crossplatform

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseHostActivity
import androidx.activity.addCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pdp.crossplatform.CrossPlatformJourneyDependencies

@AndroidEntryPoint
class CrossPlatformJourneyActivity : BaseHostActivity() {

    @set:Inject var viewModelFactory: CrossPlatformJourneyDependencies? = null

    override fun createInitialFragment(): Fragment {
        // A missing extra, or no extras at all, gives a null argument.
        return CrossPlatformJourneyFragment.newInstance(
            intent.extras?.getString("gender"),
            intent.extras?.getString("productSku"),
            intent.extras?.getString("campaignId")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back is bound to this activity's lifecycle and enabled at once, so it closes the whole
        // screen.
        onBackPressedDispatcher.addCallback(this, true) { finish() }
    }

    // The journey's views are all in its fragment.
    override fun setupViews() = Unit
}
