/*
 * Fills the public switch table indexed by ArticleSource ordinal. PDP_BRAND_RECO maps to 1,
 * PDP_COLOR_RECO to 2, PDP_CATEGORY_RECO to 3 and PDP_RECO to 4, and sources not listed stay 0.
 */
package pdp.listeners;

import de.fenrorel.lounge.article.domain.model.ArticleSource;
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection;

public abstract class RecommendedSectionSwitchMap {
	public static final int[] $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource;

	static {
		// The array is sized by values().length, so every constant has a slot and no store can go
		// out of bounds.
		int[] sourceOrdinals = new int[ArticleSource.values().length];
		// A NoSuchFieldError raised for a constant missing at run time is swallowed, leaving that
		// slot at 0 while the other stores still run.
		try {
			sourceOrdinals[ArticleSource.PDP_BRAND_RECO.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			sourceOrdinals[ArticleSource.PDP_COLOR_RECO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			sourceOrdinals[ArticleSource.PDP_CATEGORY_RECO.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			sourceOrdinals[ArticleSource.PDP_RECO.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource = sourceOrdinals;
		int[] sectionOrdinals = new int[ItemRecommendedSection.values().length];
		try {
			sectionOrdinals[ItemRecommendedSection.BRAND.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			sectionOrdinals[ItemRecommendedSection.COLOR.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			sectionOrdinals[ItemRecommendedSection.CATEGORY.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			sectionOrdinals[ItemRecommendedSection.ARTICLE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
