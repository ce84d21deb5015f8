package app.factory2

import app.di3.TestLoungeApp
import app.di3.appGraph
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.customer.data.CustomerResponse
import de.fenrorel.lounge.customer.data.LoyaltyBenefitKind
import de.fenrorel.lounge.reminder.data.model.NotificationSubscriptionsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's JSON mapper (the graph's Moshi) reads a response around the entries and values it can't read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class AppJsonMapperTest {

    private val moshi = appGraph().jsonMapper.get() as Moshi

    @Test
    fun badListEntriesAreLeftOutAndUnknownValuesReadAsNull() {
        // A reminder entry without its id is left out; the others stay.
        val reminders = moshi.adapter(NotificationSubscriptionsResponse::class.java)
            .fromJson("""{"campaigns":[{"id":"c1"},{"name":"no id"},{"id":"c2"}]}""")!!
        assertEquals(listOf("c1", "c2"), reminders.subscriptions.map { it.campaignId })

        // The customer's profile: a gender the app doesn't know reads as null, a malformed loyalty benefit is left out.
        val customer = moshi.adapter(CustomerResponse::class.java).fromJson(
            """{"hashedCustomerNumber":"h1","firstName":"Ada","gender":"OTHER",
               "loyalty":{"benefits":[{"name":"FREE_DELIVERY","minimum_order_value":30},{"name":"EXCLUSIVE","minimum_order_value":"ten"}]}}""")!!
        assertEquals(listOf("Ada", null), listOf(customer.firstName, customer.gender))
        assertEquals(listOf(LoyaltyBenefitKind.FREE_DELIVERY), customer.loyaltyMembership!!.benefits!!.map { it.kind })
    }
}
