package de.fenrorel.lounge.reminder.data

import app.factory2.CollectionAdapterFactory
import app.network2.ApiClient
import backend.Backend
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.config.configo.ConfigoApiUrls
import de.fenrorel.lounge.reminder.data.model.NotificationManagerTraceOp
import de.fenrorel.lounge.reminder.data.model.NotificationSubscribeRequest
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** A reminder on an upcoming campaign is subscribed at the notification manager and can be cleared. */
@RunWith(RobolectricTestRunner::class)
class ReminderSubscriptionApiTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun subscribeListAndRemove() {
        // As ServiceProvider case 0 builds it (the app's Moshi reads @SkipBadElements lists), on the path the config names.
        val moshi = Moshi.Builder().add(CollectionAdapterFactory.INSTANCE).build()
        val api = ApiClient.createService(ApiClient(OkHttpClient(), moshi), ReminderSubscriptionApi::class.java)
        val path = ConfigoApiUrls().notificationSubscriptions

        api.subscribe(path, NotificationSubscribeRequest("upcoming-1"), NotificationManagerTraceOp.SUBSCRIBE).blockingAwait()
        val listed = api.getSubscriptions(path, NotificationManagerTraceOp.SUBSCRIBE).blockingGet()
        assertEquals(listOf("upcoming-1"), listed.subscriptions.map { it.campaignId })

        // A campaign that is already open can't take a reminder.
        val refused = api.subscribe(path, NotificationSubscribeRequest("open-1"), NotificationManagerTraceOp.SUBSCRIBE)
            .blockingGet()
        assertTrue(refused is HttpException && refused.code() == 409)

        api.deleteSubscription("$path/upcoming-1", NotificationManagerTraceOp.UNSUBSCRIBE).blockingAwait()
        assertEquals(emptyList<String>(), api.getSubscriptions(path, NotificationManagerTraceOp.SUBSCRIBE).blockingGet().subscriptions.map { it.campaignId })
    }
}
