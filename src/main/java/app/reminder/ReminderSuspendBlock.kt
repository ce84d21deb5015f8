/*
 * Bundles several unrelated suspend jobs into one class, with the integer case index choosing
 * which job runs. Each case casts receiver and argument to the types it needs, so the caller must
 * pair the index with matching objects. The jobs are a batch reminder subscription, two repository
 * lookups, a floating text action mode, publishing a resource until it completes, a page load, a
 * flow emission and an auth step. Cases 2 and 3 suspend until a completion signal arrives and undo
 * their shared state in finally blocks, so cancellation also cleans up.
 */
package app.reminder

import android.os.Looper
import android.view.ActionMode
import androidx.compose.material3.internal.k
import androidx.compose.material3.internal.m_2
import androidx.compose.material3.internal.n_2
import app.auth.AuthStateBlock
import app.flow.ValueCollector
import app.flow.internal.FlowSymbols
import dispatchers.DispatcherProvider
import app.handler.PostedRunnable
import app.helpers.AppComponentHolder
import app.campaigns.StoredSessionCoroutine
import app.holder.WrappedSource
import app.imageloading.DispatchRunnable
import app.catalog2.TaggedValue
import app.imageloading.TextMenuRequest
import app.loading.LoadFailure
import app.loading.LoadResult
import app.loading.PageLoader
import app.multi.MultiTypeHolder
import app.recentsearch.SuggestedBrandsRepository
import app.security.UiHelpers
import app.state.ValueTarget
import app.view.tree.ActionModeSession
import app.view.tree.FloatingActionModeCallback
import app.view.tree.MenuAction
import app.view.tree.TextActionCallback
import app.view.tree.ViewListener
import de.fenrorel.lounge.reminder.data.ReminderSubscriptionApi
import de.fenrorel.lounge.reminder.data.model.NotificationBatchSubscribeRequest
import de.fenrorel.lounge.reminder.data.model.NotificationManagerTraceOp
import de.fenrorel.lounge.reminder.data.model.NotificationSubscribeRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import net.openid.appauth.l_2

/**
 * Suspend block whose work is selected by [caseIndex], operating on [receiver] and [argument].
 */
