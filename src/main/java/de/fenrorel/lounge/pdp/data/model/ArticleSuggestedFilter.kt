/*
 * Pairs a Filter with its FilterType and an optional count, all read-only.
 */
package de.fenrorel.lounge.pdp.data.model

class ArticleSuggestedFilter {

    var filter: Filter? = null
        private set

    var type: FilterType? = null
        private set

    var count: Int? = null
        private set

}
