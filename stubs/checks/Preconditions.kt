// Stand-in for obfuscated library checks under one name: RxJava 2's argument checks and its
// default callbacks (ObjectHelper, Functions), and Compose's precondition failures, as the
// decompiled code calls them. RxJava's own members do the work where it has them.
package checks

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper

object Preconditions {
    /** The error callback of a subscription that gives none: reports the error as undeliverable. */
    @JvmField
    val ON_ERROR_MISSING: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    /** The completion callback that does nothing. */
    @JvmField
    val EMPTY_ACTION: Action = Functions.EMPTY_ACTION

    val onErrorMissing: Consumer<Throwable> get() = ON_ERROR_MISSING

    val emptyAction: Action get() = EMPTY_ACTION

    /** [value], or a NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> requireNonNull(message: String, value: T): T = ObjectHelper.requireNonNull(value, message)

    @JvmStatic
    fun <T> checkNotNull(message: String, value: T): T = requireNonNull(message, value)

    /** [value], or an IllegalArgumentException naming [name] when it is not positive. */
    @JvmStatic
    fun verifyPositive(value: Int, name: String): Int = ObjectHelper.verifyPositive(value, name)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
