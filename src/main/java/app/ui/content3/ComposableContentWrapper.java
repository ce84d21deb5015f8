package app.ui.content3;

import app.compose3.FaqNewsletterContent;
import app.compose3.MiniCampaignButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import o0.h_2;

import y0.s_2;

// kind 0 renders the content variant, any other kind wraps kind 0 in a surface.
public final class ComposableContentWrapper implements Ti.e_2 {
  public final int kind;
  public final ContentVariant content;

  public ComposableContentWrapper(ContentVariant content, int kind) {
    this.kind = kind;
    this.content = content;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Any kind other than 0 takes the default branch.
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) obj;
          ComposerImpl composerImpl;
          // Drawing is skipped only when the low two bits of obj2 equal 2 (for example 6 & 3 = 2)
          // and z() returns true. obj2 must be a Number.
          if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).z()) {
            composerImpl.Q();
          } else {
            ContentVariant content = this.content;
            if (content instanceof TabContent) {
              ComposerImpl impl = (ComposerImpl) composer;
              impl.V(-163690535);
              MiniCampaignButtonKt.MiniCampaignButton(0, ((TabContent) content).content, impl, null);
              impl.p(false);
            } else {
              // Null content or any third ContentVariant ends up here and throws.
              if (!(content instanceof PairContent)) {
                ComposerImpl impl = (ComposerImpl) composer;
                impl.V(964549409);
                impl.p(false);
                throw new NoWhenBranchMatchedException();
              }
              ComposerImpl impl = (ComposerImpl) composer;
              impl.V(-163470993);
              PairContent pair = (PairContent) content;
              // first and second are passed in this order; swapping them changes the output.
              FaqNewsletterContent.FaqNewsletterSection(pair.first, pair.second, null, impl, 0);
              impl.p(false);
            }
          }
          return Unit.a;
        }
      default:
        {
          Composer composer = (Composer) obj;
          ComposerImpl composerImpl;
          if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).z()) {
            composerImpl.Q();
          } else {
            // A new kind 0 wrapper around the same content is built on each call and passed in
            // through h_2.d.
            io.reactivex.exceptions.a_2.f(null, null, s_2.g, 0L, 0.0F, 0.0F,
                h_2.d(568600827, new ComposableContentWrapper(this.content, 0), composer), composer, 12583296, 123);
          }
          return Unit.a;
        }
    }
  }
}
