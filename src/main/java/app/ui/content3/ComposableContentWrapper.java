package app.ui.content3;

import app.compose3.FaqNewsletterContentKt;
import app.compose3.MiniCampaignButtonKtKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

// kind 0 renders the content variant, any other kind wraps kind 0 in a surface.
public final class ComposableContentWrapper implements Ti.e_2 {
  public final int kind;
  public final ContentVariant content;

  public ComposableContentWrapper(ContentVariant content, int kind) {
    this.kind = kind;
    this.content = content;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) composerArg;
          r_2 composerImpl;
          // Drawing is skipped only when the low two bits of changedArg equal 2 (for example
          // 6 & 3 = 2) and z() returns true. changedArg must be a Number.
          if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
          } else {
            ContentVariant content = this.content;
            if (content instanceof TabContent) {
              r_2 impl = (r_2) composer;
              impl.V(-163690535);
              MiniCampaignButtonKtKt.MiniCampaignButton((kotlin.jvm.functions.Function0) ((TabContent) content).content, null, composer, 0, 2);
              impl.p(false);
            } else {
              // Null content or any third ContentVariant ends up here and throws.
              if (!(content instanceof PairContent)) {
                r_2 impl = (r_2) composer;
                impl.V(964549409);
                impl.p(false);
                throw new NoWhenBranchMatchedException();
              }
              r_2 impl = (r_2) composer;
              impl.V(-163470993);
              PairContent pair = (PairContent) content;
              // first and second are passed in this order; swapping them changes the output.
              FaqNewsletterContentKt.FaqNewsletterSection(pair.first, pair.second, null, composer, 0, 4);
              impl.p(false);
            }
          }
          return Unit.INSTANCE;
        }
      default:
        // The kinds that wrap kind 0 in a surface are in ComposableContentWrapperPending.java.
        throw new NoWhenBranchMatchedException();
    }
  }
}
