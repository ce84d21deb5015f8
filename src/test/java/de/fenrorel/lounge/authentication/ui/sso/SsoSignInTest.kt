package de.fenrorel.lounge.authentication.ui.sso

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import app.authentication.sso.NavigateToSuccess
import app.authentication.sso.SignOnAuthFragmentFactory
import app.authentication.sso.SignOnRegisterUiType
import androidx.lifecycle.SavedStateHandle
import androidx.fragment.app.commit
import app.di3.ComponentRegistry
import app.di3.SwitchingViewModelProvider
import app.di3.ViewModelComponent2
import de.fenrorel.lounge.telveria.ui.TelveRiaViewModel
import app.di3.TestLoungeApp
import app.di3.appGraph
import backend.AccountRoutes
import backend.Backend
import backend.IdentityRoutes
import de.fenrorel.lounge.authentication.OnBoardingActivity
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordFragment
import de.fenrorel.lounge.lux.form.LuxPasswordFieldView
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class SsoSignInTest {
    private val backend = Backend().start()
    private var screen: ActivityController<OnBoardingActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun idleUntil(times: Int = 500, done: () -> Boolean) =
        repeat(times) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    /** Onboarding after the first run's country choice (as the chooser's view model makes it), on its sign-in screen. */
    private fun onboarding(): OnBoardingActivity {
        val graph = appGraph()
        val registry = ComponentRegistry(graph)
        val countries = SwitchingViewModelProvider(graph, registry, ViewModelComponent2(graph, registry, SavedStateHandle()), 18).get() as TelveRiaViewModel
        idleUntil { countries.state.value.uiModel != null && !countries.state.value.isLoading }
        countries.onCountrySelected(countries.state.value.uiModel!!.countries.first { it.countryCode == "DE" })
        idleUntil { !countries.state.value.isLoading }
        return Robolectric.buildActivity(OnBoardingActivity::class.java).setup().also { screen = it }.get()
    }

    /** The sign-in service's page as the user fills it in: the form's answer (the redirect to the app, or the page again). */
    private fun fillIn(page: Uri, vararg fields: Pair<String, String>) = OkHttpClient.Builder().followRedirects(false).build()
        .newCall(Request.Builder().url(page.toString()).post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()).build())
        .execute().use { it.header("Location") ?: it.body!!.string() }

    /** A new user registers through single sign-on and is signed in; the session's ended token is refreshed at the sign-in service. */
    @Test
    fun aUserRegistersThroughSingleSignOnAndTheTokenIsRefreshed() {
        val graph = appGraph()
        // Notifications were allowed before, so no permission prompt comes between sign-in and the shop.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = onboarding()
        // The registration screen in the sign-in screen's place (a sign-in screen left under it would take the result too).
        val register = SignOnAuthFragmentFactory.newInstance(null, SignOnRegisterUiType.REGISTER, false)
        activity.supportFragmentManager.commit { replace(activity.supportFragmentManager.fragments.single().id, register) }
        shadowOf(Looper.getMainLooper()).idle()

        register.viewModel.onRegistrationButtonClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2500, started.requestCode)
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        val page = started.intent.getParcelableExtra<Intent>("authIntent")!!.data!!
        val redirect = fillIn(page, "email" to "ada@example.com", "password" to "secret-1", "first_name" to "Ada", "last_name" to "Lovelace")
        // AppAuth's authorization activity hands the redirect back as the sign-in's result.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build().toIntent())
        val session = graph.authenticationDataSource.get() as AuthenticationDataSourceImpl
        idleUntil { register.viewModel.uiState.value.navigationEvent != null }
        assertTrue(register.viewModel.uiState.value.navigationEvent is NavigateToSuccess)
        idleUntil { activity.isFinishing }
        assertEquals(SolnoMexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val profiles = graph.customerProfileProvider.get()
        assertEquals("Ada", profiles.observeCustomerResponse().blockingGet().firstName)

        // An ended token (as after a refused call) is refreshed before the next call, which then goes through.
        val signedInToken = session.getIdToken()
        session.clearTokenExpiry()
        kotlinx.coroutines.runBlocking { profiles.clear() }
        assertEquals("ada@example.com", profiles.observeCustomerResponse().blockingGet().email)
        assertTrue(session.getIdToken() != signedInToken)
        idleUntil { IdentityRoutes.authEvents(backend)["ada@example.com"]!!.size == 2 }
        assertEquals(listOf("LOGIN", "REFRESH"), IdentityRoutes.authEvents(backend)["ada@example.com"]!!.map { (it as Map<*, *>)["authentication_type"] })
    }

    /** The sign-in screen's login/register toggle; the service's page refuses a wrong password; a sign-in given up there ends the screen's progress without a session. */
    @Test
    fun aSignInGivenUpAfterAWrongPasswordEndsWithoutASession() {
        // Animations off, as a device's developer setting: the sign-in's endless loading indicator would keep the looper busy.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = onboarding()
        IdentityRoutes.accounts(backend)["ada@example.com"] = AccountRoutes.Account("ada@example.com", "secret-1")
        val login = activity.supportFragmentManager.fragments.single() as SignOnAuthFragment
        // A signed-out user's screen opens without an error (it loads no customer profile).
        idleUntil(100) { login.viewModel.uiState.value.errorMessage != null }
        assertNull(login.viewModel.uiState.value.errorMessage)
        // Its toggle opens the registration screen over it, whose toggle closes it again.
        login.viewModel.onLoginOrRegisterScreenToggle()
        shadowOf(Looper.getMainLooper()).idle()
        val register = activity.supportFragmentManager.fragments.last() as SignOnAuthFragment
        assertTrue(register.viewModel.initialUiType is SignOnRegisterUiType)
        register.viewModel.onLoginOrRegisterScreenToggle()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(login), activity.supportFragmentManager.fragments)

        login.viewModel.onLoginButtonClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val loginPage = started.intent.getParcelableExtra<Intent>("authIntent")!!
        val page = loginPage.data!!
        // The login screen opens the service's page in its web view, which fills the screen's content.
        @Suppress("UNCHECKED_CAST")
        val web = Robolectric.buildActivity(Class.forName(loginPage.component!!.className) as Class<Activity>, loginPage).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val view = web.get().findViewById<android.webkit.WebView>(de.fenrorel.lounge.R.id.web_view)
        assertEquals(page.toString(), shadowOf(view).lastLoadedUrl)
        // (Robolectric's web view measures itself at no size: its frame is the screen's.)
        assertTrue(view.isShown && (view.parent as android.view.View).height > 0)
        web.pause().stop().destroy()
        assertTrue(fillIn(page, "email" to "ada@example.com", "password" to "wrong").contains("Wrong e-mail or password"))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent())
        idleUntil { !login.viewModel.uiState.value.isLoading }

        assertFalse(login.viewModel.uiState.value.isLoading)
        assertFalse((appGraph().authenticationDataSource.get() as AuthenticationDataSourceImpl).hasTokens())
    }

    /** The Google button starts Google's sign-in; a new customer whose Google account comes back gets a shop account and is signed in. */
    @Test
    fun aGoogleSignInOfANewCustomerOpensItsAccountAndSignsIn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Animations off, as a device's developer setting: the sign-in's endless loading indicator would keep the looper busy.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = onboarding()
        IdentityRoutes.socialUsers(backend)["google-token"] = "bob@example.com"
        val login = activity.supportFragmentManager.fragments.single() as SignOnAuthFragment
        login.viewModel.onGoogleLoginButtonClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started.intent.component!!.className)
        // Google's sign-in screen (Play services') hands back the signed-in account with its id token.
        val account = GoogleSignInAccount.zaa("g-user", "google-token", "bob@example.com", null, null, null, null, Long.MAX_VALUE / 1000, "g-user", emptySet<Any>())
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        shadowOf(activity).clearNextStartedActivities()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SolnoMexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue((appGraph().authenticationDataSource.get() as AuthenticationDataSourceImpl).hasTokens())
        assertEquals("bob@example.com", appGraph().customerProfileProvider.get().observeCustomerResponse().blockingGet().email)
    }

    /** A Google sign-in that the shop refuses shows its error once; the button's next tap doesn't show the old error again. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aRefusedGoogleSignInShowsItsErrorOnce() {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = onboarding()
        val login = activity.supportFragmentManager.fragments.single() as SignOnAuthFragment
        val banners = composition.bannersOn(activity.findViewById(android.R.id.content))
        login.viewModel.onGoogleLoginButtonClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        // Google's account comes back with a token that the shop doesn't know.
        val account = GoogleSignInAccount.zaa("g-user", "unknown-token", "bob@example.com", null, null, null, null, Long.MAX_VALUE / 1000, "g-user", emptySet<Any>())
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        idleUntil { banners.isNotEmpty() }
        composition.picture(login.requireView(), "sign-on-error")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        login.viewModel.onGoogleLoginButtonClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(1, banners.size)
    }

    /** The Facebook button starts its sign-in; one whose e-mail has an account asks for the account's password; a wrong one is refused, the right one links the two and signs in. */
    @Test
    fun aSocialSignInOfAnExistingAccountIsLinkedWithItsPassword() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = onboarding()
        IdentityRoutes.accounts(backend)["ada@example.com"] = AccountRoutes.Account("ada@example.com", "secret-1")
        IdentityRoutes.socialUsers(backend)["fb-token"] = "ada@example.com"
        val login = activity.supportFragmentManager.fragments.single() as SignOnAuthFragment
        // The Facebook button starts the SDK's login screen, which signs its user in and hands back the granted token.
        login.viewModel.onFacebookLoginButtonClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-user", request.permissions, null, null, null, null, null, null)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        shadowOf(activity).clearNextStartedActivities()
        idleUntil { activity.supportFragmentManager.fragments.last() is ConfirmPasswordFragment }
        val confirm = activity.supportFragmentManager.fragments.last() as ConfirmPasswordFragment
        assertEquals("facebook", confirm.authenticationType)
        val password = confirm.requireView().findViewById<LuxPasswordFieldView>(de.fenrorel.lounge.R.id.view2)
        val button = confirm.requireView().findViewById<android.view.View>(de.fenrorel.lounge.R.id.confirm_password_bind_function_01c8)
        val session = appGraph().authenticationDataSource.get() as AuthenticationDataSourceImpl

        password.setText("wrong-1")
        button.performClick()
        idleUntil { confirm.viewModel.mutableUiState.value.errorMessage != null }
        assertFalse(confirm.viewModel.mutableUiState.value.isLoading)
        assertFalse(session.hasTokens())

        password.setText("secret-1")
        button.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SolnoMexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(session.hasTokens())
        assertEquals("ada@example.com", appGraph().customerProfileProvider.get().observeCustomerResponse().blockingGet().email)
    }

    /** A Google sign-in whose e-mail has an account is linked with the account's password (Google's token goes with it), after a short and a wrong one, each refused with one banner. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aGoogleSignInOfAnExistingAccountIsLinkedWithItsPassword() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = onboarding()
        IdentityRoutes.accounts(backend)["ada@example.com"] = AccountRoutes.Account("ada@example.com", "secret-1")
        IdentityRoutes.socialUsers(backend)["google-token"] = "ada@example.com"
        val login = activity.supportFragmentManager.fragments.single() as SignOnAuthFragment
        login.viewModel.onGoogleLoginButtonClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        val account = GoogleSignInAccount.zaa("g-user", "google-token", "ada@example.com", null, null, null, null, Long.MAX_VALUE / 1000, "g-user", emptySet<Any>())
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        shadowOf(activity).clearNextStartedActivities()
        idleUntil { activity.supportFragmentManager.fragments.last() is ConfirmPasswordFragment }
        val confirm = activity.supportFragmentManager.fragments.last() as ConfirmPasswordFragment
        assertEquals("google", confirm.authenticationType)
        // The screen reads top down: the toolbar's title and back arrow, the password under its label (the sign-in knows no e-mail,
        // so none is asked for), then the underlined forgot-password link.
        val view = confirm.requireView()
        val toolbar = view.findViewById<de.fenrorel.lounge.lux.Toolbar>(de.fenrorel.lounge.R.id.confirm_password_bind_function_05ac)
        val password = view.findViewById<LuxPasswordFieldView>(de.fenrorel.lounge.R.id.view2)
        val forgot = view.findViewById<android.widget.TextView>(de.fenrorel.lounge.R.id.view3)
        assertEquals(app.getString(de.fenrorel.lounge.R.string.confirm_password_title), composition.labelOver(toolbar.findViewById(de.fenrorel.lounge.R.id.toolbar_title), password))
        assertTrue(toolbar.navigationIcon != null)
        assertEquals(listOf(app.getString(de.fenrorel.lounge.R.string.confirm_password_account_password)), composition.fieldLabels(view))
        val top = { it: android.view.View -> IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue(forgot.isShown && forgot.height > 0 && top(password) + password.height <= top(forgot))
        assertTrue(forgot.paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG != 0)
        // The step lies over the sign-on screen, so a finger's tap reaches its button. A short password, then a wrong one, each
        // shows its own error once; the right one shows none while it signs in.
        val banners = composition.bannersOn(activity.findViewById(android.R.id.content))
        val button = view.findViewById<android.view.View>(de.fenrorel.lounge.R.id.confirm_password_bind_function_01c8)
        for ((typed, shown) in listOf("abc" to 1, "wrong-1" to 2)) {
            password.setText(typed)
            composition.tap(button)
            idleUntil { banners.size >= shown }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        }
        password.setText("secret-1")
        composition.tap(button)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(listOf(app.getString(de.fenrorel.lounge.R.string.pdp_login_wrong_password), "Please confirm your password."), banners.map { it.substringBefore(" (#") })

        assertEquals(SolnoMexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue((appGraph().authenticationDataSource.get() as AuthenticationDataSourceImpl).hasTokens())
    }
}
