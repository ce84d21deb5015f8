/*
 * Maps the type of an article plus benefit response to the matching loyalty domain benefit type.
 */
package de.fenrorel.lounge.loyalty.data.converter;

import de.fenrorel.lounge.article.data.model.ArticlePlusBenefitResponse;
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType;

public final class ArticlePlusBenefitDomainConverterImpl {
    public static final int $stable = 0;

    public final LoyaltyBenefitType convert(ArticlePlusBenefitResponse source) {
        ArticlePlusBenefitResponse.Type type = source.getType();
        // A missing type yields null instead of an exception.
        if (type == null) {
            return null;
        }
        switch (type) {
            case EARLY_ACCESS:
                return LoyaltyBenefitType.EARLY_ACCESS;
            case EXCLUSIVE:
                return LoyaltyBenefitType.EXCLUSIVE;
        }
        // Any type other than EARLY_ACCESS or EXCLUSIVE also falls through to null, so callers
        // must handle null.
        return null;
    }
}
