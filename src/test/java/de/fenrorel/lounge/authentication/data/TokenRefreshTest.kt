/*
 * Checks token refresh in two steps on the home shell. First the token's expiry is cleared and
 * only its refresh token is known to the backend, so the account tab's first call must refresh;
 * the account name appearing and a new stored refresh token show that it did. Then the backend
 * forgets every refresh token and the expiry is cleared again. A tap on the privacy-data entry
 * makes a call whose refresh is refused, after which the session holds no tokens.
 */
package de.fenrorel.lounge.authentication.data

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.AccountRoutes
import backend.Backend
import backend.IdentityRoutes
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class TokenRefreshTest {
    private val backend = Backend().start()
    /**
     * Kept so teardown can end the activity; stop lets its queued work run while the backend still
     * answers.
     */
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Up to 300 rounds of 50 ms on the main looper and 20 ms of real time; it never fails by
     * itself, so the assertion after each wait decides.
     */
    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** The fragments that the home shell's tabs show, their children included. */
    private fun FragmentManager.shown(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.shown() }.filter { it.isResumed }

    /** The texts of the Compose nodes under view, and their click actions. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null for a node without texts; several texts are joined with spaces.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** An ended token is refreshed through the app's HTTP client before the account tab's first call; a refused refresh ends the session. */
    @Test
    fun anEndedTokenIsRefreshedAndARefusedRefreshEndsTheSession() {
        val app = RuntimeEnvironment.getApplication()
        // Zero animator duration, so no screen change waits on an animation.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = appGraph()
        graph.signIn()
        graph.createAppSettingsRepository().saveCountryCode(17, "DE")
        val session = graph.authenticationDataSource.get() as AuthenticationDataSourceImpl
        // Only the refreshed tokens are known to the backend: a call with the ended one would be refused.
        val refreshToken = graph.createTokenStorage().refreshToken!!
        // The refresh token stored at sign-in maps to the account, so a refresh with it succeeds
        // once.
        IdentityRoutes.refreshTokens(backend)[refreshToken] = AccountRoutes.Account("ada@example.com", "secret", "Ada", "Lovelace")
        // Cleared before the home shell starts, so its first authorised call refreshes instead of
        // using the stored token.
        session.clearTokenExpiry()
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().also { screen = it }.get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_my_lounge
        // The account's first name shows only after the account call went through with the
        // refreshed token.
        settle { nodes(home.window.decorView).any { it.text()?.contains("Ada") == true } }
        assertTrue(nodes(home.window.decorView).any { it.text()?.contains("Ada") == true })
        // A refresh token that differs from the one read before shows that the refresh's tokens
        // were stored, and the session still holds tokens.
        assertTrue(refreshToken != graph.createTokenStorage().refreshToken && session.hasTokens())

        // The next screen's call meets a refused refresh: the session ends.
        IdentityRoutes.refreshTokens(backend).clear()
        // Cleared again, so the next call refreshes too, now against a backend that knows no
        // refresh token.
        session.clearTokenExpiry()
        fun tap(text: String) {
            // Only a clickable node whose whole text is the label counts; its click action runs
            // directly, without a touch.
            val node = { nodes(home.window.decorView).firstOrNull { it.text() == text && SemanticsActions.OnClick in it.config } }
            settle { node() != null }
            node()!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        tap(home.getString(R.string.set_privacy_data))
        // Waits for the refused refresh to drop the tokens; if settle runs out first, the
        // assertion below fails.
        settle { !session.hasTokens() }
        assertFalse(session.hasTokens())
    }
}
