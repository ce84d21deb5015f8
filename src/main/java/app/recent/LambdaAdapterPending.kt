package app.recent

import accountui.AccountScreens
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.LayoutDirection
import badges.LoyaltyBadges
import base.BaseComposables
import cart.CartPresenterAction
import cart.RemoveItemAction
import cartui.RemovedCartItem
import common.CartArticlesQuery
import common.ComposeBlock
import common.DragState
import common.StateViews
import compat.BundleReader
import conversions.RectConversions
import coroutines.JobKey
import coroutines.Launcher
import database.QueryCoroutine
import de.fenrorel.lounge.appdomain.model.PhoneCode
import de.fenrorel.lounge.cart.data.model.CartResponse
import de.fenrorel.lounge.cart.ui.AddToCartFragment
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import de.fenrorel.lounge.solnomex.ui.compose.UpcomingCampaignsHeaderView
import de.fenrorel.lounge.solnomex.ui.view.SolnoMexMessageView
import de.fenrorel.lounge.solnomex.ui.view.UspBarView
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment
import de.fenrorel.lounge.ui.account.PersonalDetailsEditFragment
import de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel
import drawing.CanvasScope
import events.DialogConfirmed
import experiments.ExperimentSet
import functions.FunctionAdapter
import geometry.OffsetValue
import geometry.SizeValue
import gestures.ScrollByJob
import gestures.ScrollGestureNode
import helpers.QueryPlaceholders
import lambdas.IndexedFunction
import loyalty.LoyaltyBadgeModel
import loyalty.LoyaltyBannerModel
import matchers.RectPredicate
import operators.SingleTransform
import app.order.overview.CheckedOrderTrackingStep
import app.order.overview.OrderOverviewItemUiModel
import app.order.overview.SimpleTextTrackingStep
import app.order.overview.UncheckedOrderTrackingStep
import orderviews.OrderOverviewViews
import painters.OutlinePainter
import painters.ShapePainter
import placement.BoxPlacement
import placement.VerticalPlacement
import rxadapters.ConsumerAdapter
import sections.ComposeSection
import state.ContentState
import text.TextContent
import trackingviews.TrackingStepViews
import unit.OffsetBox
import unit.SizeBox
import views.ComposeContentView

// (Kind 0, the expired-cart query, moved to RecentArticlesRepositoryImpl.observeArticles, its caller.)
// Kinds 1, 2, 4, 5, 6, 7, 9, 10, 11, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 26, 27, 28 of LambdaAdapter, which nothing in the sources constructs (only
// kinds 3, 12, 24 and 25 are built: BitmapPainter, ItemPagerView and the loyalty banner composables;
// kind 8 is the function constructor's). Their branches name classes that exist nowhere; they
// return to LambdaAdapter once a caller builds their kind.
class LambdaAdapterPending(val kind: Int, val captured: Any?) {

