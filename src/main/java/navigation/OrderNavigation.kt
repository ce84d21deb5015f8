package navigation

/** The order details screen's navigation, handed to its presenter; the presenter calls none of its members. */
interface OrderNavigation
