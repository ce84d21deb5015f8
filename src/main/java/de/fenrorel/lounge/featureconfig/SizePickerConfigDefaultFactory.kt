/*
 * Holds one shared function object whose every call returns a new SizePickerConfig built with no
 * arguments.
 */
package de.fenrorel.lounge.featureconfig

internal class SizePickerConfigDefaultFactory : () -> SizePickerConfig {
    override fun invoke(): SizePickerConfig = SizePickerConfig()

    internal companion object {
        val instance: SizePickerConfigDefaultFactory = SizePickerConfigDefaultFactory()
    }
}
