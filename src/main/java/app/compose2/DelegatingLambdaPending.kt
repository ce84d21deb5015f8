package app.compose2

import android.graphics.Bitmap
import android.util.Size
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2.B as updateChangedFlags
import com.github.chrisbanes.photoview.PhotoView
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.image.ImageSource
import de.fenrorel.lounge.pdp.ui.PdpRecommendationViewModel
import de.fenrorel.lounge.ui.view.LoungeProgressView
import kotlinx.collections.immutable.ImmutableList
import app.auth.sso.SsoScreen
import app.authentication.sso.SignOnScreenKt
import app.bottombar.BottomBarAction
import app.campaign.CampaignCardUiModel
import app.campaign.ThbBlockUiModel
import app.campaignlist.CampaignList
import cart.support.CartHelper
import app.cart.addtocart.FunctionReferenceAdapter
import app.catalog.uimodel.GridItem
import app.catalog.uimodel.EmptyResultsMessageUiModel
import app.categorytab.SolnoMexFragmentAction
import app.composable.ComposableLambda
import app.compose.ComposeState
import app.compose.ModifierFill
import app.foundation.MutateHandle
import app.bottombar.ScreenActionFunction
import app.geometry.Offset
import app.helpers.AppHelpers
import app.imageviewer.ScaleChangeListener
import app.input.DragScope
import app.layout.node.NodeHelpers
import com.bumptech.glide.ComposeHelpers
import app.loyalty3.LoyaltyInlineBannerUiModel
import app.loyalty3.LoyaltyPdpState
import app.order.overview.OrderOverviewUiModel
import app.pdp.recommendations.RecommendationCarouselsKt
import app.search.ui.AutocompleteSuggestionsUiModel
import app.search.ui.SearchSuggestionItem
import app.search.ui.SearchUiState
import app.search.ui.SuggestedBrandsCarouselItem
import app.search.ui.SuggestedSearchTermsItem
import app.sort.SortSelection
import app.state.ContentState
import app.ui.state.FullScreenImagePagerAdapter
import app.ui.support.LoungeUiUtils
import app.velocity.PointerVelocityTracker
import kotlin.jvm.internal.Ref
import pdp.listeners.SolnoMexBlocksKt
import pdp.listeners.PdpCarouselsKt
import search.ui.SearchComposables

// Kinds of DelegatingLambda: nothing in the sources constructs one (GestureSuspendLambda only names the
// type). Their branches name classes that exist nowhere; each returns once a caller builds its kind. Out of
// the build.
@Suppress("UNCHECKED_CAST")
abstract class DelegatingLambdaPending(val kind: Int, val target: Any?) {
    abstract val source: Any?
    abstract val callback: Any?

