/*
 * Runs the push service from the manifest against the in-process backend. FCM is first recorded as
 * a consented service in the consent store. A data message then has to become a notification on
 * the Orders channel whose tap opens the message's link with a campaign parameter. A new token has
 * to reach the backend's token routes.
 */
package de.fenrorel.lounge.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.consent.UserConsentSingleton
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import backend.PushTokenRoutes
import com.google.firebase.messaging.RemoteMessage
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.mobile.userconsent.data.Service
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class FirebaseMessageListenerServiceTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** The manifest's push service shows a push message as a notification that opens its link, and registers a new token at the backend. */
    @Test
    fun aPushBecomesANotificationAndANewTokenIsRegistered() {
        val graph = appGraph().apply { signIn() }
        // The !! fails the test if the app did not set up the consent singleton.
        val consent = UserConsentSingleton.instance!!
        consent.preferenceStore.sharedPreferences().edit().putBoolean("consent_banner_shown", true).apply()
        // Adds the service under FCM's consent name; saveServices then stores the changed list.
        consent.servicesStore.getServices().add(Service(TrackingService.FirebaseCloudMessaging.consentName, true, "marketing", false))
        consent.servicesStore.saveServices()
        // create() runs onCreate only; the handlers are called directly below.
        val service = Robolectric.buildService(FirebaseMessageListenerService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("uuid" to "u1", "title" to "Your order", "message" to "It is on its way", "tl" to "zlounge://orders/o9")).build())

        val manager = graph.applicationModule.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).activeNotifications.single()
        // The notification is tagged with the message's uuid.
        assertEquals("u1", posted.tag)
        assertEquals(NotificationChannel.Orders.id, posted.notification.channelId)
        assertEquals("Your order", shadowOf(posted.notification).contentTitle)
        // The saved intent of the content PendingIntent is the intent a tap would start.
        val opened = shadowOf(posted.notification.contentIntent).savedIntent.data.toString()
        // The link keeps its path and gains utm_campaign=Transactional; the actual link is printed
        // on failure.
        assertTrue(opened, opened.startsWith("zlounge://orders/o9") && "utm_campaign=Transactional" in opened)

        // Registration is not finished when this returns, so the backend is polled for up to about
        // 5 s.
        service.onNewToken("fcm-new")
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (PushTokenRoutes.tokens(backend).isNotEmpty()) return@repeat
            Thread.sleep(50)
        }
        // Exactly one token is registered, and it is the new one.
        assertEquals(listOf("fcm-new"), PushTokenRoutes.tokens(backend).values.toList())
    }
}
