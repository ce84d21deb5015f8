/*
 * Base for dialog fragments that can also be embedded as plain fragments. Each subclass supplies
 * layoutRes. An argument-backed flag, which defaults to false, records whether the fragment is
 * embedded.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.async.ArgumentDelegate

abstract class BaseEmbeddableDialogFragment : DialogFragment() {

    private val fragmentEmbeddedProperty =
        ArgumentDelegate<Boolean>("fragmentEmbeddedKey", null, Boolean::class.javaObjectType, false)
    val isFragmentEmbedded: Boolean by fragmentEmbeddedProperty


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutRes!!, container, false)
            ?: super.onCreateView(inflater, container, savedInstanceState)
        // Embedded use has no dialog, so this call does nothing there. For a shown dialog, it runs
        // before the view is set as content, which requestFeature requires.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    @get:LayoutRes
    abstract val layoutRes: Int?

}