    // from: override fun invoke(p1: Any?, p2: Any?): Any? {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                val scope = p1 as DragScope
                val change = p2 as Offset
                val node = target as PasswordValidationError
                // This is the root position of the node's origin. It is compared with the packed
                // position stored for the previous event.
                val position = NodeHelpers.requireCoordinates(node).localToRoot(Offset(0L))
                val lastPosition = source as Ref.LongRef
                // Keep the tracked offset in step with the node's movement in the root.
                if (position != Offset(lastPosition.element)) {
                    // Example: previous (10, 20) and now (15, 20) give a shift of (5, 0), and
                    // nodeOffset grows by the same amount.
                    val shift = position - Offset(lastPosition.element)
                    node.nodeOffset = node.nodeOffset + shift
                }
                // Stored only after the comparison, so the next event measures movement since this
                // one.
                lastPosition.element = position.packedValue
                // Read after the adjustment, so the tracker receives the corrected offset.
                val nodeOffset = node.nodeOffset
                io.reactivex.exceptions.a_2.i(callback as PointerVelocityTracker, scope, nodeOffset)
                // trySend never suspends. If the channel is full or closed the event is dropped,
                // and with no channel nothing is sent.
                node.channel?.trySend(DragDeltaEvent(change))
                return Unit
            }
            1 -> {
                // p1 is the running animation offset and p2 is not used. previousRemaining holds
                // the total consumed so far.
                val offset = p1 as Float
                p2 as Float
                val previousRemaining = target as Ref.FloatRef
                // Example: offset 30 with 20 consumed dispatches 10. If only 6 is consumed the
                // total becomes 26, so at offset 40 the next step offers 14 and the unconsumed
                // distance is offered again.
                val remainingOffset = offset - previousRemaining.element
                val owner = source as FlingDensity
                val available = owner.toOffset(owner.reverseIfNeeded(remainingOffset))
                val logic = (callback as FlingSource).flingDensity
                // Reversed on the way out as well as on the way in, so the running total keeps the
                // sign convention of offset.
                val consumedPx = owner.reverseIfNeeded(
                    owner.toFloat(logic.dispatchScroll(logic.scrollScope, available, 1))
                )
                previousRemaining.element += consumedPx
                return Unit
            }
            2 -> {
                // Composable cases ignore p2, the caller's changed flags, and pass fixed flags
                // built by updateChangedFlags instead.
                val composer = p1 as Composer
                p2 as Int
                io.reactivex.exceptions.a_2.d(target as ContentState, source as MutateHandle, callback as ModifierFill, composer, updateChangedFlags(55))
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                com.google.android.gms.internal.measurement.z1_2.e(target as String, source as String, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                PdpCarouselsKt.ThbBlock(target as ThbBlockUiModel, source as () -> Unit, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                SolnoMexBlocksKt.ActionsRow(target as SolnoMexFragmentAction, source as SolnoMexFragmentAction, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                p2 as Int
                ComposeHelpers.CampaignCard(target as CampaignCardUiModel, source as () -> Unit, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                p2 as Int
                CampaignList.CampaignItems(target as CampaignCardUiModel, source as (Any?) -> Unit, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                p2 as Int
                LoungeUiUtils.OrderOverview(target as OrderOverviewUiModel, source as () -> Unit, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                p2 as Int
                SsoScreen.SsoContent(target as ComposeState, source as BottomBarAction, callback as ComposableLambda, composer, updateChangedFlags(385))
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                p2 as Int
                SearchComposables.SuggestedSearchTerms(target as SuggestedSearchTermsItem, source as (Any?) -> Unit, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                p2 as Int
                SearchComposables.AutocompleteSuggestions(target as AutocompleteSuggestionsUiModel, source as (Any?) -> Unit, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                p2 as Int
                SearchComposables.SearchState(target as SearchUiState, source as (Any?) -> Unit, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                p2 as Int
                SearchComposables.SuggestedBrandsCarousel(target as SuggestedBrandsCarouselItem, source as (Any?) -> Unit, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                p2 as Int
                SearchComposables.SearchSuggestion(target as SearchSuggestionItem, source as (Any?) -> Unit, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                p2 as Int
                SearchComposables.ArticleGroup(target as ImmutableList<*>, source as (Any?) -> Unit, callback as ComposeState, composer, updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                p2 as Int
                (target as CartHelper).LoyaltyBanner(source as LoyaltyInlineBannerUiModel, callback as FunctionReferenceAdapter, composer, updateChangedFlags(1))
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                p2 as Int
                ComposeHelpers.LoyaltyPdpSection(target as ScreenActionFunction, source as LoyaltyPdpState, callback as ModifierFill, composer, updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                p2 as Int
                AppHelpers.TextBlock(target as String, source as String, callback as String, composer, updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                p2 as Int
                RecommendationCarouselsKt.RecommendationCarousel(target as PdpRecommendationViewModel, source as (Any?) -> Unit, callback as (Any?, Any?) -> Unit, composer, updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                p2 as Int
                GridItem.EmptyResultsMessage(target as EmptyResultsMessageUiModel, source as ComposeState, callback as () -> Unit, composer, updateChangedFlags(1))
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                p2 as Int
                com.bumptech.glide.d_2.d(target as SortType, source as (Any?) -> Unit, callback as SortSelection, composer, updateChangedFlags(1))
                return Unit
            }
        else -> Unit
    }

// The else branch of DelegatingLambda.invoke (the sign-on screen): nothing constructs DelegatingLambda.
            else -> {
                val composer = p1 as Composer
                p2 as Int
                // Reached for every caseIndex not listed above, including negative values.
                SignOnScreenKt.SignOnScreen(target as () -> Unit, source as ComposeState, callback as ComposableLambda, composer, updateChangedFlags(385))
                return Unit
            }
}
