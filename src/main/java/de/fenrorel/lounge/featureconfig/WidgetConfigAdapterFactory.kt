/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * WidgetConfigJsonAdapter on every call.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class WidgetConfigAdapterFactory : (Moshi) -> WidgetConfigJsonAdapter {
    override fun invoke(
        p0: Moshi
    ): WidgetConfigJsonAdapter = WidgetConfigJsonAdapter(p0)

    internal companion object {
        val instance: WidgetConfigAdapterFactory = WidgetConfigAdapterFactory()
    }
}
