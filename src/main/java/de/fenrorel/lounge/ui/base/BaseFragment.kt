/*
 * Base fragment that injects from the application's CoreComponentProvider, inflates an optional
 * layout and reports messages through the injected Notifier. onCreate injects before
 * super.onCreate and reads FragmentArgs after it, so both are ready for subclass code.
 */
package de.fenrorel.lounge.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.fragmentargs.FragmentArgs

import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.ui.common.Notifier
import javax.inject.Inject

abstract class BaseFragment : Fragment() {

    @Inject lateinit var notifier: Notifier

    /**
     * Null means no layout, and onCreateView then falls back to the superclass view.
     */
    protected abstract fun layoutId(): Int?

    protected abstract fun inject(componentProvider: CoreComponentProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The application must implement CoreComponentProvider, or this cast throws.
        inject(requireActivity().application as CoreComponentProvider)
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        layoutId()?.let { inflater.inflate(it, container, false) }
            ?: super.onCreateView(inflater, container, savedInstanceState)

    /** Shows [fragment] in this screen's container in its place; back returns to this one. */
    fun addFragment(fragment: Fragment) {
        // This needs a created view whose parent has an id, since that container is the replace
        // target.
        parentFragmentManager.beginTransaction()
            .replace((requireView().parent as View).id, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * view is null before onCreateView or after onDestroyView; the notifier receives it as is.
     */
    open fun showError(message: String) = notifier.showError(view, message)

    open fun showSuccess(message: String) = notifier.showSuccess(view, message)
}
