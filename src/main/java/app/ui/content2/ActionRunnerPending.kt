package app.ui.content2

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.H_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.U0_2
import app.activity.ComponentActivityHost
import app.helpers.AppRepository
import app.di.AppComponentImpl
import app.graphics.Color
import app.bottombar.FragmentStateManager
import app.bottombar.HomeActivity
import app.campaign2.CampaignUtils
import app.input.EmailValidationError
import app.common.SharedHelper
import app.lounge.tracking.LifecycleUiInitializer
import app.lounge.tracking.WatchdogExceptionHandler
import app.menu.CatalogApi
import app.menu.MenuModel
import app.node.LayoutNodeUpdater
import settings.ContactPresenter
import app.prinotra.ui.PrinoTraAdapter
import app.system.ActivityOptionsHelper
import app.text.TextLayoutHolder
import app.text.TextLayoutNode
import app.talvonex.CatalogTracker
import app.ui.nodes.PipelineHost
import app.di3.AppComponent2
import app.ui.recycler.BaseViewHolder
import app.ui.recycler.ScrollableFocusLayout
import app.ui.recycler.VerticalScrollListener
import app.ui.state.FlagHolder
import app.ui.state.ScrollHolder
import app.update.ForceUpdateHandler
import lounge.compose.util.ComposeUtils
import com.google.android.gms.internal.measurement.A1_2
import de.fenrorel.lounge.customer.data.CustomerProfileProviderImpl
import de.fenrorel.lounge.filters.data.converter.CategoriesFilterConverter
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.settings.ui.PrinoTraFragment
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.BottomBarConfig.Tab
import de.fenrorel.lounge.ui.killswitch.ForceUpdateActivity
import java.io.File
import java.util.concurrent.CancellationException
import kj.E_2
import kj.O_2

