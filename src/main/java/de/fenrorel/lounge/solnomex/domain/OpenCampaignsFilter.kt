/*
 * Filter values for open campaigns: ALL, STARTED_TODAY and ENDING_TODAY.
 */
package de.fenrorel.lounge.solnomex.domain

enum class OpenCampaignsFilter { ALL, STARTED_TODAY, ENDING_TODAY }