    @Suppress("UNCHECKED_CAST")
    fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            1 -> {
                val bundle = second as Bundle
                val clicked = bundle.getString("BUTTON_CLICKED")
                // Only the positive button triggers the event; a missing key or any other value
                // does nothing.
                if (clicked == "POSITIVE_BUTTON") {
                    (captured as RecentArticlesFragment).viewModel.onEvent(DialogConfirmed)
                }
                return Unit
            }
            2 -> {
                val x = first as Float
                val y = second as Float
                val node = captured as ScrollGestureNode
                // The scroll runs later in the node's coroutine scope. True is returned at once,
                // before any scrolling happens.
                Launcher.launch(node.coroutineScope, null, null, ScrollByJob(node, x, y, null), 3)
                return true
            }
            4 -> {
                val scope = first as CanvasScope
                val size = second as SizeValue
                OutlinePainter.draw(scope, (captured as OutlinePainter).paint, size.packed)
                return Unit
            }
            5 -> {
                val bundle = second as Bundle
                // The -1 default makes getOrNull return null. A missing key or an out-of-range
                // ordinal therefore leaves the selection and the error view untouched.
                val gender = UserGender.entries.getOrNull(bundle.getInt("GENDER_ORDINAL", -1))
                if (gender != null) {
                    val fragment = captured as CreateEditAddressPageFragment
                    fragment.selectedGender = gender
                    val binding = fragment.binding
                    binding.genderError.setText("")
                    // INVISIBLE keeps the error view's space in the layout, so the form does not
                    // shift.
                    binding.genderError.visibility = View.INVISIBLE
                    binding.genderInput.setText(fragment.genderText())
                }
                return Unit
            }
            6 -> {
                val bundle = second as Bundle
                val ordinal = bundle.getInt("PHONE_CODE_ORDINAL", -1)
                // -1 means no code. Unlike the gender branch, setPhoneCode is still called, with
                // null, which covers a missing key and an out-of-range ordinal.
                val index: Int? = if (ordinal == -1) null else ordinal
                val code = if (index != null) PhoneCode.entries.getOrNull(index) else null
                (captured as PersonalDetailsEditFragment).setPhoneCode(code)
                return Unit
            }
            7 -> {
                // For the composable kinds only the composer is used; the second argument is
                // ignored.
                val composer = first as Composer
                (captured as ComposeContentView).Content(composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val composer = first as Composer
                TrackingStepViews.CheckedStep(captured as CheckedOrderTrackingStep, composer, updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val composer = first as Composer
                TrackingStepViews.UncheckedStep(captured as UncheckedOrderTrackingStep, composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val composer = first as Composer
                TrackingStepViews.SimpleTextStep(captured as SimpleTextTrackingStep, composer, updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val composer = first as Composer
                (captured as UpcomingCampaignsHeaderView).Content(composer, updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val composer = first as Composer
                AccountScreens.UserAccountOverview(captured as UserAccountOverviewViewModel, composer, updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val composer = first as Composer
                OrderOverviewViews.OrderOverviewItem(captured as OrderOverviewItemUiModel, composer, updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val composer = first as Composer
                BaseComposables.TextContentView(captured as TextContent, composer, updateChangedFlags(1))
                return Unit
            }
            17 -> {
                val composer = first as Composer
                StateViews.StateContent(captured as ContentState, composer, updateChangedFlags(1))
                return Unit
            }
            18 -> {
                // The drag delta comes from the second argument; the first is unused.
                val offset = (second as OffsetValue).packed
                (captured as DragState).dispatchDelta(offset)
                return Unit
            }
            19 -> {
                val composer = first as Composer
                (captured as ComposeBlock).Content(composer, updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val bundle = second as Bundle
                // A missing flag counts as false, so the stored state changes only on an explicit
                // close.
                if (bundle.getBoolean("IS_DELIVERY_DIALOG_CLOSED", false)) {
                    (captured as AddToCartFragment).viewModel.setDeliveryDialogShown(false)
                }
                return Unit
            }
            21 -> {
                val bundle = second as Bundle
                val removedItem = (
                    if (Build.VERSION.SDK_INT > 33) BundleReader.getRemovedItem(bundle)
                    else bundle.getParcelable<Parcelable>("REMOVED_ITEM_MODEL")
                    ) as RemovedCartItem?
                if (removedItem != null) {
                    val presenter = (captured as CartFragment).presenter
                    // A missing index reads as 0.
                    val index = bundle.getInt("ITEM_INDEX_TO_REMOVE")
                    (presenter.view as CartFragment).showLoading(true)
                    val repository = presenter.cartRepository
                    val removeAction = RemoveItemAction(presenter, index, removedItem)
                    val removal = repository.removeItem(removedItem.itemId, removedItem.itemKey, removeAction)
                    // Both actions run in this order on a successful removal, before the cart
                    // reaches cartSubject. Errors go to onCartLoadingError.
                    val firstAction = CartPresenterAction(presenter, 1)
                    val withFirst = SingleTransform(removal, ConsumerAdapter(13, firstAction), 1)
                    val secondAction = CartPresenterAction(presenter, 2)
                    val withSecond = SingleTransform(withFirst, ConsumerAdapter(14, secondAction), 1)
                    presenter.subscribe(
                        presenter.prepare(withSecond),
                        presenter.cartSubject::onNext,
                        presenter::onCartLoadingError
                    )
                }
                return Unit
            }
            22 -> {
                val composer = first as Composer
                (captured as SolnoMexMessageView).Content(composer, updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val composer = first as Composer
                (captured as UspBarView).Content(composer, updateChangedFlags(1))
                return Unit
            }
            26 -> {
                val composer = first as Composer
                LoyaltyBadges.LoyaltyBadge(captured as LoyaltyBadgeModel, composer, updateChangedFlags(1))
                return Unit
            }
            27 -> {
                val rect = RectConversions.toRect(first as RectF)
                val other = RectConversions.toRect(second as RectF)
                val matches: Boolean
                when ((captured as RectPredicate).kind) {
                    // Predicate kind 20 tests overlap. Every other kind tests whether this rect's
                    // center lies inside the other rect.
                    20 -> matches = rect.overlaps(other)
                    else -> {
                        // The center is packed as two float bit patterns: x in the high, y in the low half
                        val center = rect.center()
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xffffffffL).toInt())
                        // Left and top are inclusive, right and bottom exclusive. A center x of 10
                        // against left 0 and right 10 does not match.
                        val withinLeft = x >= other.left
                        matches = (x < other.right) and withinLeft and (y >= other.top) and (y < other.bottom)
                    }
                }
                return matches
            }
            28 -> {
                val size = first as SizeBox
                // The low 32 bits of the packed size hold the height.
                val height = (size.packed and 0xffffffffL).toInt()
                // The x half is fixed at 0 and the aligned y goes in the low half. If align
                // returned 50, the packed value would be 50.
                val packed = (0L shl 32) or ((captured as VerticalPlacement).align(0, height).toLong() and 0xffffffffL)
                return OffsetBox(packed)
            }
        }
        return null
    }
}
