/*
 * Replaces the fragment's arguments with a Bundle of campaign id, filter model, brand-catalog
 * flag, search phrase and any extra pairs.
 */
package app.filters2

import androidx.core.os.bundleOf
import filter.ui.model.FilterUiModel

fun FilterCommonFragment.putFilterArguments(
    campaignId: String?,
    filterUiModel: FilterUiModel,
    isFromBrandCatalog: Boolean,
    searchPhrase: String?,
    vararg additionalArgs: Pair<String, Any?>,
) {
    // Extra pairs are added last, so one reusing a fixed key overwrites it.
    arguments = bundleOf(
        "CAMPAIGN_ID" to campaignId,
        "CURRENT_FILTER_MODEL" to filterUiModel,
        "isFromBrandCatalog" to isFromBrandCatalog,
        "SEARCH_PHRASE" to searchPhrase,
        *additionalArgs,
    )
}
