/*
 * Lets one object serve many unrelated callback and adapter interfaces by holding a single untyped
 * target and casting it to whatever type each method needs. Each constructor picks the target (a
 * tag collector, a constraint-check list, a time provider and so on), so an instance only works
 * for the methods that match its target; any other method fails with ClassCastException.
 * Connection callbacks and state transitions take the lock of the shared connection or host object
 * before they change its fields, and every other method simply delegates or reads.
 */
package app.log

import abtesting.assignment.AbTestController
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.datastore.preferences.protobuf.x0_2
import androidx.sqlite.db.framework.d_2
import api.ApiClientHandle
import api.ApiDescriptor
import apiclient.ApiCall
import apiclient.ClientState
import apiclient.ClientStateHost
import apiclient.CombinedConnection
import apiclient.ConnectingClientState
import apiclient.ConnectionListener
import broadcast.BroadcastStateTracker
import calls.CallFuture
import calls.RemoteCall
import calls.ResponseAdapter
import clock.ClockSkewCheck
import com.bumptech.glide.load.DataSource
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.messaging.s_2
import constraints.ConstraintCheck
import constraints.NetworkNotRoamingCheck
import constraints.NetworkUnmeteredCheck
import constraints.TrackerConstraintCheck
import welrivia.CookieKey
import de.fenrorel.lounge.authentication.data.TrustedTimeProvider
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory
import okhttp3.Cookie
import items.ItemLookup
import items.LookupItem
import java.lang.reflect.Type
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import mapping.ValueMapper
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel
import menuview.OverflowPresenter
import spans.TagCollector
import spans.TagSink
import monitoring.WatchdogHost
import state.StateObserver
import trackers.StateTracker
import transform.Transformer
import transition.FadeImageTransition
import transition.ImageTransition
import transition.ImageTransitionFactory
import transition.NoImageTransition
import workconstraints.ConstraintTracking
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec

/**
 * The target is the only state besides kind, and build() replaces it when it is null.
 */
