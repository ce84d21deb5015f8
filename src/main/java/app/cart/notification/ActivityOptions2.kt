package app.cart.notification

/** Injector interface of CartNotificationActivity (InjectableActivity casts its generated component to it). */
interface ActivityOptions2
