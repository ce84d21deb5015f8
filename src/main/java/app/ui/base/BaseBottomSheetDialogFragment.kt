/*
 * Base class for bottom-sheet dialogs in which a subclass supplies a layout and may override three
 * hooks for hiding, skipping the collapsed state and expanding. onCreateDialog builds the sheet
 * dialog, and when the dialog shows, setupBottomSheet copies those hook values onto the sheet's
 * BottomSheetBehavior.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
        val skipCollapsedDefault = true

        final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
                // The `!!` throws when a subclass overrides neither layoutRes nor getLayoutId,
                // because both default to null.
                val view = inflater.inflate(layoutRes!!, container, false)
                return view ?: return super.onCreateView(inflater, container, savedInstanceState)
        }
        open fun isHideable() = false
        open fun isSkipCollapsed() = skipCollapsedDefault
        open fun shouldExpand() = false
        fun setupBottomSheet(dialog: Dialog) {
                // The design_bottom_sheet view exists only after the dialog has its content, so
                // this is called from the show listener rather than at creation.
                BottomSheetBehavior.from(dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))
                        .apply {
                                skipCollapsed = this@BaseBottomSheetDialogFragment.isSkipCollapsed()
                                isHideable = this@BaseBottomSheetDialogFragment.isHideable()
                                // When shouldExpand is false, the state is left at whatever the
                                // behavior already holds.
                                if (shouldExpand()) state = BottomSheetBehavior.STATE_EXPANDED
                        }

        }
        /**
         * Defaults to getLayoutId(), so overriding either member supplies the layout.
         */
        @get:LayoutRes
        open val layoutRes: Int?
                get() = getLayoutId()

        /** The layout under the name the sheets that override it use (voucher sheets, error dialog). */
        @LayoutRes
        open fun getLayoutId(): Int? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
                .apply {
                        // The listener fires on every show, so the hook values are applied again
                        // each time.
                        setOnShowListener { setupBottomSheet(this) }
                }
}
