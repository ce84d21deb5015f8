/*
 * Exposes a content provider through which other apps read (query) and write (update) a stored
 * auth state, one per environment named by the URI's last path segment. Each call parses the
 * environment, gets the allowed-apps provider for it, refreshes that provider when its list is
 * empty, and checks the calling uid's packages by signing certificate before touching
 * AuthStateStore. Callers that fail the check get a SecurityException, while insert, delete and
 * getType are unsupported.
 */
package de.fenrorel.sso

import allowedapps.getOrCreateAllowedAppsProvider
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.content.pm.SigningInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import authstate.AuthStateStore
import allowedapps.AllowedAppsProvider
import app.sso2.SignatureVerifier

/**
 * Content provider that lets allowed apps read and write the stored auth state.
 */
class ZalandoSsoProvider : ContentProvider() {

    /**
     * Lazy because context is null until the provider is attached; the !! throws if first used
     * before then.
     */
    private val authStateStore by lazy { AuthStateStore(context!!) }
    private val signatureVerifier by lazy { SignatureVerifier(context!!) }
    /**
     * Passed as the timeout to getOrCreateAllowedAppsProvider on every query and update.
     */
    private val timeoutMs = 60000L

    /**
     * Resolves Binder's calling uid to its packages and requires each one to pass the signature
     * check; a null package list yields false.
     */
    private fun isCallerAllowed(items: AllowedAppsProvider): Boolean {
        val packageManager = context!!.packageManager
        val callingUid = Binder.getCallingUid()

        // Calls from uid 0 are not resolved to packages and are therefore rejected.
        val packages = when {
            callingUid == 0 -> null
            else -> packageManager.getPackagesForUid(callingUid)
        }

        // Every package sharing the calling uid must be signed with an allowed certificate.
        return packages?.all { packageName ->
            val allowedApps = items.allowedApps
            val verifierContext = signatureVerifier.context
            // Below API 28 only the legacy signatures array exists; any exception, such as a
            // missing package, counts as not allowed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                try {
                    SignatureVerifier.hasAllowedSignature(
                        verifierContext.packageManager
                            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures,
                        packageName,
                        allowedApps,
                    )
                } catch (e: Exception) {
                    false
                }
            } else {
                val signingInfo: SigningInfo = verifierContext.packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                // With several signers the current APK signers are checked; with one signer the
                // full certificate history is passed, which also holds certificates replaced by
                // key rotation.
                if (signingInfo.hasMultipleSigners()) {
                    SignatureVerifier.hasAllowedSignature(signingInfo.apkContentsSigners, packageName, allowedApps)
                } else {
                    SignatureVerifier.hasAllowedSignature(signingInfo.signingCertificateHistory, packageName, allowedApps)
                }
            }
        } ?: false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        args: Array<out String>?,
        sortOrder: String?,
    ): Cursor {
        // Fails with IllegalStateException before any environment parsing or caller check.
        checkNotNull(context) { "Not initialized" }
        val environment = parseEnvironment(uri)
        val items = context!!.getOrCreateAllowedAppsProvider(timeoutMs, environment)
        // An empty allowed list triggers refreshSsoAllowedApps before the caller is checked.
        if (items.allowedApps.isEmpty()) {
            items.refreshSsoAllowedApps()
        }
        if (isCallerAllowed(items)) {
            val loaded = authStateStore.load(environment)
            // A single-row cursor with the two columns that update also expects.
            val cursor = MatrixCursor(arrayOf("auth_state_json", "modified_epoch_ms"), 1)
            cursor.newRow()
                .add("auth_state_json", loaded.authStateJson)
                .add("modified_epoch_ms", loaded.modifiedEpochMs)
            return cursor
        }
        throw SecurityException("Package not allowed")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        args: Array<out String>?,
    ): Int {
        checkNotNull(context) { "Not initialized" }
        val environment = parseEnvironment(uri)
        val items = context!!.getOrCreateAllowedAppsProvider(timeoutMs, environment)
        if (items.allowedApps.isEmpty()) {
            items.refreshSsoAllowedApps()
        }
        if (isCallerAllowed(items)) {
            // Both keys must be present, otherwise IllegalArgumentException; a present but null or
            // non-numeric modified_epoch_ms makes getAsLong return null, and the !! then throws.
            if (values?.containsKey("auth_state_json") == true &&
                values.containsKey("modified_epoch_ms")
            ) {
                val authState = values.getAsString("auth_state_json")
                val modifiedEpochMs = values.getAsLong("modified_epoch_ms")
                val store = authStateStore
                store.save(authState, modifiedEpochMs!!, environment)
                // Reports exactly one updated row on every successful save.
                return 1
            }
            throw IllegalArgumentException("Invalid content values")
        }
        throw SecurityException("Package not allowed")
    }

    /**
     * Only query and update are supported; insert, delete and getType always throw.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        throw UnsupportedOperationException()

    override fun delete(uri: Uri, where: String?, whereArgs: Array<out String>?): Int =
        throw UnsupportedOperationException()

    override fun getType(uri: Uri): String? =
        throw UnsupportedOperationException()

    /**
     * No work at creation; the stores are built on first use.
     */
    override fun onCreate() = true

    companion object {
        /**
         * Maps the last path segment, e.g. a URI ending in /test gives SsoEnvironment.Test; any
         * other or missing segment throws IllegalArgumentException.
         */
        @JvmStatic
        fun parseEnvironment(uri: Uri): SsoEnvironment = when (uri.lastPathSegment) {
            "production" -> SsoEnvironment.Production
            "test" -> SsoEnvironment.Test
            else -> throw IllegalArgumentException("Invalid environment argument. Should be" +
                    "either 'test' or 'production'.")
        }
    }
}
