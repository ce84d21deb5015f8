package app.bridge

import app.accessibility.NodeInfo
import app.cart.CartFunction
import app.cart.CartService
import app.collections.ActionLambda
import app.common.SharedLambda
import app.logging.LottieLog
import app.lottie.CompositionLoader
import app.lottie.CompositionResult
import app.reactive.RxSingle
import app.rx.SingleOperator
import app.support.awaitSingle
import com.airbnb.lottie.network.FileExtension
import android.content.Context
import android.os.Bundle
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

// Members of MultiTypeHolder that no file calls under these names (and no kept member of MultiTypeHolder calls): mostly
// copies of library code that the decompiler merged in, the rest project code whose callers are not
// in the sources. They name classes that exist nowhere; each returns to MultiTypeHolder once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class MultiTypeHolderPending {
    fun addExtraData(virtualViewId: Int, info: NodeInfo, extraDataKey: String, arguments: Bundle?) {}

    /**
     * This node provider exposes no virtual nodes and handles no actions.
     */
    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    @Throws(IOException::class)
    fun fetchComposition(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        // A null content type is handled as JSON.
        val mimeType = contentType ?: "application/json"
        val isZip = mimeType.contains("application/zip")
        val cache = value as LottieCacheStore
        val extension: FileExtension
        val result: CompositionResult
        // The payload is parsed as JSON unless the content type names a zip variant or the URL
        // path before '?' ends in ".lottie". For example, "anim.lottie?v=2" has the path
        // "anim.lottie" and is read as a zip.
        if (!isZip && !mimeType.contains("application/x-zip") && !mimeType.contains("application/x-zip-compressed")
            && !url.split("?")[0].endsWith(".lottie")
        ) {
            LottieLog.debug()
            extension = FileExtension.JSON
            // With a cache key, the stream is first written to a temporary cache file and parsed
            // from there. Without one, the stream is parsed directly and no key is passed on.
            result = if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                CompositionLoader.fromJsonStream(FileInputStream(file.absolutePath), url)
            } else {
                CompositionLoader.fromJsonStream(stream, null)
            }
        } else {
            LottieLog.debug()
            extension = FileExtension.ZIP
            result = if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                CompositionLoader.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                CompositionLoader.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // Move the temporary cache file to its final name once parsing succeeded
        if (cacheKey != null && result.value != null) {
            val fileName = LottieCacheStore.fileNameFor(url, extension, true)
            val file = File(cache.cacheDir(), fileName)
            // This removes every ".temp" in the path, not just a suffix.
            val finalPath = file.absolutePath.replace(".temp", "")
            val target = File(finalPath)
            val renamed = file.renameTo(target)
            target.toString()
            LottieLog.debug()
            // A failed rename is only logged. The parsed result is still returned.
            if (!renamed) {
                LottieLog.warning("Unable to rename cache file " + file.absolutePath + " to " + target.absolutePath + ".")
            }
        }
        return result
    }

    suspend fun awaitCart(): Any {
        val cart: RxSingle = (value as CartService).loadCart()
        // The second operator runs on the output of the first. The awaited value is the result
        // after both.
        val mapped = SingleOperator(cart, CartFunction(2, ActionLambda(2, this)), 0)
        val withFallback = SingleOperator(mapped, CartFunction(3, SharedLambda(28)), 1)
        return withFallback.awaitSingle()
    }
}
