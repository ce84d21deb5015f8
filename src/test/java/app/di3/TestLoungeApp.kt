package app.di3

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import de.fenrorel.lounge.LoungeApp
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.authentication.data.AuthenticationResponse
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.RuntimeEnvironment

/**
 * LoungeApp as the jobs' tests' Application (@Config(application = TestLoungeApp::class)): Robolectric installs no
 * content providers, so Firebase is set up here as the manifest's FirebaseInitProvider would, and Crashlytics leaves
 * uncaught exceptions to the test runner; the app's process has its name, as on a device.
 */
class TestLoungeApp : LoungeApp() {
    override fun onCreate() {
        // A device names the app's process after its package. Robolectric (SDK 28 and up) fills that name only into the package
        // manager's copy of the app's info, which is another object once the manifest has application meta-data (Play
        // services' version); WorkManager would then take the app for a secondary process and run no work.
        if (applicationInfo.processName == null) applicationInfo.processName = packageName
        // Each test is a new process: WorkManager's instance of an earlier test would run workers on that test's app.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // Compose's main-thread dispatcher outlives a test too: a frame it asked for before the main looper's reset never comes, and it
        // would ask for none again, so that this test's compositions never recompose. It asks afresh; an earlier test's waiters go.
        (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).let { dispatcher ->
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
                AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
            (AndroidUiDispatcher::class.java.getDeclaredField("toRunOnFrame").apply { isAccessible = true }.get(dispatcher) as MutableList<*>).clear()
        }
        if (FirebaseApp.getApps(this).isEmpty()) {
            // Crashlytics ends the process on an uncaught exception unless a default handler was there to hand it on to.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            // What the manifest's FirebaseInitProvider does on a device (firebase.xml's settings, the registrars of its discovery service).
            FirebaseApp.initializeApp(this)
        }
        super.onCreate()
    }
}

/** The graph of the running app (its Hilt component). */
fun appGraph(): AppComponent2 = (RuntimeEnvironment.getApplication() as LoungeApp).createComponent() as AppComponent2

/**
 * Signs the user in as the sign-in flow ends: the data source stores the tokens of an authentication response. The app's start
 * has requests under way meanwhile, whose interceptor refreshes tokens that have no expiry yet (the refresh token is stored
 * before it); the backend stand-in refuses this made-up refresh token, and the session would end. So the expiry is there first.
 */
fun AppComponent2.signIn() {
    createTokenStorage().authExpiresAt = System.currentTimeMillis() + 3600_000L
    val body = android.util.Base64.encodeToString("""{"exp":${System.currentTimeMillis() / 1000 + 30L * 86_400}}""".toByteArray(), android.util.Base64.NO_WRAP)
    (authenticationDataSource.get() as AuthenticationDataSourceImpl).storeTokens(AuthenticationResponse("h.$body.s", "access", "h.$body.s", 3600))
}
