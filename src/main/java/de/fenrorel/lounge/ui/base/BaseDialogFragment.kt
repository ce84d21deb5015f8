/*
 * Serves as the base for plain dialog fragments. Dependencies are injected before super.onCreate,
 * FragmentArgs fields are filled after it, and the dialog's title bar is removed.
 */
package de.fenrorel.lounge.ui.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.hannesdorfmann.fragmentargs.FragmentArgs

import de.fenrorel.lounge.di.CoreComponentProvider

abstract class BaseDialogFragment : DialogFragment() {

    protected abstract fun layoutId(): Int?

    protected abstract fun inject(coreComponentProvider: CoreComponentProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(requireActivity().application as CoreComponentProvider)
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutId()?.let {
            inflater.inflate(it, container, false)
        } ?: super.onCreateView(inflater, container, savedInstanceState)

        // Runs inside onCreateView, before the dialog's content is set. requireDialog throws when
        // the fragment is not shown as a dialog, and window!! throws when the dialog has no
        // window.
        requireDialog().window!!.requestFeature(Window.FEATURE_NO_TITLE)

        return view
    }
}
