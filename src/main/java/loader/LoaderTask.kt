/*
 * Runs the EmojiCompat metadata load for kind 13. It builds the default config from the owner's
 * context, loads on the given executor and passes the outcome to the caller's callback. The
 * executor is shut down after onLoaded, after onFailed and after any failure during setup, so it
 * serves this one load. Any other kind throws.
 */
package loader

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataLoaderAccess
import androidx.emoji2.text.MetadataRepo
import startup.LoginBrowserHelper
import java.util.concurrent.ThreadPoolExecutor

/**
 * A task run on a loader's executor; kind 13: the emoji metadata load of [LoginBrowserHelper]
 * (the font provider's config, loading on the same executor), which hands the result to the
 * callback and then shuts the executor down.
 */
class LoaderTask(
    val owner: Any?,
    val callback: Any?,
    val executor: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val loaderCallback = callback as EmojiCompat.MetadataRepoLoaderCallback
                val loadingExecutor = executor as ThreadPoolExecutor
                try {
                    // With no emoji font provider on the device, create returns null; the throw
                    // sends that case to the catch below, which reports it through onFailed.
                    val config = DefaultEmojiCompatConfig.create((owner as LoginBrowserHelper).context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    // The loader runs its work on this executor; shutdown lets already queued work
                    // finish but accepts no new tasks.
                    config.setLoadingExecutor(loadingExecutor)
                    MetadataLoaderAccess.loaderOf(config).load(object : EmojiCompat.MetadataRepoLoaderCallback() {
                        override fun onLoaded(metadataRepo: MetadataRepo) {
                            // finally shuts the executor down even when the caller's callback
                            // throws.
                            try {
                                loaderCallback.onLoaded(metadataRepo)
                            } finally {
                                loadingExecutor.shutdown()
                            }
                        }

                        override fun onFailed(throwable: Throwable?) {
                            try {
                                loaderCallback.onFailed(throwable)
                            } finally {
                                loadingExecutor.shutdown()
                            }
                        }
                    })
                } catch (t: Throwable) {
                    // Setup failures, including a throw from load itself, reach the callback as
                    // onFailed before the executor is shut down.
                    loaderCallback.onFailed(t)
                    loadingExecutor.shutdown()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
