package de.fenrorel.lounge.widget

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.widget.WidgetRemoteViewsFactory
import backend.AccountRoutes
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import backend.CampaignRoutes
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.settings.ui.AddWidgetFragment
import de.fenrorel.lounge.settings.ui.SettingsFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The home-screen widget's list shows the open campaigns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class WidgetOpenCampaignsServiceTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theWidgetListsTheOpenCampaigns() {
        appGraph().signIn()
        val service = Robolectric.buildService(WidgetOpenCampaignsService::class.java).create().get()
        val factory = service.onGetViewFactory(Intent()) as WidgetRemoteViewsFactory
        // The launcher asks for the data on a binder thread (Room refuses the main thread).
        thread { factory.onDataSetChanged() }.join()

        val open = CampaignRoutes.campaigns(backend).open().map { it.name }
        assertEquals(open.sorted(), factory.campaigns.map { it.name }.sorted())
        assertEquals(open.size, factory.count)
        val item = factory.getViewAt(0).apply(service, FrameLayout(service))
        assertEquals(factory.campaigns[0].name, item.findViewById<TextView>(2131363335).text.toString())
    }

    /** The launcher's update broadcast fetches the campaigns past the cache, so the list shows one opened since. */
    @Test
    fun anUpdateRefreshesTheList() {
        // A visitor of the German shop.
        appGraph().createAppSettingsRepository().saveCountryCode(17, "DE")
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(WidgetOpenCampaignsService::class.java).create().get()
        val factory = service.onGetViewFactory(Intent()) as WidgetRemoteViewsFactory
        val names = { thread { factory.onDataSetChanged() }.join(); factory.campaigns.map { it.name } }
        val before = names()

        // An upcoming campaign starts: the list read from the cache doesn't have it yet.
        val campaigns = CampaignRoutes.campaigns(backend)
        val started = campaigns.upcoming().first()
        campaigns.clock = { started.startsAt }
        assertEquals(before, names())

        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(context, WidgetProvider::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        repeat(100) { if (started.name !in names()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        assertEquals((before + started.name).sorted(), names().sorted())
    }

    /** Each campaign stored refreshes the placed widgets, not only a change of the first stored identifier. */
    @Test
    fun aStoredCampaignRefreshesTheWidget() {
        val database = appGraph().database.get() as LoungeDatabase
        val refreshes = AtomicInteger()
        val notifier = object : WidgetDataUpdateNotifier(RuntimeEnvironment.getApplication(), database) {
            override fun notifyWidget() { refreshes.incrementAndGet() }
        }
        // A campaign row written on the widget's database, as Room writes it (in a transaction).
        val arch = database.archDatabase
        val store = { identifier: String -> thread {
            arch.beginTransaction()
            arch.openHelper.writableDatabase.execSQL("INSERT INTO campaigns (identifier, name, start_date, end_date) VALUES (?, ?, 0, 0)", arrayOf(identifier, identifier))
            arch.setTransactionSuccessful()
            arch.endTransaction()
        }.join() }
        store("a")
        notifier.start()
        repeat(100) { if (refreshes.get() < 1) Thread.sleep(100) }
        store("b")
        // Changes within five seconds of a refresh come at the end of that window.
        repeat(100) { if (refreshes.get() < 2) Thread.sleep(100) }
        notifier.stop()
        assertEquals(2, refreshes.get())
    }
}

/** From the home shell (one app-running test a class: each class runs in a JVM of its own). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class WidgetFromSettingsTest {

    private val backend = Backend().start()
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /** Settings, opened from the home shell's account tab, have the entry whose screen asks the launcher to pin the widget; the launcher's confirmation reaches the provider. */
    @Test
    fun theWidgetIsAddedFromSettings() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph().apply { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        // The backend knows the customer: a refused call would sign the user out.
        AccountRoutes.accounts(backend)[(graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!] =
            AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().also { screen = it }.get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        // The account tab's settings entry (a Compose row).
        val title = home.getString(R.string.settings_title)
        await { nodes(home.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == title && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Settings' add-widget entry (SettingsClickListener kind 5), shown as the launcher can pin widgets, opens the widget screen, whose button asks for the pin.
        val entry = await { home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull { it.isResumed } }.binding.widgets
        assertEquals(View.VISIBLE, entry.visibility)
        assertEquals(context.getString(R.string.settings_add_widget), entry.text.toString())
        entry.performClick()
        val screen = await { home.supportFragmentManager.fragments.filterIsInstance<AddWidgetFragment>().firstOrNull { it.isResumed }?.view }
        screen.findViewById<View>(R.id.add_widget_button).performClick()

        val added = Intent(WidgetProvider.ACTION_WIDGET_ADDED_FROM_APP).setComponent(ComponentName(context, WidgetProvider::class.java))
        val confirmation = PendingIntent.getBroadcast(context, 0, added, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        confirmation!!.send()
        assertEquals(context.getString(R.string.widget_enabling_success), await { ShadowToast.getTextOfLatestToast() })
    }

    /** The Compose nodes under view (the account tab's menu is no views). */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper while the loads run on their threads, until found gives a value (at most 30 s). */
    private fun <T : Any> await(found: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
