package de.fenrorel.lounge.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.widget.WidgetRemoteViewsFactory
import backend.Backend
import backend.CampaignRoutes
import de.fenrorel.lounge.R
import de.fenrorel.lounge.settings.ui.AddWidgetActivity
import de.fenrorel.lounge.settings.ui.AddWidgetFragment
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
import org.robolectric.annotation.Config

/** Job 9: the home-screen widget's list shows the open campaigns. */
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

    /** Job 9: the settings' widget screen asks the launcher to pin the widget; the launcher's confirmation reaches the provider. */
    @Test
    fun theWidgetIsAddedFromSettings() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true)
        val screen = Robolectric.buildActivity(AddWidgetActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (screen.getCurrentFragment() as AddWidgetFragment).binding!!.header.performClick()

        val added = Intent(WidgetProvider.ACTION_WIDGET_ADDED_FROM_APP).setComponent(ComponentName(context, WidgetProvider::class.java))
        val confirmation = PendingIntent.getBroadcast(context, 0, added, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        confirmation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.widget_enabling_success), ShadowToast.getTextOfLatestToast())
    }

    /** Job 9: the launcher's update broadcast fetches the campaigns past the cache, so the list shows one opened since. */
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
}
