package app.textfield

import androidx.fragment.app.Fragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.listener.CrossCampaignEventReceiver
import filter.ui.model.FilterUiModel2
import navigation.Host

/**
 * The cross-campaign filter's tab callback (CrossCampaignFilterHandler binds it once the filter is loaded): run with the
 * category tab's fragment, it opens the cross-campaign catalog with [filter] in the fragment's host. Nothing reads
 * [enhancedBackwardsNavigation] yet (the catalog navigator has no such option).
 */
class VideoSetupAction(
    val receiver: CrossCampaignEventReceiver,
    val filter: FilterUiModel2,
    val viewModel: CategoryTabViewModel,
    val enhancedBackwardsNavigation: Boolean,
) : (Any?) -> Any? {
    override fun invoke(fragment: Any?): Any? {
        receiver.navigator.openCrossCampaignCatalog(filter, (fragment as Fragment).activity as? Host)
        return Unit
    }
}
