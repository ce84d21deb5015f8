/*
 * Marks the full, installed app by reporting false for isInstantApp.
 */
package de.fenrorel.lounge

import android.content.Context

class FullAppInfoProvider(context: Context) : AppInfoProvider(context) {

    override val isInstantApp: Boolean
        get() = false
}
