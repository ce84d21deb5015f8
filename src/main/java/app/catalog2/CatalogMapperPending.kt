package app.catalog2

import alerts.AlertType
import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import campaigns.ComingTomorrowItem
import de.fenrorel.lounge.lux.alert.InlineAlertTypes
import mapping.StateMappers
import model.ArticleUiModel
import model.CatalogMessageUiModel
import model.EmptySearchUiModel
import app.catalog.uimodel.EnergyLabelInfoUiModel
import pdp.PdpRecoItemView
import pdp.PdpSectionView
import state.ReadyScreenState
import state.ScreenState
import uimodel.LoyaltyPartnerProgramListUi

// Selectors 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 27, 28 of CatalogMapper, which nothing in the sources constructs (only
// selector 26 [RefreshTokenCallable] is built). Their branches name members and classes that exist
// nowhere; they return to CatalogMapper once a caller builds their selector.
class CatalogMapperPending(val selector: Int) {

    fun invoke(vararg args: Any?): Any? {
        val p1 = args.getOrNull(0)
        return when (selector) {
        // True only above 25; 25 itself gives false.
        0 -> (p1 as Int) > 25
        1 -> (p1 as Pair<*, *>).first
        2 -> run { p1 as String; Unit }
        3 -> run { p1 as String; Unit }
        4 -> run { p1 as Boolean; Unit }
        5 -> ((p1 as Pair<*, *>).second as ArticleUiModel).sku
        6 -> run { Y0.v_2.b(p1 as SemanticsPropertyReceiver); Unit }
        7 -> run { Y0.v_2.b(p1 as SemanticsPropertyReceiver); Unit }
        8 -> run { val it = p1 as View; it as? PdpSectionView }
        9 -> run { p1 as Throwable; Unit }
        10 -> run { val it = p1 as View; it as? PdpRecoItemView }
        11 -> run { p1 as EnergyLabelInfoUiModel; Unit }
        // Always throws, since no value can be cast to Nothing.
        12 -> p1 as Nothing
        13 -> run { p1 as EnergyLabelInfoUiModel; Unit }
        14 -> run { p1 as LoyaltyPartnerProgramListUi; Unit }
        15 -> run { Y0.v_2.b(p1 as SemanticsPropertyReceiver); Unit }
        16 -> run { p1 as K.s_2; K.b_2(Qg.F_2.h(K.s_2.b)) }
        // Each item kind gets its own prefix so ids from different models never share a key, e.g.
        // "CatalogMessage_7".
        17 -> "CatalogMessage_" + (p1 as CatalogMessageUiModel).id
        18 -> "SearchEmptyResults_ComingTomorrowCarousel_" + (p1 as ComingTomorrowItem).campaign.id
        19 -> "EmptySearchResults_" + (p1 as EmptySearchUiModel).id
        // The runtime class is returned, so a subclass yields its own class.
        20 -> (p1 as EmptySearchUiModel)::class
        21 -> run { Y0.v_2.f(p1 as SemanticsPropertyReceiver, 0); Unit }
        22 -> run { p1 as EnergyLabelInfoUiModel; Unit }
        23 -> run { Y0.v_2.h(p1 as SemanticsPropertyReceiver, true); Unit }
        24 -> InlineAlertTypes.iconFor(p1 as AlertType)
        25 -> InlineAlertTypes.colorFor(p1 as AlertType)
        27 -> StateMappers.toUiState(p1 as ScreenState)
        28 -> run {
            // An entry with key "size" and value "M" becomes "size:M".
            val (key, value) = p1 as Map.Entry<String, String>
            "$key:$value"
        }
            else -> null
        }
        return null
    }
}
