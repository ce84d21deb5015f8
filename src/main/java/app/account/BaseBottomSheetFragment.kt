/*
 * Subclasses supply three abstract properties that shape the sheet; onCreateView inflates the
 * layout when one is given, and onCreateDialog builds a BottomSheetDialog with the fragment's
 * theme.
 */
package app.account

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that inflates [layoutResId]; [isDraggable] and [isCancelableOnTouchOutside] set up
 * its sheet and dialog (OrderCancelReasonSheet).
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    abstract val isDraggable: Boolean

    abstract val isCancelableOnTouchOutside: Boolean

    /**
     * A null value makes onCreateView return null, so no content view is inflated here.
     */
    abstract val layoutResId: Int?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        layoutResId?.let { inflater.inflate(it, container, false) }

    /**
     * Both settings are read once, when the dialog is created; later changes to the properties do
     * not reach it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        setCanceledOnTouchOutside(isCancelableOnTouchOutside)
        behavior.isDraggable = isDraggable
    }
}
