package app.widget

import app.deeplink.LinkResolver
import de.fenrorel.lounge.solnomex.data.SolnoMexRepository
import de.fenrorel.lounge.tracing.watchdog.Watchdog

/**
 * What WidgetRemoteViewsFactory takes from the application component (through
 * EntryPointAccessors.fromApplication); AppComponent2 implements it.
 */
interface WidgetEntryPoint {
    fun solnoMexRepository(): SolnoMexRepository
    fun deeplinkBuilderFactory(): LinkResolver
    fun watchdog(): Watchdog
}
