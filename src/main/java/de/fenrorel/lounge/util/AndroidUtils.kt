package de.fenrorel.lounge.util

import android.content.Context
import android.content.Intent

class AndroidUtils {

    /**
     * Whether an installed activity, this app's own included, can handle the intent.
     */
    fun findAppForIntent(intent: Intent, context: Context): Boolean =
        intent.resolveActivity(context.packageManager) != null
}
