package cartcallback

import sizeselection.SizeSelectionRequest

/** A screen that adds to the cart: a success that needs a size choice, or a failure. */
interface CartNavigationCallback {
    fun onSuccess(event: SizeSelectionRequest)
    fun onFailure()
}
