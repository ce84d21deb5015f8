package app.myfilter

import androidx.core.os.bundleOf
import de.fenrorel.lounge.appdomain.model.PhoneCode
import androidx.fragment.app.setFragmentResult
import brisavel.BrisaVelFragment

/**
 * One callback type shared by many call sites: kind picks the branch, and target must have the
 * type that branch casts it to, or a ClassCastException is thrown.
 */
class MyFilterCallback(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            6 -> {
                val phoneCode = o as PhoneCode
                // Only the ordinal is sent, so the receiver must map it back with the same
                // PhoneCode order. Reordering the enum changes the result.
                val result = bundleOf("PHONE_CODE_ORDINAL" to phoneCode.ordinal)
                val fragment = target as BrisaVelFragment
                fragment.setFragmentResult("PHONE_CODE_PICKER_RESULT", result)
                fragment.dismiss()
            }
            // The other kinds (the serial descriptor's name lookup is kind 11) wait in
            // MyFilterCallbackPending.kt: nothing constructs them.
        }
        // Branches that return nothing yield Unit.
        return Unit
    }
}
