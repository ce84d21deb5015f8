package de.fenrorel.lounge.cart.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.cart.notification.CartNotificationCallback
import app.cart.notification.CartNotificationClickListener
import app.cart.notification.CartNotificationPresenter
import app.cart.notification.InjectableActivity
import cart.support.CartHelper
import de.fenrorel.lounge.cart.domain.model.CartEvent
import de.fenrorel.lounge.databinding.CartNotificationActivityBinding
import kotlinx.coroutines.rx2.rxSingle

/**
 * The reservation-expiry popup that the cart's events open (CartActivity's cartEvent link, the
 * notification manager). InjectableActivity (target 0) fills its fields. Once shown it fetches the
 * expiry trigger time (CartNotificationCallback 1 tracks it, 2 logs a failure); the buttons extend
 * the reservation (CartNotificationClickListener 0) or open the cart (1).
 */
class CartNotificationActivity : InjectableActivity(0) {

    lateinit var presenter: CartNotificationPresenter

    lateinit var cartHelper: CartHelper

    override val binding: CartNotificationActivityBinding by lazy {
        CartNotificationActivityBinding.inflate(layoutInflater)
    }

    init {
        // Injection runs as soon as a context is available, before onCreate reads the presenter.
        addOnContextAvailableListener { setupViews() }
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        binding.getMoreTimeButton.setOnClickListener(CartNotificationClickListener(this, 0))
        binding.goToCartButton.setOnClickListener(CartNotificationClickListener(this, 1))
        presenter.attachView(this)
        presenter.subscribeSingle(
            rxSingle { presenter.fetchExpiryTime() },
            CartNotificationCallback(presenter, 1),
            CartNotificationCallback(presenter, 2),
        )
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        fun newIntent(context: Context, event: CartEvent): Intent = createIntent(context, event, false)

        /** [event] and [fromCart] tell which notice opened it; the popup reads its state from the presenter. */
        fun createIntent(context: Context, event: CartEvent, fromCart: Boolean): Intent =
            Intent(context, CartNotificationActivity::class.java)
    }
}
