/*
 * Backs the loyalty free delivery bottom sheet with a state flow that holds a UI model and a
 * one-shot event. The model is built once during construction from the customer profile's free
 * delivery benefit. If that data is incomplete, construction throws a FreeDeliveryAccessException.
 * The button, link and dismiss handlers only track clicks and set the event, which the UI reads
 * from uiStateFlow; resetUiState then replaces the event.
 */
package de.fenrorel.lounge.loyalty.ui.freedelivery

import androidx.sqlite.db.framework.d_2
import bottomsheet.DataAdapter
import app.loyalty3.FreeDeliveryBottomSheetUiModel
import app.loyalty3.FreeDeliveryBottomSheetUiState
import bottomsheet.ResetEvent
import app.loyalty3.TierBadgeUiModel
import com.google.firebase.messaging.s_2
import app.customer.CustomerProfileDependencies
import de.fenrorel.lounge.R
import de.fenrorel.lounge.customer.data.LoyaltyBenefitAccessLevel
import de.fenrorel.lounge.customer.data.RefreshCustomerProfileUseCaseImpl
import de.fenrorel.lounge.loyalty.data.config.LoyaltyConfigImpl
import de.fenrorel.lounge.loyalty.domain.exception.FreeDeliveryAccessException
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import de.fenrorel.lounge.loyalty.ui.model.LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import dispatchers.DispatcherProvider
import tiers.loyaltyTierName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.loyalty4.LoyaltyTracker
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import androidx.lifecycle.viewModelScope
import app.customer.sync.GaEvent
import app.loyalty.freedelivery.CloseBottomSheetEvent
import app.loyalty.ui2.PlusActivationAction
import app.loyalty3.OpenLinkEvent
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

