package app.dispatch4

import android.animation.LayoutTransition
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.account.AccountRepository
import app.actions.QueuedAction
import app.callbacks.DelegateCallback
import app.campaign2.FailureResult
import app.campaign2.RetryResult
import androidx.work.Logger
import app.client.QueueClient
import app.constraints.WorkerJobFactory
import app.contentcapture.ContentCaptureEvent
import app.contentcapture.ContentCaptureEventType
import app.contentcapture.ContentCaptureSession2
import app.coroutines.TaskDispatcher
import app.coroutines.WorkerJob
import app.dispatch2.HandlerExecutor
import app.executors.ListenerAdapter
import app.helpers.AppRepository
import app.input.KeyboardRequest
import app.input.KeyboardRequestHandler
import app.keyboard.ControllerHolder
import app.log.ConstraintsMet
import app.log.WorkManagerHolder
import app.lottie.ImageLoadTask
import app.lottie.ResultDispatcher
import app.lottie.ResultListener
import app.order.ui.OrderContainer
import app.catalog.binding.LayoutHolder
import app.requests.ContentCaptureRequest
import app.scheduling.ScheduledTask
import app.serialization.MapSerializer
import app.softinput.SoftKeyboardController
import app.tasks.TaskQueue
import app.typeface.TypefaceFactory
import app.ui.emoji.FontLoader
import app.util.LogHelper
import app.util.StreamHelper
import app.workers.TagHolder
import articlecard.ui.ArticleCardViewHolder
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import event.metadata.MetadataStore
import event.metadata.PendingMap
import java.io.ByteArrayInputStream
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.Lazy

// Kinds of app.dispatch4.TaskRunnable that no file constructs (kind 4 was built only by LayoutChangeListener's
// carousel branch, parked in LayoutChangeListenerPending), the else branch included. Text unchanged; they return to TaskRunnable once a caller builds their kind.
@Suppress("UNCHECKED_CAST")
class TaskRunnablePending(val kind: Int, val target: Any) {

