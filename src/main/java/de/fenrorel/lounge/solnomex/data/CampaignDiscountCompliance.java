package de.fenrorel.lounge.solnomex.data;

/**
 * Declares no members. SolnoMexDataSourceImpl_Factory supplies an implementation to
 * SolnoMexDataSourceImpl.
 */
public interface CampaignDiscountCompliance {
}
