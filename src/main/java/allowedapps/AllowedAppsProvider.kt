package allowedapps

import android.content.Context
import android.util.Log
import app.sso2.readFromStream
import app.sso2.writeToStream
import de.fenrorel.lounge.data.rest.http.localEndpoint
import de.fenrorel.sso.SsoEnvironment
import de.fenrorel.sso.security.AssetlinksJsonItem
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerializationException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The apps allowed to read and write the auth state: package name to the SHA-256 fingerprints of
 * its signing certificates, from the SSO environment's assetlinks.json. The last list fetched is
 * kept in the cache folder and used when the server can't be reached.
 */
class AllowedAppsProvider internal constructor(
    private val client: OkHttpClient,
    internal val environment: SsoEnvironment,
    private val cacheFile: File,
) {
    val allowedApps = LinkedHashMap<String, Set<String>>()

    /**
     * Fetches the list and caches it when non-empty; otherwise, or when fetching or decoding
     * fails, the cached list is used. Only android_app targets with a package name and at least
     * one fingerprint count; fingerprints of several entries for one package are merged.
     */
    fun refreshSsoAllowedApps() {
        val items = try {
            val request = Request.Builder().url(localEndpoint(environment.uri + "/.well-known/assetlinks.json")).build()
            val fetched = client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                BufferedInputStream(response.body!!.byteStream()).readFromStream()
            }
            if (fetched.isEmpty()) {
                Log.w(TAG, "assetlinks.json response contained empty array")
                loadCached()
            } else {
                save(fetched)
                fetched
            }
        } catch (e: IOException) {
            Log.w(TAG, "Failed to fetch assetlinks.json from the server", e)
            loadCached()
        } catch (e: SerializationException) {
            Log.w(TAG, "Failed to deserialize assetlinks JSON", e)
            loadCached()
        }
        val grouped = LinkedHashMap<String, MutableSet<String>>()
        for (item in items) {
            val target = item.target
            val packageName = target.packageName
            val fingerprints = target.sha256CertFingerprints
            if (target.namespace == "android_app" && !packageName.isNullOrEmpty() && !fingerprints.isNullOrEmpty()) {
                grouped.getOrPut(packageName) { LinkedHashSet() }.addAll(fingerprints)
            }
        }
        allowedApps.clear()
        allowedApps.putAll(grouped)
    }

    private fun save(items: List<AssetlinksJsonItem>) {
        try {
            cacheFile.parentFile?.mkdirs()
            BufferedOutputStream(cacheFile.outputStream()).use { items.writeToStream(it) }
        } catch (e: IOException) {
            Log.w(TAG, "Failed to cache assetlinks.json file", e)
            cacheFile.delete()
        }
    }

    private fun loadCached(): List<AssetlinksJsonItem> {
        if (!cacheFile.exists()) return emptyList()
        return try {
            BufferedInputStream(cacheFile.inputStream()).use { it.readFromStream() }
        } catch (e: IOException) {
            Log.w(TAG, "Unable to read cached assetlinks.json file", e)
            emptyList()
        } catch (e: SerializationException) {
            Log.w(TAG, "Unable to decode cached assetlinks.json", e)
            emptyList()
        }
    }

    private companion object {
        const val TAG = "AllowedApps"
    }
}

private var allowedAppsProvider: AllowedAppsProvider? = null
private var httpClient: OkHttpClient? = null

/**
 * Returns the shared provider, creating it again when another environment is asked for. The HTTP
 * client is created once; timeoutMillis applies to that first creation.
 */
@Synchronized
fun Context.getOrCreateAllowedAppsProvider(timeoutMillis: Long, environment: SsoEnvironment): AllowedAppsProvider {
    val current = allowedAppsProvider
    if (current != null && current.environment == environment) return current
    val client = httpClient ?: OkHttpClient.Builder()
        .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .build()
        .also { httpClient = it }
    return AllowedAppsProvider(client, environment, File(cacheDir, environment.name + "/assetlinks.json"))
        .also { allowedAppsProvider = it }
}