    fun run() {
        when (kind) {
            0 -> {
                val timed = target as TimedCallback
                // Marked finished before the callback runs, so the callback already sees it done.
                timed.finished = true
                timed.callback.invoke(timed, true)
            }
            1 -> (target as Function0<*>).invoke()
            2 -> {
                val loader = target as FontLoader
                synchronized(loader.lock) {
                    // With no callback registered the font fetch is skipped entirely.
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val requestResult = loader.fetchFontInfo()
                    val status = requestResult.resultCode
                    if (status == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Only status 0 continues; any other code throws and ends in the failure
                    // branch below.
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                    val result = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.context
                        val fonts = arrayOf(requestResult)
                        io.reactivex.exceptions.a_2.j("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceFactory.impl.l(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val byteBuffer = com.google.common.util.concurrent.b_2.A(requestResult.uri, loader.context)
                        if (byteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            AppRepository(typeface, z1_2.C(byteBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // during the fetch; if so the result is dropped, but cleanUp still runs.
                    synchronized(loader.lock) {
                        val listener = loader.callback
                        if (listener != null) {
                            listener.z(result)
                        }
                    }
                    loader.cleanUp()
                } catch (e: Throwable) {
                    synchronized(loader.lock) {
                        val listener = loader.callback
                        if (listener != null) {
                            listener.y(e)
                        }
                    }
                    loader.cleanUp()
                }
            }
            3 -> {
                val handler = target as KeyboardRequestHandler
                handler.pendingRunnable = null
                val view = handler.view
                val commands = handler.commands
                // If another text editor holds focus, every queued request is dropped rather than
                // applied to this view.
                if (!view.isFocused) {
                    val focusedView = view.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                val items = commands.content
                val size = commands.size
                var startInput: Boolean? = null
                var wantsShow: Boolean? = null
                // Folds the queue into one outcome where later requests win. Start or stop also
                // sets the show state, and show or hide after a stop is ignored. For example,
                // Start then Hide gives restart and hide, and Stop then Show gives hide and
                // restart.
                for (i in 0 until size) {
                    val req = items[i] as KeyboardRequest
                    // Ordinals 0 and 1 start and stop input; 2 and 3 show or hide the keyboard.
                    when (req.ordinal) {
                        0 -> {
                            startInput = true
                            wantsShow = startInput
                        }
                        1 -> {
                            startInput = false
                            wantsShow = startInput
                        }
                        2, 3 -> if (startInput != false) {
                            wantsShow = req == KeyboardRequest.ShowKeyboard
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                commands.clear()
                val requestEditor = handler.inputManager
                // When input starts, restart happens before the keyboard is shown; when it stops,
                // the keyboard is hidden before the restart below.
                if (startInput == true) {
                    (requestEditor.c as Lazy<InputMethodManager>).value.restartInput(requestEditor.b as View)
                }
                if (wantsShow != null) {
                    if (wantsShow) {
                        ((requestEditor.d as ControllerHolder).controller as SoftKeyboardController).show()
                    } else {
                        ((requestEditor.d as ControllerHolder).controller as SoftKeyboardController).hide()
                    }
                }
                if (startInput == false) {
                    (requestEditor.c as Lazy<InputMethodManager>).value.restartInput(requestEditor.b as View)
                }
            }
            4 -> {
                (target as CarouselLayoutManager).r0()
            }
            5 -> {
                val holder = target as ArticleCardViewHolder
                holder.pager.setCurrentItem(holder.currentIndex, false)
            }
            6 -> {
                val layoutHolder = target as LayoutHolder
                layoutHolder.content.container.setLayoutTransition(LayoutTransition())
            }
            7 -> {
                val client = target as QueueClient
                (client.queue as TaskQueue).enqueue(QueuedAction(18, client))
            }
            8 -> {
                val request = target as ContentCaptureRequest
                request.registry.process(request)
            }
            9 -> {
                run {
                    val repository = target as AccountRepository
                    var changed = false
                    // The mark is read and cleared under the lock so a value is written once per
                    // change; the write itself happens outside the lock.
                    val pendingValue = synchronized(repository.pendingValue) {
                        if ((repository.pendingValue as AtomicMarkableReference<String?>).isMarked) {
                            val r = (repository.pendingValue as AtomicMarkableReference<String?>).reference
                            (repository.pendingValue as AtomicMarkableReference<String?>).set(r, false)
                            changed = true
                            r
                        } else {
                            null
                        }
                    }
                    // A marked null is still written, so the stored value can be cleared.
                    if (changed) {
                        (repository.store as MetadataStore).writeValue(repository.storeKey as String, pendingValue)
                    }
                }
            }
            10 -> {
                run {
                    val serializer = target as MapSerializer
                    (serializer.queuedTask as AtomicReference<Any?>).set(null)
                    val map = synchronized(serializer) {
                        if ((serializer.pendingMap as AtomicMarkableReference<PendingMap>).isMarked) {
                            val pendingMap = (serializer.pendingMap as AtomicMarkableReference<PendingMap>).reference
                            // Copied under the map's own lock so the write gets a fixed snapshot
                            // that later edits cannot change.
                            val map2 = synchronized(pendingMap) {
                                Collections.unmodifiableMap(HashMap(pendingMap.entries))
                            }
                            val reference = serializer.pendingMap as AtomicMarkableReference<PendingMap>
                            // Clearing the mark keeps the same entries from being written again
                            // until something marks the map anew.
                            reference.set(reference.reference, false)
                            map2
                        } else {
                            null
                        }
                    }
                    if (map != null) {
                        val repository = serializer.repository as AccountRepository
                        (repository.store as MetadataStore).writeMap(repository.storeKey as String, map, serializer.isInternal)
                    }
                }
            }
            11 -> {
                (target as Function0<*>).invoke()
            }
            12 -> {
                (target as Function0<*>).invoke()
            }
            13 -> {
                run {
                    val worker = target as ConstraintTrackingWorker
                    if (worker.future.a is androidx.work.impl.utils.futures.a_2) return
                    val className = worker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val log = Logger.get()
                    // A missing or empty class name fails the work without creating a delegate.
                    if (className != null && className.isNotEmpty()) {
                        worker.delegate = worker.workerFactory.createWorker(worker.applicationContext, className, worker.a)
                        val workerInstance = worker.delegate
                        if (workerInstance == null) {
                            log.debug(TagHolder.TAG, "No worker to delegate to.")
                            worker.future.j(FailureResult())
                            return
                        }
                        val workManager = WorkManagerHolder.getInstance(worker.applicationContext)
                        val workSpecDao = workManager.database.workSpecDao()
                        val workSpec = workSpecDao.getWorkSpec(worker.id.toString())
                        if (workSpec == null) {
                            worker.future.j(FailureResult())
                            return
                        }
                        val trackers = workManager.trackers
                        val constraintsMet = ConstraintsMet(trackers)
                        val taskExecutor = workManager.taskExecutor.dispatcher as TaskDispatcher
                        val workerJob = WorkerJobFactory.listen(constraintsMet, workSpec, taskExecutor, worker)
                        // Kind 14 wraps the job so it can be cancelled through cancel(null).
                        worker.future.d(TaskRunnable(14, workerJob), ListenerAdapter(3))

                        // Unmet constraints ask for a retry instead of starting the delegate.
                        if (!constraintsMet.areAllConstraintsMet(workSpec)) {
                            log.debug(TagHolder.TAG, "Constraints not met for delegate $className. Requesting retry.")
                            worker.future.j(RetryResult())
                            return
                        }
                        log.debug(TagHolder.TAG, "Constraints met for delegate $className")
                        try {
                            val startWorkFuture = worker.delegate!!.startWork()
                            startWorkFuture.d(
                                DelegateCallback(worker, 14, startWorkFuture),
                                worker.backgroundExecutor
                            )
                        } catch (throwable: Throwable) {
                            // Level 3 matches Log.DEBUG, so the stack trace is only logged at
                            // debug level or lower.
                            if (log.level <= 3) {
                                Log.d(TagHolder.TAG, "Delegated worker $className threw exception in startWork.", throwable)
                            }
                            // Whether a throwing delegate is retried or failed depends on
                            // worker.c, read under worker.b.
                            synchronized(worker.b) {
                                if (worker.c) {
                                    log.debug(TagHolder.TAG, "Constraints were unmet, Retrying.")
                                    worker.future.j(RetryResult())
                                } else {
                                    worker.future.j(FailureResult())
                                }
                            }
                        }
                    } else {
                        log.error(TagHolder.TAG, "No worker to delegate to.")
                        worker.future.j(FailureResult())
                    }
                }
            }
            14 -> (target as WorkerJob).cancel(null)
            15 -> (target as Function0<*>).invoke()
            16 -> StreamHelper.closeStream(target as ByteArrayInputStream)
            17 -> {
                run {
                    val request = target as ImageLoadTask
                    val semaphore = request.semaphore
                    val layer = request.layer
                    // Without a layer nothing is updated.
                    if (layer != null) {
                        try {
                            semaphore.acquire()
                            layer.setProgress(request.animator.animatedValue())
                        } catch (e: InterruptedException) {
                        } finally {
                            semaphore.release()
                        }
                    }
                }
            }
            18 -> {
                val dispatcher = target as ResultDispatcher
                // No result yet means no listener is called.
                val result = dispatcher.result ?: return
                val value = result.value
                // Only a non-null value counts as success; a null value falls through to the
                // failure listeners.
                if (value != null) {
                    synchronized(dispatcher) {
                        // Listeners are copied before iterating so a listener that changes the
                        // list does not disturb the loop.
                        for (listener in ArrayList(dispatcher.successListeners)) {
                            (listener as ResultListener<Any?>).onResult(value)
                        }
                    }
                    return
                }
                val exception = result.exception
                synchronized(dispatcher) {
                    val listeners = ArrayList(dispatcher.failureListeners)
                    // If no failure listener is registered, the error is only logged as a warning.
                    if (!listeners.isEmpty()) {
                        for (listener in listeners) {
                            (listener as ResultListener<Any?>).onResult(exception)
                        }
                        return
                    }
                    LogHelper.warning("Lottie encountered an error but no failure listener was added:", exception)
                }
            }
            19 -> {
                val session = target as ContentCaptureSession2
                val view = session.view
                // When capture is disabled no events are produced and the previous ids are left
                // unchanged.
                if (session.isEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.updateLayout(true)
                        val previousIds = session.previousIds
                        val elements = previousIds.elements
                        val metadata = previousIds.metadata
                        val lastIndex = metadata.size - 2
                        // Walks the occupied slots of the id hash set, eight slots per metadata word.
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // A word that matches the mask has no occupied slot and is skipped
                                // whole.
                                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Gives 8 for every word before the last and 7 for the last
                                    // one, since there i minus lastIndex is 0 and its inverse
                                    // shifted right 31 bits is 1.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            val id = elements[(i shl 3) + j]
                                            // An id seen last time but missing now produces a
                                            // disappear event, and each event sends its own change
                                            // signal.
                                            if (!session.currentNodes().containsKey(id)) {
                                                session.pendingEvents.add(ContentCaptureEvent(id, session.timestamp, ContentCaptureEventType.VIEW_DISAPPEAR, null))
                                                session.changeSignal.trySend(Unit)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            session.sendAppearEvents(view.semanticsOwner.rootNode(), session.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        // The current ids replace the previous ones only after appear events are
                        // sent, so the next check compares against this pass.
                        session.updatePreviousIds(session.currentNodes())
                        session.refreshSnapshot()
                        session.changeCheckPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            20 -> {
                val handler = target as HandlerExecutor
                handler.posted = false
                val behavior = handler.owner as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // While the drag helper keeps settling, settling is requested again toward the
                // same target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    handler.settleTo(handler.targetState)
                } else if (behavior.h == 2) {
                    behavior.x(handler.targetState)
                }
            }
            21 -> {
                run {
                    val container = target as OrderContainer
                    val recyclerView = container.recyclerView as RecyclerView?
                    recyclerView?.n0(0)
                }
            }
            else -> (target as ScheduledTask).execute()
        }
    }
}
