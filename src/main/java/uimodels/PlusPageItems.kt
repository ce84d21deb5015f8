package uimodels

/*
 * The rows of the plus pages (education, membership, early-access campaigns) as
 * PlusMembershipDataSource builds them from the pages' responses.
 */

/** A call to action: its label, the link it opens and the kind of button. */
data class CtaItem(val text: String?, val url: String?, val type: String?)

/** The sign-up header that opens the early-access campaign list. */
data class SignupHeaderItem(val title: String, val description: String)

/** A section title above a group of rows. */
data class SectionHeaderItem(val title: String)

/** The empty row that ends a list. */
class SpacerItem

/** The early-access campaign list, and whether it holds open and upcoming campaigns. */
data class EarlyAccessCampaignsUiModel(
    val items: List<Any>,
    val hasOpenCampaigns: Boolean,
    val hasUpcomingCampaigns: Boolean,
)

/** One plus benefit: its texts, availability, images and colours (parsed colour ints). */
data class BenefitItem(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val availabilityImageUrl: String?,
    val availabilityLabel: String?,
    val highlighted: Boolean,
    val iconUrl: String?,
    val imageUrl: String?,
    val backgroundColor: Int?,
    val textColor: Int?,
)

/** The education pages: title, subtitle, call to action, benefits and footer. */
data class PlusEducationalPages(
    val title: String,
    val subtitle: String,
    val cta: CtaItem,
    val benefits: List<BenefitItem>,
    val footer: String,
)

/** The membership page's header: texts, the theme's logo and the first benefit. */
data class MembershipHeaderItem(
    val title: String?,
    val description: String?,
    val logo: String?,
    val benefit: BenefitItem?,
)

/** The membership status block that ends the membership page. */
data class MembershipStatusItem(
    val subtitle: String?,
    val title: String?,
    val description: String?,
    val cta: CtaItem?,
    val secondaryCta: CtaItem?,
)
