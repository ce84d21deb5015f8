/*
 * Wraps a receiver-taking composable lambda behind BindingInflater. invoke casts its second and
 * third arguments to a Composer and an Int of change flags, works out whether the receiver
 * changed, and then either skips the group or calls content inside a replaceable group. variant
 * only picks the group key. Every branch otherwise runs the same steps, and invoke always returns
 * Unit.
 */
package app.ui.compose

import androidx.compose.runtime.Composer

import app.functions.BindingInflater

import o0.c_2

class BasicButtonContent(
    val content: c_2,
    val variant: Int
) : BindingInflater {

    /**
     * p2 must be a Composer and p3 a Number, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Each variant opens its group under its own key, so groups from different variants are
        // never matched with one another. Variants above 3 and below 0 all share the else key.
        when (variant) {
            0 -> {
                val button = p1
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                var defaultsInvalidation = flags
                // A zero in bits 6 means the caller passed no change state for the receiver.
                // Composer.changed then decides it: 4 marks it changed and 2 marks it the same.
                // For example, flags 0x10 with an unchanged receiver gives 0x12, and 0x12 and 0x13
                // equals 0x12, so the group can skip. A changed receiver gives 0x14, and 0x14 and
                // 0x13 is 0x10, so content runs.
                if ((flags and 6) == 0) {
                    defaultsInvalidation = defaultsInvalidation or if (composer.changed(button)) 4 else 2
                }
                // Skip when the receiver is unchanged and the composer allows skipping
                if (defaultsInvalidation and 0x13 == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(453100981)
                    // Masking with 0xe passes on only the receiver's change bits, so content sees
                    // the same state that decided the skip.
                    content.c(button, composer, defaultsInvalidation and 0xe)
                    composer.endReplaceableGroup()
                }
            }
            1 -> {
                val button = p1
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                var defaultsInvalidation = flags
                if ((flags and 6) == 0) {
                    defaultsInvalidation = defaultsInvalidation or if (composer.changed(button)) 4 else 2
                }
                if (defaultsInvalidation and 0x13 == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(2087872255)
                    content.c(button, composer, defaultsInvalidation and 0xe)
                    composer.endReplaceableGroup()
                }
            }
            2 -> {
                val button = p1
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                var defaultsInvalidation = flags
                if ((flags and 6) == 0) {
                    defaultsInvalidation = defaultsInvalidation or if (composer.changed(button)) 4 else 2
                }
                if (defaultsInvalidation and 0x13 == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-877592325)
                    content.c(button, composer, defaultsInvalidation and 0xe)
                    composer.endReplaceableGroup()
                }
            }
            3 -> {
                val button = p1
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                var defaultsInvalidation = flags
                if ((flags and 6) == 0) {
                    defaultsInvalidation = defaultsInvalidation or if (composer.changed(button)) 4 else 2
                }
                if (defaultsInvalidation and 0x13 == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(398184924)
                    content.c(button, composer, defaultsInvalidation and 0xe)
                    composer.endReplaceableGroup()
                }
            }
            else -> {
                // This duplicates the numbered branches except for the group key.
                val button = p1
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                var defaultsInvalidation = flags
                if ((flags and 6) == 0) {
                    defaultsInvalidation = defaultsInvalidation or if (composer.changed(button)) 4 else 2
                }
                if (defaultsInvalidation and 0x13 == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1083553299)
                    content.c(button, composer, defaultsInvalidation and 0xe)
                    composer.endReplaceableGroup()
                }
            }
        }
        // The value is always Unit whichever branch ran or skipped.
        return Unit
    }
}
