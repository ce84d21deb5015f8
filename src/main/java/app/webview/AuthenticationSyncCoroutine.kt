/*
 * Passes the refresh token from the presenter's current auth holder value on.
 */
package app.webview

suspend fun WebViewPresenter.authenticationSync() {
    Yj.l_2.n(authHolder.value.refreshToken())
}
