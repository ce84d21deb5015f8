/*
 * Single-method callback that is handed an InstallationResult through onResult.
 */
package ui.callback;

import app.installation.InstallationResult;

public interface ResultCallback {
    void onResult(InstallationResult installationResult);
}
