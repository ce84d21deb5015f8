/*
 * Reshapes one upstream flow for many consumers: each instance is fixed to one integer mode in
 * type, and every incoming value is cast to the class that mode expects, then transformed,
 * filtered or swapped for a constant before being passed to collector. The modes fall into a few
 * kinds. Some drop values that fail a check, some pull one field or list out of a UI state, and
 * some read and close a database Cursor. Others replace the value with a fixed consent event, and
 * the fallback builds WorkManager WorkInfo objects from query rows. Nothing is kept between
 * emissions, and in the modes that cast, a value of the wrong class throws ClassCastException.
 */
package app.dispatch

import android.database.Cursor
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import app.auth.AuthEvent
import app.campaign.VisibleTabItem
import cart.CartTimerEvent
import app.cart.notification.CartNotificationAction
import app.catalog.uimodel.SearchCatalogUiState
import app.catalog2.CatalogFilterUiState
import app.consent.AcceptAllEvent
import app.consent.CloseEvent
import app.consent.RejectAllEvent
import app.consent.SettingsEvent
import app.datastore.BaseFilterFragment2
import app.datastore.DataStoreState
import app.datastore.EmailUiState
import app.event.EventResult
import factories.GroupFactory
import app.image.SuccessState
import app.lazy.LazyItem
import lazygrid.LazyLayoutState
import app.log.AppHelpers
import app.search.ui.SearchUiState
import app.single.SingleFactory
import category.ui.CategoryTabUiState
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.telemetry.TelemetryOption
import de.fenrorel.lounge.cart.data.model.CartType
import de.fenrorel.lounge.cart.notification.CartNotificationServiceLifecycle
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import java.util.UUID
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that maps or filters each value according to [type]
 * before forwarding it to [collector].
 */
