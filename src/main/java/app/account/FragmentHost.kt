package app.account

/** A screen that opens the order screens over itself (the order details); nothing is called through this type. */
interface FragmentHost
