// Stand-in for the social SDK's app-events logger as TypedHolder names it; hands on to the served
// AppEventsLogger (for the given application id, or the SDK's own when null).
package fbevents

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

class EventsLoggerImpl(context: Context, applicationId: String?) {
    private val logger: AppEventsLogger =
        if (applicationId == null) AppEventsLogger.newLogger(context) else AppEventsLogger.newLogger(context, applicationId)

    fun logEvent(parameters: Bundle?, eventName: String?) {
        logger.logEvent(eventName ?: return, parameters)
    }
}
