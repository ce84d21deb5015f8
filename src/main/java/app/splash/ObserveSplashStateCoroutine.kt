package app.splash

import app.address.LifecycleInitializer as SessionRefreshDoneAction
import app.address.SessionRefreshTask
import de.fenrorel.lounge.ui.splash.SplashViewModel
import io.reactivex.Completable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await

// Waits for the forced refresh to complete, then emits the navigation event.
suspend fun SplashViewModel.observeSplashState() {
    val task = Completable.fromAction(SessionRefreshTask(viewInitializer, null, true))
    val onComplete = SessionRefreshDoneAction(viewInitializer, true)
    // Suspends until the refresh finishes; only the completion hook does work (doOnComplete keeps the
    // subscribe and error hooks empty).
    task.doOnComplete(onComplete).await()

    // Only navigationEvent changes; errorMessage keeps its current value.
    mutableStateFlow.update { state ->
        state.copy(navigationEvent = NavigationEvent)
    }
}
