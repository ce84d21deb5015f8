package app.splash

import app.address.SessionRefreshDoneAction
import app.address.SessionRefreshTask
import awaiting.awaitCompletion
import callbacks.CallbackDefaults
import de.fenrorel.lounge.ui.splash.SplashViewModel
import kotlinx.coroutines.flow.update
import reactive.HookedSource
import reactive.TaskSource

// Waits for the forced refresh to complete, then emits the navigation event.
suspend fun SplashViewModel.observeSplashState() {
    val task = TaskSource(4, SessionRefreshTask(viewInitializer, null, true))
    val onComplete = SessionRefreshDoneAction(viewInitializer, true)
    val noOp = CallbackDefaults.NO_OP
    // Suspends until the refresh finishes; only the completion hook does work.
    HookedSource(task, noOp, noOp, onComplete).awaitCompletion()

    // Only navigationEvent changes; errorMessage keeps its current value.
    mutableStateFlow.update { state ->
        state.copy(navigationEvent = NavigationEvent)
    }
}
