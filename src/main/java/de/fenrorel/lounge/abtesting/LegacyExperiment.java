/*
 * Extends the Experiment interface with a type parameter, adding no members.
 */
package de.fenrorel.lounge.abtesting;

import experimentation.Experiment;

public interface LegacyExperiment<T> extends Experiment {
}
