package app.log

import abtesting.assignment.AbTestController
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.protobuf.x0_2
import androidx.fragment.app.Y_2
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
import com.google.android.gms.measurement.internal.A_2
import com.google.android.gms.measurement.internal.x_2
import com.google.android.gms.measurement.internal.z_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.s_2
import constraints.ConstraintCheck
import constraints.NetworkNotRoamingCheck
import constraints.NetworkUnmeteredCheck
import constraints.TrackerConstraintCheck
import welrivia.CookieKey
import de.fenrorel.lounge.authentication.data.TrustedTimeProvider
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.BottomBarConfig.Button
import de.fenrorel.lounge.ui.BottomBarConfig.Tab
import de.fenrorel.lounge.util.data.TimeFactory
import discovery.MySizesPromptListener
import com.facebook.FacebookSdk
import filter.FilterFragment
import app.filters2.FilterPresenter
import home.BottomNavListener
import home.HomeScreen
import okhttp3.Cookie
import items.ItemLookup
import items.LookupItem
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import mapping.ValueMapper
import menu.MenuModel
import menu.MenuModelCallback
import menu.PresenterCallback
import menu.SubMenuModel
import menuhost.MenuOptionsProvider
import menuview.OverflowPresenter
import spans.TagCollector
import spans.TagSink
import monitoring.WatchdogHost
import navigation.ItemSelectedListener
import org.json.JSONException
import org.json.JSONObject
import app.response.ResultParser
import app.response.TimedResult
import sizes.SizeSelection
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

// Kinds of MultiplexedCallback that nothing in the sources constructs (only 15,17,21 are built: FacebookAuthenticator, SpanAttributeEnricher, LoungeApp). Their branches
// name classes that exist nowhere; each returns to MultiplexedCallback once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class MultiplexedCallbackPending(val kind: Int, var target: Any?) {

    // from: ?
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            // This set is backed by ConcurrentHashMap, so cookies can be read and replaced from
            // different threads without a ConcurrentModificationException.
            1 -> { this.target = Collections.newSetFromMap(ConcurrentHashMap<CookieKey, Boolean>()) }
            2 -> { this.target = ArrayDeque<Any>() }
            28 -> {
                val sharedPreferences: SharedPreferences = FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
                this.target = sharedPreferences
            }
        else -> Unit
    }

    // from: override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
    fun part2(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            7 -> {
                (target as WindowDelegate).closeActionMenu(p1 as MenuModel)
            }
        else -> Unit
    }

    // from: override fun onOpenSubMenu(menu: MenuModel): Boolean {
    fun part3(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            7 -> {
                val delegate = target as WindowDelegate
                val callback: Window.Callback? = delegate.window.callback
                callback?.onMenuOpened(108, p1 as MenuModel)
                true
            }
        else -> Unit
    }

    // from: override fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
    fun part4(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            14 -> {
                target as Toolbar
                false
            }
        else -> Unit
    }

    // from: override fun onMenuModeChange(menu: MenuModel) {
    fun part5(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            14 -> {
                val toolbar = target as Toolbar
                val presenter: OverflowPresenter? = toolbar.a.t
                if (presenter == null || !presenter.isOverflowShowing()) {
                    // Iterating a CopyOnWriteArrayList works on a snapshot, so providers added or
                    // removed during the loop do not break it.
                    for (provider in toolbar.G.b as CopyOnWriteArrayList<MenuOptionsProvider>) {
                        (provider as Y_2).a.t(p1 as MenuModel)
                    }
                }
            }
        else -> Unit
    }

    // MultiplexedCallback was also a MySizesPromptListener and a MenuModelCallback (filter prompt,
    // bottom navigation); no built kind (15, 17, 21) is used as either, so the two supertypes are set
    // aside and these members override nothing:
    fun onPromptShown() {
        val fragment = target as FilterFragment
        val screen: FilterPresenter = fragment.presenter()
        screen.tracker.trackPromptShown(ScreenNames.FILTER)
    }

    fun onPromptHidden() {
        val fragment = target as FilterFragment
        val screen: FilterPresenter = fragment.presenter()
        screen.tracker.trackPromptHidden(ScreenNames.FILTER)
    }

    /**
     * Kind 14 never consumes the selection. For other kinds a null listener gives false, the home
     * item selects home and returns false, and the cart item and unknown ids return true.
     */
    fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        when (kind) {
            else -> {
                val listener: ItemSelectedListener? = (target as BottomNavigationView).e
                if (listener != null) {
                    val navListener = listener as BottomNavListener
                    val itemId = menuItem.itemId
                    val host = navListener.host as HomeScreen
                    if (itemId != 2131361945) {
                        if (itemId == 2131361943) {
                            host.bottomBarTracker().trackButtonClick(Button.BUTTON_CART, host.currentTab())
                            host.cartNavigator.openCart(host)
                        } else {
                            if (itemId == 2131361946) {
                                host.prepareTabSwitch()
                                host.bottomBarTracker().trackButtonClick(Button.BUTTON_ACCOUNT, host.currentTab())
                                host.selectTab(Tab.TAB_ACCOUNT)
                                return false
                            }
                            if (itemId == 2131361947) {
                                host.prepareTabSwitch()
                                host.bottomBarTracker().trackButtonClick(Button.BUTTON_RECENT, host.currentTab())
                                host.selectTab(Tab.TAB_RECENT)
                                return false
                            }
                            if (itemId == 2131361948) {
                                host.bottomBarTracker().trackButtonClick(Button.BUTTON_SEARCH, host.currentTab())
                                host.prepareTabSwitch()
                                host.selectTab(Tab.TAB_SEARCH)
                                return false
                            }
                        }
                        return true
                    }
                    host.bottomBarTracker().trackButtonClick(Button.BUTTON_HOME, host.currentTab())
                    host.selectTab(Tab.TAB_HOME)
                }
                return false
            }
        }
    }

    fun onPromptDismissed() {
        val fragment = target as FilterFragment
        val screen: FilterPresenter = fragment.presenter()
        val matching = WelneLinType.MY_SIZES_FILTERS
        screen.welneLinController.markSeen(matching)
        screen.tracker.trackPromptDismissed(ScreenNames.FILTER)
    }

    fun onPromptConfirmed() {
        val fragment = target as FilterFragment
        val filterSelection: SizeSelection? = fragment.filterState().mySizesSelection
        if (filterSelection != null) {
            fragment.applySizeSelection(filterSelection)
            val screen: FilterPresenter = fragment.presenter()
            val matching = WelneLinType.MY_SIZES_FILTERS
            screen.welneLinController.markSeen(matching)
            screen.tracker.trackPromptConfirmed(ScreenNames.FILTER)
        }
    }

    /**
     * Only kind 14 reacts. Providers are told about the mode change only when no presenter exists
     * or its overflow is not showing.
     */
    fun onMenuModeChange(menu: MenuModel) {
        when (kind) {
        }
    }

    // session 7: parseSettings (the crash reporter's settings JSON, a copied library's code): its only caller is
    // telemetry/ObjectHolderPending.java. Text unchanged.
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): TimedResult {
        val parser: ResultParser
        // This throws JSONException when settings_version is absent or not an int.
        val settingsVersion = json.getInt("settings_version")
        // Only version 3 gets A_2. Any other version logs an error and falls back to z_2.
        parser = if (settingsVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                null
            )
            z_2(26)
        } else {
            A_2(26)
        }
        return parser.parse(target as x_2, json)
    }

}
