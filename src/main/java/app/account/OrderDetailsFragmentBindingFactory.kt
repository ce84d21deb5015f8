/*
 * Builds an OrderDetailsFragmentBinding from an inflated order-details layout whose root must be a
 * FrameLayout. Top-level views are found from the root. Views inside included sections are found
 * from their section's container, which is itself found and null-checked first, and each section's
 * children are then wrapped into a nested binding object before the final constructor call. Every
 * lookup must succeed: the first absent view throws a NullPointerException naming its resource,
 * and a view of the wrong class throws ClassCastException at its cast.
 */
package app.account

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.filter.FilterBarView
import app.ui.base.findViewIn
import de.fenrorel.lounge.databinding.KeyValueTextView
import de.fenrorel.lounge.databinding.LoadMoreButton
import de.fenrorel.lounge.databinding.OrderDetailsFragmentBinding
import de.fenrorel.lounge.databinding.OrderInfoView
import de.fenrorel.lounge.databinding.ThreeContainersWithRecyclerTextView
import de.fenrorel.lounge.databinding.TrackableOrdersFilterViewV2Binding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.alert.InlineAlertView
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.ui.view.LoungeProgressView

class OrderDetailsFragmentBindingFactory : (View) -> OrderDetailsFragmentBinding {
  override fun invoke(view: View): OrderDetailsFragmentBinding {
    // Top-level TextViews come first, and each check aborts the whole bind before any later lookup
    // runs.
    val R_id_brand = 2131362437
    val __R_id_brand = view.findViewIn(R_id_brand) as TextView?
    if (__R_id_brand == null) view.throwMissingViewException(R_id_brand)
    val R_id_title = 2131362438
    val __R_id_title = view.findViewIn(R_id_title) as TextView?
    if (__R_id_title == null) view.throwMissingViewException(R_id_title)
    val R_id_detailsLabel = 2131362722
    val __R_id_detailsLabel = view.findViewIn(R_id_detailsLabel) as TextView?
    if (__R_id_detailsLabel == null) view.throwMissingViewException(R_id_detailsLabel)
    // A view that is found but is not an InlineAlertView fails at this cast with
    // ClassCastException and never reaches the null check.
    val R_id_trackableOrdersAlert = 2131362740
    val __R_id_trackableOrdersAlert = view.findViewIn(R_id_trackableOrdersAlert) as
        InlineAlertView?
    if (__R_id_trackableOrdersAlert == null) view.throwMissingViewException(R_id_trackableOrdersAlert)
    // The trackable filter is fetched without a cast because it serves as a container: its
    // children are searched from it, and it is cast to ConstraintLayout only when its nested
    // binding is built.
    val R_id_trackableFilter = 2131362745
    val __R_id_trackableFilter = view.findViewIn(R_id_trackableFilter)
    if (__R_id_trackableFilter == null) view.throwMissingViewException(R_id_trackableFilter)
    // Searched from the filter container rather than the root; the smart cast after the filter's
    // null check lets the container be used without a safe call.
    val R_id_trackableFilterHeader = 2131362349
    val __R_id_trackableFilterHeader = __R_id_trackableFilter.findViewIn(R_id_trackableFilterHeader)
        as TextView?
    if (__R_id_trackableFilterHeader == null) __R_id_trackableFilter.throwMissingViewException(R_id_trackableFilterHeader)
    // Every child of the filter is resolved before the filter binding is assembled, because that
    // constructor takes its views as non-null.
    val R_id_trackStep = 2131362350
    val __R_id_trackStep = __R_id_trackableFilter.findViewIn(R_id_trackStep) as TextView?
    if (__R_id_trackStep == null) __R_id_trackableFilter.throwMissingViewException(R_id_trackStep)
    // trackStatusLayout is a second level of nesting: it is found inside the filter and then
    // searched for its own title text.
    val R_id_trackStatusLayout = 2131362721
    val __R_id_trackStatusLayout = __R_id_trackableFilter.findViewIn(R_id_trackStatusLayout)
    if (__R_id_trackStatusLayout == null) __R_id_trackableFilter.throwMissingViewException(R_id_trackStatusLayout)
    // A missing title text is reported through trackStatusLayout, the view the search started
    // from, not through the root.
    val R_id_trackStatusTitleText = 2131361938
    val __R_id_trackStatusTitleText = __R_id_trackStatusLayout.findViewIn(R_id_trackStatusTitleText)
        as TextView?
    if (__R_id_trackStatusTitleText == null) __R_id_trackStatusLayout.throwMissingViewException(R_id_trackStatusTitleText)
    // The status layout must be a LinearLayout or this cast throws; the KeyValueTextView built
    // here is passed into the filter binding below, so it has to exist first.
    val __RC_KeyValueTextView = KeyValueTextView(
        __R_id_trackStatusLayout as LinearLayout,
        __R_id_trackStatusTitleText, 0)
    // The status date and title are searched from the filter again, not from trackStatusLayout.
    val R_id_statusDateText = 2131362738
    val __R_id_statusDateText = __R_id_trackableFilter.findViewIn(R_id_statusDateText) as TextView?
    if (__R_id_statusDateText == null) __R_id_trackableFilter.throwMissingViewException(R_id_statusDateText)
    val R_id_statusTitleText = 2131362739
    val __R_id_statusTitleText = __R_id_trackableFilter.findViewIn(R_id_statusTitleText) as TextView?
    if (__R_id_statusTitleText == null) __R_id_trackableFilter.throwMissingViewException(R_id_statusTitleText)
    // collapsibleWall must be a ConstraintLayout Barrier helper; a view of any other class throws
    // at this cast.
    val R_id_collapsibleWall = 2131362760
    val __R_id_collapsibleWall = __R_id_trackableFilter.findViewIn(R_id_collapsibleWall)
        as Barrier?
    if (__R_id_collapsibleWall == null) __R_id_trackableFilter.throwMissingViewException(R_id_collapsibleWall)
    // The hide-notification control must be an ImageButton, unlike the TextView-typed controls
    // that follow.
    val R_id_btnHideNotification = 2131362761
    val __R_id_btnHideNotification = __R_id_trackableFilter.findViewIn(R_id_btnHideNotification)
        as ImageButton?
    if (__R_id_btnHideNotification == null) __R_id_trackableFilter.throwMissingViewException(R_id_btnHideNotification)
    // Typed as a TextView, so any TextView subclass with this ID passes the cast.
    val R_id_trackOrdersButton = 2131362796
    val __R_id_trackOrdersButton = __R_id_trackableFilter.findViewIn(R_id_trackOrdersButton)
        as TextView?
    if (__R_id_trackOrdersButton == null) __R_id_trackableFilter.throwMissingViewException(R_id_trackOrdersButton)
    val R_id_hideTrackOrders = 2131362797
    val __R_id_hideTrackOrders = __R_id_trackableFilter.findViewIn(R_id_hideTrackOrders)
        as TextView?
    if (__R_id_hideTrackOrders == null) __R_id_trackableFilter.throwMissingViewException(R_id_hideTrackOrders)
    // Assembles the filter section from its ConstraintLayout root and the resolved children; the
    // final binding receives the whole section as this one value.
    val __RC_TrackableOrdersFilterViewV2Binding = TrackableOrdersFilterViewV2Binding(
        __R_id_trackableFilter as ConstraintLayout, __R_id_trackableFilterHeader,
        __RC_KeyValueTextView, __R_id_statusDateText, __R_id_btnHideNotification,
        __R_id_trackOrdersButton, 1)
    // The filter bar is another untyped container, and the lookups after it are searched from it.
    val R_id_filters = 2131362757
    val __R_id_filters = view.findViewIn(R_id_filters)
    if (__R_id_filters == null) view.throwMissingViewException(R_id_filters)
    // The filter button must be a LuxButton; if it is absent, the error is raised on the filters
    // container.
    val R_id_filterButton = 2131362744
    val __R_id_filterButton = __R_id_filters.findViewIn(R_id_filterButton) as LuxButton?
    if (__R_id_filterButton == null) __R_id_filters.throwMissingViewException(R_id_filterButton)
    // The filter list is a RecyclerView nested inside the bar.
    val R_id_filterRecyclerView = 2131362747
    val __R_id_filterRecyclerView = __R_id_filters.findViewIn(R_id_filterRecyclerView) as
        RecyclerView?
    if (__R_id_filterRecyclerView == null) __R_id_filters.throwMissingViewException(R_id_filterRecyclerView)
    val R_id_filterReset = 2131362759
    val __R_id_filterReset = __R_id_filters.findViewIn(R_id_filterReset) as TextView?
    if (__R_id_filterReset == null) __R_id_filters.throwMissingViewException(R_id_filterReset)
    val R_id_filterResetTextView = 2131362762
    val __R_id_filterResetTextView = __R_id_filters.findViewIn(R_id_filterResetTextView) as
        TextView?
    if (__R_id_filterResetTextView == null) __R_id_filters.throwMissingViewException(R_id_filterResetTextView)
    // The bar container must be a RelativeLayout; the FilterBarView built here reaches the final
    // binding as a single value in place of its views.
    val __RC_FilterBarView = FilterBarView(__R_id_filters as RelativeLayout,
        __R_id_filterButton, __R_id_filterRecyclerView,
        __R_id_filterResetTextView, 7)
    // The error view sits at root level again, so it is searched from view.
    val R_id_errorContainer = 2131362766
    val __R_id_errorContainer = view.findViewIn(R_id_errorContainer) as ErrorView?
    if (__R_id_errorContainer == null) view.throwMissingViewException(R_id_errorContainer)
    // The load-more layout is fetched untyped and cast to FrameLayout only when LoadMoreButton is
    // built, after its text child is found.
    val R_id_loadMoreLayout = 2131362768
    val __R_id_loadMoreLayout = view.findViewIn(R_id_loadMoreLayout)
    if (__R_id_loadMoreLayout == null) view.throwMissingViewException(R_id_loadMoreLayout)
    val R_id_loadButtonText = 2131362767
    val __R_id_loadButtonText = __R_id_loadMoreLayout.findViewIn(R_id_loadButtonText) as
        TextView?
    if (__R_id_loadButtonText == null) __R_id_loadMoreLayout.throwMissingViewException(R_id_loadButtonText)
    // LoadMoreButton takes its leading Int before the views, while the other nested bindings take
    // their container first.
    val __RC_LoadMoreButton = LoadMoreButton(3, __R_id_loadButtonText,
        __R_id_loadMoreLayout as FrameLayout)
    // The main RecyclerView comes straight from the root.
    val R_id_list = 2131362771
    val __R_id_list = view.findViewIn(R_id_list) as RecyclerView?
    if (__R_id_list == null) view.throwMissingViewException(R_id_list)
    // orderInfo is the largest section: each of its children below is searched from it and checked
    // before OrderInfoView is assembled.
    val R_id_orderInfo = 2131362772
    val __R_id_orderInfo = view.findViewIn(R_id_orderInfo)
    if (__R_id_orderInfo == null) view.throwMissingViewException(R_id_orderInfo)
    // These three lookups have no cast, so a view of any class with the ID passes and only its
    // presence is checked.
    val R_id_downloadInvoiceButton = 2131362388
    val __R_id_downloadInvoiceButton = __R_id_orderInfo.findViewIn(R_id_downloadInvoiceButton)
    if (__R_id_downloadInvoiceButton == null) __R_id_orderInfo.throwMissingViewException(R_id_downloadInvoiceButton)
    val R_id_shippingCosts = 2131362389
    val __R_id_shippingCosts = __R_id_orderInfo.findViewIn(R_id_shippingCosts)
    if (__R_id_shippingCosts == null) __R_id_orderInfo.throwMissingViewException(R_id_shippingCosts)
    val R_id_item_count = 2131362390
    val __R_id_item_count = __R_id_orderInfo.findViewIn(R_id_item_count)
    if (__R_id_item_count == null) __R_id_orderInfo.throwMissingViewException(R_id_item_count)
    // From here on each orderInfo child is cast to TextView, so a view of another class with a
    // matching ID fails at the cast.
    val R_id_orderDetailOrderNumberLabel = 2131362764
    val __R_id_orderDetailOrderNumberLabel = __R_id_orderInfo.findViewIn(R_id_orderDetailOrderNumberLabel)
        as TextView?
    if (__R_id_orderDetailOrderNumberLabel == null) __R_id_orderInfo.throwMissingViewException(R_id_orderDetailOrderNumberLabel)
    val R_id_orderDetailOrderNumber = 2131362765
    val __R_id_orderDetailOrderNumber = __R_id_orderInfo.findViewIn(R_id_orderDetailOrderNumber)
        as TextView?
    if (__R_id_orderDetailOrderNumber == null) __R_id_orderInfo.throwMissingViewException(R_id_orderDetailOrderNumber)
    val R_id_orderDetailTitle = 2131362769
    val __R_id_orderDetailTitle = __R_id_orderInfo.findViewIn(R_id_orderDetailTitle) as
        TextView?
    if (__R_id_orderDetailTitle == null) __R_id_orderInfo.throwMissingViewException(R_id_orderDetailTitle)
    val R_id_orderDetailSubtitle = 2131362770
    val __R_id_orderDetailSubtitle = __R_id_orderInfo.findViewIn(R_id_orderDetailSubtitle)
        as TextView?
    if (__R_id_orderDetailSubtitle == null) __R_id_orderInfo.throwMissingViewException(R_id_orderDetailSubtitle)
    val R_id_orderStatusNote = 2131362773
    val __R_id_orderStatusNote = __R_id_orderInfo.findViewIn(R_id_orderStatusNote) as
        TextView?
    if (__R_id_orderStatusNote == null) __R_id_orderInfo.throwMissingViewException(R_id_orderStatusNote)
    val R_id_orderStatusExpectedDelivery = 2131362774
    val __R_id_orderStatusExpectedDelivery = __R_id_orderInfo.findViewIn(R_id_orderStatusExpectedDelivery)
        as TextView?
    if (__R_id_orderStatusExpectedDelivery == null) __R_id_orderInfo.throwMissingViewException(R_id_orderStatusExpectedDelivery)
    // Totals and tax fields follow the same pattern, each reported through orderInfo if missing.
    val R_id_totalGross = 2131362775
    val __R_id_totalGross = __R_id_orderInfo.findViewIn(R_id_totalGross) as TextView?
    if (__R_id_totalGross == null) __R_id_orderInfo.throwMissingViewException(R_id_totalGross)
    val R_id_totalDue = 2131362776
    val __R_id_totalDue = __R_id_orderInfo.findViewIn(R_id_totalDue) as TextView?
    if (__R_id_totalDue == null) __R_id_orderInfo.throwMissingViewException(R_id_totalDue)
    val R_id_taxTitle = 2131362782
    val __R_id_taxTitle = __R_id_orderInfo.findViewIn(R_id_taxTitle) as TextView?
    if (__R_id_taxTitle == null) __R_id_orderInfo.throwMissingViewException(R_id_taxTitle)
    val R_id_taxes = 2131362783
    val __R_id_taxes = __R_id_orderInfo.findViewIn(R_id_taxes) as TextView?
    if (__R_id_taxes == null) __R_id_orderInfo.throwMissingViewException(R_id_taxes)
    val R_id_checkmark = 2131362786
    val __R_id_checkmark = __R_id_orderInfo.findViewIn(R_id_checkmark) as TextView?
    if (__R_id_checkmark == null) __R_id_orderInfo.throwMissingViewException(R_id_checkmark)
    // The local title and price fields are looked up in title/price pairs from the same container.
    val R_id_expectedLocalTitle = 2131362809
    val __R_id_expectedLocalTitle = __R_id_orderInfo.findViewIn(R_id_expectedLocalTitle) as
        TextView?
    if (__R_id_expectedLocalTitle == null) __R_id_orderInfo.throwMissingViewException(R_id_expectedLocalTitle)
    val R_id_expectedLocalPrice = 2131362810
    val __R_id_expectedLocalPrice = __R_id_orderInfo.findViewIn(R_id_expectedLocalPrice)
        as TextView?
    if (__R_id_expectedLocalPrice == null) __R_id_orderInfo.throwMissingViewException(R_id_expectedLocalPrice)
    val R_id_savedLocalTitle = 2131362813
    val __R_id_savedLocalTitle = __R_id_orderInfo.findViewIn(R_id_savedLocalTitle) as
        TextView?
    if (__R_id_savedLocalTitle == null) __R_id_orderInfo.throwMissingViewException(R_id_savedLocalTitle)
    val R_id_savedLocalPrice = 2131362814
    val __R_id_savedLocalPrice = __R_id_orderInfo.findViewIn(R_id_savedLocalPrice) as
        TextView?
    if (__R_id_savedLocalPrice == null) __R_id_orderInfo.throwMissingViewException(R_id_savedLocalPrice)
    // totalDueLocal is the last orderInfo child, so once it resolves, all of the section's lookups
    // have passed.
    val R_id_totalDueLocal = 2131362815
    val __R_id_totalDueLocal = __R_id_orderInfo.findViewIn(R_id_totalDueLocal) as TextView?
    if (__R_id_totalDueLocal == null) __R_id_orderInfo.throwMissingViewException(R_id_totalDueLocal)
    // orderInfo must be a ConstraintLayout for this cast; OrderInfoView receives the container and
    // the resolved TextViews it takes.
    val __RC_OrderInfoView = OrderInfoView(__R_id_orderInfo as ConstraintLayout,
        __R_id_orderDetailOrderNumberLabel, __R_id_orderDetailTitle, __R_id_orderStatusNote,
        __R_id_totalGross, __R_id_taxTitle, __R_id_totalDueLocal)
    // Back at root level: the progress indicator must be a LoungeProgressView.
    val R_id_orderDetailsProgress = 2131362777
    val __R_id_orderDetailsProgress = view.findViewIn(R_id_orderDetailsProgress)
        as LoungeProgressView?
    if (__R_id_orderDetailsProgress == null) view.throwMissingViewException(R_id_orderDetailsProgress)
    // The ScrollView is passed to the final binding directly rather than through a nested binding.
    val R_id_scroll_widget = 2131362778
    val __R_id_scroll_widget = view.findViewIn(R_id_scroll_widget) as ScrollView?
    if (__R_id_scroll_widget == null) view.throwMissingViewException(R_id_scroll_widget)
    // The sections container is fetched untyped, searched for three children, and then cast to
    // LinearLayout.
    val R_id_sectionsContainer = 2131362779
    val __R_id_sectionsContainer = view.findViewIn(R_id_sectionsContainer)
    if (__R_id_sectionsContainer == null) view.throwMissingViewException(R_id_sectionsContainer)
    val R_id_sectionsRecycler = 2131362817
    val __R_id_sectionsRecycler = __R_id_sectionsContainer.findViewIn(R_id_sectionsRecycler)
        as RecyclerView?
    if (__R_id_sectionsRecycler == null) __R_id_sectionsContainer.throwMissingViewException(R_id_sectionsRecycler)
    val R_id_sectionsTextview = 2131363110
    val __R_id_sectionsTextview = __R_id_sectionsContainer.findViewIn(R_id_sectionsTextview)
        as TextView?
    if (__R_id_sectionsTextview == null) __R_id_sectionsContainer.throwMissingViewException(R_id_sectionsTextview)
    val R_id_title_section = 2131363257
    val __R_id_title_section = __R_id_sectionsContainer.findViewIn(R_id_title_section)
        as TextView?
    if (__R_id_title_section == null) __R_id_sectionsContainer.throwMissingViewException(R_id_title_section)
    // Wraps the container, the recycler and the section title; the LinearLayout cast throws if the
    // container is of another class.
    val __RC_3MRecyclerTextView = ThreeContainersWithRecyclerTextView(
        __R_id_sectionsContainer as LinearLayout, __R_id_sectionsRecycler,
        __R_id_title_section, 0)
    // savedCardsWidget must be a ComposeView, the view class that hosts Compose content inside
    // this View hierarchy.
    val R_id_savedCardsWidget = 2131362780
    val __R_id_savedCardsWidget = view.findViewIn(R_id_savedCardsWidget) as ComposeView?
    if (__R_id_savedCardsWidget == null) view.throwMissingViewException(R_id_savedCardsWidget)
    // line4 is taken as a plain View with no cast, so a view of any class with this ID passes.
    val R_id_line4 = 2131362781
    val __R_id_line4 = view.findViewIn(R_id_line4)
    if (__R_id_line4 == null) view.throwMissingViewException(R_id_line4)
    val R_id_returnOrderButton = 2131362784
    val __R_id_returnOrderButton = view.findViewIn(R_id_returnOrderButton) as LuxButton?
    if (__R_id_returnOrderButton == null) view.throwMissingViewException(R_id_returnOrderButton)
    // The SwipeRefreshLayout comes from the root like the other top-level views.
    val R_id_swipeRefreshLayout = 2131362785
    val __R_id_swipeRefreshLayout = view.findViewIn(R_id_swipeRefreshLayout) as
        SwipeRefreshLayout?
    if (__R_id_swipeRefreshLayout == null) view.throwMissingViewException(R_id_swipeRefreshLayout)
    // The toolbar is the last lookup, so reaching the return means every view above was found and
    // cast.
    val R_id_toolbar = 2131362787
    val __R_id_toolbar = view.findViewIn(R_id_toolbar) as Toolbar?
    if (__R_id_toolbar == null) view.throwMissingViewException(R_id_toolbar)
    // The root must be a FrameLayout or this cast throws; the arguments follow the constructor's
    // order, with nested section bindings in place of their views.
    return OrderDetailsFragmentBinding(view as FrameLayout, __R_id_brand,
        __R_id_title, __R_id_detailsLabel,
        __R_id_trackableOrdersAlert, __RC_TrackableOrdersFilterViewV2Binding,
        __RC_FilterBarView, __R_id_errorContainer,
        __RC_LoadMoreButton, __R_id_list,
        __RC_OrderInfoView, __R_id_orderDetailsProgress,
        __R_id_scroll_widget, __RC_3MRecyclerTextView,
        __R_id_savedCardsWidget, __R_id_line4, __R_id_returnOrderButton,
        __R_id_swipeRefreshLayout)
  }
  companion object {
    @JvmField
    val BINDER: OrderDetailsFragmentBindingFactory = OrderDetailsFragmentBindingFactory()
  }
}

/**
 * Uses the Resources of the view the search started from to turn the ID into its name for the
 * message; the Nothing return type lets callers use the checked local as non-null afterwards.
 */
private fun View.throwMissingViewException(id: Int): Nothing {
  val resourceName = resources.getResourceName(id)
  throw NullPointerException("Missing required view with ID: " + resourceName)
}
