package de.fenrorel.lounge.ui.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import de.fenrorel.lounge.core.R
import javax.inject.Inject

/**
 * The older generation's host of one content fragment, which each subclass builds (written from
 * its subclasses and its injector; no file of the first commit declares it).
 */
abstract class BaseSingleFragmentActivity : BaseActivity() {

    @Inject lateinit var context: Context

    abstract fun buildContentFragment(): Fragment

    override fun getLayoutId() = R.layout.activity_base_host

    open fun getContainerId() = R.id.activity_base_host_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the content fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(getContainerId(), buildContentFragment()).commit()
        }
    }
}
