/*
 * Holds one shared function object whose every call returns a new OnlyFewLeftLabelConfig built
 * with no arguments, reached through the companion.
 */
package de.fenrorel.lounge.featureconfig

internal class OnlyFewLeftLabelConfigDefaultFactory : () -> OnlyFewLeftLabelConfig {
    override fun invoke(): OnlyFewLeftLabelConfig = OnlyFewLeftLabelConfig()

    internal companion object {
        val instance: OnlyFewLeftLabelConfigDefaultFactory = OnlyFewLeftLabelConfigDefaultFactory()
    }
}
