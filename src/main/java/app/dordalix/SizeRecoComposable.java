/*
 * Two sample composable functions. Kind 0 shows PreviewComposables.IconPreview. Any other kind
 * builds a fixed MinoNiaFitInfoUiModel, with three article attributes, two sizes and an onboarding
 * size recommendation, and renders it with ComposeUtils.composeSizeRecoPrompt. Both cases first
 * check the changed flags: when their low two bits equal 2 and z() on the composer returns true,
 * only Q() runs. SizeRecoStyles wraps the two shared instances in ComposableLambda objects.
 */
package app.dordalix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.S_2;

import kotlinx.collections.immutable.ImmutableList;

import callbacks.ActionLambda;

import composable.ComposableLambda;

import de.fenrorel.lounge.pdp.sizereco.model.SizeRecoType;

import factories.GroupFactory;

import minonia.MinoNiaFitArticleAttributesUiModel;
import minonia.MinoNiaFitInfoUiModel;
import minonia.MinoNiaProductDetailsUiModel;
import minonia.MinoNiaSizeUiModel;

import fonts.TextWeight;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import groups.ComposerGroups;

import java.util.ArrayList;

import kotlin.Unit;

import previews.PreviewComposables;

import sizereco.SizeRecoResult;
import sizereco.SizeRecoText;

import text.AnnotatedText;
import text.AnnotationSpec;
import app.functions.DispatchFunction;
import text.TextBuilder;
import text.TextStyleSpan;

import uiutil.ComposeUtils;

public final class SizeRecoComposable implements Function2 {
    /**
     * Shared kind-0 instance that renders the icon preview; SizeRecoStyles wraps it in an unstored
     * lambda.
     */
    public static final SizeRecoComposable previewContent = new SizeRecoComposable(0);
    /**
     * Shared kind-1 instance that renders the sample size recommendation prompt;
     * SizeRecoStyles.highlightStyle wraps it.
     */
    public static final SizeRecoComposable sizeContent = new SizeRecoComposable(1);
    public final int kind;

