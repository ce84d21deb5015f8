/*
 * Sending search feedback is handed to the fragment's sendSearchFeedbackDelegate.
 */
package app.catalog2

import de.fenrorel.lounge.catalog.ui.CatalogFragment

suspend fun CatalogFragment.sendSearchFeedbackCoroutine() {
    sendSearchFeedbackDelegate.sendSearchFeedback()
}
