/*
 * Supplies the widget's campaign list with a WidgetRemoteViewsFactory built from the application,
 * without reading the incoming intent.
 */
package de.fenrorel.lounge.widget

import android.widget.RemoteViewsService
import android.content.Intent
import app.widget.WidgetRemoteViewsFactory

/**
 * Presents the list of opened campaigns.
 */
class WidgetOpenCampaignsService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WidgetRemoteViewsFactory(application)
    }
}
