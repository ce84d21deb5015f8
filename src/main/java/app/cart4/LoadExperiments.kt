package app.cart4

import app.pdp.experiments.PdpExperiments
import app.ui.model2.SizeAdvice

/** The product page's experiments; the size-advice measurement flag is read only when there is size advice. */
suspend fun CartFlagsDependencies.loadExperiments(sizeAdvice: SizeAdvice?): PdpExperiments =
    CartFlagsLoader(this, sizeAdvice != null).load()
