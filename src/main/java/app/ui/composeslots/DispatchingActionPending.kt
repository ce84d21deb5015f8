@file:Suppress("UNCHECKED_CAST")

package app.ui.composeslots

import Hi.A_2
import Hi.z_2
import app.contextmenu.c0
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.k0_2
import androidx.compose.foundation.text.Handle
import androidx.compose.runtime.E0_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.tooling.g_2
import androidx.compose.runtime.x_2
import androidx.compose.runtime.y0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import browser.ExternalLinkOpener
import catalogactions.CatalogActionHandler
import app.catalog.uimodel.CatalogArticleUiModel
import app.catalog.uimodel.DeliveryPromiseAlertMessageUiModel
import app.catalog.uimodel.EnergyLabelInfoUiModel
import app.catalog.uimodel.EnergyMediaUiModel
import app.catalog.uimodel.SortUiModel
import articlecard.ui.ArticleCardViewHolder
import app.filters2.CategoriesFilterFragment
import category.tab.model.TabbedCcfEntryUiModel
import com.google.android.gms.internal.measurement.a2
import com.google.android.gms.measurement.internal.j
import databinding.ContentHolder
import databinding.DeliveryBannerBinding
import app.catalog.binding.FilterBinding
import databinding.ProductInfoBinding
import de.fenrorel.lounge.authentication.ui.AbstractAuthFragment
import de.fenrorel.lounge.authentication.ui.HardLoginEnforcementState
import de.fenrorel.lounge.authentication.ui.HardLoginEnforcerFragment
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.catalog.ui.ToggleDropDownView
import de.fenrorel.lounge.deeplinks.RedirectActivity
import de.fenrorel.lounge.filters.ui.SortingFilterViewModel
import de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.ReferenceItemSource
import de.fenrorel.lounge.tracing.watchdog.WatchdogListener
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.adapter.LinkableFooterListener
import de.fenrorel.lounge.ui.killswitch.ForceUpdateActivity
import app.catalog.uimodel.ErrorDetails
import events.ValueConsumer
import forceupdate.WebsiteUpdateOption
import app.customer.sync.GaEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.deeplink.LinkInfo
import myfilter2.MyFilterFragment
import app.itemonboarding.RecoFailedStep
import p0.d_2
import p0.f_2
import app.loyalty3.NamedParcelable
import app.parcel.sizes.FilterBasedRecommendationsUiModel
import app.parcel.sizes.PdpUiModel
import pdptracking.DeliveryBannerTracker
import pdp.listeners.ProductInfoView
import redirect.RedirectPresenter
import sheet.SheetController
import app.sizepicker.SizeSelectionFragment
import app.helpers.TaggedWrapper
import u.H_2
import utils.isViewVisible
import utils.sendFragmentResult

