/*
 * Two-step Uri contract: canOpen checks a Uri, openUri opens it.
 */
package app.address;

import android.net.Uri;

public interface UriHandler {
    boolean canOpen(Uri data);

    void openUri(boolean autoLoginFirst, Uri data);
}
