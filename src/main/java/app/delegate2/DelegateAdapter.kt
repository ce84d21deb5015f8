/*
 * A single adapter routes many callback interfaces to one wrapped target, and the integer kind
 * picks which cast and call each override makes. The predicate, mapper and consumer overrides cast
 * the target to a function type and pass the argument straight through. execute2 runs event-store
 * upkeep against SQLite inside transactions, and handleResult reacts to a finished task.
 * registerSubscriber and subscribeActual wire the target into a subscriber set or an emitter. A
 * kind that matches no case in an override falls into that override's else branch, which makes its
 * own cast of target.
 */
package app.delegate2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.lifecycle.P_2
import app.catalog.state.SwitchingLambda
import app.catalog2.CatalogMapper
import app.catalog2.FunctionAdapter
import app.compose.util2.DelegatingFunctionReference
import app.dispatch.IndexedCallback
import app.emitters.DisposableEmitter
import app.eventstore.EventCleanupTask
import app.eventstore.EventStore
import app.eventstore.EventStoreHolder
import app.events.PendingEvent
import app.functions.RetryState
import app.helpers.AppRepository
import app.inject.ComponentProvider
import app.inject.DeferredSubscriber
import app.installation.ReportTaskCall
import app.installation.ReportWithSession
import app.metrics.DroppedEventsResult
import app.observers.InvalidListener
import app.remoteconfig.CatalogApi
import app.reports.ActivityContext
import app.rx.AdapterLookup
import app.rx.ApiCall
import app.rx.Article
import app.rxfunctions.ValueConsumer
import app.rxfunctions.ValueMapper
import app.rxfunctions.ValuePredicate
import app.security.ComposeHelpers
import app.sso3.LoadingState
import app.parcel.sizes.PdpUiModel
import app.sso3.Quantizer
import app.sso3.RefreshResultMapper
import app.sso3.SsoResult
import app.storage.FileStoreHandle
import app.subscription.SubscriptionData
import app.sync.CriticalBlock
import app.tasks.TaskContext
import app.tasks.TaskRunnable
import app.ui.callbacks.TaggedFunction
import app.upload.StoreOwner
import app.upload.WorkRescheduler
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.authentication.data.AuthToken
import de.fenrorel.lounge.authentication.data.SwitchLambda
import de.fenrorel.lounge.ui.view.LoungeProgressView
import io.reactivex.internal.disposables.DisposableHelper
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * Implements several callback interfaces at once; [kind] selects which behaviour
 * applies to the wrapped [target].
 */
class DelegateAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : DeferredSubscriber, ValueMapper,
    ValueConsumer, ValuePredicate, CriticalBlock, TaskRunnable, Article {
    /**
     * Kind 4 calls a CatalogMapper, and every other kind, 19 included, calls a FunctionAdapter.
     * The result is cast to Boolean, so a non-Boolean or null return throws ClassCastException or
     * NullPointerException instead of yielding false.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        4 -> (target as CatalogMapper)(p0) as Boolean
        19 -> (target as FunctionAdapter)(p0) as Boolean
        else -> (target as FunctionAdapter)(p0) as Boolean
    }

    /**
     * Each case casts the result to a nullable type, so a null result passes through unchanged.
     * Kinds 1 and 6 share the same cast, as do 9 and 12. The else branch returns the Boolean from
     * a SwitchingLambda rather than a mapped object.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        1 -> (target as RefreshResultMapper)(p0) as ApiCall?
        5 -> (target as SwitchLambda)(p0) as ApiCall?
        6 -> (target as RefreshResultMapper)(p0) as ApiCall?
        7 -> {
            (target as FunctionAdapter)(p0) as AuthToken?
        }

        8 -> (target as CatalogMapper)(p0) as SsoResult?
        9 -> (target as Quantizer)(p0) as AdapterLookup?
        11 -> {
            (target as FunctionAdapter)(p0) as LoadingState?
        }

        12 -> (target as Quantizer)(p0) as AdapterLookup?
        20 -> {
            (target as TaggedFunction)(p0) as SubscriptionData?
        }

        28 -> {
            (target as DelegatingFunctionReference)(p0) as ApiCall?
        }

        else -> (target as SwitchingLambda)(p0) as Boolean
    }

    /**
     * Every branch discards the target's return value, so only its side effects matter. Kinds 2
     * and 3 behave the same, and any kind not listed goes to a FunctionAdapter.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            2 -> (target as PdpUiModel)(p0)
            3 -> (target as PdpUiModel)(p0)
            10 -> (target as Quantizer)(p0)
            13 -> {
                LoungeProgressView.DEFAULT_STATE
                (target as FunctionAdapter)(p0)
            }

            14 -> {
                LoungeProgressView.DEFAULT_STATE
                (target as CatalogMapper)(p0)
            }

            else -> {
                (target as FunctionAdapter)(p0)
            }
        }
    }

    /**
     * The rollouts handler is taken from the "firebase" namespace of the provided CatalogApi. The
     * target is added to its subscriber set before the store fetch is started.
     */
    override fun registerSubscriber(p0: ComponentProvider) {
        val subscriptions: AppRepository =
            (p0.get() as CatalogApi).forNamespace("firebase").rolloutsHandler
        val set = subscriptions.subscribers as MutableSet<Any?>
        val subscriber = target as CatalogFilterView
        set.add(subscriber)
        val wrapper: TaskContext = (subscriptions.store as FileStoreHandle).fetch()
        // The success listener runs on the handler's own executor, so the fetched result reaches
        // the subscriber on that executor, not on the caller's thread.
        val wrapper2 = IndexedCallback(subscriptions, wrapper, subscriber, 7)
        wrapper.addSuccessListener(subscriptions.executor as Executor, wrapper2)
        // Priority 3 is Log.DEBUG, so this message is written only when debug logging is enabled
        // for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    /**
     * The listener is bound to both the target and the emitter. It is stored in the emitter
     * through DisposableHelper.set and then handed to the target.
     */
    override fun subscribeActual(p0: DisposableEmitter) {
        val prefs: P_2 = target as P_2
        val urlOpener = InvalidListener(prefs, p0)
        DisposableHelper.set(p0, urlOpener)
        prefs.e(urlOpener)
    }

    /**
     * Kinds 15 to 17 each open the store's database and wrap their work in a transaction. Since
     * endTransaction sits in a finally block, any exception thrown before setTransactionSuccessful
     * rolls back the work.
     */
    override fun execute2(): Any? = when (kind) {
        15 -> {
            val storeHolder: EventStoreHolder = target as EventStoreHolder
            val params = storeHolder as EventStore
            DroppedEventsResult.DEFAULT_VALUE
            val binder = s_2()
            binder.b = null
            binder.c = ArrayList()
            binder.d = null
            binder.a_3 = ""
            val tmp = HashMap<Any?, Any?>()
            val db: SQLiteDatabase = params.openDatabase()
            db.beginTransaction()
            try {
                val sql = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped"

                // The query has no placeholders, so it gets an empty argument array. readCursor
                // walks the cursor with a callback that shares tmp and binder, and its return
                // value is the branch's result.
                val raw = EventStore.readCursor(
                    db.rawQuery(sql, arrayOf<String>()),
                    IndexedCallback(params, tmp, binder, 11)
                ) as DroppedEventsResult
                db.setTransactionSuccessful()
                raw
            } finally {
                db.endTransaction()
            }
        }

        16 -> {
            val pendingEvent: EventCleanupTask = target as EventCleanupTask
            val store = pendingEvent as EventStore
            // As an example, with a clock of 1,000,000 ms and a maximum age of 600,000 ms, the
            // cutoff is 400,000, and events stamped below that count as too old.
            val cutoffMillis = store.clock.getTime() - store.config.maxEventAgeMillis
            val database: SQLiteDatabase = store.openDatabase()
            database.beginTransaction()
            try {
                val args = arrayOf<String>(cutoffMillis.toString())
                // Grouping by transport name gives one row per transport. Each row's count is
                // recorded as dropped for MESSAGE_TOO_OLD before the delete, all inside the same
                // transaction.
                val raw: Cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    args
                )
                try {
                    while (raw.moveToNext()) {
                        val count = raw.getInt(0)
                        val reason = Reason.MESSAGE_TOO_OLD
                        val transportName = raw.getString(1)
                        store.recordDroppedEvents(count, reason, transportName)
                    }
                } finally {
                    // The cursor is closed even when recordDroppedEvents throws.
                    raw.close()
                }
                // The same args array is reused, so the delete removes exactly the rows counted
                // above. The branch returns the number of deleted rows.
                val deleted = database.delete("events", "timestamp_ms < ?", args)
                database.setTransactionSuccessful()
                deleted
            } finally {
                database.endTransaction()
            }
        }

        17 -> {
            val storeOwner: StoreOwner = target as StoreOwner
            val localStore = storeOwner.eventStore as EventStore
            val database: SQLiteDatabase = localStore.openDatabase()
            database.beginTransaction()
            try {
                // Clearing the dropped-event counters and stamping the last upload time share one
                // transaction, so either both take effect or neither does. The time is a long
                // joined directly into the SQL text.
                val deleteStatement = database.compileStatement("DELETE FROM log_event_dropped")
                deleteStatement.execute()
                val updateStatement = database.compileStatement(
                    "UPDATE global_log_event_state SET last_metrics_upload_ms=" + localStore.clock.getTime()
                )
                updateStatement.execute()
                database.setTransactionSuccessful()
                null
            } finally {
                database.endTransaction()
            }
        }

        else -> {
            val rescheduler: WorkRescheduler = target as WorkRescheduler
            val store = rescheduler.eventStore as EventStore
            // Each event is scheduled in turn after the store call returns. An exception from
            // schedule stops the loop, so later events in the list are not scheduled.
            val pendingEvents = store.inTransaction(RetryState(19)) as Iterable<PendingEvent>
            val iterator = pendingEvents.iterator()
            while (iterator.hasNext()) {
                val event: PendingEvent = iterator.next()
                rescheduler.scheduler.schedule(event, 1, false)
            }
            null
        }
    }

    override fun handleResult(p0: TaskContext): Any? = when (kind) {
        21 -> {
            val reportingSettings = target as ActivityContext
            val task = p0
            val dataTransportState: Boolean
            // On success, the result must be a ReportWithSession. Its report file is then deleted.
            // A failed delete only logs a warning, and true is still returned. On failure, the
            // task's exception is logged and false is returned.
            if (task.isSuccessful()) {
                val crashlyticsReportEnableDataTransport =
                    task.getResult() as ReportWithSession
                Constants.logger.debug("Crashlytics report successfully enqueued to DataTransport: " + crashlyticsReportEnableDataTransport.sessionId)
                val pdpCloseObserver: File = crashlyticsReportEnableDataTransport.reportFile
                if (pdpCloseObserver.delete()) {
                    Constants.logger.debug("Deleted report file: " + pdpCloseObserver.path)
                } else {
                    Constants.logger.warn(
                        "Crashlytics could not delete report file: " + pdpCloseObserver.path,
                        null
                    )
                }
                dataTransportState = true
            } else {
                Log.w(
                    "FirebaseCrashlytics",
                    "Crashlytics report could not be enqueued to DataTransport",
                    task.getException()
                )
                dataTransportState = false
            }
            dataTransportState
        }

        22 -> {
            (target as CountDownLatch).countDown()
            null
        }

        25 -> {
            (target as ReportTaskCall).call() as TaskContext
        }

        else -> {
            // The runnable runs synchronously on the calling thread. Afterwards, a task already
            // completed with a null result is returned.
            val task: Runnable = target as Runnable
            task.run()
            ComposeHelpers.completedTask(null)
        }
    }
}
