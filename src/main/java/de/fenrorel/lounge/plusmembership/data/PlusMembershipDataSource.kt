/*
 * Builds the Plus membership screens' UI models from network responses, and reloads the customer
 * profile after a sign-up or a purchase. Each page loader switches to the IO dispatcher and starts
 * its remote requests together with async. It awaits all of them, then maps the results inside the
 * matching converter's scope into item lists or a page model. The early-access list is driven by
 * the stored reminder IDs: each emission of that flow triggers a fresh campaign fetch and a full
 * rebuild. The class keeps no mutable state of its own, only the collaborators passed to its
 * constructor.
 */
package de.fenrorel.lounge.plusmembership.data

import android.graphics.Color
import billing.PlusBilling
import de.fenrorel.lounge.customer.data.RefreshCustomerProfileUseCaseImpl
import kotlinx.coroutines.rx2.await
import converters.EducationalPagesConverter
import converters.MembershipPageConverter
import converters.PlusCampaignsConverter
import de.fenrorel.lounge.R
import de.fenrorel.lounge.solnomex.data.CampaignDiscountCompliance
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.reminder.ReminderDataStore
import de.fenrorel.lounge.tracing.network.operations.PlusTraceOp
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import plusapi.PlusMembershipApi
import dispatchers.DispatcherProvider as AppDispatchers
import uimodels.BenefitItem
import uimodels.CtaItem
import uimodels.EarlyAccessCampaignsUiModel
import uimodels.MembershipHeaderItem
import uimodels.MembershipStatusItem
import uimodels.PlusEducationalPages
import uimodels.SectionHeaderItem
import uimodels.SignupHeaderItem
import uimodels.SpacerItem

/**
 * Every dependency is injected and read-only, so one instance can serve concurrent callers without
 * coordination inside this class.
 */
