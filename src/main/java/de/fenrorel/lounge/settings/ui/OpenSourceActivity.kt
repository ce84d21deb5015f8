/*
 * Hosts an OpenSourceFragment as the only content of a toolbar activity. After the base onCreate,
 * it sets a back home button and the open-source title. It is launched through the companion's
 * createIntent.
 */
package de.fenrorel.lounge.settings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.settings.R
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.ui.base.ToolbarSingleFragmentActivity

class OpenSourceActivity : ToolbarSingleFragmentActivity() {

    override fun buildContentFragment(): Fragment = OpenSourceFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK)
        setToolbarTitle(getString(R.string.settings_title_open_source))
    }

    /**
     * Nothing is injected at the activity level, so this override only satisfies the base class.
     */
    override fun inject(componentProvider: CoreComponentProvider) {
        return
    }

    companion object {

        fun createIntent(context: Context) = Intent(context, OpenSourceActivity::class.java)
    }
}
