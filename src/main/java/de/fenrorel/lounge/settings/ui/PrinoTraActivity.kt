/*
 * Hosts a PrinoTraFragment in a toolbar activity with a back home button. It sets only the toolbar
 * subtitle, and it reads that text from the registration module's R class imported here, not the
 * settings one.
 */
package de.fenrorel.lounge.settings.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.ui.base.ToolbarSingleFragmentActivity

class PrinoTraActivity : ToolbarSingleFragmentActivity() {

    override fun buildContentFragment(): Fragment = PrinoTraFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK)
        setToolbarSubtitle(getString(R.string.settings_title_select_shop))
    }

    override fun inject(componentProvider: CoreComponentProvider) {
        return
    }
}
