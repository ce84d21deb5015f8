/*
 * Turns an inflated root view into a PdpMediaFragmentBinding, exposed as the shared BINDER
 * function. Before calling bind, invoke looks up seven required children by id in a fixed order,
 * casting some of them to TabLayout, TextView, ImageView, FrameLayout or ViewPager2. It stops at
 * the first child that is missing and throws a NullPointerException whose message carries the
 * resource name of that id.
 */
package pdp.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import ui.binding.SingleTextAltBinding
import ui.binding.SingleTextBinding
import com.google.android.material.tabs.TabLayout
import databinding.PdpMediaFragmentBinding
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

class PdpMediaBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Lambda<PdpMediaFragmentBinding>(arity), (View) -> PdpMediaFragmentBinding {
    override fun invoke(p0: View): PdpMediaFragmentBinding {
        val view: View = p0
        // Id of the first required view that is missing, for the error message.
        var missingId: Int = 2131362853
        // The casts use as with a nullable type, so a missing child yields null. A child of
        // another type throws ClassCastException instead of the missing-view error.
        val viewInChildren: TabLayout? = ViewBindings.findChildViewById<View>(view, 2131362853) as TabLayout?
        if (viewInChildren != null) {
            missingId = 2131362869
            val viewInChildren2: View? = ViewBindings.findChildViewById(view, 2131362869)
            if (viewInChildren2 != null) {
                val singleTextBinding: SingleTextBinding = SingleTextBinding(viewInChildren2 as TextView, 1)
                missingId = 2131362892
                val viewInChildren3: ImageView? = ViewBindings.findChildViewById<View>(view, 2131362892) as ImageView?
                if (viewInChildren3 != null) {
                    missingId = 2131362894
                    val viewInChildren4: View? = ViewBindings.findChildViewById(view, 2131362894)
                    if (viewInChildren4 != null) {
                        val singleTextBinding2: SingleTextAltBinding = SingleTextAltBinding(viewInChildren4 as TextView, 2)
                        missingId = 2131362936
                        val viewInChildren5: View? = ViewBindings.findChildViewById(view, 2131362936)
                        if (viewInChildren5 != null) {
                            val singleTextBinding3: SingleTextBinding = SingleTextBinding(viewInChildren5 as TextView, 2)
                            missingId = 2131362950
                            val viewInChildren6: FrameLayout? = ViewBindings.findChildViewById<View>(view, 2131362950) as FrameLayout?
                            if (viewInChildren6 != null) {
                                missingId = 2131362955
                                val viewInChildren7: ViewPager2? = ViewBindings.findChildViewById<View>(view, 2131362955) as ViewPager2?
                                if (viewInChildren7 != null) {
                                    // All seven children were found: the layout's binding
                                    // takes its views from the same root.
                                    return PdpMediaFragmentBinding.bind(view)
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId now holds the id whose lookup failed. For example, if the tab layout and the
        // second child are found but the image view is not, it is 2131362892 here. getResourceName
        // throws Resources.NotFoundException if the id has no resource.
        val resourceName: String = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    
    companion object {
        /**
         * A single shared instance. Arity 1 matches the one View parameter of invoke, and the
         * other arguments name the bind target.
         */
        @JvmField
        val BINDER: PdpMediaBinder = PdpMediaBinder(1, PdpMediaFragmentBinding::class.java, "bind", "bind(Landroid/view/View;)Lde/fenrorel/lounge/databinding/PdpMediaFragmentBinding;", 0)
    }
}
