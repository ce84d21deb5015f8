/*
 * Lets fragments open other fragments through their host activity: onAttach keeps the context as
 * the ActionCallback, and openFragment passes it the fragment together with a transaction
 * callback.
 */
package de.fenrorel.lounge.ui.base

import android.content.Context
import androidx.fragment.app.FragmentTransaction
import app.address.ActionCallback
import app.ui.compose.SemanticsAction
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.authentication.ui.AbstractAuthFragment

@AndroidEntryPoint
abstract class BaseSingleContainerFragment : Hilt_BaseSingleContainerFragment() {

    lateinit var fragmentController: ActionCallback

    fun openFragment(fragment: AbstractAuthFragment) {
        @Suppress("UNCHECKED_CAST")
        fragmentController.onDataReceived(fragment, SemanticsAction(24) as (FragmentTransaction) -> Unit)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check makes a wrong host fail at attach time rather than at the first openFragment
        // call.
        if (context is ActionCallback) {
            fragmentController = context
        } else {
            throw ClassCastException("${context.javaClass.simpleName} doesn't implement FragmentHost!")
        }
    }
}
