package app.cart3

/** The cart cache refresher's type (CartModule implements it). */
interface CartModuleBinding
