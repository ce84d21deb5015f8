package deliveryinfo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model.parcel2.DeliveryPromiseViewModel
import de.fenrorel.lounge.R

/** The message and icon of a delivery promise event. */
data class DeliveryPromiseInfo(@StringRes val messageRes: Int, @DrawableRes val icon: Int?)

/** Only the Christmas and Valentine's Day promise types have one (as the catalog's promise message). */
fun DeliveryPromiseViewModel.toDeliveryPromiseInfo(): DeliveryPromiseInfo? =
    when (type) {
        "event_delivery_promise_christmas" ->
            DeliveryPromiseInfo(R.string.christmas_promise_title, R.drawable.element_panda_snowman)
        "event_delivery_promise_valentines_day" ->
            DeliveryPromiseInfo(R.string.valentinesday_promise_title, R.drawable.element_panda_valentines)
        else -> null
    }
