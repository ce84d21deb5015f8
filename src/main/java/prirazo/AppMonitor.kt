/*
 * Groups the lifecycle tracker and crash-side factory with a settable crash listener.
 */
package prirazo

import app.cart3.ReceiverInvokeFunction

class AppMonitor(
    val appStateChanged: AppLifecycleTracker,
    val appCrashed: AttachmentFactory
) {

    var crashListener: ReceiverInvokeFunction? = null
}
