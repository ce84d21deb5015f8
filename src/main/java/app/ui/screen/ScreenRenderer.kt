/*
 * Draws one block of a screen from a BlockUiModel, picking the layout by the kind fixed at
 * construction and routing user actions back to onEvent through small callback objects tagged with
 * numeric codes. Every path casts composer to r_2, calls W with its own constant, and folds
 * changed into bits by asking f, h or d about each parameter slot the caller left at zero. A path
 * then does one of three things: it calls Q when its mask matches and z() is true, it returns
 * early without drawing when item is not the model type it expects, or it builds its callbacks and
 * calls one layout function. Each callback is read from K, and it is rebuilt and passed to f0 only
 * when keys is 1 or the value read equals l_2.a; this happens between a V call and a closing
 * p(false). Every path ends by taking r() and, when that is not null, setting its d to a restart
 * object built from the same arguments plus a small code: 0 for the type-mismatch exit and 1
 * otherwise in the typed kinds.
 */
package app.ui.screen

import android.content.res.Configuration
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import app.campaign.TopPicksBlockUiModel
import app.campaign.ArticlesCarouselUiModel
import app.campaign.BlockUiModel
import app.campaign.CampaignBlockUiModel
import app.campaign.GlobalRetailEventUiModel
import ui.miravio.MiraVioBlockUiModel
import app.campaign.PriceFooterUiModel
import app.campaign.ExpandCampaignListUiModel as SectionModelPlaceholder
import app.campaign.ThbBlockUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.campaign2.CampaignUtils
import app.catalog.uimodel.ErrorDetails
import androidx.compose.ui.Modifier
import app.compose.util.ComposeUiHelpers
import app.compose3.UpcomingCampaignComponents
import app.compose4.ActionHandler
import app.consent.tracking.CallbackAdapter
import app.deals.Flowables
import app.functions.SingleFactory
import app.graphics.ColorPaint
import app.log.AppHelpers
import app.log.miraVioWide
import app.ui.platform.LocalContext
import app.reminder.ui.ReminderUiUtils
import app.reminder.ui.upcomingCampaign
import app.transition.upcomingCampaign
import app.ui.compose.ClickSourceCallback
import app.ui.compose.DispatchingComposable
import app.ui.lambdas2.DispatchingLambda
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTheme
import app.util.ContextUtils
import article.ui.ArticleCarouselUiProperties
import article.ui.ArticleScreen
import category.tab.model.TabbedCcfEntryUiModel
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.internal.measurement.d
import com.bumptech.glide.a
import lounge.compose.util.campaignBlock
import ui.compose.ContentRenderer
import callbacks.BlockClickAction as RecentArticlesBannerAction
import callbacks.BlockEventCallback as BlockEventLambda

/** Draws one screen block; [kind] selects which block layout this renderer handles. */
class ScreenRenderer(@JvmField val kind: Int) {

