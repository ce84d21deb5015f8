package app.image

import android.util.Size
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Placeholder.resolve as the suspending call that its Java form stands for: the size comes back at
 * once or through the continuation, and a cancelled caller stops waiting.
 */
internal suspend fun Placeholder.resolve(): Size =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        resolve(ResolveContinuation(continuation))
    } as Size
