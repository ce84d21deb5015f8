/*
 * Supplies BasePreferences with an encrypted SharedPreferences file, so all typed read, write and
 * JSON logic is inherited unchanged.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.json4.JsonConverter

class EncryptedPreferences(
    context: Context,
    json: JsonConverter,
) : BasePreferences(json) {

    /**
     * The file is opened, and the master key set up, only on the first getPreferences call; if
     * creation throws, lazy retries on the next access. SIV gives deterministic key encryption so
     * lookups by key still match.
     */
    private val prefsLazy = lazy {
        EncryptedSharedPreferences.create(
            PREFERENCE_FILE,
            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    override fun getPreferences(): SharedPreferences = prefsLazy.value

    companion object {
        // The encrypted copy of the plain "zlounge.preference" file.
        private const val PREFERENCE_FILE = "zlounge.preference.encrypted"
    }
}
