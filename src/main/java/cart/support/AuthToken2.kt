package cart.support

import app.model.parcel2.DeliveryPromiseViewModel
import deliveryinfo.toDeliveryPromiseInfo

/**
 * Kind class: its users build it with a kind number. Kind 11 (the product page, the product mapper and
 * add to cart) turns an article's special delivery promise type into the promise the screens show.
 */
class AuthToken2(val kind: Int) {

    /** Null without a type; the icon is the one of the type's event banner, if it has one. */
    fun toDeliveryPromise(type: String?, text: String?): DeliveryPromiseViewModel? =
        type?.let { DeliveryPromiseViewModel(it, text, null) }
            ?.let { it.copy(icon = it.toDeliveryPromiseInfo()?.icon) }

    fun convert(type: String?, text: String?) = toDeliveryPromise(type, text)

    fun createDeliveryPromise(type: String?, text: String?) = toDeliveryPromise(type, text)
}
