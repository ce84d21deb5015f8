/*
 * A size across metrics; selected is set later by MyFilterDataSource from the saved filter.
 */
package de.fenrorel.lounge.myfilter.domain

class MyFilterValueDomainModel(
    val eu: String?,
    val us: String? = null,
    val special: String? = null,
    var waesche: String?,
    var bra: String?,
    var selected: Boolean = false
)
