package startup

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.emoji2.text.EmojiCompat
import de.fenrorel.lounge.tracing.watchdog.NamedThreadFactory
import loader.LoaderTask
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class LoginBrowserHelper(context: Context, type: Int) : EmojiCompat.MetadataRepoLoader {
    // Type 2 keeps the application context instead of the given one.
    val context: Context = if (type == 2) context.applicationContext else context

    override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        val threadFactory = NamedThreadFactory(1, "EmojiCompatInitializer")
        // Core size 0 and max 1 on an unbounded queue means tasks run one at a time on at most one
        // thread. With allowCoreThreadTimeOut, that thread ends after 15 seconds idle and is
        // recreated on the next task.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(LoaderTask(this, callback, executor, 13))
    }

    companion object {
        /**
         * Checks if any applications resolve a given Intent. Returns true if any found, false if not.
         */
        @JvmStatic
        fun canResolveIntent(context: Context, intent: Intent): Boolean {
            // Any exception from the package manager query is swallowed and reported as not
            // resolvable.
            try {
                val packageManager = context.packageManager
                // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT, which is
                // what an implicit startActivity would pick from.
                val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (resolveInfoList.size > 0) {
                    return true
                }
            } catch (e: Exception) {
                // ignored, treated as not resolvable
            }
            return false
        }

        /** Returns a target browser, or `null` in case no target browser was found. */
        @JvmStatic
        fun findBrowserPackage(packageManager: PackageManager): String? {
            // Any failure in the query yields null, the same as finding no browser.
            return runCatching {
                val browsers = listOf(
                    "com.android.chrome",
                    "com.opera.browser",
                    "org.mozilla.firefox",
                    "com.sec.android.app.sbrowser"
                )
                val allBrowsers = packageManager.queryIntentActivities(
                    Intent("android.intent.action.VIEW", Uri.parse("https://")), PackageManager.MATCH_DEFAULT_ONLY
                )
                // The list order sets priority: the first listed package that is installed wins,
                // whatever order the package manager returns.
                val targetBrowser = browsers.firstOrNull { browser ->
                    allBrowsers.any { it.activityInfo.packageName == browser }
                }
                if (targetBrowser != null && !targetBrowser.startsWith("de.fenrorel")) {
                    targetBrowser
                } else {
                    null
                }
            }.getOrNull()
        }
    }
}
