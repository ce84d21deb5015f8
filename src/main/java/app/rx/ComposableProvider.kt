package app.rx

/**
 * The type of the composable-content providers: cart.support.CartHelper (kinds 15 and 17) is one; its
 * callers hold it by that class, so no member is called through this type.
 */
interface ComposableProvider
