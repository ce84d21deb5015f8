/*
 * Holds one string, the Android URL for a device switch.
 */
package de.fenrorel.payment.deviceswitch.data

internal class DeviceSwitchAppInfoDto(val android_url: String)
