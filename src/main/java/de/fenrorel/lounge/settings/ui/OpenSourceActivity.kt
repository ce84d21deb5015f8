package de.fenrorel.lounge.settings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.settings.R
import de.fenrorel.lounge.ui.base.BaseSingleContainerFragment
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.ui.base.ToolbarSingleFragmentActivity

class OpenSourceActivity : ToolbarSingleFragmentActivity() {

    /**
     * The explicit return type keeps the override typed as the base container fragment, not the
     * concrete subclass.
     */
    override fun buildContentFragment(): BaseSingleContainerFragment = OpenSourceFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK)
        setToolbarTitle(getString(R.string.settings_title_open_source))
    }

    override fun inject(componentProvider: CoreComponentProvider) {
        // Left empty on purpose: this activity declares no injected fields of its own.
        return
    }

    companion object {

        /**
         * The intent carries no extras, so the screen needs no arguments.
         */
        fun createIntent(context: Context) = Intent(context, OpenSourceActivity::class.java)
    }
}
