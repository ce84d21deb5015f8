/*
 * Inflates a fixed layout with a TextView root into SingleTextAltBinding. The companion holds the
 * one shared inflater instance that callers pass as an (inflater, parent, attach) function.
 */
package lux.label

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import kotlin.jvm.internal.Lambda
import ui.binding.SingleTextAltBinding

class LuxPlusSmallLabelInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Lambda<SingleTextAltBinding>(arity),
    (LayoutInflater, ViewGroup?, Boolean) -> SingleTextAltBinding {

    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): SingleTextAltBinding {
        // Inflating with attach false returns the layout's own root view, which the binding needs.
        val view = inflater.inflate(2131558598, root, false)
        if (attachToRoot) {
            // Attaching is done here by hand, and it fails on the !! when a null root comes with
            // attachToRoot true.
            root!!.addView(view)
        }
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast requires the inflated root to be a TextView and throws otherwise.
        return SingleTextAltBinding(view as TextView, 0)
    }

    companion object {

        @JvmField
        val inflater = LuxPlusSmallLabelInflater(
            3,
            SingleTextAltBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/fenrorel/lounge/lux/databinding/LuxPlusSmallLabelViewBinding;",
            0
        )
    }
}
