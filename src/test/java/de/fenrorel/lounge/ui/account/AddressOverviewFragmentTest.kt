/*
 * Tests the account tab's address book under Robolectric against a local Backend seeded with a
 * signed-in account and two addresses. Through the form and the address check, the test creates an
 * address, edits one seeded address and deletes the other. At the end it picks a title in a picker
 * rebuilt from saved state. Each result is checked in three places that must agree: the overview
 * adapter's current list, the rows that the RecyclerView draws, and the backend's AddressRoutes
 * book. The form page and the check fragment are looked up fresh on every use, because each flow
 * adds and removes them.
 */
package de.fenrorel.lounge.ui.account

import account.address2.AddressUiModel
import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.account.AddressEditViewHolder
import app.account.AddressFormViewHolder
import app.address.AddressVerificationViews
import app.ui.base2.GenderPickerDialogFragment
import android.widget.TextView
import app.config2.ConfigoRepository
import app.di3.TestLoungeApp
import composition.fieldLabels
import composition.labelOver
import composition.picture
import composition.tap
import app.di3.appGraph
import app.di3.signIn
import app.lux.textfield.text
import backend.AccountRoutes
import backend.AddressRoutes
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class AddressOverviewFragmentTest {
    /**
     * A new instance per test method, so each test has its own backend. stop shuts it down after
     * the activity.
     */
    private val backend = Backend().start()
    /**
     * Stays null until the activity is built, so the ?. chain in stop skips teardown when the test
     * failed earlier.
     */
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        // Runs the tasks that destroy posted while the backend still answers.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Up to 300 rounds of 50 ms looper time and 20 ms real sleep, ending at the first round where
     * until holds. A timeout does not fail here, so the assertion that follows must.
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** The fragments that the home shell shows, their children included. */
    private fun FragmentManager.shown(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.shown() }.filter { it.isResumed }

    /** The texts of the Compose nodes under view, and their click actions. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Joins several text values with a space. Gives null for nodes that carry no text.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** From the account tab the address book lists the addresses; one is created (the Packstation links open their pages) and one edited through the address check, one deleted. */
    @Test
    fun addressesAreCreatedEditedAndDeletedFromTheAccountTab() {
        val app = RuntimeEnvironment.getApplication()
        // With animator scale 0, idleFor can drain the queue even while loading indicators are
        // shown.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Granted up front, so the home shell finds the notification permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        // The shop's config, as the app's start loads it (the Packstation links come from it).
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        // The account is known to the backend before the app calls it: a refused call would sign the user out.
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        // Registered under the signed-in id token, so the backend answers the app's account calls
        // with this account.
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace").also { AccountRoutes.accounts(backend)[token] = it }
        // Seeds the book with two addresses keyed "1" and "2", the second being default shipping.
        // nextId 3 gives the created address key "3", which the later assertions read back.
        val book = AddressRoutes.book(backend, account).apply {
            addresses["1"] = mapOf("id" to "1", "first_name" to "Ada", "last_name" to "Lovelace", "street" to "Hauptstr. 1", "zip" to "10115", "city" to "Berlin", "country_code" to "DE", "gender" to "FEMALE")
            addresses["2"] = mapOf("id" to "2", "first_name" to "Ada", "last_name" to "King", "street" to "Marktplatz 2", "zip" to "80331", "city" to "München", "country_code" to "DE", "gender" to "FEMALE")
            defaultShipping = "2"; nextId = 3
        }
        // Built only after the seeding, so the shell's first backend calls already find the data.
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().also { screen = it }.get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        val entry = home.getString(R.string.profile_addresses_item)
        // A lambda, so each call searches the Compose tree as it is now. Both the text and an
        // OnClick action must match.
        val row = { nodes(home.window.decorView).firstOrNull { it.text() == entry && SemanticsActions.OnClick in it.config } }
        settle { row() != null }
        row()!!.tap(home.window.decorView)
        val fragments = home.supportFragmentManager
        settle { fragments.shown().any { it is AddressOverviewFragment } }
        val overview = fragments.shown().filterIsInstance<AddressOverviewFragment>().first()
        // runCatching turns a failed read into an empty list, so the polling also works before the
        // adapter can be read.
        val shown = { runCatching { overview.addressOverviewAdapter.currentList.filterIsInstance<AddressUiModel>() }.getOrDefault(emptyList()) }
        settle { shown().size == 2 }
        // formattedAddress is cut at its last newline, and one newline is added back. For example,
        // "A\nB\nC" becomes "A\nB\n", so whatever follows the last line break is ignored.
        assertEquals(listOf("Ada Lovelace" to "Hauptstr. 1\n10115 Berlin\n", "Ada King" to "Marktplatz 2\n80331 München\n"),
            shown().map { it.formattedName to it.formattedAddress.substringBeforeLast('\n') + "\n" })
        // Only the second seeded address is default delivery, which matches defaultShipping = "2".
        assertEquals(listOf(false, true), shown().map { it.addressDetails.isDefaultDeliveryAddress })
        // page and check search the resumed fragments again on each call, because the form and the
        // check come and go during the flows.
        val page = { fragments.shown().filterIsInstance<CreateEditAddressPageFragment>().firstOrNull() }
        val check = { fragments.shown().filterIsInstance<AddressVerificationFragment>().firstOrNull() }
        val list = overview.binding.recyclerView
        // The names that the list's rows draw.
        val drawn = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.second_line)?.takeIf { line -> line.isShown && line.height > 0 }?.text?.toString() } }
        // The drawn names follow the adapter's order. Only lines that are shown and have a nonzero
        // height count, so hidden rows are skipped.
        assertEquals(listOf("Ada Lovelace", "Ada King"), drawn())
        picture(list, "addresses")
        // Scrolls to the row first. scrollToPosition lays out later, so the test waits for the
        // holder before tapping the view with the given id inside that row. This local function
        // shadows composition.tap, so the other taps name it in full.
        fun tap(position: Int, id: Int) {
            list.scrollToPosition(position)
            settle { list.findViewHolderForAdapterPosition(position) != null }
            composition.tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id))
        }
        // indexOfFirst gives -1 for an unknown id. findViewHolderForAdapterPosition(-1) then stays
        // null, and the !! in tap fails once settle gives up.
        fun edit(id: String) = tap(overview.addressOverviewAdapter.currentList.indexOfFirst { (it as? AddressUiModel)?.addressDetails?.id == id }, 2131362409)

        // A new address from the add row: the form's switches and its one button say what they do; the address check corrects
        // its spelling and shows the suggestion whole above the address as typed; the address is saved as typed and listed.
        tap(0, 2131363303)
        // The form counts as open only once its page fragment is resumed.
        settle { page()?.isResumed == true }
        // Each field and header of the home page and of the Packstation page is drawn with its word, and the Packstation page's two
        // links read apart.
        val words = { ids: List<Int> -> ids.map(app::getString) }
        // Reads, through labelOver, the label drawn over the title picker and the one over the
        // country field.
        val headers = { listOf(page()!!.binding.run { labelOver(addressOwnerTitleHeader, addressOwnerTitle) }, page()!!.binding.run { labelOver(addressOwnerCountryHeader, addressOwnerCountry) }) }
        // The home form must show exactly these six field labels, in this order.
        assertEquals(words(listOf(R.string.shipping_address_first_name, R.string.shipping_address_last_name, R.string.shipping_address_street,
            R.string.shipping_address_additional_info, R.string.shipping_address_postcode, R.string.shipping_address_city)), fieldLabels(page()!!.requireView()))
        assertEquals(words(listOf(R.string.shipping_address_title, R.string.shipping_address_country)), headers())
        // The tab layout lives in the page's parent fragment, not in the page itself.
        val tabs = page()!!.requireParentFragment().requireView().findViewById<TabLayout>(R.id.tab_layout)
        composition.tap(tabs.getTabAt(1)!!.view)
        // Tab 1 switches the same page to the Packstation form. The wait ends when
        // isHomeAddressType becomes false.
        settle { page()?.isHomeAddressType == false }
        // In Packstation mode, two fields take the place of the street and the additional line,
        // while postcode and city stay.
        assertEquals(words(listOf(R.string.shipping_address_first_name, R.string.shipping_address_last_name, R.string.shipping_address_dhl_customer_id,
            R.string.shipping_address_dhl_packstation, R.string.shipping_address_postcode, R.string.shipping_address_city)), fieldLabels(page()!!.requireView()))
        // The cast to AddressFormViewHolder exposes the two link buttons, whose texts are checked
        // after the two headers.
        assertEquals(words(listOf(R.string.shipping_address_title, R.string.shipping_address_country, R.string.shipping_address_register_packstation,
            R.string.shipping_address_search_packstation)), headers() + (page()!!.binding as AddressFormViewHolder).run { listOf(registerAtDhlButton, findPackstationButton) }.map { it.text.toString() })
        // A finger on each Packstation link opens its page, which the shop's config names (the stand-in's own) and serves, in a
        // web view that stays open.
        shadowOf(home).clearNextStartedActivities()
        // For each link: tap it, take the started intent, build the web view activity from it,
        // then fetch the intent's URL directly.
        val opened = (page()!!.binding as AddressFormViewHolder).run { listOf(registerAtDhlButton, findPackstationButton) }.map { link ->
            // Scrolled into view, as a finger does first.
            link.requestRectangleOnScreen(android.graphics.Rect(0, 0, link.width, link.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            composition.tap(link)
            val intent = shadowOf(home).nextStartedActivity
            val web = intent.data!!
            // True when the web view activity has not finished itself during setup.
            val open = !Robolectric.buildActivity(LoungeWebViewActivity::class.java, intent).setup().get().isFinishing
            // Gives the last path segment, the HTTP status and whether the web view stayed open.
            OkHttpClient().newCall(Request.Builder().url(web.toString()).build()).execute().use { Triple(web.lastPathSegment, it.code, open) }
        }
        // Both pages must answer 200 and both web views must stay open.
        assertEquals(listOf(Triple("packstation_register", 200, true), Triple("packstation_finder", 200, true)), opened)
        composition.tap(tabs.getTabAt(0)!!.view)
        // Back on tab 0, the home form must be active again before its switches are read.
        settle { page()?.isHomeAddressType == true }
        (page()!!.binding as AddressEditViewHolder).run {
            assertEquals(listOf(R.string.shipping_address_default_delivery, R.string.shipping_address_default_billing, R.string.shipping_address_save).map(app::getString),
                listOf(defaultDeliveryAddressSwitch, defaultBillingAddressSwitch, saveAddressButton).map { it.text.toString() })
            // A new address has no delete button on show.
            assertEquals(false, deleteAddressButton.isShown)
            addressOwnerFirstName.text = "Ada"
            addressOwnerLastName.text = "Byron"
            // Street and city are typed in lower case, so the check has spelling to correct. It
            // answers with capitalised values, as asserted below.
            addressOwnerAddressLineOne.text = "gartenweg 5"
            // A second line of 20 characters, as many as the form takes.
            addressOwnerAddressLineTwo.text = "Hinterhaus, 2. Etage"
            // The postcode is already well formed and comes back from the check unchanged.
            addressOwnerPostcode.text = "20095"
            addressOwnerCity.text = "hamburg"
            // Saving shows the address check first; nothing is listed until the check is
            // submitted.
            composition.tap(saveAddressButton)
        }
        // Waits until the check's view has been laid out with a height, so the positions read
        // below are real.
        settle { check()?.view?.height?.let { it > 0 } == true }
        // validatedAddressInfo carries the corrected spelling.
        assertEquals(listOf("Gartenweg 5", "20095", "Hamburg"), check()!!.validatedAddressInfo.let { listOf(it.street, it.zip, it.city) })
        (check()!!.binding as AddressVerificationViews).run {
            assertEquals(listOf(R.string.address_verification_title, R.string.address_verification_subtitle, R.string.shipping_address_save).map(app::getString),
                listOf(titleView, subtitleView, submitButton).map { it.text.toString() })
            val suggestion = suggestedAddressView
            // The last line of the suggestion is the country name.
            assertEquals("Deutschland", suggestion.text.lines().last())
            // Takes the window y position of the suggestion and of the address as typed.
            val (top, below) = listOf(suggestion, validatedAddressView).map { IntArray(2).also(it::getLocationInWindow)[1] }
            // Two conditions: the bottom of the last text line plus the top padding fits inside
            // the view, so no line is cut off, and the suggestion ends above the top of the typed
            // address.
            assertTrue(suggestion.layout.getLineBottom(suggestion.lineCount - 1) + suggestion.totalPaddingTop <= suggestion.height && top + suggestion.height <= below)
            // Submitting saves the address and closes both the check and the form.
            composition.tap(submitButton)
        }
        // Done when three addresses are listed and the form is gone.
        settle { shown().size == 3 && page() == null }
        // The backend stores the address as typed, in lower case, not the check's suggestion.
        assertEquals(listOf("gartenweg 5", "20095", "hamburg"), book.addresses["3"]!!.let { listOf(it["street"], it["zip"], it["city"]) })
        // The 20-character second line is stored whole.
        assertEquals("Hinterhaus, 2. Etage", book.addresses["3"]!!["additional"])
        // The street holds a house number, and the address sent says so.
        val sent = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .last { it.method == "POST" && it.requestUrl!!.encodedPath.endsWith("/self/addresses") }
        // clone reads a copy of the body buffer, so the original is left unread.
        assertTrue(sent.body.clone().readUtf8().contains("\"has_house_number\":true"))
        // The created address is listed last.
        assertEquals("Ada Byron", shown().last().formattedName)
        // Rows are drawn after the adapter updates, so the drawn names get their own wait.
        settle { drawn().size == 3 }
        assertEquals("Ada Byron", drawn().last())

        // The first address is moved through its edit button and the check.
        edit("1")
        // The form must be open for address "1" before the postcode is changed.
        settle { page()?.addressDetails?.id == "1" }
        // Only the postcode changes, so the list and the book can be checked on that one field.
        page()!!.binding.addressOwnerPostcode.text = "80331"
        composition.tap(page()!!.binding.saveAddressButton)
        settle { check()?.view?.height?.let { it > 0 } == true }
        composition.tap(check()!!.binding.submitButton)
        // Waits both for the form to close and for the list to show the new postcode.
        settle { page() == null && shown().first().addressDetails.postCode == "80331" }
        assertEquals("80331", book.addresses["1"]!!["zip"])
        assertEquals("80331", shown().first().addressDetails.postCode)

        // The second address is deleted after the confirmation, from the edit form's delete button, which says so beside its save
        // button; the form closes and the list no longer has it.
        edit("2")
        // The delete button exists only in edit mode. The wait includes its laid-out height, so
        // isShown below reflects the real layout.
        settle { page()?.addressDetails?.id == "2" && page()!!.binding.deleteAddressButton.height > 0 }
        // Only the shown buttons are compared, in the order save, then delete.
        assertEquals(listOf(R.string.shipping_address_save, R.string.shipping_address_delete).map(app::getString),
            page()!!.binding.run { listOf(saveAddressButton, deleteAddressButton) }.filter { it.isShown }.map { it.text.toString() })
        // Delete first asks for confirmation; the dialog's positive button carries out the delete.
        composition.tap(page()!!.binding.deleteAddressButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Done once the form is gone and two addresses are listed.
        settle { page() == null && shown().size == 2 }
        // Address "2" is removed from the book, while "1" and "3" stay.
        assertEquals(listOf("1", "3"), book.addresses.keys.toList())
        assertEquals(listOf("1", "3"), shown().map { it.addressDetails.id })

        // A title picked in the picker rebuilt from its saved state (as after a turn of the device) lands in the home form.
        tap(0, 2131363303)
        settle { page()?.isResumed == true }
        // Tapping the title field opens the picker under the tag "tag_gender".
        composition.tap(page()!!.binding.addressOwnerTitle)
        val manager = page()!!.parentFragmentManager
        val picker = { manager.findFragmentByTag("tag_gender") as? DialogFragment }
        settle { picker()?.dialog != null }
        // Captures the picker's state. dismissNow then removes it at once, so the new instance
        // shown under the same tag does not exist next to it.
        val saved = manager.saveFragmentInstanceState(picker()!!)
        picker()!!.dismissNow()
        // A new instance with that saved state is shown under the same tag, as after a
        // configuration change, and picker finds it by the tag.
        GenderPickerDialogFragment().apply { setInitialSavedState(saved) }.show(manager, "tag_gender")
        // The first list row, read only once it has a height, so the tap hits a row that has been
        // laid out.
        val male = { (picker()?.dialog as? AlertDialog)?.listView?.getChildAt(0)?.takeIf { it.height > 0 } }
        settle { male() != null }
        composition.tap(male()!!)
        // Waits until the home form's title field shows the string of the picked entry.
        settle { page()!!.binding.addressOwnerTitle.text.toString() == app.getString(R.string.account_form_male) }
        assertEquals(app.getString(R.string.account_form_male), page()!!.binding.addressOwnerTitle.text.toString())
    }
}
