/*
 * Builds a full product view model from a product domain model. convert copies the plain fields,
 * then lets the header and description converters fill their parts of the same instance. It then
 * adjusts a one-size label and works out the unisex flag. convertAndCombineArticles puts an
 * existing model first, marked selected, and adds one converted model for each other colour,
 * sharing the original's campaign and delivery data.
 */
package de.fenrorel.lounge.pdp.ui.converter

import de.fenrorel.lounge.catalog.data.model.ArticleSimple
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.data.Converter
import de.fenrorel.lounge.data.converter.util.LabelUtils
import de.fenrorel.lounge.pdp.domain.model.PdpDomainModel
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel

class PdpViewConverter(
    private val headerConverter: PdpHeaderConverter,
    private val pdpDescriptionConverter: PdpDescriptionConverter,
    private val resourceProvider: AndroidResourceProvider,
    private val featureToggleService: FeatureToggleService
) : Converter<PdpDomainModel, PdpViewModel>() {

    override fun convert(element: PdpDomainModel): PdpViewModel {
        val pdpViewModel = PdpViewModel()
        pdpViewModel.configSku = element.sku
        pdpViewModel.hasMoreColors = element.hasMoreColors
        pdpViewModel.shareUrl = element.shareUrl
        pdpViewModel.stockStatus = element.stockStatus
        pdpViewModel.season = element.season
        pdpViewModel.images = element.images
        // The video is taken only when the remote toggle is on. It is then the first video, or
        // null for an empty list.
        if (featureToggleService.getToggleValue(RemoteToggle.PdpVideo)) {
            pdpViewModel.video = element.videos.firstOrNull()
        }
        pdpViewModel.simples = element.simples
        pdpViewModel.brandCode = element.brandCode
        pdpViewModel.campaignId = element.campaignId
        pdpViewModel.campaignName = element.campaignName
        pdpViewModel.category = element.categoryName
        pdpViewModel.categoryId = element.categoryId
        pdpViewModel.campaignCategories = element.campaignCategories
        pdpViewModel.colorName = element.colorName
        // Unlike the header labels, the tracking name is built with the brand name.
        pdpViewModel.trackingName = LabelUtils.getArticleLabel(
            element.brandName,
            element.shopName,
            element.categoryName,
            element.colorName,
            element.appendBrandname
        )
        pdpViewModel.gender = element.gender
        pdpViewModel.suggestedFilters = element.suggestedFilters
        // Both calls change pdpViewModel in place, so their return values can be ignored.
        headerConverter.convert(Pair(element, pdpViewModel))
        pdpDescriptionConverter.convert(Pair(element, pdpViewModel))
        getColorAndSizeModel(element, pdpViewModel)
        pdpViewModel.deliveryInfo = element.deliveryInfo
        // Unisex needs a gender that matches the unisex text, ignoring case, and a wearable
        // article. Null attributes count as not wearable.
        pdpViewModel.isUnisex = (
            resourceProvider.getString(R.string.unisex_matcher).equals(element.gender, ignoreCase = true) &&
                element.attributes?.isWearable ?: false
            )
        return pdpViewModel
    }

    fun convertAndCombineArticles(
        otherColors: List<PdpDomainModel>,
        originalModel: PdpViewModel
    ): List<PdpViewModel> {
        val models = mutableListOf<PdpViewModel>()
        // The original model is marked selected and stays first, so the result has
        // otherColors.size + 1 entries.
        originalModel.isSelected = true
        models.add(originalModel)
        for (item in otherColors) {
            val pdpViewModel = convert(item)
            pdpViewModel.campaignCategories = originalModel.campaignCategories
            pdpViewModel.campaignName = originalModel.campaignName
            pdpViewModel.deliveryInfo = originalModel.deliveryInfo
            models.add(pdpViewModel)
        }
        return models
    }

    private fun getColorAndSizeModel(articleResult: PdpDomainModel, pdpModel: PdpViewModel) {
        val oneSize = articleResult.isOneSize
        pdpModel.isOneSize = oneSize
        if (oneSize) {
            // The first simple is cast to ArticleSimple and its filter value is rewritten on that
            // object itself, so a one-size article shows the one-size display text. A first simple
            // of another type throws ClassCastException.
            val simple = articleResult.simples[0] as ArticleSimple
            if (simple.filterValue.equals(
                    resourceProvider.getString(R.string.one_size_matcher),
                    ignoreCase = true
                    )
            ) simple.filterValue = resourceProvider.getString(R.string.pdp_one_size)
        }
    }
}
