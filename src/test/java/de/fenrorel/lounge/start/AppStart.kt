package de.fenrorel.lounge.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import java.io.File
import java.lang.reflect.Method
import java.time.Duration
import kotlin.system.exitProcess
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import de.fenrorel.lounge.LoungeApp
import de.fenrorel.lounge.R
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * The app's start (README: mvn -q test-compile exec:exec@start): the backend stand-in serves on
 * this machine, Robolectric creates the manifest's Application and launcher activity, and each
 * activity that one starts is followed until none starts another. Where a screen waits for the user, the start
 * does what a new user does: it chooses the first shop country, signs on and registers at the sign-in page. It
 * prints each activity, the texts of the last one, and writes a picture of it (the property start.png, a PNG file).
 */
@RunWith(AppStart.Runner::class)
@Config(application = LoungeApp::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val backend = Backend().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            println("application: ${app.javaClass.name}")
            // Animations off, as a device's developer setting: a loading indicator's endless animation would keep the looper busy.
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            if (intent == null) {
                println("the manifest names no launcher activity")
                return
            }
            var shown: Activity? = null
            // At most ten activities are followed, so two that start each other still end.
            for (step in 1..10) {
                val next = intent ?: break
                // An implicit intent goes to the activity that the manifest declares for it, a launcher alias to its target.
                val name = app.packageManager.resolveActivity(next, 0)?.activityInfo?.let { it.targetActivity ?: it.name } ?: next.component?.className
                if (name == null) {
                    println("no activity for: $next")
                    break
                }
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(name) as Class<out Activity>
                val activity = Robolectric.buildActivity(type, next).setup().get()
                println("started: ${type.name}")
                shown = activity
                // Where the activity starts none by itself, the user's step: the country chooser's first row, or sign-on.
                intent = awaitNextStart(activity) ?: firstRow(activity.window.decorView)?.takeIf { activity is TelveRiaActivity }?.let { row ->
                    println("tapped: ${(texts(row).firstOrNull())}")
                    row.performClick()
                    awaitNextStart(activity)
                } ?: nodes(activity.window.decorView).firstOrNull { text(it) == activity.getString(R.string.authentication_sso_signin_title) }?.let { button ->
                    println("tapped: ${text(button)}")
                    button.config[SemanticsActions.OnClick].action!!.invoke()
                    awaitNextStart(activity)
                }
                // The sign-in page opens in the browser (AppAuth's activity): the start fills it in, and its redirect is the result.
                val signIn = intent?.takeIf { it.component?.className == AuthorizationManagementActivity::class.java.name }
                if (signIn != null) {
                    val request = AuthorizationRequest.jsonDeserialize(signIn.getStringExtra("authRequest")!!)
                    val redirect = register(signIn.getParcelableExtra<Intent>("authIntent")!!.data!!)
                    shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent())
                    intent = awaitNextStart(activity)
                }
                // The system's permission prompt (notifications, after sign-in): the user allows.
                if (intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                    val request = shadowOf(activity).lastRequestedPermission
                    shadowOf(app).grantPermissions(*request.requestedPermissions)
                    println("allowed: ${request.requestedPermissions.joinToString()}")
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
                    intent = awaitNextStart(activity)
                }
            }
            println("shown: ${shown!!.javaClass.name}")
            println("texts: ${texts(shown.window.decorView).joinToString(" | ")}")
            val root = shown.window.decorView
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            val file = File(System.getProperty("start.png", "target/start.png")).absoluteFile
            file.parentFile.mkdirs()
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: $file")
            if (backend.misses.isNotEmpty()) println("backend had no route for: ${backend.misses}")
        } finally {
            backend.stop()
        }
    }

    /**
     * The sign-in page as a new user fills it in: its link to registration, then the form with an e-mail, a password and
     * a name. Returns where the page redirects (the app's redirect URI with the code).
     */
    private fun register(page: Uri): Uri {
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        fun get(url: String) = browser.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        val link = Regex("<a href=\"([^\"]*)\">").find(get(page.toString()))!!.groupValues[1]
        val url = page.toString().toHttpUrl().resolve(link)!!
        val form = FormBody.Builder()
        Regex("<input ([^>]*)>").findAll(get(url.toString())).forEach { input ->
            val name = Regex("name=\"([^\"]*)\"").find(input.value)!!.groupValues[1]
            val given = mapOf("email" to "new.user@example.com", "password" to "start-1", "first_name" to "Ada", "last_name" to "Lovelace")
            form.add(name, given[name] ?: Regex("value=\"([^\"]*)\"").find(input.value)?.groupValues?.get(1).orEmpty())
        }
        val location = browser.newCall(Request.Builder().url(url).post(form.build()).build()).execute().use { it.header("Location")!! }
        println("registered at the sign-in page: new.user@example.com")
        return Uri.parse(location)
    }

    /** Runs the main looper, and lets background calls to the backend finish, for up to 15 s. */
    private fun awaitNextStart(activity: Activity): Intent? {
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun firstRow(view: View): View? = when (view) {
        is RecyclerView -> view.getChildAt(0)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstRow(view.getChildAt(it)) }
        else -> null
    }

    /** The Compose nodes under view (a Compose screen's texts and buttons are no views). */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> nodes(view).mapNotNull { text(it)?.takeIf(String::isNotBlank) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Installs the manifest's content providers before the Application's onCreate, as Android does,
     * and prints a crash on another thread, as Android's log would (else Crashlytics' handler ends the run).
     */
    class Runner(type: Class<*>) : RobolectricTestRunner(type) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("crash on ${thread.name}: ${e.stackTraceToString()}") }
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
