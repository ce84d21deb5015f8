/*
 * Fills the description section of a product view model from the domain model's description
 * blocks. Each block becomes one entry whose translated headline ends in a colon and whose lines
 * are joined into one text. The view model in the pair is changed in place and returned.
 */
package de.fenrorel.lounge.pdp.ui.converter

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.data.Converter
import de.fenrorel.lounge.pdp.data.model.Description
import de.fenrorel.lounge.pdp.data.model.Headline
import de.fenrorel.lounge.pdp.domain.model.PdpDomainModel
import de.fenrorel.lounge.pdp.ui.model.DescriptionViewModel
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel

class PdpDescriptionConverter(resourceProvider: AndroidResourceProvider) :
    Converter<Pair<PdpDomainModel, PdpViewModel>, PdpViewModel>() {

    /**
     * Headline labels are read from resources once, when the converter is built. Headlines missing
     * from this map fall back to their enum name in getTranslationOf.
     */
    private val matchingForTranslations: HashMap<Headline, String> = hashMapOf(
        Headline.DETAILS to resourceProvider.getString(R.string.pdp_headline_details),
        Headline.CARE to resourceProvider.getString(R.string.pdp_headline_care),
        Headline.DELIVERY_SCOPE to resourceProvider.getString(R.string.pdp_headline_delivery),
        Headline.MATERIAL to resourceProvider.getString(R.string.pdp_headline_material),
        Headline.MEASURES to resourceProvider.getString(R.string.pdp_headline_measurements),
        Headline.AWARD to resourceProvider.getString(R.string.pdp_headline_price),
        Headline.TECH_DETAILS to resourceProvider.getString(R.string.pdp_headline_tech_details),
        Headline.WARRANTY to resourceProvider.getString(R.string.pdp_headline_warranty)
    )

    override fun convert(element: Pair<PdpDomainModel, PdpViewModel>): PdpViewModel {
        val description = element.first.description
        // A null description leaves the view model's existing description untouched.
        if (description != null) {
            element.second.description = formatItems(description)
        }
        return element.second
    }

    private fun formatItems(list: List<Description>): MutableList<DescriptionViewModel> {
        val descriptionList = mutableListOf<DescriptionViewModel>()
        list.forEach {
            val descriptionViewModel = DescriptionViewModel()
            // Without a headline, the entry keeps the view model's default headline.
            if (it.headline != null) {
                descriptionViewModel.headline = "${getTranslationOf(it.headline)}:"
            }
            // Each line, the last one included, gets a newline after it, so ["Cotton", "Wash at
            // 30"] becomes "Cotton\nWash at 30\n".
            var description = ""
            it.elements.forEach { itemsDescription ->
                description += itemsDescription + "\n"
            }
            descriptionViewModel.description = description
            descriptionList.add(descriptionViewModel)
        }
        return descriptionList
    }

    private fun getTranslationOf(headline: Headline): String? {
        return if (!matchingForTranslations.containsKey(headline)) {
            headline.name
        } else matchingForTranslations[headline]
    }
}
