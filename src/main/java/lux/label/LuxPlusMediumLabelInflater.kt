/*
 * Inflates a fixed layout whose root must be a TextView and wraps it in SingleTextBinding. A
 * single shared instance sits in the companion for callers that expect an (inflater, parent,
 * attach) function.
 */
package lux.label

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import kotlin.jvm.internal.Lambda
import ui.binding.SingleTextBinding

class LuxPlusMediumLabelInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Lambda<SingleTextBinding>(arity),
    (LayoutInflater, ViewGroup?, Boolean) -> SingleTextBinding {

    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): SingleTextBinding {
        // The layout is always inflated with attach set to false, so the returned view is the
        // layout root itself and not the parent.
        val view = inflater.inflate(2131558597, root, false)
        if (attachToRoot) {
            // With attachToRoot true, root must be non-null, or the !! throws before anything is
            // bound.
            root!!.addView(view)
        }
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // If the layout root is not a TextView, this cast throws ClassCastException.
        return SingleTextBinding(view as TextView, 0)
    }

    companion object {

        @JvmField
        val inflater = LuxPlusMediumLabelInflater(
            3,
            SingleTextBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/fenrorel/lounge/lux/databinding/LuxPlusMediumLabelViewBinding;",
            0
        )
    }
}