    /**
     * Shared entry for all kinds. changed is read in two-bit slots per parameter: item under mask
     * 6, onEvent under 0x30, index under 0x180 and modifier under 0xc00. Only kinds 5 and 12 ever
     * inspect index. Every other branch just forwards it into its restart object.
     */
    fun render(
        item: BlockUiModel,
        onEvent: (Any?) -> Unit,
        index: Int,
        modifier: Modifier,
        composer: m_2,
        changed: Int
    ) {
        // kind never changes after construction, so one ScreenRenderer always takes the same
        // branch. Values 10, 11 and 12 delegate to private methods. Every value not listed,
        // negative ones included, falls through to the MiraVioBlockUiModel branch at the end.
        when (kind) {
            0 -> {
                val composer = composer as r_2
                composer.W(739716974)
                var bits = changed
                // A slot is only filled in when the caller left it at 0. For example, changed = 0
                // with f(item) true gives bits = 4. With changed = 2, f is never called and the 2
                // is kept.
                if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
                if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
                if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
                // 0x413 is 1024 + 16 + 2 + 1, so this test passes only when the modifier slot
                // holds 1024, onEvent holds 16, item holds 2 and bit 0 is clear. For example, bits
                // = 1042 with z() true takes the Q path. bits = 1044 (item slot 4) masks to 1040
                // and draws.
                if ((bits and 0x413) == 1042 && composer.z()) {
                    composer.Q()
                } else if (item !is ArticlesCarouselUiModel) {
                    val endMarker = composer.r()
                    if (endMarker != null) endMarker.d = CarouselRestartLambda(this, item, onEvent, index, modifier, changed, 0)
                    return
                } else {
                    val model = item
                    // Both carousel properties are copied straight from the model: the see-all
                    // flag and the article count.
                    val uiProps = ArticleCarouselUiProperties(seeAllCard = model.isSeeAllEnabled, articlesCount = model.articlesCount)
                    // The root modifier is built in two steps. First the caller's modifier goes
                    // through d_2.A with the value ComposeUiHelpers.dimension returns for
                    // 2131166094. Then a_2.b adds the background colour ContextUtils derives from
                    // the LuxTheme.LocalLuxColors state, along with ColorPaint.shape.
                    val rootModifier = a_2.b(
                        d_2.A(
                            modifier,
                            0.0f,
                            0.0f,
                            0.0f,
                            ComposeUiHelpers.dimension(composer, 2131166094),
                            7
                        ),
                        ContextUtils.backgroundColor(
                            composer.j(LuxTheme.LocalLuxColors) as AppThemeState,
                            composer
                        ),
                        ColorPaint.shape
                    )
                    composer.V(-1633490746)
                    // keys is 1 when the onEvent slot holds 32 or the item slot holds 4. For
                    // example, bits 0x424 (1024 + 32 + 4) gives 1, and bits 0x412 gives 0. All
                    // five callbacks below capture both onEvent and item, so this one value
                    // governs all of them.
                    val keys = (if ((bits and 112) == 32) 1 else 0) or (if ((bits and 14) == 4) 1 else 0)
                    var value = composer.K()
                    // When keys is 0 and K returns something other than l_2.a, that returned value
                    // is cast and used as is, and no new DispatchingLambda is built.
                    if (keys != 0 || value == l_2.a) {
                        value = DispatchingLambda(onEvent, 13, item)
                        composer.f0(value)
                    }
                    // The two-argument item callback wraps onEvent together with code 13 and the
                    // current item.
                    val onItemEvent = value as (Any?, Any?) -> Unit
                    // Every V call in this file is followed by a p(false) once its value has been
                    // cast, keeping the two calls balanced. Any added callback needs the same pair
                    // around it.
                    composer.p(false)
                    composer.V(-1633490746)
                    var blockEventValue = composer.K()
                    if (keys != 0 || blockEventValue == l_2.a) {
                        blockEventValue = BlockEventLambda(onEvent, item, 0)
                        composer.f0(blockEventValue)
                    }
                    val onBlockEvent = blockEventValue as (Any?) -> Unit
                    composer.p(false)
                    composer.V(-1633490746)
                    var firstActionValue = composer.K()
                    if (keys != 0 || firstActionValue == l_2.a) {
                        // The three no-argument actions differ only in the code given to
                        // BlockActionLambda: 0, 1 and 2, built and passed in that order.
                        firstActionValue = BlockActionLambda(onEvent, item, 0)
                        composer.f0(firstActionValue)
                    }
                    val onFirstAction = firstActionValue as () -> Unit
                    composer.p(false)
                    composer.V(-1633490746)
                    var secondActionValue = composer.K()
                    if (keys != 0 || secondActionValue == l_2.a) {
                        secondActionValue = BlockActionLambda(onEvent, item, 1)
                        composer.f0(secondActionValue)
                    }
                    val onSecondAction = secondActionValue as () -> Unit
                    composer.p(false)
                    composer.V(-1633490746)
                    var thirdActionValue = composer.K()
                    if (keys != 0 || thirdActionValue == l_2.a) {
                        thirdActionValue = BlockActionLambda(onEvent, item, 2)
                        composer.f0(thirdActionValue)
                    }
                    val onThirdAction = thirdActionValue as () -> Unit
                    composer.p(false)
                    // The title and article list come from the model. The carousel receives the
                    // item callback, the block event callback and the three actions in the order
                    // they were built, followed by uiProps.
                    ArticleScreen.articleCarousel(
                        model.title,
                        model.articles,
                        onItemEvent,
                        rootModifier,
                        null,
                        onBlockEvent,
                        onFirstAction,
                        onSecondAction,
                        onThirdAction,
                        null,
                        uiProps,
                        composer,
                        0,
                        0,
                        528
                    )
                }
                // This point is reached after either the Q path or a finished draw. The restart
                // object carries code 1 here, unlike the code 0 of the type-mismatch exit.
                val endMarker = composer.r()
                if (endMarker != null) endMarker.d = CarouselRestartLambda(this, item, onEvent, index, modifier, changed, 1)
            }
            1 -> {
                val composer = composer as r_2
                composer.W(941169598)
                var bits = changed
                if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
                if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
                if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
                if ((bits and 0x413) == 1042 && composer.z()) {
                    composer.Q()
                } else if (item !is TabbedCcfEntryUiModel) {
                    val endMarker = composer.r()
                    if (endMarker != null) endMarker.d = TabbedEntryRestartLambda(this, item, onEvent, index, modifier, changed, 0)
                    return
                } else {
                    composer.V(5004770)
                    // Only the onEvent slot feeds keys, because CallbackAdapter is built from
                    // onEvent and code 3 and never from the item.
                    val keys = if ((bits and 112) == 32) 1 else 0
                    var value = composer.K()
                    if (keys != 0 || value == l_2.a) {
                        value = CallbackAdapter(onEvent, 3)
                        composer.f0(value)
                    }
                    val cAdapter = value as (Any?) -> Unit
                    composer.p(false)
                    // (bits shr 3) and 0x380 moves the modifier slot down three places: 2048
                    // becomes 256 and 1024 becomes 128. Shifted item, onEvent and index bits (at
                    // most 0x20) fall outside the mask and are dropped.
                    SingleFactory.tabbedEntry(item, cAdapter, modifier, composer, (bits shr 3) and 0x380)
                }
                val endMarker = composer.r()
                if (endMarker != null) endMarker.d = TabbedEntryRestartLambda(this, item, onEvent, index, modifier, changed, 1)
            }
            2 -> {
                val composer = composer as r_2
                composer.W(160123638)
                var bits = changed
                if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
                if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
                if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
                if ((bits and 0x413) == 1042 && composer.z()) {
                    composer.Q()
                } else if (item !is SectionModelPlaceholder) {
                    val endMarker = composer.r()
                    if (endMarker != null) endMarker.d = SectionRestartLambda(this, item, onEvent, index, modifier, changed, 0)
                    return
                } else {
                    val model = item
                    composer.V(5004770)
                    val keys = if ((bits and 112) == 32) 1 else 0
                    var value = composer.K()
                    if (keys != 0 || value == l_2.a) {
                        // ActionHandler is built from onEvent, a code and a zero byte. Kinds 3, 9,
                        // 10, 11 and the default branch use the same shape with codes 2 and 3, 4,
                        // 5, 6 and 9.
                        value = ActionHandler(onEvent, 1, 0.toByte())
                        composer.f0(value)
                    }
                    val dispatch = value as (Any?, Any?) -> Unit
                    composer.p(false)
                    composer.V(5004770)
                    var actionValue = composer.K()
                    if (keys != 0 || actionValue == l_2.a) {
                        actionValue = ClickSourceCallback(onEvent, 4)
                        composer.f0(actionValue)
                    }
                    val actionHandler = actionValue as () -> Unit
                    composer.p(false)
                    // bits and 0x1c00 forwards the modifier slot in place, unlike the shifted form
                    // in kinds 1 and 6. For example, bits 0x824 yields 0x800.
                    com.bumptech.glide.d_2.a(
                        model,
                        dispatch,
                        actionHandler,
                        modifier,
                        composer,
                        bits and 0x1c00
                    )
                }
                val endMarker = composer.r()
                if (endMarker != null) endMarker.d = SectionRestartLambda(this, item, onEvent, index, modifier, changed, 1)
            }
            3 -> {
                val composer = composer as r_2
                composer.W(-2123349960)
                var bits = changed
                if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
                if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
                if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
                if ((bits and 0x413) == 1042 && composer.z()) {
                    composer.Q()
                } else if (item !is GlobalRetailEventUiModel) {
                    val endMarker = composer.r()
                    if (endMarker != null) endMarker.d = RetailEventRestartLambda(this, item, onEvent, index, modifier, changed, 0)
                    return
                } else {
                    val model = item
                    composer.V(5004770)
                    // None of the three callbacks here captures the item, so only the onEvent slot
                    // decides whether they are rebuilt.
                    val keys = if ((bits and 112) == 32) 1 else 0
                    var value = composer.K()
                    if (keys != 0 || value == l_2.a) {
                        value = ActionHandler(onEvent, 2, 0.toByte())
                        composer.f0(value)
                    }
                    val dispatchCoupon = value as (Any?, Any?) -> Unit
                    composer.p(false)
                    composer.V(5004770)
                    var adapterValue = composer.K()
                    if (keys != 0 || adapterValue == l_2.a) {
                        adapterValue = CallbackAdapter(onEvent, 4)
                        composer.f0(adapterValue)
                    }
                    val cAdapter = adapterValue as (Any?) -> Unit
                    composer.p(false)
                    composer.V(5004770)
                    var shopAllValue = composer.K()
                    if (keys != 0 || shopAllValue == l_2.a) {
                        shopAllValue = ActionHandler(onEvent, 3, 0.toByte())
                        composer.f0(shopAllValue)
                    }
                    val dispatchShopAll = shopAllValue as (Any?, Any?) -> Unit
                    composer.p(false)
                    // The three callbacks are passed in build order. The modifier gets the same
                    // d_2.A wrapping with the shared dimension value as in kinds 0, 8, 9, 12 and
                    // the default branch.
                    z1_2.d(
                        model,
                        dispatchCoupon,
                        cAdapter,
                        dispatchShopAll,
                        d_2.A(
                            modifier,
                            0.0f,
                            0.0f,
                            0.0f,
                            ComposeUiHelpers.dimension(composer, 2131166094),
                            7
                        ),
                        composer,
                        0
                    )
                }
                val endMarker = composer.r()
                if (endMarker != null) endMarker.d = RetailEventRestartLambda(this, item, onEvent, index, modifier, changed, 1)
            }
            4 -> {
                val composer = composer as r_2
                // Kind 4 never checks the model type and never draws. Both paths only register a
                // PlaceholderRestartLambda and return: code 1 after Q, code 0 otherwise, which is
                // the reverse of how the typed kinds use those codes.
                composer.W(501152346)
                var bits = changed
                if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
                if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
                if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
                if ((bits and 0x413) == 1042 && composer.z()) {
                    composer.Q()
                    val endMarker = composer.r()
                    if (endMarker != null) endMarker.d = PlaceholderRestartLambda(this, item, onEvent, index, modifier, changed, 1)
                } else {
                    val endMarker = composer.r()
                    if (endMarker != null) endMarker.d = PlaceholderRestartLambda(this, item, onEvent, index, modifier, changed, 0)
                }
                return
            }
            5 -> {
                val composer = composer as r_2
                composer.W(-1303226598)
                var bits = changed
                if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
                if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
                // Only kinds 5 and 12 fold index into bits. d(index) true gives 256 and false
                // gives 128, which is why their skip mask widens to 0x493.
                if ((changed and 0x180) == 0) bits = bits or if (composer.d(index)) 256 else 128
                if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
                // 0x493 is 1024 + 128 + 16 + 2 + 1. For example, bits = 1170 takes the Q path when
                // z() is true. An index slot of 256 instead gives 1298, which masks to 1042 and
                // forces a draw.
                if ((bits and 0x493) == 1170 && composer.z()) {
                    composer.Q()
                } else if (item !is CampaignBlockUiModel) {
                    val endMarker = composer.r()
                    if (endMarker != null) endMarker.d = CampaignBannerRestartLambda(this, item, onEvent, index, modifier, changed, 0)
                    return
                } else {
                    val padding = ComposeUiHelpers.dimension(composer, 2131166094)
                    composer.V(-313798392)
                    // The comparison is strictly greater than 600, so smallestScreenWidthDp 600
                    // gives false and 601 gives true, whatever the local's name suggests.
                    val sw600dp = (composer.j(LocalContext.configuration) as Configuration).smallestScreenWidthDp > 600
                    composer.p(false)
                    val model = item
                    composer.V(-1746271574)
                    // keys also becomes 1 when the index slot holds 256, because the banner action
                    // captures index as well as onEvent and item. For example, item 2, onEvent 16
                    // and index 256 still give keys = 1.
                    val keys = (if ((bits and 112) == 32) 1 else 0) or (if ((bits and 896) == 256) 1 else 0) or (if ((bits and 14) == 4) 1 else 0)
                    var value = composer.K()
                    if (keys != 0 || value == l_2.a) {
                        // The banner action is built with code 0. Kind 12 builds the same type
                        // with code 1.
                        val qualifiedName = RecentArticlesBannerAction(onEvent, index, item, 0)
                        composer.f0(qualifiedName)
                        value = qualifiedName
                    }
                    val qualifiedName2 = value as () -> Unit
                    composer.p(false)
                    // On wide screens all four values passed to d_2.z equal padding. On narrow
                    // screens the first three are 0.0f and only the fourth keeps padding.
                    val padding2 = d_2.z(modifier, if (sw600dp) padding else 0.0f, if (sw600dp) padding else 0.0f, if (sw600dp) padding else 0.0f, padding)
                    CampaignUtils.campaignItem(model, qualifiedName2, padding2, composer, 0)
                }
                val endMarker = composer.r()
                if (endMarker != null) endMarker.d = CampaignBannerRestartLambda(this, item, onEvent, index, modifier, changed, 1)
            }
            6 -> {
                val composer = composer as r_2
                composer.W(665785336)
                var bits = changed
                if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
                if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
                if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
                if ((bits and 0x413) == 1042 && composer.z()) {
                    composer.Q()
                } else if (item !is PriceFooterUiModel) {
                    val endMarker = composer.r()
                    if (endMarker != null) endMarker.d = PriceFooterRestartLambda(this, item, onEvent, index, modifier, changed, 0)
                    return
                } else {
                    val model = item as ErrorDetails
                    composer.V(-1633490746)
                    // BlockActionLambda captures both onEvent and item, so both slots feed keys.
                    // Its code 3 follows the 0 to 2 used in kind 0, and kind 8 uses 4.
                    val keys = (if ((bits and 112) == 32) 1 else 0) or (if ((bits and 14) == 4) 1 else 0)
                    var value = composer.K()
                    if (keys != 0 || value == l_2.a) {
                        val qualifiedName = BlockActionLambda(onEvent, item, 3)
                        composer.f0(qualifiedName)
                        value = qualifiedName
                    }
                    val qualifiedName3 = value as () -> Unit
                    composer.p(false)
                    // The modifier slot is shifted with (bits shr 3) and 0x380 as in kind 1, and a
                    // final 0 is passed after it.
                    ContextUtils.priceFooter(model, qualifiedName3, modifier, composer, (bits shr 3) and 0x380, 0)
                }
                val endMarker = composer.r()
                if (endMarker != null) endMarker.d = PriceFooterRestartLambda(this, item, onEvent, index, modifier, changed, 1)
            }
            7 -> {
                val composer = composer as r_2
                composer.W(-563430408)
                var bits = changed
                // Only the modifier slot is examined. item and onEvent are never read here and
                // only travel into the restart object, so any BlockUiModel is accepted.
                if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
                // 0x401 is 1024 + 1, so only a modifier slot of 1024 with bit 0 clear can skip.
                // For example, bits 2048 masks to 0 and draws, and bits 1025 masks to 1025 and
                // also draws.
                if ((bits and 0x401) == 1024 && composer.z()) {
                    composer.Q()
                } else {
                    // The caller's modifier goes through o0_2.c with 1.0f and then o0_2.d with the
                    // shared dimension value, and the result is handed to d_2.g. No model data is
                    // involved.
                    val outer = o0_2.c(modifier, 1.0f)
                    d_2.g(composer, o0_2.d(outer, ComposeUiHelpers.dimension(composer, 2131166094)))
                }
                val endMarker = composer.r()
                // The restart object is DispatchingComposable with code 4 on both paths, since
                // this branch has no type-mismatch exit.
                if (endMarker != null) endMarker.d = DispatchingComposable(this, item, onEvent, index, modifier, changed, 4)
            }
            8 -> {
                val composer = composer as r_2
                composer.W(1762990138)
                var bits = changed
                if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
                if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
                if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
                if ((bits and 0x413) == 1042 && composer.z()) {
                    composer.Q()
                } else if (item !is ThbBlockUiModel) {
                    val endMarker = composer.r()
                    if (endMarker != null) endMarker.d = MiraVioRestartLambda(this, item, onEvent, index, modifier, changed, 0)
                    return
                } else {
                    composer.V(-313798392)
                    // The same strictly-greater-than-600 test as kind 5 chooses between the wide
                    // and compact top highlighted banner layouts.
                    val sw600dp = (composer.j(LocalContext.configuration) as Configuration).smallestScreenWidthDp > 600
                    composer.p(false)
                    if (sw600dp) {
                        // Each width branch opens its own outer V group, -1915591335 for wide and
                        // -1915252598 for compact. Each is closed by the p(false) after its draw
                        // call, so the two layouts never share a group.
                        composer.V(-1915591335)
                        val campaigns = item
                        composer.V(-1633490746)
                        val keys = (if ((bits and 112) == 32) 1 else 0) or (if ((bits and 14) == 4) 1 else 0)
                        var value = composer.K()
                        if (keys != 0 || value == l_2.a) {
                            // The wide layout gets a no-argument BlockActionLambda with code 4.
                            // The compact layout gets a one-argument BlockEventLambda with code 1,
                            // so the two callbacks have different shapes.
                            val qualifiedName = BlockActionLambda(onEvent, item, 4)
                            composer.f0(qualifiedName)
                            value = qualifiedName
                        }
                        val qualifiedName4 = value as () -> Unit
                        composer.p(false)
                        AppHelpers.miraVioWide(campaigns, qualifiedName4, d_2.A(modifier, 0.0f, 0.0f, 0.0f, ComposeUiHelpers.dimension(composer, 2131166094), 7), composer, 0)
                        composer.p(false)
                    } else {
                        composer.V(-1915252598)
                        val campaigns = item
                        composer.V(-1633490746)
                        val keys = (if ((bits and 112) == 32) 1 else 0) or (if ((bits and 14) == 4) 1 else 0)
                        var value = composer.K()
                        if (keys != 0 || value == l_2.a) {
                            val qualifiedName = BlockEventLambda(onEvent, item, 1)
                            composer.f0(qualifiedName)
                            value = qualifiedName
                        }
                        val qualifiedName5 = value as (Any?) -> Unit
                        composer.p(false)
                        Flowables.miraVioCompact(campaigns, qualifiedName5, d_2.A(modifier, 0.0f, 0.0f, 0.0f, ComposeUiHelpers.dimension(composer, 2131166094), 7), composer, 0)
                        composer.p(false)
                    }
                }
                val endMarker = composer.r()
                if (endMarker != null) endMarker.d = MiraVioRestartLambda(this, item, onEvent, index, modifier, changed, 1)
            }
            9 -> {
                val composer = composer as r_2
                composer.W(-531722144)
                var bits = changed
                if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
                if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
                if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
                if ((bits and 0x413) == 1042 && composer.z()) {
                    composer.Q()
                } else if (item !is TopPicksBlockUiModel) {
                    val endMarker = composer.r()
                    if (endMarker != null) endMarker.d = ThbBlockRestartLambda(this, item, onEvent, index, modifier, changed, 0)
                    return
                } else {
                    val model = item
                    val padding = d_2.A(modifier, 0.0f, 0.0f, 0.0f, ComposeUiHelpers.dimension(composer, 2131166094), 7)
                    composer.V(5004770)
                    // None of the four callbacks here captures the item, so only the onEvent slot
                    // decides whether they are rebuilt.
                    val keys = if ((bits and 112) == 32) 1 else 0
                    var submitValue = composer.K()
                    if (keys != 0 || submitValue == l_2.a) {
                        submitValue = ClickSourceCallback(onEvent, 5)
                        composer.f0(submitValue)
                    }
                    val cSubmit = submitValue as () -> Unit
                    composer.p(false)
                    composer.V(5004770)
                    var expansionValue = composer.K()
                    if (keys != 0 || expansionValue == l_2.a) {
                        expansionValue = ActionHandler(onEvent, 4, 0.toByte())
                        composer.f0(expansionValue)
                    }
                    val cExpansion = expansionValue as (Any?, Any?) -> Unit
                    composer.p(false)
                    composer.V(5004770)
                    var shareValue = composer.K()
                    if (keys != 0 || shareValue == l_2.a) {
                        shareValue = ClickSourceCallback(onEvent, 6)
                        composer.f0(shareValue)
                    }
                    val cShare = shareValue as () -> Unit
                    composer.p(false)
                    composer.V(5004770)
                    var routerValue = composer.K()
                    if (keys != 0 || routerValue == l_2.a) {
                        routerValue = CallbackAdapter(onEvent, 5)
                        composer.f0(routerValue)
                    }
                    val router = routerValue as (Any?) -> Unit
                    composer.p(false)
                    // thbBlock receives the callbacks in build order: ClickSourceCallback 5,
                    // ActionHandler 4, ClickSourceCallback 6, CallbackAdapter 5. They are followed
                    // by the modifier wrapped with the shared dimension value.
                    UpcomingCampaignComponents.thbBlock(model, cSubmit, cExpansion, cShare, router, padding, composer, 0)
                }
                val endMarker = composer.r()
                if (endMarker != null) endMarker.d = ThbBlockRestartLambda(this, item, onEvent, index, modifier, changed, 1)
            }
            // Kinds 10 and 11 both expect UpcomingCampaignSolnoMexUiModel. Kind 12 expects
            // CampaignBlockUiModel, the same type as kind 5.
            10 -> renderUpcomingCampaign(item, onEvent, index, modifier, composer, changed)
            11 -> renderUpcomingCampaignAlternate(item, onEvent, index, modifier, composer, changed)
            12 -> renderCampaignBlock(item, onEvent, index, modifier, composer, changed)
            else -> {
                val composer = composer as r_2
                composer.W(1025788469)
                var bits = changed
                if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
                if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
                if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
                if ((bits and 0x413) == 1042 && composer.z()) {
                    composer.Q()
                } else if (item !is MiraVioBlockUiModel) {
                    val endMarker = composer.r()
                    if (endMarker != null) endMarker.d = ContentRenderer(this, item, onEvent, index, modifier, changed, 0)
                    return
                } else {
                    val model = item
                    composer.V(5004770)
                    // The four callbacks below capture onEvent but not the item, so the item slot
                    // is left out of keys.
                    val keys = if ((bits and 112) == 32) 1 else 0
                    var expansionValue = composer.K()
                    if (keys != 0 || expansionValue == l_2.a) {
                        expansionValue = ActionHandler(onEvent, 9, 0.toByte())
                        composer.f0(expansionValue)
                    }
                    val dispatchExpansion = expansionValue as (Any?, Any?) -> Unit
                    composer.p(false)
                    composer.V(5004770)
                    var impressionValue = composer.K()
                    if (keys != 0 || impressionValue == l_2.a) {
                        impressionValue = ClickSourceCallback(onEvent, 10)
                        composer.f0(impressionValue)
                    }
                    val dispatchImpression = impressionValue as () -> Unit
                    composer.p(false)
                    composer.V(5004770)
                    var actionValue = composer.K()
                    if (keys != 0 || actionValue == l_2.a) {
                        actionValue = CallbackAdapter(onEvent, 19)
                        composer.f0(actionValue)
                    }
                    val actionHandler = actionValue as (Any?) -> Unit
                    composer.p(false)
                    composer.V(5004770)
                    var moreValue = composer.K()
                    if (keys != 0 || moreValue == l_2.a) {
                        moreValue = ClickSourceCallback(onEvent, 11)
                        composer.f0(moreValue)
                    }
                    val dispatchMore = moreValue as () -> Unit
                    composer.p(false)
                    // CampaignsSection receives ActionHandler 9, ClickSourceCallback 10,
                    // CallbackAdapter 19 and ClickSourceCallback 11 in that order, then the
                    // modifier wrapped with the shared dimension value.
                    ComposeUiHelpers.CampaignsSection(
                        model,
                        dispatchExpansion,
                        dispatchImpression,
                        actionHandler,
                        dispatchMore,
                        d_2.A(
                            modifier,
                            0.0f,
                            0.0f,
                            0.0f,
                            ComposeUiHelpers.dimension(composer, 2131166094),
                            7
                        ),
                        composer,
                        0
                    )
                }
                val endMarker = composer.r()
                if (endMarker != null) endMarker.d = ContentRenderer(this, item, onEvent, index, modifier, changed, 1)
            }
        }
    }

