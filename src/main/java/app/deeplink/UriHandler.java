/*
 * Declares a single-method contract for handling an Android Uri.
 */
package app.deeplink;

import android.net.Uri;

public interface UriHandler {
    void handleUri(Uri uri);
}
