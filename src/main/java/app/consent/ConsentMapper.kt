package app.consent

import de.fenrorel.mobile.consent.UsercentricsSettings
import de.fenrorel.mobile.consent.UsercentricsTemplate
import de.fenrorel.mobile.userconsent.data.Category
import de.fenrorel.mobile.userconsent.data.Service

/**
 * Turns the downloaded consent copy into the screens' models: each template listed in the
 * settings becomes a service of the settings' category, and each category holds its services.
 */
class ConsentMapper {

    /**
     * Templates the settings don't list are left out, and so are listed ids with no template.
     * A service starts consented only when its category is essential.
     */
    fun toServices(settings: UsercentricsSettings, templates: List<UsercentricsTemplate>): List<Service> {
        val byId = templates.associateBy { it.templateId }
        return settings.consentTemplates.mapNotNull { consentTemplate ->
            val template = byId[consentTemplate.templateId] ?: return@mapNotNull null
            val essential = settings.categories.any { it.categorySlug == consentTemplate.categorySlug && it.isEssential }
            Service(
                name = template.dataProcessor,
                status = essential,
                categorySlug = consentTemplate.categorySlug,
                isEssential = essential,
                description = template.descriptionOfService ?: template.description,
                dataPurposes = template.dataPurposesList ?: template.dataPurposes,
                technologiesUsed = template.technologyUsed,
                dataCollected = template.dataCollectedList,
                legalBasis = template.legalBasisList ?: listOf(template.legalGround),
                processingLocation = template.locationOfProcessing,
                retentionPeriodDescription = template.retentionPeriodDescription,
                privacyPolicy = template.privacyPolicyURL ?: template.policyOfProcessorUrl,
                optOut = template.optOutUrl,
            )
        }
    }

    fun toCategories(settings: UsercentricsSettings, services: List<Service>): List<Category> =
        settings.categories.map { category ->
            Category(
                id = category.categorySlug,
                description = category.description,
                essential = category.isEssential,
                hidden = category.isHidden,
                name = category.label,
                services = services.filter { it.categorySlug == category.categorySlug },
            )
        }
}
