package app.ui.lambdas

import app.account.ListUpdateAction
import app.account.OrderOverviewPresenter
import android.content.res.Resources
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import app.evnero.RecentArticle
import app.cache.CacheManager
import app.campaign.ExpandCampaignListUiModel
import campaigns.ReminderRow
import app.cart3.CartManager
import cart.CartQuery
import cart.CartExperiments
import cart.CartTimerEvent
import com.google.android.gms.internal.measurement.a2
import app.ui.compose.CountDownUnits
import de.fenrorel.lounge.authentication.data.ClearByMarkerFunction
import de.fenrorel.lounge.cart.data.model.CartResponse
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionFragment
import de.fenrorel.lounge.solnomex.ui.listener.InfoBannerEventReceiver
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import de.fenrorel.lounge.ui.account.OrderOverviewFragment
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import errors.ErrorCallback
import errors.ErrorTracker
import handling.ErrorHandling
import imageconfig.ImageRequestConfigurer
import images.ImageViews
import app.compose.ComposeFunction2Mapper
import app.compose3.DispatchingLambda
import app.compose3.ListItemAccessor
import app.compose3.ListItemComposable
import app.cart.multisize.MultipleSizeSelectionPresenter
import app.cart.notification.NotificationData
import notifications.NotificationItem
import orders.OrderPage
import app.ui.model.CartCampaign
import app.ui.model.CartUiModel
import text.StringTemplates
import timer.CountDownValue
import urls.UrlFormatter
import app.coroutines.lambda.GlobalLayoutListener
import app.coroutines.lambda.ListenerDisposer
import de.fenrorel.lounge.webview.ui.WebViewPresenter
import java.io.Serializable

