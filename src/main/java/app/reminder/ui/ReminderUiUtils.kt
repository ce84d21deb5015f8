package app.reminder.ui

/**
 * Base of the one-off targets a screen hands on: a top banner's link, a settings navigation event.
 */
abstract class ReminderUiUtils {
    companion object {
        /** The template with its placeholders filled, as String.format does. */
        @JvmStatic
        fun format(template: String, vararg args: Any?): String = String.format(template, *args)

        @JvmStatic
        fun formatString(template: String, vararg args: Any?): String = String.format(template, *args)
    }
}
