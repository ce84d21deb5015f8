/*
 * Resolves the ResizeTHBExperiment value through adapter.first, which the cast requires to be an
 * ExperimentRepository.
 */
package app.solnomex

import abtesting.configo.ExperimentRepository
import de.fenrorel.lounge.solnomex.config.ResizeTHBExperiment
import notification.permission.ObserverAdapter

class ResizeTHBExperimentLoader(private val adapter: ObserverAdapter) {
    suspend fun load(): Any {
        return (adapter.first as ExperimentRepository).resolveValue(ResizeTHBExperiment.instance)
    }
}
