package app.device

/** What the device shows the app on: a tablet or a phone, held in landscape or portrait. */
interface DeviceConfig {
    val isTablet: Boolean
    val isLandscape: Boolean
}