    /**
     * Kind 10. Renders an UpcomingCampaignSolnoMexUiModel through ReminderUiUtils, with
     * ActionHandler code 5. Any other model type draws nothing and registers ActiveTopBarState
     * with 0.
     */
    private fun renderUpcomingCampaign(
        item: BlockUiModel,
        onEvent: (Any?) -> Unit,
        index: Int,
        modifier: Modifier,
        composer: m_2,
        changed: Int
    ) {
        val composer = composer as r_2
        composer.W(-683949762)
        var bits = changed
        if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
        if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
        if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
        // As in every branch masked with 0x413, index bits are never folded in, so a changed index
        // alone cannot force a draw here.
        if ((bits and 0x413) == 1042 && composer.z()) {
            composer.Q()
        } else if (item !is UpcomingCampaignSolnoMexUiModel) {
            val endMarker = composer.r()
            if (endMarker != null) endMarker.d = ActiveTopBarState(this, item, onEvent, index, modifier, changed, 0)
            return
        } else {
            val model = item
            // The root modifier passes 0.0f, 2.0f and 1 to d_2.y. Kind 11 uses the same values.
            val rootModifier = d_2.y(modifier, 0.0f, 2.0f, 1)
            composer.V(5004770)
            // ActionHandler code 5 captures only onEvent, so keys depends on the onEvent slot
            // alone.
            val keys = if ((bits and 112) == 32) 1 else 0
            var value = composer.K()
            if (keys != 0 || value == l_2.a) {
                value = ActionHandler(onEvent, 5, 0.toByte())
                composer.f0(value)
            }
            val dispatch = value as (Any?, Any?) -> Unit
            composer.p(false)
            ReminderUiUtils.upcomingCampaign(model, dispatch, rootModifier, composer, 0)
        }
        val endMarker = composer.r()
        if (endMarker != null) endMarker.d = ActiveTopBarState(this, item, onEvent, index, modifier, changed, 1)
    }