    public SizeRecoComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // For example, flags 2 or 6 reach z() and may return right after Q(), while flags
                // 0, 1 or 3 go straight on to the preview.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.Q();
                        return unit;
                    }
                }
                // Reading this static field makes sure SizeRecoStyles is initialised before the
                // preview renders.
                ComposableLambda style = SizeRecoStyles.defaultStyle;
                PreviewComposables.IconPreview(composer, 6);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.Q();
                        return unit;
                    }
                }
                // Sample content for the size recommendation prompt
                TextBuilder legLabel = new TextBuilder();
                TextWeight labelWeight;
                // The span sets only the weight, TextWeight.LABEL, which is kept in labelWeight so
                // the second label reuses it. The span is pushed before the append and popped in
                // finally, so the style is closed even if append throws.
                int legStyle = legLabel.pushStyle(new TextStyleSpan(0L, 0L, labelWeight = TextWeight.LABEL, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65531));
                try {
                    legLabel.append("Inside leg length: ");
                } finally {
                    legLabel.pop(legStyle);
                }
                // build() runs after pop, so the finished text holds exactly the label with its
                // span closed.
                AnnotatedText legLabelText = legLabel.build();
                StringBuilder legValue = new StringBuilder(16);
                new ArrayList<>();
                ArrayList legSpans = new ArrayList<>();
                new ArrayList<>();
                legValue.append("68 cm for size 38");
                String legValueText = legValue.toString();
                // Each collected span would be turned into a range with toRange, given the value's
                // length; with legSpans empty, the loop runs zero times and the value text stays
                // plain.
                ArrayList legRanges = new ArrayList<>(legSpans.size());
                int legSpanCount = legSpans.size();
                for (int i = 0; i < legSpanCount; i++) {
                    legRanges.add(((AnnotationSpec) legSpans.get(i)).toRange(legValue.length()));
                }
                // Each attribute is a list of annotated lines: the styled label first, then its
                // plain value.
                ImmutableList legLines = GroupFactory.of(new AnnotatedText[]{legLabelText, new AnnotatedText(legValueText, legRanges)});
                MinoNiaFitArticleAttributesUiModel legAttribute = new MinoNiaFitArticleAttributesUiModel(legLines);
                TextBuilder otherLabel = new TextBuilder();
                int otherStyle = otherLabel.pushStyle(new TextStyleSpan(0L, 0L, labelWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65531));
                try {
                    otherLabel.append("Other information: ");
                } finally {
                    otherLabel.pop(otherStyle);
                }
                AnnotatedText otherLabelText = otherLabel.build();
                StringBuilder otherValue = new StringBuilder(16);
                new ArrayList<>();
                ArrayList otherSpans = new ArrayList<>();
                new ArrayList<>();
                // The value text is built the same way as the leg value: a plain string with an
                // empty range list.
                otherValue.append("something beautiful going to next line");
                String otherValueText = otherValue.toString();
                ArrayList otherRanges = new ArrayList<>(otherSpans.size());
                int otherSpanCount = otherSpans.size();
                for (int i = 0; i < otherSpanCount; i++) {
                    otherRanges.add(((AnnotationSpec) otherSpans.get(i)).toRange(otherValue.length()));
                }
                ImmutableList otherLines = GroupFactory.of(new AnnotatedText[]{otherLabelText, new AnnotatedText(otherValueText, otherRanges)});
                MinoNiaFitArticleAttributesUiModel otherAttribute = new MinoNiaFitArticleAttributesUiModel(otherLines);
                StringBuilder modelValue = new StringBuilder(16);
                new ArrayList<>();
                ArrayList modelSpans = new ArrayList<>();
                new ArrayList<>();
                modelValue.append("Our model is 178 cm tall and is wearing size 26");
                String modelValueText = modelValue.toString();
                ArrayList modelRanges = new ArrayList<>(modelSpans.size());
                int modelSpanCount = modelSpans.size();
                for (int i = 0; i < modelSpanCount; i++) {
                    modelRanges.add(((AnnotationSpec) modelSpans.get(i)).toRange(modelValue.length()));
                }
                // Three slots filled in order: leg length, other information, then a line about
                // the model, which has a value but no styled label.
                MinoNiaFitArticleAttributesUiModel[] attributes = new MinoNiaFitArticleAttributesUiModel[3];
                attributes[0] = legAttribute;
                attributes[1] = otherAttribute;
                ImmutableList modelLines = GroupFactory.of(new AnnotatedText[]{new AnnotatedText(modelValueText, modelRanges)});
                attributes[2] = new MinoNiaFitArticleAttributesUiModel(modelLines);
                ImmutableList attributeList = GroupFactory.of(attributes);
                // The product details and both sizes use the id "1". Only the first size has its
                // first flag set; both have the second flag true and the third false.
                MinoNiaProductDetailsUiModel productDetails = new MinoNiaProductDetailsUiModel("1", attributeList);
                ImmutableList sizes = GroupFactory.of(new MinoNiaSizeUiModel[]{new MinoNiaSizeUiModel("1", "28", "Size 28", true, true, false),
                        new MinoNiaSizeUiModel("1", "29", "Size 29", false, true, false)});
                // The recommendation holds one text and the type ONBOARDING_PROMPT, with null for
                // the two middle arguments.
                SizeRecoResult sizeReco = new SizeRecoResult(new SizeRecoText("We recommend one size less"), null, null,
                        SizeRecoType.ONBOARDING_PROMPT);
                // Four texts in constructor order, then the product details, the size list and the
                // recommendation built above.
                MinoNiaFitInfoUiModel uiModel = new MinoNiaFitInfoUiModel("Not sure which size to pick?", "Select a size",
                        "But the item you added helps to unlock sizing advice for other items like this.",
                        "Here\u2019s the item details to help:", productDetails, sizes, sizeReco);
                r_2 composerImpl = (r_2) composer;
                // V and both endAndRemember calls use the same key. A slot's object is built only
                // when the value read back equals the l_2.a marker, and is then stored with f0;
                // when anything else is read back, that stored object is reused.
                composerImpl.V(1849434622);
                Object rememberedCallback = composerImpl.K();
                S_2 empty = androidx.compose.runtime.l_2.a;
                if (rememberedCallback == empty) {
                    rememberedCallback = new DispatchFunction(16);
                    composerImpl.f0(rememberedCallback);
                }
                Function1 sizeCallback = (Function1) rememberedCallback;
                // For the second and third slots, endAndRemember supplies the value read back.
                // Each slot gets its own ActionLambda with the same argument, built and stored
                // separately.
                Object rememberedFirstAction = ComposerGroups.endAndRemember(composerImpl, false, 1849434622);
                if (rememberedFirstAction == empty) {
                    rememberedFirstAction = new ActionLambda(23);
                    composerImpl.f0(rememberedFirstAction);
                }
                Function0 firstAction = (Function0) rememberedFirstAction;
                Object rememberedSecondAction = ComposerGroups.endAndRemember(composerImpl, false, 1849434622);
                if (rememberedSecondAction == empty) {
                    rememberedSecondAction = new ActionLambda(23);
                    composerImpl.f0(rememberedSecondAction);
                }
                Function0 secondAction = (Function0) rememberedSecondAction;
                composerImpl.p(false);
                // The prompt receives the model, false, the size callback and both actions, plus a
                // fixed changed-flags value.
                ComposeUtils.composeSizeRecoPrompt(uiModel, false, sizeCallback, firstAction, secondAction, composerImpl, 28080);
                return unit;
            }
        }
    }
}
