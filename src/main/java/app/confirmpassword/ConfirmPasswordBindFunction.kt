/*
 * Turns an inflated root view into a ConfirmPasswordFragmentBinding by looking up each required
 * child by its resource id and casting it to its widget type. The shared instance in the companion
 * object can be passed wherever a function from View to this binding is expected. invoke is the
 * only entry point, and any absent child stops the bind with an exception that names the missing
 * id.
 */
package app.confirmpassword

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.authentication.impl.feature.databinding.ConfirmPasswordFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.lux.form.LuxPasswordFieldView
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import kotlin.jvm.internal.Lambda

class ConfirmPasswordBindFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Lambda<ConfirmPasswordFragmentBinding>(arity),
    Function1<View, ConfirmPasswordFragmentBinding> {
    override fun invoke(p0: View): ConfirmPasswordFragmentBinding {
        val view: View
        val view2: View
        val view3: View
        // Each lookup falls back to missingView, so a null never reaches the casts below; a child
        // of the wrong type fails its cast with a ClassCastException instead.
        view = ViewBindings.findChildViewById(p0, 2131362248) ?: missingView(p0, 2131362248)
        view2 = ViewBindings.findChildViewById(p0, 2131362251) ?: missingView(p0, 2131362251)
        view3 = ViewBindings.findChildViewById(p0, 2131362252) ?: missingView(p0, 2131362252)
        return ConfirmPasswordFragmentBinding(
            p0 as FrameLayout,
            (view as LuxButton),
            (view2 as LuxPasswordFieldView),
            (view3 as TextView),
            (ViewBindings.findChildViewById<View>(p0, 2131362414)
                ?: missingView(p0, 2131362414)) as LuxTextFieldView,
            ((ViewBindings.findChildViewById<View>(p0, 2131362988)
                ?: missingView(p0, 2131362988)) as LinearLayout),
            (ViewBindings.findChildViewById<View>(p0, 2131363244)
                ?: missingView(p0, 2131363244)) as Toolbar,
        )
    }

    /**
     * Returns Nothing, so each elvis expression above types as View; the message gives the
     * resource name rather than the raw id.
     */
    private fun missingView(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    companion object {
        @JvmField
        val bindFunction: ConfirmPasswordBindFunction = ConfirmPasswordBindFunction(
            1,
            ConfirmPasswordFragmentBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lde/fenrorel/lounge/authentication/impl/feature/databinding/ConfirmPasswordFragmentBinding;",
            0,
        )
    }
}
