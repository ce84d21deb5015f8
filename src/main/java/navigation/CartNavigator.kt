package navigation

/**
 * The newer cart navigator's type: cart.support.CartHelper (kind 5) is it, and its callers hold it by
 * that class (openCartActivity, createAddToCartFragment, showMultipleSizeSelector), so no member is
 * called through this type.
 */
interface CartNavigator
