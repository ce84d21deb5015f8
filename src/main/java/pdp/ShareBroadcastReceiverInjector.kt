package pdp

/**
 * The Hilt entry point through which ShareBroadcastReceiver reaches the app component.
 */
interface ShareBroadcastReceiverInjector
