package app.json2

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.serialization.descriptors.SerialDescriptor

// Shared two-argument function reference; caseId selects which bound target is invoked.
class ActionDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    /**
     * Each case casts both arguments and the bound receiver to the types its target expects. A
     * caseId paired with the wrong receiver throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = when (caseId) {
        0 -> {
            // The descriptor and Int index match the readIfAbsent(SerialDescriptor, Int) signature
            // bound in FieldPresenceReader.
            val descriptor = o as SerialDescriptor
            val index = (o1 as Number).toInt()
            // An optional element never counts as present; only a required element defers to its
            // own descriptor. The result is stored on the reader and also returned.
            val self = receiver as FieldPresenceReader
            (if (!descriptor.isElementOptional(index)) descriptor.getElementDescriptor(index).isNullable else false).also { self.present = it }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
