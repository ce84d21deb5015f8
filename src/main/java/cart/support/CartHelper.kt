/*
 * Creates cart-related screens and either returns them or starts them. Fragments are filled
 * through their properties and not attached here. The multiple-size selector is instead given to a
 * navigator that performs the fragment transaction.
 */
package cart.support

import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.ui.compose.SemanticsAction as NavigationCallback
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionFragment
import de.fenrorel.lounge.cart.ui.AddToCartFragment
import de.fenrorel.lounge.cart.ui.AddToCartHost
import de.fenrorel.lounge.cart.ui.CartActivity
import navigation.CartNavigator
import app.address.ActionCallback as FragmentNavigator
import androidx.fragment.app.FragmentTransaction
import sizeselection.SizeSelectionRequest
import app.rx.ComposableProvider

class CartHelper(@JvmField val variant: Int) : CartNavigator, ComposableProvider {



    /**
     * The fragment is only configured, not shown, so the caller must add it to a fragment manager.
     * A null tracking value is stored as given.
     */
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
        // With this flag, the cart activity is started as a new task rather than as part of the
        // caller's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun showMultipleSizeSelector(request: SizeSelectionRequest, navigator: FragmentNavigator) {
        // These unsafe casts throw if the value is null or not a String, so a request missing any
        // of these three fields fails before any fragment is made.
        val configSku = request.configSku as String
        val additionalSimpleSku = request.additionalSimpleSku as String
        val campaignIdentifier = request.campaignIdentifier as String
        val fragment = MultipleSizeSelectionFragment()
        fragment.configSku = configSku
        fragment.quantity = request.quantity
        fragment.additionalSimpleSku = additionalSimpleSku
        fragment.campaignIdentifier = campaignIdentifier
        // Unlike the three fields above, origin is cast to a nullable String, so a null origin is
        // allowed.
        fragment.origin = request.origin as String?
        navigator.onDataReceived(fragment, NavigationCallback(24) as (FragmentTransaction) -> Unit)
    }


}
