// Stand-in for the Accengage SDK's tracked lead (com.ad4screen.sdk, not served).
package com.ad4screen.sdk.analytics;

public final class Lead {
    public final String label;
    public final String value;

    public Lead(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
