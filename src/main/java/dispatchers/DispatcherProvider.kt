package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hands out the coroutine dispatchers that the app's work runs on; callers name the same
 * background dispatcher in several ways.
 */
open class DispatcherProvider {
    open val io: CoroutineDispatcher get() = Dispatchers.IO
    open val default: CoroutineDispatcher get() = Dispatchers.Default
    open val dispatcher: CoroutineDispatcher get() = io
    open val context: CoroutineDispatcher get() = io
    open val ioDispatcher: CoroutineDispatcher get() = io
    open val ioContext: CoroutineDispatcher get() = io
    open val background: CoroutineDispatcher get() = io
    open val rxContext: CoroutineDispatcher get() = io
    open val viewModelIO: CoroutineDispatcher get() = io
    open val launchContext: CoroutineDispatcher get() = Dispatchers.Main
}
