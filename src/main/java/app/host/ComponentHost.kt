package app.host

/**
 * A module object of the application's graph, one instance per use; the int tells the uses apart
 * (4 the network module of AppComponent2, 12 the view-model router's, 14 the application's night
 * mode owner). Its holders pass it on and read no member of it.
 */
class ComponentHost(val kind: Int)
