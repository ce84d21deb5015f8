package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `show_rio_prompt_on_pdp` is its key. */
object ShowRioPromptOnPdp : BooleanExperimentSpecs("show_rio_prompt_on_pdp", LegacyShowRioPromptOnPdp.instance, 14)