// Kinds of ActionRunner that no file constructs (only 3, CartComposableAdapter's action, and 6,
// PrinoTraClickListener's presenter call, are built; the ForceUpdateActivity constructor, kind 9, has
// no caller). Their branches are library and screen callbacks that the decompiler merged in; they
// return to ActionRunner once a caller builds their kind.
class ActionRunnerPending(
    val kind: Int,
    val target: Any?,
) :
    Function0<Any?> {

    /**
     * Builds the kind 9 runner for the given activity.
     */
    constructor(activity: ForceUpdateActivity, handler: ForceUpdateHandler) : this(9, activity)

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                (this.target as CatalogApi).close()
                return Unit
            }
            1 -> {
                val remoteAction = this.target as RemoteAction
                val pendingIntent = remoteAction.actionIntent
                // From API 34 the intent is sent with options from ActivityOptionsHelper, and a
                // canceled intent is only logged. Below that, CanceledException reaches the
                // caller.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        pendingIntent.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                return Unit
            }
            2 -> {
                val fragment = this.target as PipelineHost
                // A detached fragment yields MenuModel.DEFAULT.
                if (fragment.isAttached) {
                    return com.bumptech.glide.d_2.j(fragment)
                }
                return MenuModel.DEFAULT
            }
            4 -> {
                val presenter = this.target as ContactPresenter
                return presenter.configService.get().config.value
            }
            5 -> {
                val prinoTraFragment = this.target as PrinoTraFragment
                return PrinoTraAdapter(prinoTraFragment)
            }
            7 -> {
                val primary = (this.target as SharedHelper).primary as View
                // "input_method" is the input method service name, so the view's context provides
                // the InputMethodManager.
                return primary.context.getSystemService("input_method") as InputMethodManager
            }
            8 -> {
                val view = (this.target as EmailValidationError).view
                // false makes this a connection that is not a full editor.
                return BaseInputConnection(view, false)
            }
            10 -> {
                val childNode = this.target as TextLayoutNode
                // Kinds 10 and 11 do the same steps on different types: clear pending, then
                // invalidate semantics, measurement and draw, and return true.
                childNode.pending = null
                LayoutNodeUpdater.invalidateSemantics(childNode)
                LayoutNodeUpdater.invalidateMeasurement(childNode)
                LayoutNodeUpdater.invalidateDraw(childNode)
                return true
            }
            11 -> {
                val holder = this.target as TextLayoutHolder
                holder.pending = null
                LayoutNodeUpdater.invalidateSemantics(holder)
                LayoutNodeUpdater.invalidateMeasurement(holder)
                LayoutNodeUpdater.invalidateDraw(holder)
                return true
            }
            12 -> {
                val initializer = this.target as LifecycleUiInitializer
                return E_2.b(
                    ComposeUtils.plusContext(E_2.d(), O_2.a).plus(
                        WatchdogExceptionHandler(initializer),
                    ),
                )
            }
            // Builds a new Color from the value held in the state.
            13 -> return Color(((this.target as U0_2).value as Color).value)
            14 -> {
                val supportFragmentManager = (this.target as SolnoMexActivity).getSupportFragmentManager()
                return FragmentStateManager(supportFragmentManager)
            }
            15 -> {
                val activity = this.target as HomeActivity
                // Fragment transactions after state is saved throw IllegalStateException, so back
                // is ignored then.
                if (activity.supportFragmentManager.isStateSaved) {
                    return Unit
                }
                // Order of fallbacks: pop the activity back stack. If nothing was popped, go back
                // within the tab. With an empty tab stack, a tab other than home switches to home,
                // and home finishes the activity.
                if (!activity.supportFragmentManager.popBackStackImmediate()) {
                    val tabStack = activity.tabFragmentController.stackFor(activity.selectedTab)
                    if (tabStack.isEmpty()) {
                        if (activity.selectedTab != Tab.TAB_HOME) {
                            activity.trackScreenLoaded().log("goBack: switch to first tab")
                            activity.selectTab(Tab.TAB_HOME, true, false)
                        } else {
                            activity.trackScreenLoaded().log("goBack: finish activity")
                            activity.finishAfterTransition()
                        }
                    } else {
                        activity.trackScreenLoaded().log("goBack: go back in current tab")
                        val tabFragmentController = activity.tabFragmentController
                        if (!tabFragmentController.fragmentManager.isStateSaved) {
                            // The controller stays disabled while the top tag is popped and is
                            // enabled again afterwards.
                            tabFragmentController.setEnabled(false)
                            val topTag = tabFragmentController.stackFor(tabFragmentController.currentTab).peek() as String
                            tabFragmentController.popFragment(tabFragmentController.currentTab, topTag)
                            tabFragmentController.setEnabled(true)
                        }
                    }
                } else {
                    val topBackStack = activity.getTopBackStack()
                    // With no tab tag, or no fragment for the last tag, only the log line runs.
                    val lastTabTag = topBackStack.tabTags.lastOrNull() as String?
                    val findFragmentByTag = if (lastTabTag == null) null else topBackStack.fragmentManager.findFragmentByTag(lastTabTag)
                    if (findFragmentByTag != null) {
                        val supportFragmentManager = activity.supportFragmentManager
                        A1_2.x(supportFragmentManager, findFragmentByTag, true)
                    }
                    activity.trackScreenLoaded().log("goBack: pop top fragments")
                }
                return Unit
            }
            16 -> {
                val delegate = (this.target as H_2).j_2
                // A null delegate is skipped without invalidating.
                if (delegate != null) {
                    LayoutNodeUpdater.invalidateDraw(delegate)
                }
                return Unit
            }
            17 -> {
                val recomposer = this.target as androidx.compose.runtime.v0_2
                // The continuation is taken and the state checked under the same lock. The awaiter
                // is resumed only after the lock is released.
                val awaiter = synchronized(recomposer.b) {
                    val continuation = recomposer.w()
                    // Recomposer.State is ordered with ShutDown lowest, so this matches ShutDown
                    // and ShuttingDown. It throws a CancellationException whose cause is
                    // recomposer.d.
                    if ((recomposer.t.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                            .also { it.initCause(recomposer.d) }
                    }
                    continuation
                }
                if (awaiter != null) {
                    (awaiter as kj.k).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            18 -> return androidx.lifecycle.j0_2.g(this.target as androidx.lifecycle.v0_2)
            19 -> {
                val config = this.target as androidx.sqlite.db.framework.h_2
                // When config.b is null or config.d is false, config.b is passed unchanged.
                // Otherwise it is resolved under noBackupFilesDir and its absolute path is used.
                val openHelper: SQLiteOpenHelper = if (config.b == null || !config.d) {
                    androidx.sqlite.db.framework.g_2(config.a, config.b, androidx.sqlite.db.framework.d_2(0), config.c, config.e)
                } else {
                    val schemaDirectory = File(config.a.noBackupFilesDir, config.b).absolutePath
                    androidx.sqlite.db.framework.g_2(config.a, schemaDirectory, androidx.sqlite.db.framework.d_2(0), config.c, config.e)
                }
                // Write-ahead logging follows config.g on both paths.
                openHelper.setWriteAheadLoggingEnabled(config.g)
                return openHelper
            }
            20 -> return this.target as ViewParent
            21 -> {
                (this.target as ComponentActivityHost).reportFullyDrawn()
                // This kind returns null rather than Unit.
                return null
            }
            22 -> {
                val holder = this.target as FlagHolder
                // Flips the stored flag. A value that is not a Boolean throws at the cast.
                val toggled = !(holder.flag.value as Boolean)
                holder.flag.value = toggled
                return Unit
            }
            23 -> {
                LayoutNodeUpdater.invalidateDraw(this.target as ScrollHolder)
                return Unit
            }
            24 -> return CustomerProfileProviderImpl.loadProfile(this.target as CustomerProfileProviderImpl)
            25 -> return CategoriesFilterConverter.convertCategories(this.target as CategoriesFilterConverter)
            26 -> {
                val scrollableFocusLayout = this.target as ScrollableFocusLayout
                val gestureListener = VerticalScrollListener()
                val context0 = scrollableFocusLayout.getContext()
                return GestureDetector(context0, gestureListener)
            }
            27 -> return (CampaignUtils.entryPoint(
                (this.target as BaseViewHolder).context,
                AppComponent2::class.java,
            ) as AppComponentImpl).watchdogProvider.get() as Watchdog
            28 -> {
                val strategyRegistry = this.target as CatalogTracker
                return strategyRegistry.factory.create(strategyRegistry.source, strategyRegistry.params)
            }
            else -> return ((this.target as AppRepository).primary as Context).getSharedPreferences(
                "zlounge.persistent_cookies",
                0,
            )
        }
    }
}
