/*
 * Supplies the app's identity values: fixed version code and name, the package id read from the
 * context, and flags and links derived from that id. The subclass must supply isInstantApp, which
 * decides webClientName.
 */
package de.fenrorel.lounge

import android.content.Context

abstract class AppInfoProvider(val context: Context) {

    val versionCode: Int
        get() = 88

    val versionName: String
        get() = "1.7.11"

    val googlePlayLink: String
        get() = "market://details?id=$applicationId"

    val applicationId: String
        get() = context.applicationInfo.packageName

    /**
     * True only when the package id ends in ".dev", for example "de.fenrorel.lounge.dev".
     */
    val isInternal: Boolean
        get() = applicationId.endsWith(".dev")

    val webClientName: String
        get() = if (isInstantApp) "instandroid" else "android"

    /**
     * True when "prive" appears anywhere in the package id, not only as a suffix.
     */
    val isPrive: Boolean
        get() = applicationId.contains("prive")

    abstract val isInstantApp: Boolean
}
