/*
 * Shows a full-screen error bottom sheet that cannot be cancelled and whose behaviour depends on
 * the source argument. onCreateDialog attaches CategoryTabDialogShowListener with variant 0. On
 * show, that listener sets up the sheet, marks the label as an accessibility heading and, for
 * source checkout, tracks an unexpected-error event. The primary button then either tracks a click
 * and dismisses the sheet (checkout) or opens the shop link. Hilt injects the dependencies.
 */
package app.categorytab

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.async.ArgumentDelegate
import viewbinding.viewBinding
import app.categorytab.InjectedFragment
import app.deeplink.LinkResolver
import app.tracking.events.WelneLinTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.solnomex.impl.feature.R
import de.fenrorel.lounge.tracking.ga.ScreenNames
import javax.inject.Inject

@AndroidEntryPoint
class CategoryTabErrorBottomSheetFragment : InjectedFragment(0) {
    @Inject
    internal lateinit var tracker: WelneLinTracker

    @Inject
    internal lateinit var microTrackingRegistry: com.google.firebase.messaging.s_2

    @Inject
    internal lateinit var linkRouter: LinkResolver

    internal val binding by viewBinding(DorriRiaBindingFunction.BINDER)

    /**
     * Compared with "checkout" both in the show listener and in the button handler, where it
     * switches the tracking and the button behaviour.
     */
    val source: String by ArgumentDelegate(null, null, String::class.java, true)

    override fun shouldExpand() = true

    override val layoutRes: Int = R.layout.generic_bottom_sheet_error_fragment

    /**
     * Casts the dialog from super to BottomSheetDialog and passes variant 0, which matches the
     * cast inside CategoryTabDialogShowListener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(
                CategoryTabDialogShowListener(this@CategoryTabErrorBottomSheetFragment, this as BottomSheetDialog, 0)
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppThemeFullScreenDialogFragment)
        // Back presses and outside taps do not close the sheet, so in this code only the checkout
        // branch of the primary button dismisses it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.primaryButton.setOnClickListener {
            if (source == "checkout") {
                tracker.trackClickEvent(
                    ScreenNames.SOLNOMEX,
                    ClickElement.UNEXPECTED_ERROR_PRIMARY
                )
                // dismissAllowingStateLoss also works after onSaveInstanceState, where a plain
                // dismiss would throw IllegalStateException.
                dismissAllowingStateLoss()
            } else {
                // Other sources open the shop host with an empty path and no params, and the sheet
                // is not dismissed here.
                linkRouter.open(
                    Link(
                        urlHost = UrlHost.SHOP,
                        urlPath = "",
                        urlParams = null
                    )
                )
            }
        }
    }
}
