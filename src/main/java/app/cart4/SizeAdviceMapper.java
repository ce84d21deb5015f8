/*
 * Turns a SizeAdviceResponse into one SizeAdvice subtype chosen by its type string: onboarding
 * prompt, flag, reco or onboarding reco. A single static method does all the work with no shared
 * state, and both a null response and an unrecognized type give null.
 */
package app.cart4;

import app.ui.model2.ExplainerUiModel;
import app.ui.model2.FlagSizeAdvice;
import app.ui.model2.OnboardingPromptSizeAdvice;
import app.ui.model2.OnboardingRecoSizeAdvice;
import app.ui.model2.RecoSizeAdvice;
import app.ui.model2.SizeAdvice;

import de.fenrorel.lounge.article.ui.model.RecommendedOffset;
import de.fenrorel.lounge.pdp.data.model.ExplainerResponse;
import de.fenrorel.lounge.pdp.data.model.SizeAdviceResponse;

public final class SizeAdviceMapper {
    public static SizeAdvice mapSizeAdvice(SizeAdviceResponse response) {
        RecommendedOffset valueOf = null;
        ExplainerUiModel mapExplainer = null;
        if (response != null) {
            // The String switch matches exactly and is case-sensitive, so "flag" falls to default;
            // a null type would throw NullPointerException, because a switch on a String calls
            // hashCode.
            switch (response.getType()) {
                case "ONBOARDING_PROMPT": {
                    String message = response.getMessage();
                    String onboardingAccessKey = response.getOnboardingAccessKey();
                    return new OnboardingPromptSizeAdvice(message, onboardingAccessKey);
                }
                case "FLAG": {
                    String message2 = response.getMessage();
                    String recommendedOffset = response.getRecommendedOffset();
                    // The offset is converted only when present; a null recommendedOffset gives a
                    // FlagSizeAdvice whose offset is null, while a string that names no
                    // RecommendedOffset constant makes valueOf throw.
                    if (recommendedOffset != null) {
                        valueOf = RecommendedOffset.valueOf(recommendedOffset);
                    }
                    return new FlagSizeAdvice(message2, valueOf);
                }
                case "RECO": {
                    String message4 = response.getMessage();
                    String kind = response.getKind();
                    ExplainerResponse explainer2 = response.getExplainer();
                    // The explainer's title, description and privacy text are copied into the UI
                    // model only when an explainer is present; without one, the advice carries a
                    // null explainer.
                    if (explainer2 != null) {
                        mapExplainer = new ExplainerUiModel(explainer2.getTitle(), explainer2.getDescription(), explainer2.getPrivacyExplainer());
                    }
                    String simpleSku = response.getSimpleSku();
                    return new RecoSizeAdvice(message4, kind, mapExplainer, simpleSku);
                }
                case "ONBOARDING_RECO": {
                    String message3 = response.getMessage();
                    String kind = response.getKind();
                    ExplainerResponse explainer = response.getExplainer();
                    // Same explainer handling as RECO; the two cases differ only in the advice
                    // type they return.
                    if (explainer != null) {
                        mapExplainer = new ExplainerUiModel(explainer.getTitle(), explainer.getDescription(), explainer.getPrivacyExplainer());
                    }
                    String simpleSku2 = response.getSimpleSku();
                    return new OnboardingRecoSizeAdvice(message3, kind, mapExplainer, simpleSku2);
                }
                default:
                    break;
            }
        }
        // Reached for a null response and for any type outside the four cases.
        return null;
    }
}
