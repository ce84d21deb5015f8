/*
 * Loads content, syncs state, then opens any pending deep link and clears it.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel

suspend fun SolnoMexViewModel.refresh(isRefresh: Boolean) {
    loadContent(isRefresh)
    syncState()
    pendingDeepLink?.let { safeDeepLink ->
        openDeepLink(false, safeDeepLink)
    }
    pendingDeepLink = null
}
