package app.cart.addtocart

/** Injector interface of an activity: its activity component implements it. */
interface CartActivityInjector
