package app.enums

/**
 * The type TrackingBusHolder is handed on as; its users read only the holder's trackingBus.
 */
interface FilterNavigator
