/*
 * Groups article description entries into titled sections for the detail page. The
 * headline-to-title map is resolved once at construction and then adjusted on each
 * toDetailSections call. That call keeps only descriptions whose headline has a title, and
 * createElements splits each text into single values or key-value pairs.
 */
package app.article.ui

import android.os.Parcelable
import app.featureconfig.FeatureConfigService
import app.resources2.ResourceText
import app.ui.model2.ArticleDetailItem
import app.ui.model2.DescriptionGroupUiModel
import app.ui.model2.KeyValueAttributeUiModel
import app.ui.model2.SingleValueAttributeUiModel
import de.fenrorel.lounge.article.data.model.Description
import de.fenrorel.lounge.article.data.model.Headline
import de.fenrorel.lounge.featureconfig.GpsrConfig

class DescriptionMapper(
    private val resourceProvider: ResourceText,
    private val featureService: FeatureConfigService
) {
    /**
     * Mutable and shared across calls; SAFETY is not in the initial set and is present only after
     * a call made while GPSR is enabled.
     */
    private val headlineTitles =
        hashMapOf(
            Headline.DETAILS to resourceProvider.getString(R.string.pdp_description_headline_details),
            Headline.CARE to resourceProvider.getString(R.string.pdp_description_headline_care),
            Headline.DELIVERY_SCOPE to resourceProvider.getString(R.string.pdp_description_headline_delivery_scope),
            Headline.MATERIAL to resourceProvider.getString(R.string.pdp_description_headline_material),
            Headline.MEASURES to resourceProvider.getString(R.string.pdp_description_headline_measures),
            Headline.AWARD to resourceProvider.getString(R.string.pdp_description_headline_award),
            Headline.TECH_DETAILS to resourceProvider.getString(R.string.pdp_description_headline_tech_details),
            Headline.WARRANTY to resourceProvider.getString(R.string.pdp_description_headline_warranty)
        )

    fun toDetailSections(descriptions: List<Description>): ArrayList<DescriptionGroupUiModel> {

        // Re-checked on every call, so the SAFETY entry follows the current config rather than the
        // one at construction.
        if (featureService.loadFeatureConfig(GpsrConfig).isGpsrEnabled) {
            headlineTitles.put(
                Headline.SAFETY,
                resourceProvider.getString(R.string.pdp_description_headline_safety)
            )
        } else {
            headlineTitles.remove(Headline.SAFETY)
        }

        val descriptionUiModels = ArrayList<DescriptionGroupUiModel>()
        descriptions.forEach {
            // Descriptions with a null headline or a headline without a title, such as SAFETY when
            // GPSR is off, are dropped; the rest keep their input order.
            val uiModel = it.headline
                ?.let { headline -> headlineTitles[headline] }
                ?.let { name -> createElements(it, name) }
            if (uiModel != null) {
                descriptionUiModels.add(uiModel)
            }
        }
        return descriptionUiModels
    }

    private fun createElements(description: Description, headlineName: String): DescriptionGroupUiModel {
        val elements =
            description.elements.mapNotNull {
                var uiModel: ArticleDetailItem? = null
                if (it != null) {
                    // Null entries are skipped. Splitting happens at the first colon only, and
                    // only the value is trimmed: "Material: Cotton: 100%" gives key "Material" and
                    // value "Cotton: 100%"; text without a colon becomes a single value.
                    val indexOfColon = it.indexOf(":")
                    uiModel = when (indexOfColon == -1) {
                        true -> SingleValueAttributeUiModel(it)
                        else -> {
                            val key = it.substring(0, indexOfColon)
                            val value = it.substring(indexOfColon + 1).trim()
                            KeyValueAttributeUiModel(key, value)
                        }
                    }
                }
                uiModel
            }
        return DescriptionGroupUiModel(ArrayList<Parcelable>(elements), headlineName)
    }
}
