package helpers

import android.net.Uri
import app.deeplink.LinkResolver
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.tracking.ga.TrafficSource
import traffic.TrafficSourceStore

/**
 * The activities' traffic-source tracer (the activity component's createTrafficSourceState sets both parts): a link
 * that opens an activity starts the session's traffic source from where the link came from; a link from inside the
 * app keeps the session's source.
 */
class SharedHelper {

    /** Reads the link's source. */
    lateinit var primary: LinkResolver

    /** Keeps the session's traffic source. */
    lateinit var secondary: TrafficSourceStore

    fun handleDeeplink(uri: Uri) {
        val trafficSource = when (primary.parseLink(uri).source) {
            Source.Internal -> return
            Source.External -> TrafficSource.DEEPLINK
            Source.PushNotification -> TrafficSource.REMOTE_NOTIFICATION
            Source.Widget -> TrafficSource.WIDGET
            Source.LocalNotification -> TrafficSource.LOCAL_NOTIFICATION
        }
        secondary.track(trafficSource, isInitial = true)
    }
}
