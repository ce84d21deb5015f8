/*
 * Turns a root view into a PdpSustainabilityCertificatesItemBinding, exposed as the shared BINDER.
 * invoke checks nine required child ids one after another, each lookup nested in the previous one.
 * missingId is advanced before every lookup, so it always names the id being checked. When any
 * lookup returns null, the nesting unwinds to a NullPointerException carrying that id's resource
 * name.
 */
package pdp.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import databinding.PdpSustainabilityCertificatesItemBinding
import de.fenrorel.lounge.lux.cta.LuxButton
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

class PdpSustainabilityCertificatesBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Lambda<PdpSustainabilityCertificatesItemBinding>(arity), (View) -> PdpSustainabilityCertificatesItemBinding {
    override fun invoke(p0: View): PdpSustainabilityCertificatesItemBinding {
        val view: View = p0
        // Id of the first required view that is missing, for the error message.
        var missingId: Int = 2131362929
        // The first and sixth lookups only test presence. The others cast to LinearLayout,
        // TextView, ImageView or LuxButton, and a view of the wrong type throws ClassCastException
        // there.
        val viewInChildren: View? = ViewBindings.findChildViewById(view, 2131362929)
        if (viewInChildren != null) {
            // Each step sets missingId before its lookup. Moving a lookup without its assignment
            // would make the error report the wrong id.
            missingId = 2131362930
            val viewInChildren2: LinearLayout? = ViewBindings.findChildViewById<View>(view, 2131362930) as LinearLayout?
            if (viewInChildren2 != null) {
                missingId = 2131362931
                val viewInChildren3: TextView? = ViewBindings.findChildViewById<View>(view, 2131362931) as TextView?
                if (viewInChildren3 != null) {
                    missingId = 2131362932
                    val viewInChildren4: LinearLayout? = ViewBindings.findChildViewById<View>(view, 2131362932) as LinearLayout?
                    if (viewInChildren4 != null) {
                        missingId = 2131362933
                        val viewInChildren5: ImageView? = ViewBindings.findChildViewById<View>(view, 2131362933) as ImageView?
                        if (viewInChildren5 != null) {
                            missingId = 2131362934
                            val viewInChildren6: View? = ViewBindings.findChildViewById(view, 2131362934)
                            if (viewInChildren6 != null) {
                                missingId = 2131362935
                                val viewInChildren7: ImageView? = ViewBindings.findChildViewById<View>(view, 2131362935) as ImageView?
                                if (viewInChildren7 != null) {
                                    missingId = 2131362937
                                    val viewInChildren8: LuxButton? = ViewBindings.findChildViewById<View>(view, 2131362937) as LuxButton?
                                    if (viewInChildren8 != null) {
                                        missingId = 2131362938
                                        val viewInChildren9: LinearLayout? = ViewBindings.findChildViewById<View>(view, 2131362938) as LinearLayout?
                                        if (viewInChildren9 != null) {
                                            // Reached only when all nine lookups found a view. The
                                            // views are checked in this fixed order, so only the
                                            // first missing one is reported; the layout's binding
                                            // takes its views from the same root.
                                            return PdpSustainabilityCertificatesItemBinding.bind(view)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first five views are found but the sixth is not, missingId is 2131362934
        // here, and its resource name ends the message. getResourceName throws
        // Resources.NotFoundException if the id has no resource.
        val resourceName: String = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    
    companion object {
        /**
         * Arity 1 matches the single View argument of invoke.
         */
        @JvmField
        val BINDER: PdpSustainabilityCertificatesBinder = PdpSustainabilityCertificatesBinder(1, PdpSustainabilityCertificatesItemBinding::class.java, "bind", "bind(Landroid/view/View;)Lde/fenrorel/lounge/databinding/PdpSustainabilityCertificatesItemBinding;", 0)
    }
}
