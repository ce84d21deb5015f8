/*
 * Resolves the prompt experiment for the product page as a Boolean, with no extra conditions.
 */
package app.cart4

import abtesting.configo.ExperimentRepository
import de.fenrorel.lounge.abtesting.ShowRioPromptOnPdp

internal suspend fun CartFlagsDependencies.showRioPromptFlag(): Boolean {
    return ((abTestController as ExperimentRepository).resolveValue<Boolean>(ShowRioPromptOnPdp))
}
