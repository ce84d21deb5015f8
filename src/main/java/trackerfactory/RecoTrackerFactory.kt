package trackerfactory

import recotracking.RecoTracker

/** Builds the tracker of the product page's similar-campaigns carousel for one article. */
interface RecoTrackerFactory {
    fun create(productSku: String, articleCode: String?, campaignId: String): RecoTracker
}
