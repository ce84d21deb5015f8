/*
 * Serves as the base for bottom-sheet dialogs. onCreateDialog returns a BottomSheetDialog with the
 * fragment's theme, so the view from onCreateView is shown inside a sheet. onCreate injects the
 * subclass from the application's core component before super.onCreate, then FragmentArgs fills
 * the annotated argument fields.
 */
package de.fenrorel.lounge.ui.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.fragmentargs.FragmentArgs

import de.fenrorel.lounge.di.CoreComponentProvider

abstract class BaseBottomSheetDialogFragment : AppCompatDialogFragment() {

    /**
     * Returning null skips inflation and falls back to the default view of
     * AppCompatDialogFragment.
     */
    protected abstract fun layoutId(): Int?

    protected abstract fun inject(coreComponentProvider: CoreComponentProvider)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(context!!, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(requireActivity().application as CoreComponentProvider)
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutId()?.let {
            inflater.inflate(it, container, false)
        } ?: super.onCreateView(inflater, container, savedInstanceState)
    }
}
