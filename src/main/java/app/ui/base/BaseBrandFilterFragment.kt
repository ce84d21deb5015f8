package app.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.async.ArgumentDelegate

/**
 * A confirmation dialog (the cart's RemoveCartItemDialog): [message] with a positive and a negative
 * button. The positive button calls [onViewCreatedHook]; the negative button and cancelling call
 * [onCancelHook]. The texts are kept in the arguments, so a recreated dialog shows them again.
 */
abstract class BaseBrandFilterFragment : DialogFragment() {

    var message: String? by ArgumentDelegate(null, null, String::class.java, true)
    var positiveButtonRes: Int by ArgumentDelegate(null, android.R.string.ok, Int::class.javaObjectType, false)
    var negativeButtonRes: Int by ArgumentDelegate(null, android.R.string.cancel, Int::class.javaObjectType, false)

    abstract fun onCancelHook()

    abstract fun onViewCreatedHook()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(positiveButtonRes) { _, _ -> onViewCreatedHook() }
            .setNegativeButton(negativeButtonRes) { _, _ -> onCancelHook() }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelHook()
    }
}
