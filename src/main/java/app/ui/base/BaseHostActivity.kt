/*
 * Single-container activity that shows one fragment at a time. createInitialFragment supplies the
 * first screen. Later screens come from fragments through onDataReceived and are pushed onto the
 * back stack with a slide animation. getLabel reports the label of the top fragment, or "N/A".
 */
package app.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.address.ActionCallback
import app.consent2.LabelProvider
import timber.log.Timber

abstract class BaseHostActivity : DeepLinkBaseActivity(), ActionCallback {
        abstract fun createInitialFragment(): Fragment

        final override fun getLayoutResId() = R.layout.activity_base_host

        init {
                // Runs inject once a context is available, which happens before onCreate, so
                // subclass fields are ready for the first fragment.
                addOnContextAvailableListener { inject() }
        }

        /** Subclasses fill their injected fields here (LoungeWebViewActivity, TelveRiaActivity). */
        open fun inject() = Unit

        override fun onAfterCreate(savedInstanceState: Bundle?) {
                // After recreation the fragment manager restores its fragments, so a new first
                // fragment is only added on a fresh start.
                if (savedInstanceState == null) showFragment(createInitialFragment())
        }

        /**
         * The fragment added last is treated as the current screen.
         */
        fun getCurrentFragment(): Fragment? = supportFragmentManager.fragments.lastOrNull()

        override fun onDataReceived(p: BaseHiltFragment, c: FragmentTransaction.() -> Unit) {
                // Fragment-initiated navigation always goes on the back stack, and the caller's
                // block customizes the transaction.
                showFragment(
                    fragment = p, addToBackStack = true, transactionBlock = c
                )
        }

        fun showFragment(
                fragment: Fragment,
                addToBackStack: Boolean = false,
                transactionBlock: FragmentTransaction.() -> Unit = {},
        ) {
                supportFragmentManager
                    .beginTransaction()
                    .apply {
                            getActivityOptions()
                            // The first fragment has no back stack entries and appears without
                            // animation. Later ones slide in from the right and slide out to the
                            // right on pop.
                            if (supportFragmentManager.backStackEntryCount > 0) {
                                    setCustomAnimations(
                                        R.anim.pres_slide_in_right,
                                        0,
                                        0,
                                        R.anim.pres_slide_out_right
                                    )
                            }
                    }
                    .apply(transactionBlock)
                    .setPrimaryNavigationFragment(fragment)
                    .let {
                            // The simple class name serves as both tag and back stack name, so two
                            // fragments of one class share a name.
                            val name = fragment.javaClass.simpleName
                            val id = R.id.activity_base_host_fragment_container
                            when (addToBackStack) {
                                    true -> it.replace(id, fragment, name)
                                        .addToBackStack(name)
                                    else -> it.replace(id, fragment, name)
                            }
                    }
                    .commit()
        }

        final override fun getLabel(): String = when (val fragment = getCurrentFragment()) {
                is LabelProvider -> fragment.label
                else -> {
                        // A null or unlabelled top fragment is logged and reported as "N/A".
                        Timber.w(
                            "Fragment of type %s doesn't implement TrackingScreen", fragment?.javaClass?.name ?: "Unknown"
                        )
                        "N/A"
                }
        }
}