// Cases of DispatchingAction that no file of the build constructs (case 9 is SizeSelectorContent's, case 21
// SheetLambda's, both out of the build; the others have no constructor call): their branches, moved text
// unchanged out of the build.
abstract class DispatchingActionPending {
    fun part(receiver: Any?, caseId: Int, argument: Any?): Any? {
        return when (caseId) {
            0 -> {
                (receiver as (Any?) -> Any?).invoke(argument as NamedParcelable)
                Unit
            }
            1 -> {
                // Only the category id is forwarded to the receiver, not the whole model.
                val categoryId = (argument as TabbedCcfEntryUiModel).categoryId
                (receiver as (Any?) -> Any?).invoke(categoryId)
                Unit
            }
            2 -> {
                val url = (argument as WebsiteUpdateOption).url
                val activity = receiver as ForceUpdateActivity
                // A failure to start the activity is caught and reported to the watchdog, so the
                // error is logged instead of propagating.
                val error = runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Restricts the intent to the default browser package reported by
                    // androidUtils.
                    intent.setPackage(activity.androidUtils.defaultBrowserPackage(activity.packageManager))
                    activity.startActivity(intent)
                }.exceptionOrNull()
                if (error != null) {
                    activity.watchdog.error("Couldn't open website on device's browser", error)
                }
                Unit
            }
            4 -> {
                // Magnifier center for the dragged handle, unspecified when it cannot be placed.
                val magnifierSize = ((argument as W_2).value as m1.l_2).a
                val manager = receiver as c0
                val dragPosition = manager.i()
                // Each failed check below leaves this initial value in place.
                var center = 9205357640488583168L
                if (dragPosition != null) {
                    val text = manager.l()
                    if (text != null && text.b.length != 0) {
                        val handle = manager.q.value as Handle?
                        if (handle != null) {
                            val offset = when (handle) {
                                // The selection range is packed: the start is in the high 32 bits
                                // and the end in the low 32 bits.
                                Handle.Cursor, Handle.SelectionStart -> (manager.m().b shr 32).toInt()
                                Handle.SelectionEnd -> (manager.m().b and 0xffffffffL).toInt()
                            }
                            val state = manager.d
                            if (state != null) {
                                val layoutResult = state.d()
                                if (layoutResult != null) {
                                    val textState = manager.d
                                    if (textState != null) {
                                        val untransformedText = textState.a.a
                                        if (untransformedText != null) {
                                            val transformedOffset =
                                                manager.b.b(offset).coerceIn(0, untransformedText.b.length)
                                            val dragX = Float.fromBits((layoutResult.d(dragPosition.a) shr 32).toInt())
                                            val layout = layoutResult.a
                                            val paragraph = layout.b
                                            val line = paragraph.d(transformedOffset)
                                            val lineLeft = layout.e(line)
                                            val lineRight = layout.f(line)
                                            // Left and right are not assumed to be in order, so
                                            // min and max give the line's horizontal extent in
                                            // either direction.
                                            val centerX = dragX.coerceIn(
                                                Math.min(lineLeft, lineRight),
                                                Math.max(lineLeft, lineRight)
                                            )
                                            // The center stays unspecified when the drag point is
                                            // more than half the magnifier width away from the
                                            // clamped X. For example, with width 100, line right
                                            // edge 200 and drag X 260, the distance is 60, which
                                            // exceeds 50.
                                            if (m1.l_2.a(magnifierSize, 0L) ||
                                                !(Math.abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                val lineTop = paragraph.f(line)
                                                // This is the midpoint between the line top and
                                                // bottom. For example, top 10 and bottom 30 give 20.
                                                val centerY = (paragraph.b(line) - lineTop) / 2 + lineTop
                                                // X goes in the high 32 bits and Y in the low 32
                                                // bits. Y is masked so that sign extension of its
                                                // raw bits cannot overwrite X.
                                                center = (centerX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                x0.b_2(center)
            }
            5 -> k0_2(receiver as f_2, A_2.a, argument as d_2)
            6 -> {
                // Visits every occupied slot of the set.
                val set = receiver as H_2
                val elements = set.b
                val metadata = set.a
                // Metadata with fewer than two words leaves lastIndex negative and nothing is
                // visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var word = metadata[index]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // The last metadata word covers only 7 slots. While index < lastIndex
                            // the inverted difference is non-negative and the shift gives 0, so
                            // count is 8; at index == lastIndex the inverse of 0 is -1, the shift
                            // gives 1, and count is 7.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    // A slot is visited only when its metadata byte has the high
                                    // bit clear; the word is shifted right by 8 after each slot so
                                    // the next byte comes into the low position.
                                    val element = elements[(index shl 3) + slot]
                                    (argument as x_2).A(element)
                                }
                                word = word shr 8
                            }
                            // A partial word can only be the last one, so the scan ends there.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (index == lastIndex) {
                            return Unit
                        }
                        index++
                    }
                }
                Unit
            }
            7 -> {
                val composition = (receiver as androidx.compose.runtime.tooling.b_2).a
                // This default is returned when composition.C is false or the argument is not
                // found.
                var result: Any? = z_2.a
                if (composition.C) {
                    val slotTable = composition.c
                    val reader = slotTable.h()
                    var location: g_2? = null
                    try {
                        // Finds the group or slot that holds the argument.
                        var group = 0
                        search@ while (group < slotTable.b) {
                            if (reader.l(group)) {
                                val node = reader.n(group)
                                // Matches use identity, either directly or through the a field of
                                // a y0_2 wrapper.
                                if (node === argument || (node as? y0_2)?.a === argument) {
                                    location = g_2(group, null)
                                    break@search
                                }
                            }
                            val groups = reader.b
                            val slotStart = E0_2.c(groups, group)
                            val next = group + 1
                            // The slot count is the next group's start, taken from field 4 of its
                            // five-int record, minus this group's start. The last group uses
                            // reader.e as its end instead.
                            val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                            var slot = 0
                            while (slot < slotCount) {
                                val value = reader.h(group, slot)
                                if (value === argument || (value as? y0_2)?.a === argument) {
                                    location = g_2(group, slot)
                                    break@search
                                }
                                slot++
                            }
                            group = next
                        }
                    } finally {
                        // The reader is closed even when the search breaks early or throws.
                        reader.c()
                    }
                    if (location != null) {
                        val groupIndex = location.a
                        val slotIndex = location.b
                        // A second reader is opened only if composition.C still holds. Otherwise
                        // result keeps its default, and that default is what the concatenation below appends.
                        if (composition.C) {
                            val innerReader = slotTable.h()
                            try {
                                result = a2.T(innerReader, groupIndex, slotIndex)
                            } finally {
                                innerReader.c()
                            }
                        }
                        result = (composition.D() as Iterable<*>) + (result as Collection<*>)
                    }
                }
                result
            }
            8 -> {
                (receiver as WatchdogListener).report(argument as TaggedWrapper)
                Unit
            }
            9 -> {
                val fragment = receiver as SizeSelectionFragment
                val bundle = bundleOf("ONBOARDING_KEY" to (argument as String))
                // The result is sent before dismissing, while the fragment is still attached.
                sendFragmentResult(bundle, fragment, "START_ITEM_ONBOARDING_FLOW")
                fragment.dismiss()
                Unit
            }
            10 -> {
                val from = LayoutInflater.from(receiver as Context)
                val parent = argument as ToggleDropDownView
                // The view is inflated without attaching and then added explicitly to the parent.
                val childView = from.inflate(2131558762, parent, false)
                parent.addView(childView)
                // missingId is updated before each lookup, so the exception names the first view
                // that is absent.
                var missingId = 2131362521
                val icon = ViewBindings.findChildViewById<ImageView>(childView, 2131362521)
                if (icon != null) {
                    missingId = 2131363064
                    val close = ViewBindings.findChildViewById<ImageView>(childView, 2131363064)
                    if (close != null) {
                        missingId = 2131363235
                        val title = ViewBindings.findChildViewById<TextView>(childView, 2131363235)
                        if (title != null) {
                            return ContentHolder(childView as LinearLayout, icon, close, title)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + childView.resources.getResourceName(missingId)
                )
            }
            11 -> {
                ((receiver as RedirectPresenter).view as RedirectActivity).handleResolvedLink(argument as LinkInfo)
                Unit
            }
            12 -> {
                (receiver as CatalogActionHandler).invoke(argument as DeliveryPromiseAlertMessageUiModel)
                Unit
            }
            13 -> {
                val holder = receiver as ArticleCardViewHolder
                val listener = holder.listener
                // Without a listener the click is ignored. A listener of any type other than
                // CatalogFragment throws.
                if (listener != null) {
                    val currentItem = holder.imagePager.currentItem
                    val absoluteAdapterPosition = holder.absoluteAdapterPosition
                    (listener as CatalogFragment).onArticleClicked(
                        currentItem,
                        absoluteAdapterPosition,
                        argument as CatalogArticleUiModel
                    )
                }
                Unit
            }
            15 -> {
                // Both the tracked type and the category id come from the same filter.
                val filter = (argument as FilterBasedRecommendationsUiModel).filter
                val type =
                    filter.type
                (receiver as PdpFilterBasedCarouselViewModel).suggestionTracker.trackRecoClick(
                    type,
                    filter.categoryId
                )
                Unit
            }
            16 -> {
                val holder = receiver as j
                // Nothing is tracked and holder.d is kept while the banner is not visible.
                if (isViewVisible((holder.b as DeliveryBannerBinding).rootView as ConstraintLayout)) {
                    val sku = (argument as PdpUiModel).sku
                    val tracker = holder.c as DeliveryBannerTracker
                    val event = GaEvent(ScreenNames.PDP, EventElement.DELIVERY_BANNER, sku)
                    tracker.eventTracker.track(event)
                    // holder.d is cleared only after the event has been tracked.
                    holder.d = null
                }
                Unit
            }
            17 -> {
                val from = LayoutInflater.from(receiver as Context)
                val parent = argument as ProductInfoView
                // The view is inflated without attaching and then added explicitly to the parent.
                val childView = from.inflate(2131558725, parent, false)
                parent.addView(childView)
                // missingId is updated before each lookup, so the exception names the first view
                // that is absent.
                var missingId = 2131362087
                val brandName = ViewBindings.findChildViewById<TextView>(childView, 2131362087)
                if (brandName != null) {
                    missingId = 2131362088
                    val productName = ViewBindings.findChildViewById<TextView>(childView, 2131362088)
                    if (productName != null) {
                        missingId = 2131362089
                        val deliveryIcon = ViewBindings.findChildViewById<ImageView>(childView, 2131362089)
                        if (deliveryIcon != null) {
                            missingId = 2131362090
                            val deliveryText = ViewBindings.findChildViewById<TextView>(childView, 2131362090)
                            if (deliveryText != null) {
                                missingId = 2131362091
                                val originalPrice = ViewBindings.findChildViewById<TextView>(childView, 2131362091)
                                if (originalPrice != null) {
                                    return ProductInfoBinding(
                                        childView as LinearLayout,
                                        brandName,
                                        productName,
                                        deliveryIcon,
                                        deliveryText,
                                        originalPrice
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + childView.resources.getResourceName(missingId)
                )
            }
            18 -> {
                (receiver as (Any?) -> Any?).invoke(argument as EnergyLabelInfoUiModel)
                Unit
            }
            19 -> {
                (receiver as (Any?) -> Any?).invoke(argument as EnergyMediaUiModel)
                Unit
            }
            20 -> {
                val type = (argument as RecoFailedStep).type
                (receiver as (Any?) -> Any?).invoke(type)
                Unit
            }
            21 -> {
                (receiver as LinkableFooterListener).onLinkClicked((argument as ErrorDetails).code)
                Unit
            }
            22 -> {
                val sheetController = argument as SheetController
                (receiver as CoroutineScope).launch { sheetController.expand() }
                Unit
            }
            23 -> {
                val abstractAuthFragment = receiver as AbstractAuthFragment
                if (abstractAuthFragment.loggedIn) {
                    // A parent of any other type is ignored, and no state is delivered.
                    val parentFragment = abstractAuthFragment.parentFragment as? HardLoginEnforcerFragment
                    parentFragment?.handleEnforcementState(HardLoginEnforcementState.LOGIN_SUCCESS)
                } else {
                    // navigateTo runs only when the user is not logged in.
                    abstractAuthFragment.navigateTo(argument as String)
                }
                Unit
            }
            24 -> {
                val linkInfoHolder = receiver as net.openid.appauth.l_2
                (linkInfoHolder.c as ExternalLinkOpener).openExternal(linkInfoHolder.a as Context, argument as String)
                Unit
            }
            25 -> {
                (receiver as CategoriesFilterFragment).requestAccessibilityFocus((argument as ArrayList<*>).size)
                Unit
            }
            26 -> {
                (receiver as SortingFilterViewModel).onSortSelected(argument as SortUiModel)
                Unit
            }
            27 -> {
                (receiver as FilterBinding).selectionView.clearSelection()
                (argument as MyFilterFragment).viewModel.resetFilters()
                Unit
            }
            28 -> {
                (receiver as (Any?) -> Any?).invoke(argument as SortType)
                Unit
            }
            else -> {
                (receiver as ValueConsumer).accept(argument)
                Unit
            }
        }
    }
}
