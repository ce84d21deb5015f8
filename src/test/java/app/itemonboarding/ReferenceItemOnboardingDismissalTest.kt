package app.itemonboarding

import app.di3.TestLoungeApp
import backend.Backend
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class ReferenceItemOnboardingDismissalTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** From the start (an article's link): the onboarding's sheet dismissed before a choice ends the flow as dismissed, with no size. */
    @Test
    fun aDismissedOnboardingEndsWithNoSize() {
        val (_, sheet) = openReferenceItemOnboarding(backend)
        shown(sheet, "Lumara", clickable = true)

        sheet.requireDialog().cancel()
        PdpHost.settle { !sheet.isAdded }
        assertEquals(false, sheet.isAdded)
        assertEquals(ItemOnboardingFlowResult(null, isDismissed = true), sheet.viewModel.uiState.value.result)
    }
}
