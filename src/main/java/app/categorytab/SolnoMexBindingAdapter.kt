/*
 * Turns an inflated fragment root view into a SolnoMexFragmentBinding by looking up each expected
 * child view by id, one after another, and passing them all to the binding's constructor. The
 * lookups are nested, so the first missing view ends the search. The id variable then still holds
 * that view's id, which becomes the resource name in the thrown exception. A single shared
 * instance in the companion object serves as the View-to-binding function.
 */
package app.categorytab

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import de.fenrorel.lounge.lux.alert.InlineAlertView
import de.fenrorel.lounge.solnomex.impl.feature.R
import de.fenrorel.lounge.solnomex.impl.feature.databinding.SolnoMexFragmentBinding
import de.fenrorel.lounge.solnomex.ui.view.SolnoMexMessageView
import de.fenrorel.lounge.solnomex.ui.view.UspBarView
import de.fenrorel.lounge.ui.view.ErrorView
import kotlin.jvm.internal.Lambda

/**
 * Binds the fragment's root view to SolnoMexFragmentBinding, requiring all nine child views.
 */
class SolnoMexBindingAdapter(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Lambda<SolnoMexFragmentBinding>(arity), Function1<View, SolnoMexFragmentBinding> {

    /**
     * Returns a binding only when every lookup finds its view. The root itself must be a
     * FrameLayout, or the cast at the return throws ClassCastException instead of the missing-view
     * error.
     */
    override fun invoke(p0: View): SolnoMexFragmentBinding {
        // Tracks the id of the view being looked up, so a missing one can be reported by name
        var id = R.id.solnoMexTabsBannerView
        // Lookups run in a fixed order, so if both the banner and the app bar are absent, the
        // error names the banner because it is checked first.
        val solnoMexTabsBannerView = ViewBindings.findChildViewById(p0, id) as InlineAlertView?
        if (solnoMexTabsBannerView != null) {
            id = R.id.solnoMexTabsMessageView
            val solnoMexTabsMessageView = ViewBindings.findChildViewById(p0, id) as SolnoMexMessageView?
            if (solnoMexTabsMessageView != null) {
                id = R.id.solnoMexTabsProgress
                val solnoMexTabsProgress = ViewBindings.findChildViewById(p0, id) as LinearLayout?
                if (solnoMexTabsProgress != null) {
                    id = R.id.solnoMexTabsRetryView
                    val solnoMexTabsRetryView = ViewBindings.findChildViewById(p0, id) as ErrorView?
                    if (solnoMexTabsRetryView != null) {
                        id = R.id.solnoMexTabsTabLayout
                        val solnoMexTabsTabLayout = ViewBindings.findChildViewById(p0, id) as TabLayout?
                        if (solnoMexTabsTabLayout != null) {
                            id = R.id.solnoMexTabsTabLayoutWrapper
                            val solnoMexTabsTabLayoutWrapper = ViewBindings.findChildViewById(p0, id) as LinearLayout?
                            if (solnoMexTabsTabLayoutWrapper != null) {
                                id = R.id.solnoMexTabsViewPager
                                val solnoMexTabsViewPager = ViewBindings.findChildViewById(p0, id) as ViewPager2?
                                if (solnoMexTabsViewPager != null) {
                                    id = R.id.solnoMexTabsUspBarView
                                    val solnoMexTabsUspBarView = ViewBindings.findChildViewById(p0, id) as UspBarView?
                                    if (solnoMexTabsUspBarView != null) {
                                        id = R.id.appBarLayout
                                        val appBarLayout = ViewBindings.findChildViewById(p0, id) as AppBarLayout?
                                        if (appBarLayout != null) {
                                            // The arguments follow the binding constructor's
                                            // order, not the lookup order: the app bar comes
                                            // fifth, and the wrapper comes before the tab layout.
                                            return SolnoMexFragmentBinding(p0 as FrameLayout, solnoMexTabsBannerView,
                                                solnoMexTabsMessageView, solnoMexTabsProgress, solnoMexTabsRetryView,
                                                appBarLayout, solnoMexTabsTabLayoutWrapper, solnoMexTabsTabLayout,
                                                solnoMexTabsViewPager, solnoMexTabsUspBarView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null. At that point id belongs to
        // the first missing view, so getResourceName gives its full package:type/entry name for
        // the message.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        val INSTANCE = SolnoMexBindingAdapter(1, SolnoMexFragmentBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lde/fenrorel/lounge/solnomex/impl/feature/databinding/SolnoMexFragmentBinding;", 0)
    }
}
