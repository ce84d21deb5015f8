/*
 * Package-private singleton supplying BooleanExperiment with fixed positional values; its control
 * and variant labels differ only in their prefix.
 */
package de.fenrorel.lounge.solnomex.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyResizeTHBExperiment extends BooleanExperiment {
	public final static LegacyResizeTHBExperiment INSTANCE = new LegacyResizeTHBExperiment();

	private LegacyResizeTHBExperiment() {
		super(
		    240,
			"Resize Top Highlighted Banner",
		"673eef14-9017-4a5f-bd7e-501f3c94f5f9",
		"control_thb_sizeDecrease",
		"variant_thb_sizeDecrease",
		false
		);
	}
}
