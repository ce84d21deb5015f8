package alerts

import de.fenrorel.lounge.lux.alert.InlineAlertTypes

/** The look of an inline alert: its icon, its background colour and, where it differs, its icon size. */
interface AlertType {
    val icon: Int
    val backgroundColor: Int
    val iconSize: Int?

    companion object {
        /** The type of an alert that names none (the first of the alertType attribute's values). */
        val DEFAULT_TYPE = InlineAlertTypes.INFO
    }
}
