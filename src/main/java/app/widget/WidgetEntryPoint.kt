package app.widget

import app.deeplink.LinkResolver
import de.fenrorel.lounge.solnomex.CampaignsDataSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog

/**
 * What WidgetRemoteViewsFactory takes from the application component (through
 * EntryPointAccessors.fromApplication); AppComponent2 implements it.
 */
interface WidgetEntryPoint {
    fun solnoMexRepository(): CampaignsDataSource
    fun deeplinkBuilderFactory(): LinkResolver
    fun watchdog(): Watchdog
}
