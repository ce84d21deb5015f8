package de.fenrorel.lounge.solnomex.data;

/**
 * Declares no members. An instance reaches SolnoMexDataSourceImpl through its factory.
 */
public interface CampaignsDataSource {
}
