/*
 * Read-only view of one experiment assignment: experiment id, variant, type, campaign, timestamp,
 * active flag and name.
 */
package abtesting.assignment;

import de.fenrorel.lounge.abtesting.AssignmentType;

public interface Assignment {
  Long getTimestamp();

  String getExperimentId();

  String getVariant();

  AssignmentType getType();

  String getCampaign();

  String getDescription();

  Boolean isActive();

  String getName();
}
