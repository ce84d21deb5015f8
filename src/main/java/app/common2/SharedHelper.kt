/*
 * Acts as one of several helpers, chosen by the constructor that sets kind and the collaborators
 * in primary and secondary. The tracking methods build analytics events and send them through
 * secondary as a tracking bus. The observer callbacks forward to secondary and store subscription
 * handles in primary. buildLoyaltyBenefit reads strings from primary and the loyalty switch from
 * secondary. Each method casts primary or secondary to the type its role needs, so calling it on
 * an instance built for another role throws ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.common2

import app.loyalty3.PlusBenefitUiModel
import app.experiment.KeepArticleInCartFlagRepository as CheckoutSettingsSource
import de.fenrorel.lounge.R
import de.fenrorel.lounge.loyalty.data.config.LoyaltyConfigImpl
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import io.reactivex.disposables.Disposable
import app.customer.sync.GaEvent as InteractionEvent
import app.customer.sync.ScreenViewEvent
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference
import observers.CompletionObserver
import observers.ResultObserver
import resources.ResourceProvider
import tiers.loyaltyTierName
import slots.HandleSlot
import app.consent2.EventDispatcher as TrackingBus

// kind selects the role of an instance; primary and secondary hold the collaborators of that role
class SharedHelper : ResultObserver<Any?>, CompletionObserver {

    /**
     * Fixed at construction; only onError and onSubscribe branch on it, testing for 26.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable, so callers can fill it in after construction; for kind 26 it must be an
     * AtomicReference<Disposable>.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * flag is ignored and both collaborators stay null, so every method that casts them fails
     * until they are assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Generic form, used for roles such as kind 26 observer forwarding that no typed constructor
     * covers.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // kind 7's text mapper and kind 3's item mapper are read by no method (their classes exist nowhere)
    constructor(resourceProvider: ResourceProvider, textMapper: Any?) {
        kind = 7
        primary = resourceProvider
        secondary = textMapper
    }

    constructor(settingsSource: CheckoutSettingsSource?, resourceProvider: ResourceProvider) {
        kind = 5
        primary = settingsSource
        secondary = resourceProvider
    }

    /**
     * Role for buildLoyaltyBenefit; a null config makes that method throw at its cast to the
     * non-null type.
     */
    constructor(resourceProvider: ResourceProvider, loyaltyConfig: LoyaltyConfigImpl?) {
        kind = 12
        primary = resourceProvider
        secondary = loyaltyConfig
    }

    /**
     * Role for the tracking methods, which all dispatch through secondary.
     */
    constructor(itemMapper: Any?, trackingBus: TrackingBus) {
        kind = 3
        primary = itemMapper
        secondary = trackingBus
    }


    /**
     * The chosen period travels as the contentId of an EXPAND event.
     */
    fun trackOrderFilter(filterPeriod: String) =
        InteractionEvent(
            screenName = ScreenNames.ORDERS_OVERVIEW,
            element = EventElement.ORDER_FILTER,
            contentId = filterPeriod,
            contentType = ContentType.EXPAND,
            info = null // select_content (show_size takes the same four names)
        ).run { (secondary as TrackingBus).dispatch(this) }

    fun trackScreenView(screenNames: ScreenNames) =
        ScreenViewEvent(screenName = screenNames).run { (secondary as TrackingBus).dispatch(this) }

    fun trackOrderClicked(orderId: String) =
        InteractionEvent(
            screenName = ScreenNames.ORDERS_OVERVIEW,
            element = EventElement.ORDER_DETAILS,
            contentId = orderId,
            contentType = ContentType.CLICK,
            info = null
        ).run { (secondary as TrackingBus).dispatch(this) }

    fun trackOrderTracking(screenViewName: ScreenNames, orderId: String) =
        InteractionEvent(
            screenName = screenViewName,
            element = EventElement.ORDER_TRACKING,
            contentId = orderId,
            contentType = ContentType.CLICK,
            info = null // select_content (show_size takes the same four names)
        ).run { (secondary as TrackingBus).dispatch(this) }

    /**
     * Forwards for every kind, so a kind 26 secondary must also implement CompletionObserver to
     * receive completion.
     */
    override fun onComplete() {
        (secondary as CompletionObserver).onComplete()
    }

    /**
     * Kind 26 reports to a ResultObserver; all other kinds report to a CompletionObserver.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            26 -> (secondary as ResultObserver<Any?>).onError(e)
            else -> (secondary as CompletionObserver).onError(e)
        }
    }

    /**
     * RxJava's replace swaps in the handle without disposing the previous one, and disposes the
     * new handle at once if the slot was already disposed.
     */
    override fun onSubscribe(handle: Disposable) {
        when (kind) {
            26 -> DisposableHelper.replace(primary as AtomicReference<Disposable>, handle)
            else -> DisposableHelper.replace(primary as HandleSlot, handle)
        }
    }

    /**
     * Forwards for every kind, so secondary must be a ResultObserver whenever a value can arrive.
     */
    override fun onSuccess(value: Any?) {
        (secondary as ResultObserver<Any?>).onSuccess(value)
    }

    /**
     * The when has only an else branch, so every kind gives the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            else -> super.toString()
        }
    }

    fun buildLoyaltyBenefit(
        benefitType: LoyaltyBenefitType,
        loyaltyTier: LoyaltyTier?
    ): PlusBenefitUiModel? {
        // With loyalty off, EARLY_ACCESS gives null, while EXCLUSIVE is still built.
        if (!(secondary as LoyaltyConfigImpl).isLoyaltyEnabled && benefitType == LoyaltyBenefitType.EARLY_ACCESS) {
            return null
        }

        val stringResId = when (benefitType) {
            LoyaltyBenefitType.EARLY_ACCESS -> 2131952630
            LoyaltyBenefitType.EXCLUSIVE -> 2131952631
        }
        val stringTitle = (primary as ResourceProvider).getString(stringResId)
        // A null tier leaves both tierText and tierIcon null, but the model is still returned with
        // its title.
        val stringTierName = loyaltyTier?.loyaltyTierName(primary as ResourceProvider)
        val icon = loyaltyTier?.let {
            when (it) {
                LoyaltyTier.ONE -> R.drawable.ic_loyalty_tier_one
                LoyaltyTier.TWO -> R.drawable.ic_loyalty_tier_two
                LoyaltyTier.THREE -> R.drawable.ic_loyalty_tier_three
                LoyaltyTier.FOUR -> R.drawable.ic_loyalty_tier_four
            }
        }

        return PlusBenefitUiModel(
            benefitType = benefitType,
            plusLabelText = stringTitle,
            tierText = stringTierName,
            tierIcon = icon
        )
    }

}
