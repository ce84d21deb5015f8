package app.experiment

import cart.KeepArticlesInCartExperiments

/** Resolves the cart experiments' flags. */
interface ExperimentFlagSource {
    suspend fun fetchFlag(): KeepArticlesInCartExperiments
}
