package app.consent2

import app.callbacks.PermissionMonitor
import app.reactive.Flowables
import app.recent.MultiTask
import app.rx.RxConfig
import com.google.common.collect.l_2
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import notification.permission.DisposableHandle

class EventDispatcher(
        val dispatchers: l_2,
        val watchdog: Watchdog
) {
    /**
     * Wraps the event in a task and subscribes it on the shared single scheduler; nothing is
     * returned to the caller.
     */
    fun dispatch(event: TrackingEvent) {
        val task = MultiTask(this, 27, event)
        val completable = DisposableHandle(4, task)
        val scheduler = RxConfig.singleScheduler
        Flowables.subscribeOnScheduler(completable, scheduler, PermissionMonitor(28, this))
    }
}
