/*
 * Asks the experiment repository for the variant of the Lounge KPIs experiment and ignores any
 * returned value.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.config.LoungeKPIsExperiment
import de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel

internal suspend fun LoungeKpiExperimentLambda(viewModel: SolnoMexViewModel) {
    viewModel.experimentRepository.fetchVariant(LoungeKPIsExperiment.instance)
}