class LoyaltyFreeDeliveryBottomSheetViewModel(
    private val navigator: Any?,
    private val loyaltyConfig: LoyaltyConfigImpl,
    internal val stringProvider: DispatcherProvider,
    internal val database: d_2,
    internal val refreshCustomerProfileUseCase: RefreshCustomerProfileUseCaseImpl,
    internal val priceFormatter: s_2,
    internal val tracker: LoyaltyTracker,
    customerDependencies: CustomerProfileDependencies,
    uiPreconditions: Preconditions,
    internal val watchdog: Watchdog
) : PreconditionedViewModel(uiPreconditions) {

    /** The sheet's storage holder (the fragment records the shown date in its loyalty storage): the navigator slot. */
    internal val bottomSheetStorage: cache.CacheMap
        get() = navigator as cache.CacheMap

    /**
     * Built in the property initializer, so a missing benefit, tier or minimum order value makes
     * the view model constructor throw instead of showing a sheet.
     */
    internal val uiState = MutableStateFlow(
        FreeDeliveryBottomSheetUiState(
            uiModel = with(customerDependencies) {
                val resources = resourceProvider
                val benefit = profileStorage
                    .getLoyaltyFreeDeliveryBenefit() ?: throw FreeDeliveryAccessException.MissingBenefitsException()

                // REDEEMABLE shows a tier badge and a SHOP button. VIEW_ONLY shows the DataAdapter
                // header, a link fragment, and TURN_ON_PLUS with MAYBE_LATER. NONE or null throws.
                when (benefit.accessLevel) {
                    LoyaltyBenefitAccessLevel.REDEEMABLE -> {
                        val orderValue = benefit.minimumOrderValue
                        // The tier is resolved before the order value is checked, so when both are
                        // missing the error is TierMissingException.
                        val tier = customerInfoProvider.getLoyaltyTier()
                            .let {
                                it ?: throw FreeDeliveryAccessException.TierMissingException()
                            }

                        if (orderValue != null) {
                            FreeDeliveryBottomSheetUiModel(
                                header = TierBadgeUiModel(
                                    tierText = tier.loyaltyTierName(resources),
                                    tierIcon = when (tier) {
                                        LoyaltyTier.ONE -> R.drawable.ic_loyalty_badge_tier_one
                                        LoyaltyTier.TWO -> R.drawable.ic_loyalty_badge_tier_two
                                        LoyaltyTier.THREE -> R.drawable.ic_loyalty_badge_tier_three
                                        LoyaltyTier.FOUR -> R.drawable.ic_loyalty_badge_tier_four
                                    }
                                ),
                                title = resources.getFormattedString(
                                    R.string.loyalty_w006_title_free_delivery,
                                    customerDependencies.priceFormatter.formatPrice(orderValue)
                                ),
                                description = resources.getString(
                                    R.string.loyalty_w006_description_delivery
                                ),
                                descriptionLinkFragment = null,
                                positiveButton = ButtonType.SHOP,
                                negativeButton = null
                            )
                        } else {
                            throw FreeDeliveryAccessException.MinOrderValueMissingException(
                                LoyaltyBenefitAccessLevel.REDEEMABLE
                            )
                        }
                    }

                    LoyaltyBenefitAccessLevel.VIEW_ONLY -> {
                        val orderValue = benefit.minimumOrderValue
                        if (orderValue != null) {
                            // No tier is read in this branch, so users without a tier still get a
                            // sheet.
                            FreeDeliveryBottomSheetUiModel(
                                header = DataAdapter,
                                title = resources.getFormattedString(
                                    R.string.loyalty_w007_title_free_delivery,
                                    customerDependencies.priceFormatter.formatPrice(orderValue)
                                ),
                                description = resources.getString(R.string.loyalty_w007_description_delivery),
                                descriptionLinkFragment = resources.getString(
                                    R.string.loyalty_w007_description_delivery_link_fragment
                                ),
                                positiveButton = ButtonType.TURN_ON_PLUS,
                                negativeButton = ButtonType.MAYBE_LATER
                            )
                        } else {
                            throw FreeDeliveryAccessException.MinOrderValueMissingException(
                                LoyaltyBenefitAccessLevel.VIEW_ONLY
                            )
                        }
                    }

                    // Covers the remaining access levels so the when stays exhaustive; null here
                    // means the benefit exists but carries no level.
                    LoyaltyBenefitAccessLevel.NONE, null -> throw FreeDeliveryAccessException.MissingBenefitsException()
                }
            },
            event = null
        )
    )

    val uiStateFlow: StateFlow<FreeDeliveryBottomSheetUiState> = uiState.asStateFlow()

    /**
     * Refreshes the customer profile after the model is built. The shown code does not rebuild
     * uiModel from the refreshed data.
     */
    init {
        launchChecks {
            refreshCustomerProfileUseCase()
        }
    }

    /**
     * The sheet's buttons: SHOP and MAYBE_LATER close the sheet, TURN_ON_PLUS grants the loyalty
     * consent and leaves the closing to the outcome's event. Each click is tracked first.
     */
    fun onButtonClick(buttonType: ButtonType) {
        when (buttonType) {
            ButtonType.SHOP -> {
                trackClick("shop")
                finishWithResult()
            }
            ButtonType.MAYBE_LATER -> {
                trackClick("postpone")
                finishWithResult()
            }
            ButtonType.TURN_ON_PLUS -> {
                trackClick("turn_on_plus")
                // Runs in viewModelScope, so the activation is tied to the view model's lifetime.
                launchSafely(viewModelScope) { turnOnPlus() }
            }
        }
    }

    /** The description's link fragment opens the loyalty membership page in the browser. */
    fun onDescriptionLinkClick() {
        // Not tracked, unlike the button clicks; the URL is read from the loyalty config at click
        // time.
        uiState.update { it.copy(event = OpenLinkEvent(loyaltyConfig.getLoyaltyMembershipUrl())) }
    }

    /**
     * Closes without tracking, unlike MAYBE_LATER, which closes the same way after a click event.
     */
    fun onDismissClick() {
        finishWithResult()
    }

    /**
     * Sets CloseBottomSheetEvent and keeps the UI model; repeated calls leave the same event in
     * place.
     */
    private fun finishWithResult() {
        uiState.update { it.copy(event = CloseBottomSheetEvent) }
    }

    private suspend fun turnOnPlus() {
        PlusActivationAction(this)()
    }

    /**
     * Every click event uses the same screen, element and content type; only the info string
     * (shop, postpone, turn_on_plus) varies.
     */
    private fun trackClick(action: String) {
        tracker.trackingBus.track(
            GaEvent(ScreenNames.SOLNOMEX, EventElement.LOYALTY_FREE_DELIVERY, contentType = ContentType.CLICK, info = action)
        )
    }

    /**
     * Overwrites any pending event with ResetEvent and keeps the UI model, so an event the UI has
     * already handled does not stay in the state.
     */
    fun resetUiState() {
        uiState.update {
            it.copy(
                event = ResetEvent
            )
        }
    }
}
