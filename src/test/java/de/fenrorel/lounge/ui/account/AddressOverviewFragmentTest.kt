package de.fenrorel.lounge.ui.account

import account.address2.AddressUiModel
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.account.AddressEditViewHolder
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.lux.textfield.text
import backend.AccountRoutes
import backend.AddressRoutes
import backend.Backend
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class AddressOverviewFragmentTest {
    private val backend = Backend().start()

    private var screen: ActivityController<TelveRiaActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun settle(until: () -> Boolean) {
        repeat(200) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun Fragment.page(): CreateEditAddressPageFragment? = childFragmentManager.fragments.firstNotNullOfOrNull {
        it as? CreateEditAddressPageFragment ?: it.page()
    }

    /** Job 32: the address book lists the addresses; one is deleted, another edited through the address check and saved. */
    @Test
    fun addressesAreListedDeletedAndEditedThroughTheAddressCheck() {
        val graph = appGraph()
        graph.signIn()
        // The account is known to the backend before the app calls it: a refused call would sign the user out.
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace").also { AccountRoutes.accounts(backend)[token] = it }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        kotlinx.coroutines.runBlocking { (graph.configService.get() as app.config.ConfigService).load(true) }
        val book = AddressRoutes.book(backend, account).apply {
            addresses["1"] = mapOf("id" to "1", "first_name" to "Ada", "last_name" to "Lovelace", "street" to "Hauptstr. 1", "zip" to "10115", "city" to "Berlin", "country_code" to "DE", "gender" to "FEMALE")
            addresses["2"] = mapOf("id" to "2", "first_name" to "Ada", "last_name" to "King", "street" to "Marktplatz 2", "zip" to "80331", "city" to "München", "country_code" to "DE", "gender" to "FEMALE")
            defaultShipping = "2"; nextId = 3
        }
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().also { screen = it }.get()
        val overview = AddressOverviewFragment()
        host.showFragment(overview)
        val shown = { runCatching { overview.addressOverviewAdapter.currentList.filterIsInstance<AddressUiModel>() }.getOrDefault(emptyList()) }
        settle { shown().isNotEmpty() }
        assertEquals(listOf("Ada Lovelace" to "Hauptstr. 1\n10115 Berlin\n", "Ada King" to "Marktplatz 2\n80331 München\n"),
            shown().map { it.formattedName to it.formattedAddress.substringBeforeLast('\n') + "\n" })
        assertEquals(listOf(false, true), shown().map { it.addressDetails.isDefaultDeliveryAddress })

        // The second address is opened and deleted (after the confirmation); back on the list only the first is left.
        overview.openCreateEditFragment(shown().last().addressDetails)
        settle { host.getCurrentFragment()?.page()?.isResumed == true }
        host.getCurrentFragment()!!.page()!!.binding.deleteAddressButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { "2" !in book.addresses }
        assertEquals(listOf("1"), book.addresses.keys.toList())
        host.onBackPressedDispatcher.onBackPressed()
        settle { shown().size == 1 }
        assertEquals(listOf("1"), shown().map { it.addressDetails.id })

        // The first address is moved; the address check answers with its corrected spelling, and the address is saved.
        overview.openCreateEditFragment(shown().single().addressDetails)
        settle { host.getCurrentFragment()?.page()?.isResumed == true }
        val page = host.getCurrentFragment()!!.page()!!
        (page.binding as AddressEditViewHolder).addressOwnerAddressLineOne.text = "gartenweg 5"
        page.binding.addressOwnerPostcode.text = "20095"
        page.binding.addressOwnerCity.text = "hamburg"
        page.binding.saveAddressButton.performClick()
        settle { host.getCurrentFragment() is AddressVerificationFragment }
        val check = host.getCurrentFragment() as AddressVerificationFragment
        assertEquals(listOf("Gartenweg 5", "20095", "Hamburg"), check.validatedAddressInfo.let { listOf(it.street, it.zip, it.city) })
        check.binding.submitButton.performClick()
        settle { book.addresses["1"]!!["zip"] == "20095" }
        assertEquals(listOf("gartenweg 5", "20095", "hamburg"), book.addresses["1"]!!.let { listOf(it["street"], it["zip"], it["city"]) })
        // Saved, the check and the form close: the address book shows the moved address.
        settle { host.getCurrentFragment() === overview && shown().singleOrNull()?.addressDetails?.postCode == "20095" }
        assertEquals("20095", shown().single().addressDetails.postCode)
    }
}
