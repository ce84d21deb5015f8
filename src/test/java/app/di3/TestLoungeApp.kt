package app.di3

import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.os.Bundle
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import de.fenrorel.lounge.LoungeApp
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.authentication.data.AuthenticationResponse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * LoungeApp as the tests' Application (@Config(application = TestLoungeApp::class)) while the manifest doesn't name it:
 * before its start, Firebase gets the components that the libraries' merged manifests declare, and Crashlytics runs
 * without its Gradle plugin's build id (the resource com.crashlytics.RequireBuildId = false) and leaves uncaught exceptions
 * to the test runner.
 */
class TestLoungeApp : LoungeApp() {
    private val withoutBuildId by lazy {
        val base = super.getResources()
        object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getIdentifier(name: String, defType: String?, defPackage: String?): Int =
                if (name == "com.crashlytics.RequireBuildId") REQUIRE_BUILD_ID else super.getIdentifier(name, defType, defPackage)
            override fun getBoolean(id: Int): Boolean = id != REQUIRE_BUILD_ID && super.getBoolean(id)
        }
    }

    override fun getResources(): Resources = withoutBuildId

    override fun onCreate() {
        // Each test is a new process: WorkManager's instance of an earlier test would run workers on that test's app.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        if (FirebaseApp.getApps(this).isEmpty()) {
            // Crashlytics ends the process on an uncaught exception unless a default handler was there to hand it on to.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            shadowOf(packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = this@TestLoungeApp.packageName
                name = "com.google.firebase.components.ComponentDiscoveryService"
                metaData = Bundle().apply {
                    listOf("remoteconfig.RemoteConfigRegistrar", "abt.component.AbtRegistrar", "installations.FirebaseInstallationsRegistrar",
                        "FirebaseCommonKtxRegistrar", "crashlytics.CrashlyticsRegistrar", "sessions.FirebaseSessionsRegistrar", "datatransport.TransportRegistrar")
                        .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
                }
            })
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("lounge").setApiKey("test").build())
        }
        super.onCreate()
    }

    private companion object {
        const val REQUIRE_BUILD_ID = 0x7f7f0001
    }
}

/** The graph of the running app (its Hilt component). */
fun appGraph(): AppComponent2 = (RuntimeEnvironment.getApplication() as LoungeApp).createComponent() as AppComponent2

/** Signs the user in as the sign-in flow ends: the data source stores the tokens of an authentication response. */
fun AppComponent2.signIn() {
    val body = android.util.Base64.encodeToString("""{"exp":${System.currentTimeMillis() / 1000 + 30L * 86_400}}""".toByteArray(), android.util.Base64.NO_WRAP)
    (authenticationDataSource.get() as AuthenticationDataSourceImpl).storeTokens(AuthenticationResponse("h.$body.s", "access", "h.$body.s", 3600))
}
