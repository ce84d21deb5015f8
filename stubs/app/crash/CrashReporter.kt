// Stand-in for the Facebook SDK's crash shield under the names the copied SDK code calls it by:
// handed on to the served com.facebook.internal.instrument.crashshield.CrashShieldHandler, which
// turns code that crashed off (isObjectCrashing) and records the crash (handleThrowable).
package app.crash

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object CrashReporter {
    @JvmStatic
    fun isObjectCrashing(target: Any): Boolean = CrashShieldHandler.isObjectCrashing(target)

    @JvmStatic
    fun isDisabled(target: Any): Boolean = CrashShieldHandler.isObjectCrashing(target)

    @JvmStatic
    fun isCrashing(target: Any): Boolean = CrashShieldHandler.isObjectCrashing(target)

    @JvmStatic
    fun shouldSkip(target: Any): Boolean = CrashShieldHandler.isObjectCrashing(target)

    @JvmStatic
    fun handleThrowable(e: Throwable, target: Any) = CrashShieldHandler.handleThrowable(e, target)

    @JvmStatic
    fun report(e: Throwable, target: Any) = CrashShieldHandler.handleThrowable(e, target)

    @JvmStatic
    fun handle(e: Throwable, target: Any) = CrashShieldHandler.handleThrowable(e, target)
}
