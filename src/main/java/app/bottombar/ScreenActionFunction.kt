package app.bottombar

import android.os.Looper
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound no-argument function references sharing one class; [index] selects the referenced member. */
class ScreenActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Until a caller builds one of kinds 0-28 (ScreenActionFunctionPending.kt), every index runs the
     * else branch.
     */
    override fun invoke(): Any? {
        return when (this.index) {
            // Kinds 0-28 are in ScreenActionFunctionPending.kt: no file builds this class yet.
            else -> {
                // True on any thread other than the main looper's thread.
                !Looper.getMainLooper().isCurrentThread
            }
        }
    }
}
