/*
 * Packs the arguments of one of three composable calls into a callable that takes a Composer and
 * an Integer. invoke dispatches on kind: 0 goes to SingleFactory.Content, 1 to
 * TextViewUtils.Render, and 2 to c_2.f. Each branch passes the stored first, second and argument
 * along with an int it derives through b_2.B.
 */
package app.ui.compose2;

import app.ui.views.TextViewUtils;
import app.ui.widgets.SingleFactory;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import r0.n_2;
import r0.q_2;

// Restarts one of three composables; kind is fixed by the constructor used.
public final class ComposableRenderer implements Ti.e_2 {

  public final int kind;
  public final int first;
  public final int second;
  public final Object argument;

  /**
   * Sets kind 2. The last int parameter is not stored, and argument is later cast back to Ti.a_2.
   */
  public ComposableRenderer(int first, int second, Ti.a_2 argument, int ignored) {
    this.kind = 2;
    this.first = first;
    this.second = second;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object obj, Object num) {
    int kind = this.kind;
    Composer composer = (Composer) obj;
    ((Integer) num).getClass();
    switch (kind) {
      case 0:
        {
          // Kind 0 ORs 1 into first before calling b_2.B, kind 1 ORs 1 into second, and kind 2
          // passes a bare 1. For example, first = 4 becomes 4 | 1 = 5.
          int changed = androidx.compose.runtime.b_2.B(first | 1);
          q_2 argument = (q_2) this.argument;
          SingleFactory.Content(changed, this.second, composer, argument);
          return Unit.a;
        }
      case 1:
        {
          int changed = androidx.compose.runtime.b_2.B(this.second | 1);
          TextViewUtils.Render(first, (n_2) this.argument, composer, changed);
          return Unit.a;
        }
      default:
        {
          // Only the four-argument constructor sets a kind other than 0 or 1, and it sets kind 2.
          int changed = androidx.compose.runtime.b_2.B(1);
          int second = this.second;
          Ti.a_2 argument = (Ti.a_2) this.argument;
          com.bumptech.glide.c_2.f(first, second, argument, composer, changed);
          return Unit.a;
        }
    }
  }

  /**
   * Kind 1. argument must be an n_2 because invoke casts it back to n_2 for TextViewUtils.Render.
   */
  public ComposableRenderer(int first, n_2 argument, int second) {
    this.kind = 1;
    this.first = first;
    this.argument = argument;
    this.second = second;
  }

  /**
   * Kind 0. argument must be a q_2, which invoke casts back and passes to SingleFactory.Content
   * with second.
   */
  public ComposableRenderer(q_2 argument, int first, int second) {
    this.kind = 0;
    this.argument = argument;
    this.first = first;
    this.second = second;
  }
}
