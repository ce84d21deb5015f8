package app.factory

import android.content.Context
import kotlin.jvm.internal.Lambda

/**
 * Function object shared by several call sites; [kind] selects the body that [invoke] runs,
 * [receiver] and [argument] are the values it works on.
 */
class DispatchLambda(val receiver: Any?, val kind: Int, val argument: Any?) : Lambda<Any?>(0), () -> Any? {
    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun invoke(): Any? {
        // No file constructs this class; the bodies of its kinds wait in DispatchLambdaPending.kt.
        return when (kind) {
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