    /**
     * Kind 11. Same flow as kind 10 for an UpcomingCampaignSolnoMexUiModel, except that the
     * dispatcher uses ActionHandler code 6, drawing goes through the imported top-level
     * upcomingCampaign function, and both exits register IdleTopBarState.
     */
    private fun renderUpcomingCampaignAlternate(
        item: BlockUiModel,
        onEvent: (Any?) -> Unit,
        index: Int,
        modifier: Modifier,
        composer: m_2,
        changed: Int
    ) {
        val composer = composer as r_2
        composer.W(-1944829134)
        var bits = changed
        if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
        if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
        if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
        if ((bits and 0x413) == 1042 && composer.z()) {
            composer.Q()
        } else if (item !is UpcomingCampaignSolnoMexUiModel) {
            val endMarker = composer.r()
            if (endMarker != null) endMarker.d = IdleTopBarState(this, item, onEvent, index, modifier, changed, 0)
            return
        } else {
            val model = item
            val rootModifier = d_2.y(modifier, 0.0f, 2.0f, 1)
            composer.V(5004770)
            val keys = if ((bits and 112) == 32) 1 else 0
            var value = composer.K()
            if (keys != 0 || value == l_2.a) {
                value = ActionHandler(onEvent, 6, 0.toByte())
                composer.f0(value)
            }
            val dispatch = value as (Any?, Any?) -> Unit
            composer.p(false)
            upcomingCampaign(model, dispatch, rootModifier, composer, 0)
        }
        val endMarker = composer.r()
        if (endMarker != null) endMarker.d = IdleTopBarState(this, item, onEvent, index, modifier, changed, 1)
    }

