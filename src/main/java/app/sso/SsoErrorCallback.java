/*
 * Callback that receives an error message together with the SsoException behind it.
 */
package app.sso;

import de.fenrorel.sso.exceptions.SsoException;

public interface SsoErrorCallback {
    void onError(String message, SsoException ssoException);
}
