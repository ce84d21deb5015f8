/*
 * Holds one shared function object whose every call returns a new WidgetConfig built with no
 * arguments.
 */
package de.fenrorel.lounge.featureconfig

internal class WidgetConfigDefaultFactory : () -> WidgetConfig {
    override fun invoke(): WidgetConfig = WidgetConfig()

    internal companion object {
        val instance: WidgetConfigDefaultFactory = WidgetConfigDefaultFactory()
    }
}
