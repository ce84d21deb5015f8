package presentation

import android.view.View
import app.cart.addtocart.CartSupplier
import de.fenrorel.lounge.cart.ui.CartFragment

/**
 * The cart screen's clicks; [kind] 0 is the toolbar's close button, any other kind the sticky
 * summary's loyalty button (CartSupplier kind 1 opens the loyalty screen when loyalty is on).
 */
class CartFragmentClickListener(private val fragment: CartFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.cartPresenter.closeCart()
            else -> CartSupplier(fragment.cartPresenter, 1).invoke()
        }
    }
}
