/*
 * A suspending extension that hands loading to the view model's loader.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel

suspend fun SolnoMexViewModel.load() {
    loader.load()
}
