package de.fenrorel.lounge.ui.account

import android.os.Looper
import app.account.OpenEditPersonalDetailsScreen
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import de.fenrorel.lounge.appdomain.model.PhoneCode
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

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class PersonalDetailsEditFragmentTest {
    private val backend = Backend().start()

    private var screen: ActivityController<TelveRiaActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
    }

    private fun settle(until: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** Job 30: the overview's edit opens the form split into dialling code and number; the saved names and phone reach the backend and the overview shows them. */
    @Test
    fun editedNameAndPhoneAreSavedAndShown() {
        val graph = appGraph()
        graph.signIn()
        val token = (graph.authenticationDataSource.get() as AuthenticationDataSourceImpl).getIdToken()!!
        val account = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace", "+4330123456")
            .also { AccountRoutes.accounts(backend)[token] = it }
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        val host = Robolectric.buildActivity(TelveRiaActivity::class.java).setup().also { screen = it }.get()
        val overview = PersonalDetailsOverviewFragment()
        host.showFragment(overview)
        settle { overview.viewModel.uiState.value.uiModel != null }

        val details = overview.viewModel.personalDetails
        overview.viewModel.setNavigationEvent(OpenEditPersonalDetailsScreen(details.firstName, details.lastName, details.phone, details.fashionPreference))
        settle { host.getCurrentFragment() is PersonalDetailsEditFragment }
        val edit = host.getCurrentFragment() as PersonalDetailsEditFragment
        assertEquals(PhoneCode.Austria, edit.selectedPhoneCode)
        assertEquals("30123456", edit.binding.personalDetailsPhoneInput.text.toString())

        edit.binding.personalDetailsFirstnameInput.setText("Augusta")
        edit.binding.personalDetailsPhoneInput.setText("4711")
        edit.binding.personalDetailsUpdateButton.performClick()
        settle { host.getCurrentFragment() === overview && overview.viewModel.uiState.value.uiModel?.name == "Augusta Lovelace" }

        assertEquals(listOf("Augusta", "Lovelace", "+434711"), listOf(account.firstName, account.lastName, account.phone))
        val shown = overview.viewModel.uiState.value.uiModel!!
        assertEquals(listOf("Augusta Lovelace", "+434711"), listOf(shown.name, shown.phone))
    }
}
