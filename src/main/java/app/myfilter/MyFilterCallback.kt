package app.myfilter

import Y0.k
import androidx.core.os.bundleOf
import de.fenrorel.lounge.appdomain.model.PhoneCode
import fragmentresult.FragmentResults
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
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
                FragmentResults.setResult(result, fragment, "PHONE_CODE_PICKER_RESULT")
                fragment.Q(false, false)
            }
            else -> {
                val i = o as Int
                val descriptor = target as PluginGeneratedSerialDescriptor
                return "${descriptor.e[i]}: ${descriptor.k(i).a()}"
            }
        }
        // Branches that return nothing yield Unit.
        return Unit
    }
}