// Cases of app.ui.lambdas.SwitchLambda that no file constructs (only 3, TrackingConsentManager's
// consent error handler, 14, LabeledTextFieldContent's click, and 29, InfoBannerEventReceiver's
// banner link through the else branch, are built). Their
// branches are library and screen callbacks that the decompiler merged in; they return to
// SwitchLambda once a caller builds their case.
class SwitchLambdaPending(
    val firstArg: Any?,
    val caseId: Int,
    val secondArg: Any?,
) : (Any?) -> Any? {

    /**
     * This constructor takes secondArg first and caseId last. Both constructors fill the same
     * three properties.
     */
    constructor(secondArg: Any?, firstArg: Serializable?, caseId: Int) : this(firstArg, caseId, secondArg)

    /**
     * The expected type of p depends on caseId, and a mismatch throws ClassCastException. Any
     * caseId outside 0..28 falls to the else branch, which casts p to Fragment.
     */
    override fun invoke(p: Any?): Any? {
        when (caseId) {
            0 -> {
                val receiver = p as Y0.k
                Y0.v_2.c(receiver)
                Y0.v_2.d(receiver, firstArg as String)
                // The clickable state is read each time this runs, so the current value decides
                // whether e is applied.
                val isClickable = (secondArg as MutableState<Boolean>).value
                if (isClickable) {
                    Y0.v_2.e(receiver)
                }
                return Unit
            }
            1 -> {
                val view = firstArg as View
                val globalLayoutListener = GlobalLayoutListener(view, secondArg as MutableState<Boolean>)
                view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                // The returned disposer holds the same view and listener that were registered
                // here.
                return ListenerDisposer(view, 0, globalLayoutListener)
            }
            2 -> {
                val favorite = p as Boolean
                val store = (firstArg as RecentArticlesRepositoryImpl).storeProvider.store()
                // copy returns a new article with the favourite flag set to p. The captured
                // article itself is not modified.
                val recentArticle = (secondArg as RecentArticle).copy(isFavorite = favorite)
                a2.H(store.executor, ClearByMarkerFunction(store, 5, recentArticle))
                return Unit
            }
            4 -> {
                val scope = p as Q0.H_2
                scope.b()
                A0.d_2.U(
                    scope,
                    firstArg as y0.h_2,
                    secondArg as y0.O_2,
                    0.0f,
                    null,
                    60
                )
                return Unit
            }
            5 -> {
                val scope = p as Q0.H_2
                scope.b()
                A0.d_2.U(
                    scope,
                    (firstArg as y0.D_2).e,
                    secondArg as y0.O_2,
                    0.0f,
                    null,
                    60
                )
                return Unit
            }
            6 -> {
                (firstArg as G.l_2).b(secondArg as G.k)
                return Unit
            }
            7 -> {
                val value = p as Bf.g_2
                val mapperArg = secondArg as Ef.a_2
                firstArg as m3.l_2
                return m3.l_2.t(mapperArg, value)
            }
            8 -> {
                (secondArg as CacheManager).entries.remove(firstArg as String)
                return Unit
            }
            9 -> {
                (firstArg as E.a_2).a.k(secondArg as E.g_2)
                return Unit
            }
            10 -> {
                val velocity = (p as E.u_2).a
                val state = secondArg as E.W_2
                val scaled = x0.b_2.h(1.0f, velocity)
                val orientation = state.A
                // scaled packs two floats into one Long. Vertical reads the low 32 bits and
                // anything else reads the high 32. For 0x3F800000_40000000, vertical gives 2.0f
                // and horizontal gives 1.0f.
                val floatBits = Float.fromBits(
                    (if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                val anchoredState = (firstArg as androidx.compose.material3.internal.s_2).a
                val n = anchoredState.n as androidx.compose.material3.internal.r_2
                val target = anchoredState.x(floatBits)
                val innerState = n.a
                (innerState.j as androidx.compose.runtime.a0_2).j(target)
                (innerState.k as androidx.compose.runtime.a0_2).j(0.0f)
                return Unit
            }
            11 -> {
                val floatBits = (p as E.u_2).a
                val offset = if ((secondArg as E.T0_2).d == Orientation.Horizontal) {
                    x0.b_2.a(floatBits, 0.0f, 1)
                } else {
                    x0.b_2.a(floatBits, 0.0f, 2)
                }
                (firstArg as E.Q0_2).a(1, offset)
                return Unit
            }
            12 -> {
                val animatable = firstArg as E.y1_2
                val oldValue = animatable.e
                // The field is cleared before the callback runs, so the callback gets the previous
                // value while the field already reads 0.
                animatable.e = 0.0f
                (secondArg as (Float) -> Unit).invoke(oldValue)
                return Unit
            }
            13 -> {
                val receiver = p as Y0.k
                val value = (secondArg as State<*>).value as CountDownValue
                val resources = firstArg as Resources
                val stringBuilder = StringBuilder()
                val first = value.first
                val second = value.second
                val third = value.third
                val labels = CountDownUnits.labels(first, second, third, resources)
                val leading = value.first
                // The leading unit is only spoken when it is non-zero.
                if (leading > 0) {
                    stringBuilder.append("$leading ${labels.firstUnit}, ")
                }
                // The second and third units are always appended, even when zero. Only the leading
                // unit is dropped when it is 0.
                Y0.v_2.d(
                    receiver,
                    stringBuilder.append("$second ${labels.secondUnit}, ").append("$third ${labels.thirdUnit}")
                        .toString()
                )
                return Unit
            }
            15 -> {
                val page = p as OrderPage
                val name = page.name
                val orders = page.orders
                val filter = secondArg as OrderFilterUiModel
                // Name and orders are carried over unchanged, and only the filter is replaced.
                val currentOrderPage = page.copy(name = name, orders = orders, filter = filter)
                val presenter = firstArg as OrderOverviewPresenter
                // This is stored before the view updates because both branches below read
                // presenter.currentOrderPage back.
                presenter.currentOrderPage = currentOrderPage
                (presenter.view() as OrderOverviewFragment).setLoading(false)
                (presenter.view() as OrderOverviewFragment).requireBinding().ordersView.clear()
                // An empty page shows the empty-state container and clears the list with a null
                // summary and an empty order list.
                if (!orders.isEmpty()) {
                    val orderOverviewView = presenter.view()
                    val currentPage = presenter.currentOrderPage
                    val filterTrackingText = presenter.filterTitle(filter.displayName)
                    val latestPage = presenter.currentOrderPage
                    val summary = presenter.formatOrders(latestPage.orders)
                    (orderOverviewView as OrderOverviewFragment).showFilteredOrders(
                        summary,
                        filterTrackingText,
                        currentPage.orders
                    )
                } else {
                    val orderOverviewView = presenter.view()
                    val args = arrayOf(filter.displayName)
                    val filterYearTitle = presenter.filterTitle(filter.displayName)
                    val orderOverviewFragment = orderOverviewView as OrderOverviewFragment
                    // 0 is View.VISIBLE.
                    orderOverviewFragment.requireBinding().emptyState.container.visibility = 0
                    val message = orderOverviewFragment.requireBinding().emptyState.message
                    val template = orderOverviewFragment.getString(2131952491)
                    message.setText(StringTemplates.fill(template, args))
                    orderOverviewFragment.updateOrders(null, filterYearTitle, emptyList())
                }
                return Unit
            }
            16 -> {
                val throwable = p as Throwable
                (firstArg as LoungeWebViewFragment).setLoading(false)
                ErrorHandling.handle(secondArg as WebViewPresenter, throwable)
                return Unit
            }
            17 -> {
                val throwable = p as Throwable
                val watchdog = (secondArg as WebViewPresenter).watchdog()
                // The URL is formatted before being attached as the http.url attribute.
                val url = UrlFormatter.format(firstArg as String)
                watchdog.error(
                    "Couldn't process device switch URL",
                    throwable,
                    mapOf("http.url" to url)
                )
                return Unit
            }
            18 -> {
                val throwable = p as Throwable
                (firstArg as ErrorTracker).track(throwable)
                (secondArg as ErrorCallback).onError.invoke(throwable)
                return Unit
            }
            19 -> {
                val response = p as CartResponse
                val mapper = (firstArg as CartManager).mapper
                val isEnabled = secondArg as Boolean
                // The captured flag becomes the CartExperiments passed to the mapper.
                return mapper.map(response, CartExperiments(isEnabled))
            }
            20 -> {
                return (firstArg as CartManager).fetch(secondArg as CartQuery)
            }
            21 -> {
                val scope = p as J.h_2
                val uiModel = firstArg as ExpandCampaignListUiModel
                val keyFactory = ComposeFunction2Mapper(6)
                val list = uiModel.items
                // The count, keys, content types and item content all read the same list, so they
                // stay in step.
                val size = list.size
                val key = DispatchingLambda(keyFactory, 1, list)
                val contentType = ListItemAccessor(0, list)
                val itemContent = ListItemComposable(0, secondArg as Function2<*, *, *>, list)
                scope.s(size, key, contentType, o0.c_2(true, 2039820996, itemContent))
                return Unit
            }
            22 -> {
                val receiver = p as Y0.k
                Y0.v_2.b(receiver)
                Y0.v_2.d(receiver, "${firstArg as String}, ${secondArg as String}")
                return Unit
            }
            23 -> {
                val receiver = p as Y0.k
                val name = firstArg as String?
                val description = if (name == null || name.isBlank()) {
                    (secondArg as ReminderRow).model.label ?: ""
                } else {
                    name
                }
                Y0.v_2.d(receiver, description)
                Y0.v_2.i(receiver, 1.0f)
                return Unit
            }
            24 -> {
                val lineIndex = p as Int
                val line = (firstArg as K.t_2).c(lineIndex)
                val spans = line.c as List<*>
                val size = spans.size
                val result = ArrayList<Pair<Int, m1.a_2>>(size)
                val count = spans.size
                // Item indices start at line.b and advance by one per span, while startSlot sums
                // the spans. For spans [2, 1, 3] and line.b = 10, items 10, 11 and 12 get
                // (startSlot, span) of (0, 2), (2, 1) and (3, 3).
                var itemIndex = line.b
                var startSlot = 0
                for (index in 0 until count) {
                    val span = (spans[index] as K.b_2).a.toInt()
                    val constraints = (secondArg as K.l_2).a(startSlot, span)
                    result.add(Pair(itemIndex, m1.a_2(constraints)))
                    itemIndex++
                    startSlot += span
                }
                return result
            }
            25 -> {
                val index = p as Int
                val layout = firstArg as K.l_2
                val provider = layout.f as K.t_2
                provider.f
                val span = provider.g(index)
                // A single item always starts at slot 0 and spans the provider's span for its
                // index.
                val constraints = layout.a(0, span)
                val factory = secondArg as K.k
                return factory.w(index, constraints, 0, span, factory.e)
            }
            26 -> {
                val scope = p as O0.X_2
                val list = firstArg as ArrayList<*>
                val action = ListUpdateAction(1, list)
                // There is no try/finally here, so an exception thrown by the action leaves
                // scope.a true.
                scope.a = true
                action.invoke(scope)
                scope.a = false
                (secondArg as MutableState<*>).value
                return Unit
            }
            27 -> {
                val cartUiModel = p as CartUiModel
                val multipleSizeSelectionPresenter = secondArg as MultipleSizeSelectionPresenter
                // This takes the first item with a matching id across all campaigns. If nothing
                // matches, selectedItem is set to null and the view is left unchanged.
                val selectedItem = (cartUiModel.campaigns as Iterable<CartCampaign>)
                    .flatMap { it.items }
                    .firstOrNull { it.id == firstArg as String }
                multipleSizeSelectionPresenter.selectedItem = selectedItem
                if (selectedItem != null) {
                    val multipleSizeSelectionFragment =
                        multipleSizeSelectionPresenter.view() as MultipleSizeSelectionFragment
                    val binding = multipleSizeSelectionFragment.requireBinding()
                    binding.descriptionText.setText(
                        multipleSizeSelectionFragment.resources.getString(2131951914) + " " + selectedItem.details
                    )
                    binding.titleText.setText(selectedItem.title)
                    binding.subtitleText.setText(selectedItem.subtitle)
                    val imageUrl = selectedItem.imageUrl
                    // With no image URL, nothing is loaded, so the image view keeps whatever it
                    // already showed.
                    if (imageUrl != null) {
                        ImageViews.load(binding.image, imageUrl, ImageRequestConfigurer(14))
                    }
                }
                return Unit
            }
            28 -> {
                val (firstString, secondString) = p as Pair<String, String>
                val event = firstArg as CartTimerEvent
                // isExtended is true only when the event kind equals the notification's current
                // kind.
                val isExtended = event.kind == (secondArg as NotificationData).currentKind
                return NotificationItem(firstString, secondString, event, isExtended)
            }
        }
    }
}
