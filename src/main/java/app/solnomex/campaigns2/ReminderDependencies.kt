package app.solnomex.campaigns2

import app.compose6.ComponentHolder
import dispatchers.DispatcherProvider
import app.recentsearch.SuggestedBrandsRepository
import search.config.SearchFeatureGate
import app.resources2.ResourceText
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl

/**
 * The loaders cast values from these holders: the stores to carousel models and tabSource to
 * Set<String>.
 */
class ReminderDependencies(
    val primaryStore: ComponentHolder,
    val secondaryStore: ComponentHolder,
    val reminderRepository: SuggestedBrandsRepository,
    val configProvider: SearchFeatureGate,
    val reminderIdsChannel: ReminderIdsChannelImpl,
    val tabSource: ComponentHolder,
    val dispatcher: DispatcherProvider,
    val resourceProvider: ResourceText
)
