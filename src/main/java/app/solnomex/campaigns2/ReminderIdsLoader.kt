/*
 * Returns tabSource.runOnBackground() untyped; ReminderFlowProvider casts it to Set<String>.
 */
package app.solnomex.campaigns2

import de.fenrorel.lounge.solnomex.ui.listener.runOnBackground

class ReminderIdsLoader(
    private val dependencies: ReminderDependencies,
) {

    suspend fun load(): Any? = dependencies.tabSource.runOnBackground()
}
