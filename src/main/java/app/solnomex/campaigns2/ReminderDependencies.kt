package app.solnomex.campaigns2

import app.compose6.ComponentHolder
import dispatchers.DispatcherProvider
import app.recentsearch.SuggestedBrandsRepository
import search.config.SearchFeatureGate
import app.resources2.ResourceText
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl

/**
 * The loaders cast values from these holders: the stores to carousel models; tabSource (the
 * reminder tracker) gives the stored reminder ids as Set<String>.
 */
class ReminderDependencies(
    val primaryStore: ComponentHolder,
    val secondaryStore: ComponentHolder,
    val reminderRepository: SuggestedBrandsRepository,
    val configProvider: SearchFeatureGate,
    val reminderIdsChannel: ReminderIdsChannelImpl,
    val tabSource: com.google.android.gms.measurement.internal.j,   // the reminder tracker (the stored reminder ids)
    val dispatcher: DispatcherProvider,
    val resourceProvider: ResourceText
) {
    /** The top deals carousel's loader, ComponentHolder kind 9. */
    val topDeals: ComponentHolder
        get() = primaryStore

    /** The coming tomorrow carousel's loader, ComponentHolder kind 8. */
    val comingTomorrow: ComponentHolder
        get() = secondaryStore

    val searchGate: SearchFeatureGate
        get() = configProvider
}

/** The search carousels' coroutines read their loaders from the dependencies the graph builds. */
typealias SolnoMexCarouselSources = ReminderDependencies
