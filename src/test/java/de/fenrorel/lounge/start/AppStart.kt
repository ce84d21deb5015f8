package de.fenrorel.lounge.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import java.lang.reflect.Method
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.fenrorel.lounge.LoungeApp
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * The app's start (README: mvn -q test-compile exec:exec@start): the backend stand-in serves on
 * this machine, Robolectric creates the manifest's Application and launcher activity, and each
 * activity that one starts is followed until none starts another. It prints where the app went.
 */
@RunWith(AppStart.Runner::class)
@Config(application = LoungeApp::class)
class AppStart {

    @Test
    fun start() {
        val backend = Backend().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            println("application: ${app.javaClass.name}")
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            if (intent == null) {
                println("the manifest names no launcher activity")
                return
            }
            var shown: Activity? = null
            // At most ten activities are followed, so two that start each other still end.
            for (step in 1..10) {
                val next = intent ?: break
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<out Activity>
                val activity = Robolectric.buildActivity(type, next).setup().get()
                println("started: ${type.name}")
                shown = activity
                // Where the activity starts none by itself (the country chooser), its list's first row is tapped once.
                intent = awaitNextStart(activity) ?: firstRow(activity.window.decorView)?.let { row ->
                    println("tapped: ${(texts(row).firstOrNull())}")
                    row.performClick()
                    awaitNextStart(activity)
                }
            }
            println("shown: ${shown!!.javaClass.name}")
            println("texts: ${texts(shown.window.decorView).joinToString(" | ")}")
            if (backend.misses.isNotEmpty()) println("backend had no route for: ${backend.misses}")
        } finally {
            backend.stop()
        }
    }

    /** Runs the main looper, and lets background calls to the backend finish, for up to 15 s. */
    private fun awaitNextStart(activity: Activity): Intent? {
        repeat(150) {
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

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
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
