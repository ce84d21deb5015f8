/*
 * Checks that the SSO content provider lets a calling app write and read the auth state only when
 * the backend's asset links list that app's signing-certificate fingerprint. providerCalledBy
 * installs a package signed with a fixed signature and makes it the owner of the calling uid. Only
 * for allowed apps does it register the fingerprint, and then it creates the provider.
 */
package de.fenrorel.sso

import android.content.ContentValues
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import backend.Backend
import backend.IdentityRoutes
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AuthStateProviderTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    private val uri = Uri.parse("content://de.fenrorel.lounge.sso/production")

    private fun providerCalledBy(packageName: String, allowed: Boolean): ZalandoSsoProvider {
        val app = RuntimeEnvironment.getApplication()
        val signature = Signature(byteArrayOf(1, 2, 3, 4))
        // SHA-256 of the signature bytes, each byte written as two uppercase hex digits and joined
        // by colons, so a byte of 10 reads "0A".
        val fingerprint = MessageDigest.getInstance("SHA256").digest(signature.toByteArray())
            .joinToString(":") { "%02X".format(it) }
        // The SSO environment's asset links (the backend stand-in's) list the allowed app's signer.
        if (allowed) IdentityRoutes.allowedApps(backend)[packageName] = listOf(fingerprint)
        val packageManager = shadowOf(app.packageManager)
        // The installed package carries its signer as Android 9+ reports it (signingInfo).
        val signingInfo = ReflectionHelpers.callConstructor(SigningInfo::class.java)
        shadowOf(signingInfo).setSignatures(arrayOf(signature))
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            this.signingInfo = signingInfo
        })
        // The provider learns its caller from the calling uid. Both calls use the same uid, so the
        // second call maps it to the other package.
        ShadowBinder.setCallingUid(10123)
        packageManager.setPackagesForUid(10123, packageName)
        return Robolectric.setupContentProvider(ZalandoSsoProvider::class.java, "de.fenrorel.lounge.sso")
    }

    @Test
    fun anAllowedAppWritesAndReadsTheAuthStateAndAnotherIsRefused() {
        val provider = providerCalledBy("com.example.allowed", allowed = true)
        val values = ContentValues().apply {
            put("auth_state_json", "{\"refreshToken\":\"r1\"}")
            put("modified_epoch_ms", 42L)
        }
        // A single row is written.
        assertEquals(1, provider.update(uri, values, null, null))
        provider.query(uri, null, null, null, null).use { cursor ->
            cursor.moveToFirst()
            // With a null projection, the JSON is column 0 and the modification time column 1.
            assertEquals("{\"refreshToken\":\"r1\"}", cursor.getString(0))
            assertEquals(42L, cursor.getLong(1))
        }

        val other = providerCalledBy("com.example.other", allowed = false)
        // The refused package's fingerprint is not listed, so even a read throws.
        assertThrows(SecurityException::class.java) { other.query(uri, null, null, null, null) }
    }
}
