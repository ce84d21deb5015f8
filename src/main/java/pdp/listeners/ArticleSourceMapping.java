/*
 * Builds a table, indexed by ArticleSource ordinal, for a switch: PDP_COLOR_RECO maps to 1,
 * PDP_CATEGORY_RECO to 2, and every other source to 0.
 */
package pdp.listeners;

import de.fenrorel.lounge.article.domain.model.ArticleSource;

public abstract class ArticleSourceMapping {
	public static final int[] $SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource;

	static {
		int[] ordinals = new int[ArticleSource.values().length];
		// Each store is wrapped so that a constant missing at run time raises a swallowed
		// NoSuchFieldError and leaves that slot at 0.
		try {
			ordinals[ArticleSource.PDP_COLOR_RECO.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[ArticleSource.PDP_CATEGORY_RECO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$de$zalando$lounge$article$domain$model$ArticleSource = ordinals;
	}
}
