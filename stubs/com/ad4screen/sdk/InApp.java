// Stand-in for the Accengage SDK's in-app message (com.ad4screen.sdk, not served).
package com.ad4screen.sdk;

import java.util.HashMap;

public final class InApp {
    private final String id;
    private final HashMap<String, String> customParameters;

    public InApp(String id, HashMap<String, String> customParameters) {
        this.id = id;
        this.customParameters = customParameters;
    }

    public String getId() {
        return id;
    }

    public HashMap<String, String> getCustomParameters() {
        return customParameters;
    }
}
