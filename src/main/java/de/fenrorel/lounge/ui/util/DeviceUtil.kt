/*
 * Builds a multi-line text describing the device from Build fields: manufacturer and model joined
 * by a space, the Android release string, and a fixed app version. Each part starts with a
 * newline, so the text begins with a line break.
 */
package de.fenrorel.lounge.ui.util

import android.os.Build

object DeviceUtil {

    val allDeviceDetails: String
        get() {
            return StringBuilder().apply {
                append("\nDevice type: ").append(deviceModel)
                append("\nAndroid Version: ").append(androidVersion)
                append("\nApp Version: 1.7.11")
            }.toString()
        }

    val deviceModel: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return "$manufacturer $model"
        }

    val androidVersion: String
        get() = Build.VERSION.RELEASE
}
