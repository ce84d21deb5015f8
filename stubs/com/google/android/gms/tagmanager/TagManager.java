// Stand-in for Google Tag Manager (play-services-tagmanager, not served): containers are not fetched
// from the network; loading hands back the container bundled with the app, and the data layer
// records what it is sent.
package com.google.android.gms.tagmanager;

import android.content.Context;

public final class TagManager {
    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();
    public boolean verboseLoggingEnabled;

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) instance = new TagManager();
        return instance;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
        verboseLoggingEnabled = enabled;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    /** Loads the container: here always the default one bundled as the raw resource. */
    public ContainerResult loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        return new ContainerResult(new ContainerHolder(new Container(containerId, defaultContainerResourceId)));
    }
}
