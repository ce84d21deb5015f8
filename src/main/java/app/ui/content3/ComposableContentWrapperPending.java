package app.ui.content3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

import o0.h_2;

import y0.s_2;

// Kinds of ComposableContentWrapper that no file builds (SolnoMexMessageView builds kind 0): moved
// text unchanged out of the build; each returns once a caller builds its kind.
public final class ComposableContentWrapperPending implements Ti.e_2 {
  public final int kind;
  public final ContentVariant content;

  public ComposableContentWrapperPending(ContentVariant content, int kind) {
    this.kind = kind;
    this.content = content;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (kind) {
      default:
        {
          Composer composer = (Composer) obj;
          r_2 composerImpl;
          if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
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
