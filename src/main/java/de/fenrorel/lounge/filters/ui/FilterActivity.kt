/*
 * Hosts the filter overview as its single content fragment. createIntent packs the campaign
 * identifier and the filter view model into extras, with the view model stored as a Parcelable.
 * initFromIntent reads both back under the same keys, and buildContentFragment passes them to the
 * overview fragment.
 */
package de.fenrorel.lounge.filters.ui

import android.content.Context
import android.content.Intent

import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.di.DaggerCatalogComponent
import de.fenrorel.lounge.ui.base.ActivityOptions
import de.fenrorel.lounge.ui.base.BaseSingleContainerFragment
import de.fenrorel.lounge.ui.base.BaseSingleFragmentActivity

class FilterActivity : BaseSingleFragmentActivity() {

    private lateinit var campaignIdentifier: String
    private lateinit var filterViewModel: FilterViewModel

    /**
     * Computed on first access. The filter pane is shown only on tablets, and settings are never
     * shown.
     */
    override val activityOptions: ActivityOptions by lazy {
        ActivityOptions(showFilter = deviceConfigProvider.isTablet, showSettings = false)
    }


    /**
     * Relies on initFromIntent having set both lateinit fields. If it has not, reading them throws
     * UninitializedPropertyAccessException.
     */
    override fun buildContentFragment(): BaseSingleContainerFragment = FilterOverviewFragmentBuilder.newFilterOverviewFragment(campaignIdentifier,
            filterViewModel)

    override fun inject(componentProvider: CoreComponentProvider) {
        DaggerCatalogComponent.builder()
            .coreComponent(componentProvider.coreComponent)
            .build()
            .inject(this)
    }

    override fun initFromIntent(intent: Intent) {
        campaignIdentifier = intent.getStringExtra(INTENT_EXTRA_CAMPAIGN_IDENTIFIER)
        filterViewModel = intent.getParcelableExtra(INTENT_EXTRA_FILTER_SELECTION)
    }

    companion object {
        private const val INTENT_EXTRA_FILTER_SELECTION = "intent_extra_filter_selection"
        private const val INTENT_EXTRA_CAMPAIGN_IDENTIFIER = "intent_extra_campaign_identifier"

        /**
         * The keys used here must match the ones read in initFromIntent.
         */
        fun createIntent(context: Context, campaignIdentifier: String, filterViewModel: FilterViewModel): Intent {
            val intent = Intent(context, FilterActivity::class.java)
            intent.putExtra(INTENT_EXTRA_CAMPAIGN_IDENTIFIER, campaignIdentifier)
            intent.putExtra(INTENT_EXTRA_FILTER_SELECTION, filterViewModel)
            return intent
        }
    }
}