    /**
     * Kind 12. Draws a CampaignBlockUiModel like kind 5 but without the screen-width test. The
     * banner action uses code 1, and the modifier gets the d_2.A wrapping with the shared
     * dimension value instead of d_2.z.
     */
    private fun renderCampaignBlock(
        item: BlockUiModel,
        onEvent: (Any?) -> Unit,
        index: Int,
        modifier: Modifier,
        composer: m_2,
        changed: Int
    ) {
        val composer = composer as r_2
        composer.W(-745058284)
        var bits = changed
        if ((changed and 6) == 0) bits = changed or if (composer.f(item)) 4 else 2
        if ((changed and 0x30) == 0) bits = bits or if (composer.h(onEvent)) 32 else 16
        if ((changed and 0x180) == 0) bits = bits or if (composer.d(index)) 256 else 128
        if ((changed and 0xc00) == 0) bits = bits or if (composer.f(modifier)) 2048 else 1024
        // Same index-aware mask as kind 5. For example, bits 1170 with z() true skips, while an
        // index slot of 256 forces a draw.
        if ((bits and 0x493) == 1170 && composer.z()) {
            composer.Q()
        } else if (item !is CampaignBlockUiModel) {
            val endMarker = composer.r()
            if (endMarker != null) endMarker.d = CampaignBlockRestartLambda(this, item, onEvent, index, modifier, changed, 0)
            return
        } else {
            val model = item
            composer.V(-1746271574)
            // keys combines the onEvent, index and item slots because the banner action captures
            // all three. A change in any one of them rebuilds it.
            val keys = (if ((bits and 112) == 32) 1 else 0) or (if ((bits and 896) == 256) 1 else 0) or (if ((bits and 14) == 4) 1 else 0)
            var value = composer.K()
            if (keys != 0 || value == l_2.a) {
                val qualifiedName = RecentArticlesBannerAction(onEvent, index, item, 1)
                composer.f0(qualifiedName)
                value = qualifiedName
            }
            val qualifiedName2 = value as () -> Unit
            composer.p(false)
            campaignBlock(
                model,
                qualifiedName2,
                d_2.A(modifier, 0.0f, 0.0f, 0.0f, ComposeUiHelpers.dimension(composer, 2131166094), 7),
                composer,
                0
            )
        }
        val endMarker = composer.r()
        if (endMarker != null) endMarker.d = CampaignBlockRestartLambda(this, item, onEvent, index, modifier, changed, 1)
    }
}