@Suppress("UNCHECKED_CAST")
class ReminderSuspendBlock(
    private val receiver: Any?,
    private val argument: Any?,
    private val caseIndex: Int
) : suspend () -> Any? {

    /**
     * Shorthand for the page-load case: the loader goes into argument and receiver stays null,
     * since case 5 reads only argument.
     */
    constructor(loader: PageLoader) : this(null, loader, 5)

    override suspend fun invoke(): Any? {
        val unit = Unit
        // A caseIndex paired with objects of the wrong types fails here with ClassCastException.
        when (caseIndex) {
            0 -> {
                val holder = receiver as AppComponentHolder
                val subscriptionApi =
                    (holder.primary as Lazy<ReminderSubscriptionApi>).value
                val config = (holder.secondary as WrappedSource).delegate.api()
                val path = "${config.subscribePath}/batch"

                // One request is built per id and all are sent in a single batch call. For
                // example, ids {"a", "b"} produce two requests posted to subscribePath + "/batch".
                // An empty set still sends an empty batch.
                val ids = argument as Set<String>
                val requests = ArrayList<NotificationSubscribeRequest>(ids.size)
                for (id in ids) {
                    requests.add(NotificationSubscribeRequest(id))
                }

                val batchRequest = NotificationBatchSubscribeRequest(requests)
                val call = subscriptionApi.subscribeBatch(
                    path,
                    batchRequest,
                    NotificationManagerTraceOp.BATCH_SUBSCRIBE
                )
                // The response value is discarded, and Unit is returned once the call completes.
                UiHelpers.awaitCallback(call)
                return unit
            }
            1 -> {
                // Delegates to the repository's static lookup and returns its result unchanged.
                return SuggestedBrandsRepository.getSuggestedBrands(
                    receiver as SuggestedBrandsRepository,
                    argument as String
                )
            }
            2 -> {
                val listener = receiver as ViewListener
                val session = ActionModeSession()
                val request = argument as TextMenuRequest
                val view = listener.view
                // Both menu actions share the listener and request; only their index, 0 or 1,
                // tells them apart.
                var callback = TextActionCallback(
                    session,
                    MenuAction(listener, request, 0),
                    MenuAction(listener, request, 1),
                    view
                )
                // The transform may replace the callback; a null result keeps the original one.
                val transform = listener.callbackTransform
                if (transform != null) {
                    val transformed = transform(callback)
                    if (transformed != null) {
                        callback = transformed
                    }
                }
                // The action mode has to be started on the thread of the view's handler.
                val handler = view.handler
                // If the view has no handler and the current thread has no looper, both sides are
                // null, and the mode is started directly on this thread.
                if (Looper.myLooper() !== handler?.looper) {
                    // The posted runnable is cached on the listener until this call ends, so
                    // the next call creates a fresh one.
                    var runnable = listener.runnable
                    if (runnable == null) {
                        runnable = PostedRunnable(listener, callback, session, 2)
                        listener.runnable = runnable
                    }
                    view.post(runnable)
                } else {
                    // A null mode returns at once, before the wait and the finally cleanup below.
                    val mode = view.startActionMode(
                        FloatingActionModeCallback(callback),
                        ActionMode.TYPE_FLOATING
                    ) ?: return unit
                    listener.mode = mode
                }
                // The finally block also runs when the caller is cancelled. It cancels the
                // listener scope, finishes any started mode and removes a pending posted runnable.
                // Clearing the mode and the runnable lets the next call start fresh.
                try {
                    session.completion.await()
                } finally {
                    listener.scope.cancel()
                    listener.mode?.finish()
                    listener.runnable?.let { listener.view.removeCallbacks(it) }
                    listener.runnable = null
                    listener.mode = null
                }
                return unit
            }
            3 -> {
                val resource = argument as TaggedValue
                val runnable = receiver as DispatchRunnable
                // Publishes the resource into the runnable's holder and waits for the resource to
                // complete. The finally block then clears the holder, even on cancellation, so no
                // finished resource stays visible.
                try {
                    runnable.value.value = resource
                    resource.completion.await()
                } finally {
                    runnable.value.value = null
                }
                return unit
            }
            4 -> {
                // Like case 1, this calls a static loader and returns its result directly.
                return MultiTypeHolder.loadTitledItems(
                    receiver as MultiTypeHolder,
                    argument as String
                )
            }
            5 -> {
                val loader = argument as PageLoader
                // Any throwable from load becomes a LoadFailure carrying the load state's awaited
                // count, so this case returns normally. The second Pair element is always true.
                val result: LoadResult = try {
                    loader.load(true)
                } catch (e: Throwable) {
                    LoadFailure(e, loader.loadState().awaitCount())
                }
                return Pair(result, true)
            }
            6 -> {
                val holder = receiver as StoredSessionCoroutine
                k.b(m_2(holder, 0), n_2(argument as ValueTarget, holder, null))
                return unit
            }
            7 -> {
                // The ref is cleared only after emit returns, so an emit that throws leaves the
                // value in place.
                val ref = argument as Ref.ObjectRef<Any?>
                val value = ref.element
                // The NULL surrogate stands for a null value.
                (receiver as ValueCollector).emit(if (value === FlowSymbols.NULL) null else value)
                ref.element = null
                return unit
            }
            else -> {
                // Any other caseIndex, including negatives and values above 7, runs the auth block
                // on the default dispatcher and returns its result. The argument must be an Int or
                // null.
                val state = receiver as l_2
                val dispatcherProvider = state.d as DispatcherProvider
                return withContext(
                    dispatcherProvider.default,
                    AuthStateBlock(state, argument as Int?, null)
                )
            }
        }
    }
}
