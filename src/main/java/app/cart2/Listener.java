/*
 * Reports cancel, failure or warning messages, or success carrying a DeepLinkProvider.
 */
package app.cart2;

import app.ui.model.DeepLinkProvider;

public interface Listener {
    void onCancel();

    void onFailure(String message);

    void onSuccess(DeepLinkProvider deepLinkProvider);

    void onWarning(String message);
}
