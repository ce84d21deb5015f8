/*
 * Supplies side-specific geometry for a SideSheetBehavior. Every method switches on edge: edge 0
 * uses left margins, the child's right position and the parent's left, while any other value uses
 * right margins, the child's left position and the parent's right. Results are built from the
 * sheet's values m, l, o, n and k. Several methods reuse getExpandedOffset and getMinScrollRange,
 * so those two set the range the other results are measured against.
 */
package app.sidesheet;

import helpers.AppHelpers;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeCallback extends AppHelpers {
  /**
   * A value of 0 selects the left-side formulas; every other value selects the right-side ones.
   */
  public final int edge;
  public final SideSheetBehavior sheet;

  public SideSheetEdgeCallback(SideSheetBehavior sideSheetBehavior, int i) {
    super(22);
    this.edge = i;
    this.sheet = sideSheetBehavior;
  }

  @Override // helpers.AppHelpers
  public final int getChildMarginStart(ViewGroup.MarginLayoutParams params) {
    switch (this.edge) {
      case 0:
        return params.leftMargin;
      default:
        return params.rightMargin;
    }
  }

  @Override // helpers.AppHelpers
  public final float getScrollFactor(int scrollOffset) {
    switch (this.edge) {
      case 0:
        float minScrollRange = getMinScrollRange();
        // Maps scrollOffset linearly so that getMinScrollRange gives 0 and getExpandedOffset gives
        // 1. For example, minimum -100, expanded 20 and offset -40 give 60/120 = 0.5.
        return (scrollOffset - minScrollRange) / (getExpandedOffset() - minScrollRange);
      default:
        SideSheetBehavior sideSheetBehavior = this.sheet;
        float f = sideSheetBehavior.m;
        // Here m gives 0 and the expanded offset gives 1; m 1000, expanded 700 and offset 850 give
        // 150/300 = 0.5. If m equals the expanded offset, the float division yields infinity or
        // NaN.
        return (f - scrollOffset) / (f - getExpandedOffset());
    }
  }

  @Override // helpers.AppHelpers
  public final int getChildMarginEnd(ViewGroup.MarginLayoutParams params) {
    switch (this.edge) {
      case 0:
        return params.leftMargin;
      default:
        return params.rightMargin;
    }
  }

  @Override // helpers.AppHelpers
  public final int getExpandedOffset() {
    switch (this.edge) {
      case 0:
        SideSheetBehavior sideSheetBehavior = this.sheet;
        // Clamped at 0, so the result is never negative.
        return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
      default:
        SideSheetBehavior sideSheetBehavior2 = this.sheet;
        // For example, m 1080, l 300 and o 16 give max(0, 764) = 764.
        return Math.max(0, (sideSheetBehavior2.m - sideSheetBehavior2.l) - sideSheetBehavior2.o);
    }
  }

  @Override // helpers.AppHelpers
  public final int getMinScrollRange() {
    switch (this.edge) {
      case 0:
        SideSheetBehavior sideSheetBehavior = this.sheet;
        // A negated sum, so l 300 and o 16 give -316.
        return (-sideSheetBehavior.l) - sideSheetBehavior.o;
      default:
        return this.sheet.m;
    }
  }

  @Override // helpers.AppHelpers
  public final int getScrollOffset() {
    switch (this.edge) {
      case 0:
        return this.sheet.o;
      default:
        return this.sheet.m;
    }
  }

  @Override // helpers.AppHelpers
  public final int getScrollExtent() {
    switch (this.edge) {
      case 0:
        return -this.sheet.l;
      default:
        return getExpandedOffset();
    }
  }

  @Override // helpers.AppHelpers
  public final int getAnchorOffset(View child) {
    switch (this.edge) {
      case 0:
        return child.getRight() + this.sheet.o;
      default:
        return child.getLeft() - this.sheet.o;
    }
  }

  @Override // helpers.AppHelpers
  public final int getLayoutOffset(CoordinatorLayout parent) {
    switch (this.edge) {
      case 0:
        return parent.getLeft();
      default:
        return parent.getRight();
    }
  }

  @Override // helpers.AppHelpers
  public final int getSwipeThreshold() {
    switch (this.edge) {
      case 0:
        return 1;
      default:
        return 0;
    }
  }

  @Override // helpers.AppHelpers
  public final boolean canScrollBy(float syntheticScrollX) {
    switch (this.edge) {
      case 0:
        // Edge 0 accepts only positive values and the other edge only negative ones, so 0 is
        // rejected by both.
        return syntheticScrollX > 0.0f;
      default:
        return syntheticScrollX < 0.0f;
    }
  }

  @Override // helpers.AppHelpers
  public final boolean isAnchorView(View s) {
    switch (this.edge) {
      case 0:
        // Compares against a midpoint found by integer division; expanded 20 and minimum -316 give
        // 336 / 2 = 168.
        return s.getRight() < (getExpandedOffset() - getMinScrollRange()) / 2;
      default:
        // With the earlier m 1080 and expanded 764, the limit is 1844 / 2 = 922, so only a child
        // whose left edge is past 922 qualifies.
        return s.getLeft() > (getExpandedOffset() + this.sheet.m) / 2;
    }
  }

  @Override // helpers.AppHelpers
  public final boolean canFlingTo(float xdiff, float ydiff) {
    switch (this.edge) {
      case 0:
        // Both branches share one rule: the move must be mostly horizontal and exceed 500 in
        // absolute x. For example, xdiff -600 with ydiff 100 passes, but xdiff 400 does not.
        if (Math.abs(xdiff) > Math.abs(ydiff)) {
          float abs = Math.abs(xdiff);
          this.sheet.getClass();
          if (abs > 500) {
            return true;
          }
        }
        return false;
      default:
        if (Math.abs(xdiff) > Math.abs(ydiff)) {
          float abs2 = Math.abs(xdiff);
          this.sheet.getClass();
          if (abs2 > 500) {
            return true;
          }
        }
        return false;
    }
  }

  @Override // helpers.AppHelpers
  public final boolean shouldSnapTo(View child, float dx) {
    switch (this.edge) {
      case 0:
        SideSheetBehavior sideSheetBehavior = this.sheet;
        // Projects the child's left by dx scaled by k and compares the magnitude with 0.5; the
        // other edge does the same with the child's right.
        if (Math.abs((dx * sideSheetBehavior.k) + child.getLeft()) > 0.5f) {
          return true;
        }
        return false;
      default:
        SideSheetBehavior sideSheetBehavior2 = this.sheet;
        if (Math.abs((dx * sideSheetBehavior2.k) + child.getRight()) > 0.5f) {
          return true;
        }
        return false;
    }
  }

  @Override // helpers.AppHelpers
  public final void setChildMarginStart(ViewGroup.MarginLayoutParams params, int margin) {
    switch (this.edge) {
      case 0:
        params.leftMargin = margin;
        break;
      default:
        params.rightMargin = margin;
        break;
    }
  }

  @Override // helpers.AppHelpers
  public final void setChildMargins(ViewGroup.MarginLayoutParams params, int offset, int margin) {
    switch (this.edge) {
      case 0:
        // When offset exceeds m, the params are left unchanged on either edge.
        if (offset <= this.sheet.m) {
          params.leftMargin = margin;
            break;
        }
          break;
      default:
        int width = this.sheet.m;
        if (offset <= width) {
          // The right margin is the distance from offset to m, so m 1080 and offset 1000 give 80.
          params.rightMargin = width - offset;
              break;
        }
          break;
    }
  }
}
