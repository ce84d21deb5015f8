package base

import android.net.Uri

/** A host activity that hands on its launching intent's data (TelveRiaActivity's deep link). */
interface IntentDataProvider {
    fun getIntentData(): Uri?
}