class AdapterLookup(
    val collector: FlowCollector<Any?>,
    val type: Int,
) : FlowCollector<Any?> {

    /**
     * The list and Pair casts are unchecked because of erasure, so element types are only checked
     * when the elements are actually used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each incoming value reaches collector at most once; filtering modes skip the call
        // instead of emitting a placeholder.
        when (type) {
            0 -> {
                // A null event emits null, while a non-null event always emits true or false.
                val eventResult = value as EventResult?
                var bool: Boolean? = null
                if (eventResult != null) {
                    val internal = Lorrovia.`access$getLorroviaInternal$p`() as LorroviaInternal
                    // The ref is handed to the task as an out-slot and read right after the
                    // recorder call returns; if nothing set it, false is emitted.
                    val objectRef = Ref.ObjectRef<Boolean?>()
                    val task = WebViewLoadTask(eventResult, objectRef, internal, 0)
                    AppHelpers.createTelemetryRecorder(internal.f()).c(TelemetryOption.METHOD, task)
                    bool = objectRef.element ?: false
                }
                collector.emit(bool)
            }
            1 -> {
                val it = value as LazyLayoutState
                // A state with zero items is dropped; any other state is forwarded unchanged.
                if (it.items.isNotEmpty()) {
                    collector.emit(value)
                }
            }
            2 -> collector.emit((value as LazyLayoutState).items)
            // Emits only the positions, so visible items at indices 4, 5 and 6 become [4, 5, 6].
            3 -> collector.emit((value as List<LazyItem>).map { it.index })
            4 -> {
                val event = value as CartTimerEvent
                // Unreserved carts still emit, as an empty list, so downstream sees the cart
                // cleared rather than no update.
                val articles = if (event.cartType != CartType.UNRESERVED) {
                    event.articles.map { it.id }
                } else {
                    emptyList()
                }
                collector.emit(articles)
            }
            5 -> {
                // False is dropped, and a null value throws NullPointerException at the not-null
                // assertion.
                if ((value as Boolean?)!!) {
                    collector.emit(value)
                }
            }
            6 -> {
                if (value is SuccessState) {
                    collector.emit(value)
                }
            }
            7 -> {
                (value as Number).toInt()
                // Whatever number arrives, an empty list is emitted.
                collector.emit(emptyList<Any?>())
            }
            8, 10 -> {
                // use closes the cursor even if reading throws; modes 8 and 10 share this read,
                // and an empty cursor yields 0L.
                val trackingData = (value as Cursor).use { cursor ->
                    if (cursor.count != 0) {
                        // A fresh cursor sits before the first row, so this single move makes the
                        // first row's trackingData the value read.
                        cursor.moveToNext()
                        cursor.getLong(cursor.getColumnIndex("trackingData"))
                    } else {
                        0L
                    }
                }
                collector.emit(trackingData)
            }
            9 -> {
                val ids = ArrayList<String?>()
                (value as Cursor).use { cursor ->
                    if (cursor.count != 0) {
                        // Collects the id column of every row in order; an empty cursor emits an
                        // empty list, never null.
                        while (cursor.moveToNext()) {
                            ids.add(cursor.getString(cursor.getColumnIndex("id")))
                        }
                    }
                }
                collector.emit(ids)
            }
            11 -> {
                val str = (value as Cursor).use { cursor ->
                    if (cursor.count != 0) {
                        cursor.moveToNext()
                        // Same first-row read as modes 8 and 10 but as a String, with null when
                        // there are no rows.
                        cursor.getString(cursor.getColumnIndex("trackingData"))
                    } else {
                        null
                    }
                }
                collector.emit(str)
            }
            // For [3, 9, 2] this emits 9; an empty list emits null.
            12 -> collector.emit((value as List<Comparable<Any>>).maxOrNull())
            13 -> {
                // Each visible item keeps its index and offset, and its content type becomes the
                // block type of the tab entry.
                val blocks = (value as List<LazyItem>).map {
                    // An item whose contentType is not a SolnoMexBlockType throws here.
                    VisibleTabItem(it.index, it.offset, it.contentType as SolnoMexBlockType)
                }
                collector.emit(GroupFactory.from(blocks))
            }
            14 -> {
                val action = (value as CategoryTabUiState).action
                // States without an action are dropped, so only non-null actions reach collector.
                if (action != null) {
                    collector.emit(action)
                }
            }
            15 -> collector.emit(AcceptAllEvent)
            16 -> collector.emit(SettingsEvent)
            17 -> collector.emit(RejectAllEvent)
            18 -> collector.emit(CloseEvent)
            19 -> {
                val pair = value as Pair<*, *>
                val state = pair.first as CartNotificationServiceLifecycle.State
                val action = pair.second as CartNotificationAction
                // The pair passes unchanged only when the service is at least FOREGROUND and the
                // action is STOP; every other combination is dropped.
                if (state.isAtLeast(CartNotificationServiceLifecycle.State.FOREGROUND) && action == CartNotificationAction.STOP) {
                    collector.emit(value)
                }
            }
            20 -> {
                val lazyLayoutState = value as LazyLayoutState
                val lazyItem = (lazyLayoutState.items as List<LazyItem>).lastOrNull()
                // With itemCount 20, a last visible index of 19 emits true and 18 emits false; no
                // visible items also emits false.
                val isLastVisible = lazyItem != null && lazyItem.index == lazyLayoutState.itemCount - 1
                collector.emit(isLastVisible)
            }
            21 -> collector.emit((value as SearchUiState).query)
            22 -> {
                val dataStoreState = value as DataStoreState
                // A failure rethrows its stored cause into the collecting coroutine; only Success
                // reaches collector, and every other subtype throws.
                if (dataStoreState is DataStoreState.Failure) {
                    throw dataStoreState.cause
                }
                if (dataStoreState !is DataStoreState.Success) {
                    if (dataStoreState is EmailUiState || dataStoreState is BaseFilterFragment2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                collector.emit(dataStoreState.data)
            }
            23 -> collector.emit((value as SearchCatalogUiState).autocompleteQuery)
            24 -> {
                val exposedCategories = (value as CatalogFilterUiState).filterUiModel?.categoryFilter?.exposedCategories
                if (exposedCategories != null) {
                    collector.emit(exposedCategories)
                }
            }
            25, 26 -> {
                // False is dropped, and a null value throws at the cast to Boolean.
                if (value as Boolean) {
                    collector.emit(value)
                }
            }
            27 -> {
                if (value is SuccessState) {
                    collector.emit(value)
                }
            }
            28 -> collector.emit(SingleFactory.fromAuthEvent(value as AuthEvent))
            else -> {
                val workInfos = (value as List<WorkSpec.WorkInfoPojo>).map { pojo ->
                    val progress = if (pojo.progress.isNotEmpty()) pojo.progress[0] else Data.EMPTY
                    // An id that is not a valid UUID string makes fromString throw
                    // IllegalArgumentException, which aborts the whole list.
                    val uuid = UUID.fromString(pojo.id)
                    // A zero interval marks one-time work with no periodicity info; an interval of
                    // 900000 ms with flex 300000 ms gives PeriodicityInfo(900000, 300000).
                    val periodicityInfo = if (pojo.intervalDuration != 0L) {
                        WorkInfo.PeriodicityInfo(pojo.intervalDuration, pojo.flexDuration)
                    } else {
                        null
                    }
                    // Only enqueued work has a next schedule time.
                    val nextScheduleTime = if (pojo.state == WorkInfo.State.ENQUEUED) {
                        // The first flag is true only for enqueued work already attempted at least
                        // once, and periodic status is passed as a nonzero interval, alongside the
                        // backoff and delay inputs.
                        WorkSpec.calculateNextRunTime(
                            pojo.state == WorkInfo.State.ENQUEUED && pojo.runAttemptCount > 0,
                            pojo.runAttemptCount,
                            pojo.backoffPolicy,
                            pojo.backoffDelayDuration,
                            pojo.lastEnqueueTime,
                            pojo.periodCount,
                            pojo.intervalDuration != 0L,
                            pojo.initialDelay,
                            pojo.flexDuration,
                            pojo.intervalDuration,
                            pojo.nextScheduleTimeOverride,
                        )
                    } else {
                        // Work in any state other than ENQUEUED reports Long.MAX_VALUE as its next
                        // schedule time.
                        Long.MAX_VALUE
                    }
                    // Tags are copied into a new HashSet, so the WorkInfo holds its own set rather
                    // than the row's collection.
                    WorkInfo(
                        uuid,
                        pojo.state,
                        HashSet(pojo.tags),
                        pojo.output,
                        progress,
                        pojo.runAttemptCount,
                        pojo.generation,
                        pojo.constraints,
                        pojo.initialDelay,
                        periodicityInfo,
                        nextScheduleTime,
                        pojo.stopReason,
                    )
                }
                collector.emit(workInfos)
            }
        }
    }
}
