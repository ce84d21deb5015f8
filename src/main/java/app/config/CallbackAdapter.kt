/*
 * Routes several RxJava, tab-mediator and swipe-refresh callbacks through one class. In each
 * callback method, a when over kind picks the cast applied to target. A kind only makes sense for
 * the interface the instance is handed out as. A target of the wrong type fails with
 * ClassCastException when the callback fires, not when it is constructed. Returned values are also
 * cast to the type each branch expects, such as Single or AddressList.
 */
package app.config

import app.account.AddressPageCallback
import app.account.AddressVerificationCallback
import app.account.AddressesCallback
import account.address2.AddressList
import app.async.DispatchingFunction
import app.cart3.CartCampaignHandler
import app.cart3.CartDetails
import app.cart3.CartEventHandler
import app.cart3.ReceiverInvokeFunction
import app.categorytab.CategoryTabCallback
import app.checkout.MultiLambda
import app.compose.ComposeFunction2Mapper
import app.order3.FragmentLambda
import app.recent.LambdaAdapter
import app.textfield.TextFieldKeyDispatcher
import app.ui.lambdas.SwitchLambda
import app.webview.CheckoutNavigationHandler
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.webview.WebViewPresenter
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexHost
import de.fenrorel.lounge.ui.account.CreateEditAddressFragment
import de.fenrorel.lounge.ui.account.OrderDetailsFragment
import de.fenrorel.lounge.ui.account.OrderOverviewFragment
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

// Shared callback object; [kind] selects which wrapped [target] handles the call.
class CallbackAdapter(
    private val kind: Int,
    private val target: Any,
) : BiFunction<Any, Any, Any>,
    Function<Any, Any>,
    Consumer<Any>,
    TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener,
    Action {

    /**
     * Kinds not listed here, such as 0 or 6, fall through to FragmentLambda. For example, kind 9
     * routes to DispatchingFunction, and its result must be a Single or the cast throws.
     */
    override fun apply(item: Any): Any {
        return when (kind) {
            1 -> (target as AddressesCallback).invoke(item) as AddressList
            9 -> (target as DispatchingFunction).invoke(item) as Single<*>
            // Kinds 20 and 22 share one CartEventHandler branch.
            20, 22 -> (target as CartEventHandler).invoke(item) as Single<*>
            24 -> (target as CartCampaignHandler).invoke(item) as Single<*>
            26 -> (target as TextFieldKeyDispatcher).invoke(item) as Single<*>
            else -> (target as FragmentLambda).invoke(item) as Single<*>
        }
    }

    /**
     * This branch returns nothing. Unlisted kinds fall back to ReceiverInvokeFunction, so kinds 19
     * and 21 behave exactly like the default branch.
     */
    override fun accept(value: Any) {
        when (kind) {
            2, 3 -> (target as AddressesCallback).invoke(value)
            4, 5 -> (target as AddressVerificationCallback).invoke(value)
            7, 8 -> (target as AddressPageCallback).invoke(value)
            12 -> (target as MultiLambda).invoke(value)
            14 -> (target as CheckoutNavigationHandler).invoke(value)
            15 -> (target as SwitchLambda).invoke(value)
            17 -> (target as CategoryTabCallback).invoke(value)
            19, 21 -> (target as ReceiverInvokeFunction).invoke(value)
            23, 25 -> (target as DispatchingFunction).invoke(value)
            else -> (target as ReceiverInvokeFunction).invoke(value)
        }
    }

    /**
     * Kind 10 reloads the order details and kind 11 asks the overview presenter to refresh its
     * orders, both passing true. Any other kind is treated as a category tab.
     */
    override fun onRefresh() {
        when (kind) {
            10 -> {
                (target as OrderDetailsFragment).loadOrder(true)
            }
            11 -> (target as OrderOverviewFragment).presenter.refreshOrders(true)
            else -> {
                // The target must be a CategoryTabFragment whose parent fragment is a
                // SolnoMexHost, or the casts throw.
                val fragment = target as CategoryTabFragment
                (fragment.parentFragment as SolnoMexHost).refreshSolnoMex()
                // The spinner is cleared as soon as refreshSolnoMex returns, not when new data
                // arrives.
                fragment.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Kind is ignored here: every use as an Action hides the web view loader. This needs a
     * WebViewPresenter whose view is a LoungeWebViewFragment.
     */
    override fun run() {
        ((target as WebViewPresenter).view as LoungeWebViewFragment).setLoaderVisible(false)
    }

    /**
     * Kind 6 wraps a CreateEditAddressFragment; every other kind wraps a SolnoMexFragment.
     */
    override fun onConfigureTab(holder: TabLayout.Tab, pos: Int) {
        when (kind) {
            6 -> {
                val fragment = target as CreateEditAddressFragment
                // Only the first two tabs have a title
                val title = when (pos) {
                    0 -> fragment.getString(2131951753)
                    1 -> fragment.getString(2131952779)
                    else -> ""
                }
                holder.text = title
            }
            else -> {
                val fragment = target as SolnoMexFragment
                // pos indexes the view model's tabs list directly, so a position past its size
                // throws IndexOutOfBoundsException.
                holder.text = fragment.viewModel().tabs[pos].name
                holder.tag = fragment.viewModel().tabs[pos].tag
            }
        }
    }

    /**
     * Kind 0 combines the two values into a Boolean through ComposeFunction2Mapper; every other
     * kind builds CartDetails through LambdaAdapter.
     */
    override fun apply(first: Any, second: Any): Any {
        return when (kind) {
            0 -> (target as ComposeFunction2Mapper).invoke(first, second) as Boolean
            else -> (target as LambdaAdapter).invoke(first, second) as CartDetails
        }
    }
}
