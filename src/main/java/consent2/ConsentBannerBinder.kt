/*
 * Builds a ConsentBannerFragmentBinding from a root view by checking nine view IDs in a fixed
 * order, each with an F_2.G call whose result is tested for null. The object is itself a function
 * from View to binding, so ConsentBannerDialogFragment passes it straight to viewBinding. The
 * mutable id follows the chain so that the single throw at the end can name the view that was
 * absent.
 */
package consent2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import Qg.F_2
import de.fenrorel.lounge.databinding.ConsentBannerFragmentBinding
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.modalbottomsheet.ModalBottomSheetDragHandleView

/** Binds the consent banner layout and fails on the first required view that is missing. */
internal object ConsentBannerBinder : (View) -> ConsentBannerFragmentBinding {
    /**
     * Returns only when every check passes. The first null result leaves the nested chain, and
     * control falls through to the throw while id still holds that lookup's value. For example, if
     * the title check returns null, id is 2131362262 and that resource name is reported.
     */
    override operator fun invoke(rootView: View): ConsentBannerFragmentBinding {
        // ID of the view currently looked up, reported if it is missing
        var id = 2131362256
        // This result and those at 22 and 42 are only tested and never kept, because the binding
        // takes just the root and six views.
        if (F_2.G<ConstraintLayout>(rootView, 2131362256) != null) {
            id = 2131362257
            if (F_2.G<ModalBottomSheetDragHandleView>(rootView, 2131362257) != null) {
                id = 2131362259
                val consentBannerCloseButton = F_2.G<LuxButton>(rootView, 2131362259)
                if (consentBannerCloseButton != null) {
                    id = 2131362260
                    val consentBannerDescription = F_2.G<TextView>(rootView, 2131362260)
                    if (consentBannerDescription != null) {
                        id = 2131362262
                        val consentBannerTitle = F_2.G<TextView>(rootView, 2131362262)
                        if (consentBannerTitle != null) {
                            id = 2131362263
                            val consentButtonAcceptAll = F_2.G<LuxButton>(rootView, 2131362263)
                            if (consentButtonAcceptAll != null) {
                                id = 2131362264
                                val consentButtonDenyAll = F_2.G<LuxButton>(rootView, 2131362264)
                                if (consentButtonDenyAll != null) {
                                    id = 2131362265
                                    val consentButtonEditPreferences = F_2.G<LuxButton>(rootView, 2131362265)
                                    if (consentButtonEditPreferences != null) {
                                        id = 2131362281
                                        if (F_2.G<View>(rootView, 2131362281) != null) {
                                            // The cast requires the root to be a FrameLayout. Any
                                            // other root type throws ClassCastException here, not
                                            // the NullPointerException below.
                                            return ConsentBannerFragmentBinding(
                                                rootView as FrameLayout,
                                                consentBannerCloseButton,
                                                consentBannerDescription,
                                                consentBannerTitle,
                                                consentButtonAcceptAll,
                                                consentButtonDenyAll,
                                                consentButtonEditPreferences
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable name for the message, and it throws
        // Resources.NotFoundException if the ID is unknown.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