class MultiplexedCallback(val kind: Int, var target: Any?) : Transformer, StateObserver, ResponseAdapter,
    PresenterCallback, ImageTransitionFactory, ClockSkewCheck,
    ItemLookup, ClientState, ConnectionListener, TagSink {

    /**
     * The flag is not stored and the target starts null, which suits build() because it creates
     * its fade transition on the first call.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(abTestController: AbTestController) : this(27, abTestController)

    /**
     * Only the provider is kept as the target, for isTrustedTimeStale; the time factory is not
     * stored.
     */
    constructor(trustedTimeProvider: TrustedTimeProvider, timeFactory: TimeFactory) : this(
        12,
        trustedTimeProvider
    )

    /**
     * Kind 15 gets a TagCollector for the setTag overloads; any other kind stores x0_2.f applied
     * to the main looper.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            15 -> this.target = TagCollector(1)
            else -> this.target = x0_2.f(Looper.getMainLooper())
        }
    }

    /**
     * The network tracker feeds four of the seven checks. The list order sets the order of class
     * names in the log message of isConstrained.
     */
    constructor(trackers: s_2) : this(8, null) {
        val networkTracker = trackers.c as StateTracker
        val trackerSet = listOf<ConstraintCheck>(
            TrackerConstraintCheck(trackers.a_3 as StateTracker, 0),
            TrackerConstraintCheck(trackers.b as BroadcastStateTracker),
            TrackerConstraintCheck(trackers.d as StateTracker, 4),
            TrackerConstraintCheck(networkTracker, 2),
            TrackerConstraintCheck(networkTracker, 3),
            NetworkUnmeteredCheck(networkTracker),
            NetworkNotRoamingCheck(networkTracker)
        )
        target = trackerSet
    }

    private fun onMenuDismissed(menu: MenuModel) {
        // No-op implementation
    }

    /**
     * The time counts as stale when it differs from the device clock by more than 600,000 ms in
     * either direction, e.g. 1,000,000 against 1,700,000 gives 700,000, so true; a null time gives
     * false.
     */
    suspend fun isTrustedTimeStale(): Boolean {
        val timestamp = (target as TrustedTimeProvider).computeCurrentUnixEpochMillis()
        return timestamp?.let { abs(it - System.currentTimeMillis()) > 600_000 } ?: false
    }

    /**
     * The cookies come out in the set's iteration order.
     */
    fun getCookieValues(): ArrayList<Cookie> {
        val cookiesSet = target as Set<CookieKey>
        val cookieValuesList = ArrayList<Cookie>()
        for (cookie in cookiesSet) {
            cookieValuesList.add(cookie.cookie)
        }
        return cookieValuesList
    }

    /**
     * A null throwable selects the message-only overload; the watchdog is fetched fresh through
     * get() on each call.
     */
    fun logWarning(message: String, throwable: IllegalStateException?) {
        val consent = target as WatchdogHost
        if (throwable == null) {
            (consent.watchdog.get() as Watchdog).warning(message)
        } else {
            (consent.watchdog.get() as Watchdog).warning(throwable, message)
        }
    }

    /**
     * A closing submenu first closes the root of its parent menu without the all-closing flag,
     * then the presenter's callback, if any, is told.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        when (kind) {
            else -> {
                if (menu is SubMenuModel) {
                    menu.parentMenu.rootMenu().close(false)
                }
                val callback = (target as OverflowPresenter).callback
                callback?.onCloseMenu(menu, allMenusAreClosing)
            }
        }
    }

    override fun apply(value: Any?): Any? {
        return (target as ValueMapper).invoke(value)
    }

    override fun onStateConnected(bundle: Bundle?) {
        // No-op implementation
    }

    /**
     * Calls given in this state are rejected at once instead of being queued.
     */
    override fun execute(call: ApiCall<*>): ApiCall<*> {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    /**
     * Returns false for the presenter's own menu or when there is no callback. Any other menu must
     * be a SubMenuModel, and its item id is recorded before the callback decides.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        when (kind) {
            else -> {
                val presenter = target as OverflowPresenter
                var handled = false
                if (menu !== presenter.menu) {
                    presenter.openSubMenuId = (menu as SubMenuModel).menuItem.itemId
                    val callback = presenter.callback
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(menu)
                    }
                }
                return handled
            }
        }
    }

    /**
     * The new connecting state is created and begun while the host lock is held. signalAll then
     * wakes waiters on stateChanged, which needs that same lock.
     */
    override fun connect() {
        val stateHost = target as ClientStateHost
        stateHost.lock.lock()
        try {
            stateHost.state = ConnectingClientState(
                stateHost,
                stateHost.settings,
                stateHost.apiOptions,
                stateHost.apiAvailability,
                stateHost.clientFactory,
                stateHost.lock,
                stateHost.appContext
            )
            stateHost.state.begin()
            stateHost.stateChanged.signalAll()
        } finally {
            stateHost.lock.unlock()
        }
    }

    override fun responseType(): Type {
        return target as Type
    }

    override fun setTag(str: String, boolean: Boolean) {
        val boolean2 = boolean
        (target as TagCollector).tags.put(str, boolean2)
    }

    /**
     * The index is ignored, so every position returns the same item.
     */
    override fun get(int: Int): LookupItem {
        return target as LookupItem
    }

    override fun setTag(str: String, str3: String) {
        val str2 = str3
        (target as TagCollector).setTag(str, str2)
    }

    /**
     * Memory-cache hits get no transition. Every other source shares one fade transition, created
     * on the first call and kept in target.
     */
    override fun build(dataSource: DataSource): ImageTransition {
        if (DataSource.MEMORY_CACHE == dataSource) {
            return NoImageTransition.instance
        }
        if (target == null) {
            target = FadeImageTransition()
        }
        return target as FadeImageTransition
    }

    /**
     * The flag alternates between calls. A first suspension sets it and tells connectionCallbacks;
     * the next one clears it and goes to notifySuspended instead. Both lock variables are the same
     * lock.
     */
    override fun onConnectionSuspended(int: Int) {
        val connection = target as CombinedConnection
        val reentrantLock: ReentrantLock = connection.lock
        val reentrantLock2: ReentrantLock = connection.lock
        reentrantLock.lock()
        try {
            if (connection.suspendedOnce) {
                connection.suspendedOnce = false
                CombinedConnection.notifySuspended(connection, int)
            } else {
                connection.suspendedOnce = true
                connection.connectionCallbacks.onConnectionSuspended(int)
            }
        } finally {
            reentrantLock2.unlock()
        }
    }

    /**
     * The key argument is not used: the value, null included, always goes under the trim-level
     * key.
     */
    override fun setTag(str: String, int: Int?) {
        val int2 = int
        (target as TagCollector).tags.put("device.memory.trim_level", int2)
    }

    override fun onStateConnectionFailed(connectionResult: ConnectionResult, api: ApiDescriptor, optional: Boolean) {
        // No-op implementation
    }

    /**
     * Success is recorded before finishConnectionAttempt runs, inside the lock, so the attempt
     * finishes with that result.
     */
    override fun onConnected(bundle: Bundle?) {
        val connection = target as CombinedConnection
        val reentrantLock: ReentrantLock = connection.lock
        val reentrantLock2: ReentrantLock = connection.lock
        reentrantLock.lock()
        try {
            connection.connectionResult = ConnectionResult.RESULT_SUCCESS
            CombinedConnection.finishConnectionAttempt(connection)
        } finally {
            reentrantLock2.unlock()
        }
    }

    override fun onStateSuspended(int: Int) {
        // No-op implementation
    }

    /**
     * Every registered client is disconnected, and the required scopes are reset to an empty set.
     */
    override fun begin() {
        val stateHost = target as ClientStateHost
        for (client in stateHost.clients.values as Iterable<ApiClientHandle>) {
            client.disconnect()
        }
        stateHost.apiClient.requiredScopes = Collections.emptySet()
    }

    /**
     * The future is returned right away; the call completes it later through the d_2 callback.
     */
    override fun adapt(call: RemoteCall): Any {
        val future = CallFuture(call)
        call.enqueue(d_2(future))
        return future
    }

    override fun disconnect(): Boolean {
        return true
    }

    /**
     * Same locked sequence as onConnected, but the given failure result is stored.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        val connection = target as CombinedConnection
        val reentrantLock: ReentrantLock = connection.lock
        val reentrantLock2: ReentrantLock = connection.lock
        reentrantLock.lock()
        try {
            connection.connectionResult = connectionResult
            CombinedConnection.finishConnectionAttempt(connection)
        } finally {
            reentrantLock2.unlock()
        }
    }

    /**
     * Removing first matters: addAll alone keeps an existing element that equals a new one, so
     * this step makes the new CookieKey objects replace their equals.
     */
    fun replaceCookies(cookies: List<Cookie>) {
        val newCookies = HashSet<CookieKey>()
        for (cookie in cookies) {
            newCookies.add(CookieKey(cookie))
        }
        val oldCookies = target as MutableSet<CookieKey>
        oldCookies.removeAll(newCookies)
        oldCookies.addAll(newCookies)
    }

    /**
     * Every check is evaluated, with no early exit, so the log names all matches. A check counts
     * only if it applies to the spec and its tracker's current state constrains.
     */
    fun isConstrained(workEntry: WorkSpec): Boolean {
        val constraints = target as List<ConstraintCheck>
        val matched = constraints.filter { constraint ->
            constraint.appliesTo(workEntry) && constraint.isConstrained(constraint.tracker.readState())
        }
        if (matched.isNotEmpty()) {
            Logger.get().debug(
                ConstraintTracking.TAG,
                "Work ${workEntry.id} constrained by ${matched.joinToString { it.javaClass.simpleName }}"
            )
        }
        return matched.isNotEmpty()
    }

    /**
     * As in logWarning, a null throwable picks the message-only error overload.
     */
    fun logError(message: String, throwable: Throwable?) {
        val consent = target as WatchdogHost
        if (throwable == null) {
            (consent.watchdog.get() as Watchdog).error(message)
        } else {
            (consent.watchdog.get() as Watchdog).error(message, throwable)
        }
    }

    fun logMessage(message: String) {
        ((target as WatchdogHost).watchdog.get() as Watchdog).log(message)
    }
}