class PlusMembershipDataSource(
    private val plusMembershipApi: PlusMembershipApi,
    private val plusCampaignsApi: PlusCampaignsApi,
    private val educationalPagesConverter: EducationalPagesConverter,
    private val membershipPageConverter: MembershipPageConverter,
    private val plusCampaignsConverter: PlusCampaignsConverter,
    private val isCampaignDiscountCompliant: CampaignDiscountCompliance,
    private val reminderDataStore: ReminderDataStore,
    private val dispatchers: AppDispatchers,
    private val refreshCustomerProfile: RefreshCustomerProfileUseCaseImpl,
) {

    /** Loads the customer's profile again, and with it the membership status. */
    suspend fun refreshMembership() = refreshCustomerProfile()

    /** A sign-up starts from the customer's current membership: the profile, and with it the status, is loaded again. */
    suspend fun startSignUp() = refreshMembership()

    /**
     * An in-app subscription goes through the store's billing (stubs/billing stands in for it and
     * answers unpaid); a bought plan refreshes the membership.
     */
    suspend fun subscribe(planId: String) {
        // When the purchase call returns false, nothing else happens: no refresh runs and no error
        // is raised to the caller.
        if (PlusBilling.purchase(planId)) refreshMembership()
    }

    /**
     * The returned flow is cold, so nothing is fetched until it is collected. A request failure
     * inside the mapping ends the flow with that exception.
     */
    fun getEarlyAccessCampaigns(): Flow<EarlyAccessCampaignsUiModel> {
        return reminderDataStore.observeEarlyAccessCampaignsReminders().map {
            getEarlyAccessCampaignsUiModel(it)
        }
    }

    /**
     * The campaign fetch and the compliance check start before either is awaited, so they run in
     * parallel. If one throws, the withContext scope cancels the other and rethrows the exception.
     */
    private suspend fun getEarlyAccessCampaignsUiModel(remindersIds: List<String>) =
        withContext(dispatchers.io) {
            // The flag passed here differs from the one the membership page passes for the same
            // call.
            val plusCampaigns = async { plusCampaignsApi.fetchEarlyAccessCampaigns(false).await() }
            val isOmnibusRRPCompliant = async { isCampaignDiscountCompliant.getCampaignDiscountCompliance() }
            // Inside this with block, createCampaignBlocks and resourceProvider resolve against
            // the converter receiver first.
            val uiModel = with(plusCampaignsConverter) {
                val plusCampaignsResponse = plusCampaigns.await()
                val omnibusRRPCompliant = isOmnibusRRPCompliant.await()
                // Only the upcoming blocks receive the stored reminder IDs; open campaign blocks
                // are built with an empty list.
                val openCampaigns = createCampaignBlocks(
                    plusCampaignsResponse.openCampaigns,
                    SolnoMexBlockType.EARLY_ACCESS_OPEN_PLUS_CAMPAIGN_M2,
                    omnibusRRPCompliant,
                    emptyList(),
                )
                val upcomingCampaigns = createCampaignBlocks(
                    plusCampaignsResponse.upcomingCampaigns,
                    SolnoMexBlockType.UPCOMING_CAMPAIGN,
                    omnibusRRPCompliant,
                    remindersIds,
                )

                // Order is fixed: sign-up header, then each non-empty section with its own header,
                // then a trailing spacer. For example, with no open campaigns and two upcoming
                // ones, the list is the header, one section header, two upcoming blocks and the
                // spacer.
                val items =
                    buildList {
                        add(
                            SignupHeaderItem(
                                title = resourceProvider.getString(R.string.plus_early_access_signup_title),
                                description = resourceProvider.getString(R.string.plus_early_access_signup_description)
                            )
                        )
                        if (openCampaigns.isNotEmpty()) {
                            add(
                                SectionHeaderItem(resourceProvider.getString(R.string.plus_early_access_siginup_title)),
                            )
                            addAll(openCampaigns)
                        }

                        if (upcomingCampaigns.isNotEmpty()) {
                            add(
                                SectionHeaderItem(resourceProvider.getString(R.string.plus_early_access_siginup_description)),
                            )
                            addAll(upcomingCampaigns)
                        }
                        add(SpacerItem())
                    }

                // The two flags repeat the emptiness checks used for the sections. They stay false
                // when a list is empty, even though the header and spacer are always present.
                EarlyAccessCampaignsUiModel(
                    items = items,
                    hasOpenCampaigns = openCampaigns.isNotEmpty(),
                    hasUpcomingCampaigns = upcomingCampaigns.isNotEmpty()
                )
            }

            uiModel
        }

    /**
     * The page is fetched in a single async and awaited right away, so the request itself runs
     * without parallel work.
     */
    suspend fun getPlusEducationalPages(): PlusEducationalPages = coroutineScope {
        withContext(dispatchers.io) {
            val response = async {
                val service = plusMembershipApi.service
                // The domain is read on every call, so the URL always uses the base URL of the
                // currently selected domain, followed by the page path.
                val domain = plusMembershipApi.domainProvider.domainStore.currentDomain()
                service.getEducationPages(
                    "${domain.apiBaseUrl}/plus-education-pages",
                    "DARK_PILL",
                    PlusTraceOp.GET_EDUCATION_PAGES
                ).await()
            }

            // Optional nested fields such as availability, icon and image map to null when absent.
            // Colors are parsed only when benefitColors is present, and then both strings must be
            // in a format Color.parseColor accepts, or it throws IllegalArgumentException.
            with(educationalPagesConverter) {
                val entity = response.await()
                PlusEducationalPages(
                    title = entity.title,
                    subtitle = entity.description,
                    cta = CtaItem(
                        text = entity.cta.text,
                        url = entity.cta.uri,
                        type = entity.cta.type,
                    ),
                    benefits = entity.benefits.map { benefit ->
                        BenefitItem(
                            benefit.title,
                            benefit.subtitle,
                            benefit.description,
                            benefit.availability?.icon?.uri,
                            benefit.availability?.text,
                            benefit.highlighted,
                            benefit.icon?.uri,
                            benefit.image?.uri,
                            benefit.benefitColors?.let { Color.parseColor(it.backgroundColor) },
                            benefit.benefitColors?.let { Color.parseColor(it.foregroundColor) },
                        )
                    },
                    footer = entity.footer,
                )
            }
        }
    }

    /**
     * The page content, the campaigns and the compliance check are three independent requests that
     * start together and are awaited in turn.
     */
    suspend fun getPlusMembershipPage() =
        withContext(dispatchers.io) {
            val contentList = async {
                val service = plusMembershipApi.service
                val domain = plusMembershipApi.domainProvider.domainStore.currentDomain()
                service.getMembershipPage(
                    "${domain.apiBaseUrl}/plus-membership-pages",
                    "DARK_PILL",
                    PlusTraceOp.GET_MEMBERSHIP_PAGE
                ).await()
            }
            val earlyAccessCampaigns = async { plusCampaignsApi.fetchEarlyAccessCampaigns(true).await() }
            val isOmnibusRRPCompliant = async { isCampaignDiscountCompliant.getCampaignDiscountCompliance() }

            // themeChecker, themeContext, resourceProvider and createCampaignItems resolve against
            // the converter receiver inside this block.
            with(membershipPageConverter) {
                val page = contentList.await()
                val campaignList = earlyAccessCampaigns.await()
                val omnibusRRPCompliant = isOmnibusRRPCompliant.await()

                val blocks = buildList {
                    val benefits = page.benefits
                    // The first benefit goes into the header, and the rest follow the campaign
                    // section. With benefits [A, B, C], the header gets A and the tail [B, C] is
                    // added later. An empty list gives a null header benefit and no tail.
                    val first = benefits.firstOrNull()?.createBenefitItem()
                    val tail = benefits.drop(1).map { it.createBenefitItem() }

                    add(
                        MembershipHeaderItem(
                            title = page.header.title,
                            description = page.header.description,
                            // The logo variant follows the current theme
                            logo = page.header.logo?.let { logo ->
                                if (themeChecker.isDarkModeOn(themeContext))
                                    // Only the variant for the current theme is used. If that
                                    // variant is missing, the logo is null even when the other
                                    // variant exists.
                                    logo.darkVersion?.uri
                                else
                                    logo.lightVersion?.uri
                            },
                            benefit = first
                        )
                    )

                    val openCampaigns = createCampaignItems(
                        campaignList.openCampaigns,
                        omnibusRRPCompliant,
                        SolnoMexBlockType.EARLY_ACCESS_OPEN_PLUS_CAMPAIGN_M2
                    )
                    val upcomingCampaigns = createCampaignItems(
                        campaignList.upcomingCampaigns,
                        omnibusRRPCompliant,
                        SolnoMexBlockType.UPCOMING_CAMPAIGN
                    )

                    // A single shared section header covers both lists, with open campaigns placed
                    // before upcoming ones. It is omitted only when both lists are empty.
                    if (openCampaigns.isNotEmpty() || upcomingCampaigns.isNotEmpty()) {
                        add(
                            SectionHeaderItem(
                                resourceProvider.getString(
                                    R.string.account_plus_membership_campaign_calendar_title
                                )
                            )
                        )
                        addAll(openCampaigns)
                        addAll(upcomingCampaigns)
                    }

                    addAll(tail)
                    // The status block always comes last. Each CTA is mapped only when present, so
                    // a missing primary or secondary CTA stays null.
                    val status = page.membershipStatus
                    add(
                        MembershipStatusItem(
                            status.subtitle,
                            status.title,
                            status.description,
                            status.cta?.let { CtaItem(text = it.text, url = it.uri, type = it.type) },
                            status.secondaryCta?.let { CtaItem(text = it.text, url = it.uri, type = it.type) },
                        )
                    )
                }

                // The result is the built sequence of blocks, copied into a new read-only list.
                blocks.toList()
            }
        }

}
