/*
 * Runnable that either hands a log write to a background queue, performs that write, or updates
 * the process-wide session in SessionTracker. Mode 0 re-submits itself as mode 1 on the state's
 * background workers, and mode 1 writes the timestamp and tag to the log sink. Any other mode
 * treats target as a Context and starts, ends or extends the current session, then stamps and
 * saves it.
 */
package app.installation

import android.content.Context
import app.background.ResultRepository
import graph.AppSettings
import logstore.LogSink
import session.SessionEvents
import session.SessionRecord
import session.SessionTracker

class SessionTask private constructor(
    val target: Any,
    val timestamp: Long,
    val tag: String,
    val mode: Int,
) : Runnable {

    /**
     * The argument order is swapped here: tag comes before timestamp, and mode is always 2.
     */
    constructor(context: Context, tag: String, timestamp: Long) : this(context, timestamp, tag, 2)

    constructor(state: IdleTopBarState, timestamp: Long, tag: String, mode: Int) : this(state as Any, timestamp, tag, mode)

    override fun run() {
        when (mode) {
            0 -> {
                // Hands the write over to the background queue
                val state = target as IdleTopBarState
                state.workers.background.submit(SessionTask(state, timestamp, tag, 1))
            }
            1 -> {
                // Writes the entry unless the guard flag is set
                val controller = (target as IdleTopBarState).controller
                val flag = controller.guard
                // A missing guard also lets the write go ahead.
                if (flag == null || !flag.busy.get()) {
                    (controller.logStore.current as LogSink).write(timestamp, tag)
                }
            }
            else -> {
                val context = target as Context
                val session = SessionTracker.currentSession
                val value: Long? = if (session != null) session.lastEventTime else null
                // An existing record with no lastEventTime skips both branches below and is only
                // stamped.
                if (SessionTracker.currentSession == null) {
                    SessionTracker.currentSession = SessionRecord(timestamp, null)
                    val appId = SessionTracker.appId
                    SessionEvents.logStart(context, tag, appId)
                } else if (value != null) {
                    // A break longer than the configured timeout starts a new session
                    val diffMs = timestamp - value
                    // The timeout defaults to 60 s. With the last event at 0 ms and now at 61000
                    // ms, 61000 > 60000, so a new session starts; a gap of 5000 ms only counts a
                    // pause.
                    val seconds = ResultRepository.getSettings(AppSettings.getApplicationId())?.timeoutSeconds ?: 60
                    if (diffMs > seconds * 1000) {
                        SessionEvents.logEnd(tag, SessionTracker.currentSession, SessionTracker.appId)
                        val appId = SessionTracker.appId
                        SessionEvents.logStart(context, tag, appId)
                        SessionTracker.currentSession = SessionRecord(timestamp, null)
                    } else if (diffMs > 1000L) {
                        val sessionContext = SessionTracker.currentSession
                        if (sessionContext != null) sessionContext.pauseCount++
                    }
                }
                val ctx2 = SessionTracker.currentSession
                if (ctx2 != null) ctx2.lastEventTime = timestamp
                val ctx3 = SessionTracker.currentSession
                ctx3?.save()
            }
        }
    }
}
