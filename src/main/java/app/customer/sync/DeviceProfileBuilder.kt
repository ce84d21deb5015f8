package app.customer.sync

import android.content.Context
import app.recent.DeviceSettings
import de.fenrorel.lounge.config.DeviceConfigProvider

/**
 * What the event tracker's base profile reads of the device: orientation and font scale, the dark
 * mode setting, and the context they are read in.
 */
class DeviceProfileBuilder(
    val context: Context,
    val displayInfo: DeviceConfigProvider,
    val systemSettings: DeviceSettings
)
