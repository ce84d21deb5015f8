package de.fenrorel.lounge.abtesting.octopus.data

/** One tracking context of an assignment request, "key:value" (ExperimentRepository builds them). */
typealias Parameter = String
