package cart.support

import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.fragment.app.FragmentActivity
import app.ui.compose.SemanticsAction as NavigationCallback
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionFragment
import de.fenrorel.lounge.cart.ui.AddToCartFragment
import de.fenrorel.lounge.cart.ui.AddToCartHost
import de.fenrorel.lounge.cart.ui.CartActivity
import io.reactivex.exceptions.a_2
import app.loyalty3.LoyaltyPdpState
import loyalty.LoyaltyUiModel
import app.loyalty3.PlusBenefitUiModel
import loyaltyui.LoyaltyContent
import pdp.listeners.MarketingMaterialsErrorReference
import pdp.listeners.MarketingVideoStartedReference
import materials.MarketingMaterials
import navigation.CartNavigator
import plus.TurnOnPlusActions
import plusbenefit.PlusBenefitContent
import recompose.MaterialsRestartBlock
import restart.LoyaltyRestartBlock
import restart.PlusBenefitRestartBlock
import restart.TextRestartBlock
import restart.TurnOnPlusRestartBlock
import app.address.ActionCallback as FragmentNavigator
import androidx.fragment.app.FragmentTransaction
import sizeselection.SizeSelectionRequest
import turnonplus.TurnOnPlusSection
import app.rx.ComposableProvider
import ui.video.VideoItemViews

class CartHelper(@JvmField val variant: Int) : CartNavigator, ComposableProvider {



    fun renderUiModel(uiModel: LoyaltyUiModel, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.W(502157696)
        // Bits 0–2 hold uiModel's flags: 4 when the check on uiModel returns true, otherwise 2,
        // merged with the caller's `changed`.
        val dirty = (if (composerImpl.f(uiModel)) 4 else 2) or changed
        // skip when nothing changed and recomposition may be skipped
        if ((dirty and 3) == 2 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            LoyaltyContent.render(uiModel, composerImpl, dirty and 0xe)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            // The restart block gets the caller's original `changed`, not `dirty`, so a rerun
            // recomputes the flags from scratch. The other render methods follow the same rule.
            scope.d = LoyaltyRestartBlock(this, uiModel, changed, 0)
        }
    }

    fun renderString(s: String?, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.W(-1256271657)
        val dirty = (if (composerImpl.f(s)) 4 else 2) or changed
        if ((dirty and 3) == 2 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            // Moves s's flag bits from 1–3 up to 4–6 because s is not the first argument there.
            // For dirty = 4: (4 shl 3) and 0x70 = 32.
            a_2.c((dirty shl 3) and 0x70, composerImpl, s, null)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = TextRestartBlock(this, s, changed, 0)
        }
    }

    fun renderTurnOnPlus(actions: TurnOnPlusActions?, turnOnPlusUiModel: LoyaltyPdpState, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.W(-34278391)
        val dirty = (if (composerImpl.h(actions)) 4 else 2) or changed or (if (composerImpl.f(turnOnPlusUiModel)) 32 else 16)
        if ((dirty and 0x13) == 18 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            // Both arguments keep their positions, so bits 1–6 pass through unchanged.
            TurnOnPlusSection.render(actions, turnOnPlusUiModel, null, composerImpl, dirty and 0x7e)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = TurnOnPlusRestartBlock(this, actions, turnOnPlusUiModel, changed, 0)
        }
    }

    fun renderModel(uiModel: PlusBenefitUiModel, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.W(1012310506)
        val dirty = (if (composerImpl.f(uiModel)) 4 else 2) or changed
        if ((dirty and 3) == 2 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            PlusBenefitContent.render(uiModel, composerImpl, dirty and 0xe)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = PlusBenefitRestartBlock(this, uiModel, changed, 0)
        }
    }

    fun renderMaterials(
        materials: MarketingMaterials,
        videoStarted: MarketingVideoStartedReference?,
        materialsError: MarketingMaterialsErrorReference?,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as r_2
        composerImpl.W(-942525391)
        val dirty = (if (composerImpl.f(materials)) 4 else 2) or changed or
            (if (composerImpl.h(videoStarted)) 32 else 16) or
            (if (composerImpl.h(materialsError)) 256 else 128)
        // The mask 0x493 tests bits 0, 1, 4, 7 and 10 together. Bit 10 never comes from the three
        // argument checks, so only `changed` can make this test pass.
        if ((dirty and 0x493) == 1170 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            // Each argument's flag group moves up one 3-bit slot: videoStarted goes from bits 4–6
            // to 7–9 and materialsError from 7–9 to 10–12. Bits 4–6 are fixed to 0x30, and
            // materials keeps bits 1–3.
            val shifted = dirty shl 3
            VideoItemViews.render(
                materials,
                videoStarted,
                materialsError,
                composerImpl,
                (shifted and 0x1c00) or ((dirty and 0xe) or 0x30 or (shifted and 0x380))
            )
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = MaterialsRestartBlock(this, materials, videoStarted, materialsError, changed)
        }
    }

    fun createAddToCartFragment(
        arguments: AddToCartParams,
        options: AddToCartTrackingParams?,
        addToCartHost: AddToCartHost
    ): AddToCartFragment {
        val fragment = AddToCartFragment()
        fragment.params = arguments
        fragment.trackingParams = options
        fragment.addToCartHost = addToCartHost
        return fragment
    }

    fun openCartActivity(activity: FragmentActivity) {
        val intent = Intent(activity, CartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun showMultipleSizeSelector(request: SizeSelectionRequest, navigator: FragmentNavigator) {
        // A null configSku, additionalSimpleSku or campaignIdentifier fails the cast here, before
        // any fragment is shown. Only origin may be null.
        val configSku = request.configSku as String
        val additionalSimpleSku = request.additionalSimpleSku as String
        val campaignIdentifier = request.campaignIdentifier as String
        val fragment = MultipleSizeSelectionFragment()
        fragment.configSku = configSku
        fragment.quantity = request.quantity
        fragment.additionalSimpleSku = additionalSimpleSku
        fragment.campaignIdentifier = campaignIdentifier
        fragment.origin = request.origin as String?
        navigator.onDataReceived(fragment, NavigationCallback(24) as (FragmentTransaction) -> Unit)
    }


}
