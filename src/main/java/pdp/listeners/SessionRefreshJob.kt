/*
 * Refreshing the session only rebuilds the PDP model and does no other work.
 */
package pdp.listeners

private suspend fun PdpPresenter.refreshSession() {
    buildPdpModel()
}
