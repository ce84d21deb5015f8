/*
 * Runs one of four setup routines when a bottom sheet dialog is shown, picked by the integer
 * variant given at construction. Variant 0 and the else branch cast the fragment to a concrete
 * type and set up the sheet. They then mark a text view as an accessibility heading and send it a
 * focus event so screen readers start there. Variant 1 only sets up the sheet and variant 2 only
 * expands it. The fragment's type must match the variant, or onShow throws ClassCastException.
 */
package app.categorytab

import android.content.DialogInterface
import android.view.View
import android.view.accessibility.AccessibilityEvent
import app.ui.base.BaseBottomSheetDialogFragment
import app.dorriria.ErrorDialogFragment as InfoBottomSheetFragment
import app.customer.sync.GaEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.fenrorel.lounge.tracking.ga.ErrorType
import de.fenrorel.lounge.tracking.ga.ScreenNames
import androidx.core.view.ViewCompat

class CategoryTabDialogShowListener(
    private val fragment: BaseBottomSheetDialogFragment,
    private val dialog: BottomSheetDialog,
    private val variant: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        when (variant) {
            0 -> {
                // CategoryTabErrorBottomSheetFragment passes variant 0, so this cast holds for
                // that caller.
                val errorFragment = fragment as CategoryTabErrorBottomSheetFragment
                errorFragment.setupBottomSheet(dialog)
                ViewCompat.setAccessibilityHeading(errorFragment.binding.label, true)
                errorFragment.binding.label.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                // The GA event is sent on each show only for the checkout source; other sources
                // get no tracking here.
                if (errorFragment.source == "checkout") {
                    errorFragment.tracker.trackingBus.track(
                        GaEvent(ScreenNames.SOLNOMEX, ErrorType.CHECKOUT_UNEXPECTED_ERROR, null)
                    )
                }
            }
            1 -> fragment.setupBottomSheet(dialog)
            2 -> {
                // expands the dialog's bottom sheet container
                val behavior = BottomSheetBehavior.from(dialog.findViewById<View>(2131362357)!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            else -> {
                // Any variant other than 0, 1 or 2, negative ones included, lands here and needs
                // an InfoBottomSheetFragment.
                val infoFragment = fragment as InfoBottomSheetFragment
                infoFragment.setupBottomSheet(dialog)
                ViewCompat.setAccessibilityHeading(infoFragment.binding.title, true)
                infoFragment.binding.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }
}
