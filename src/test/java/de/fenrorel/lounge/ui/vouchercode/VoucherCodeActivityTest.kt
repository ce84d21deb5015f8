/*
 * Opens a voucher link through the app's link entry with a VIEW intent, checks that the entry
 * starts the voucher activity for a result, then builds that activity from the same intent. The
 * sheet found in it must hold the link's decoded parameters. Applying must finish the activity
 * with RESULT_OK and hand back the same voucher data as an extra.
 */
package de.fenrorel.lounge.ui.vouchercode

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import de.fenrorel.lounge.deeplinks.RedirectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import voucher.VoucherData
import voucher.sheet.PromoBottomSheetFragment

/** A voucher link, through the app's link entry, opens the voucher sheet with the link's code and conditions; applying hands the voucher back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class VoucherCodeActivityTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aVoucherLinkShowsTheSheetAndApplyingReturnsTheVoucher() {
        appGraph().run { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        // The link as the system hands it to the app's link entry.
        val link = Uri.parse("zlounge://voucher?z_coup=WELCOME10&z_title=Welcome&z_description=10%25%20off&z_value=10%25&z_conditions=From%2050%20EUR")
        val redirect = Robolectric.buildActivity(RedirectActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // Idling runs the work the redirect posted, so the started-for-result intent is there to
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(redirect).nextStartedActivityForResult
        assertEquals(VoucherCodeActivity::class.java.name, started.intent.component!!.className)

        val voucher = Robolectric.buildActivity(VoucherCodeActivity::class.java, started.intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is looked up under its class name as tag; the cast fails if it was not added.
        val sheet = voucher.get().supportFragmentManager.findFragmentByTag(PromoBottomSheetFragment::class.java.name) as PromoBottomSheetFragment
        assertEquals("WELCOME10", sheet.voucherData.params!!["z_coup"])
        // The query value From%2050%20EUR arrives decoded as From 50 EUR.
        assertEquals("From 50 EUR", sheet.voucherData.conditions)

        sheet.onClickApply()
        assertTrue(voucher.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(voucher.get()).resultCode)
        // The returned parcel must equal the sheet's voucher data, not merely be present.
        assertEquals(sheet.voucherData, shadowOf(voucher.get()).resultIntent.getParcelableExtra<VoucherData>("voucher_data"))
    }
}
