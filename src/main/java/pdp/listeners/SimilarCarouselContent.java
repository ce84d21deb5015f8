/*
 * Compose callback that calls f on the captured SimilarArticlesCarouselView with the composer and
 * b_2.B(1). Both kind values take the same path, so kind does not change what is drawn.
 */
package pdp.listeners;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import article.ui.ArticleCarouselUiProperties;
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselView;
import functions.Function2;
import kotlin.Unit;

public final class SimilarCarouselContent implements Function2 {
	public final int kind;
	public final SimilarArticlesCarouselView carouselView;

	/**
	 * The second constructor argument is not stored, so it has no effect on behavior.
	 */
	public SimilarCarouselContent(SimilarArticlesCarouselView carouselView, int unused, int kind) {
		this.kind = kind;
		this.carouselView = carouselView;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
		SimilarArticlesCarouselView view = this.carouselView;
		int kind = this.kind;
		m_2 composer = (m_2) obj;
		((Integer) obj2).getClass();
		ArticleCarouselUiProperties articleCarouselUiProperties = SimilarArticlesCarouselView.Companion;
		// Both branches make the same call, so for example kind 0 and kind 1 give identical
		// output.
		switch (kind) {
			case 0:
				view.f(composer, b_2.B(1));
				return unit;
			default:
				view.f(composer, b_2.B(1));
				return unit;
		}
	}
}
