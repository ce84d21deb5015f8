/*
 * Holds one shared boolean experiment instance, configured once with its key and a number passed
 * to the base class.
 */
package de.fenrorel.lounge.search.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class SearchExperiment extends BooleanExperimentSpecs {

    public static final SearchExperiment experiment = new SearchExperiment();

    private SearchExperiment() {
        super("search_on_bottom_bar", 6);
    }
}
