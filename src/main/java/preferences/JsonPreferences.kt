package preferences

import android.content.Context
import android.content.SharedPreferences
import app.json4.JsonConverter
import de.fenrorel.lounge.data.AppPreferences

/** The app's plain preferences file; EncryptedPreferences keeps the encrypted copy. */
class JsonPreferences(
    context: Context,
    json: JsonConverter,
) : BasePreferences(json) {

    private val preferences = context.getSharedPreferences(AppPreferences.APP_SHARED_PREFERENCE_FILE, Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences = preferences
}
