/*
 * Computes one value from an owner object and an index, with kind choosing how. Kind 0 gives a
 * clamped scroll value from a LazyLayoutMeasurer, kind 1 a CarouselState, and kind 2 a paragraph
 * from a text layout. Any other kind gives the value of ZView.a. Nothing is cached, so kind 1
 * returns a new CarouselState on every call.
 */
package app.compose3;

import de.fenrorel.mobile.consent.ZView;
import function.Function0;
import lazygrid.LazyLayoutMeasurer;
import lazy.ScrollPosition;
import app.catalog.state.CarouselState;
import app.contextmenu.TextLayoutResult;
import app.functions.ParagraphLayout;
import app.range.IntRange;

public final class ValueProvider implements Function0 {
    public final int kind;
    public final Object owner;
    public final int index;

    public ValueProvider(int index, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override public Object invoke() {
        Object value;

        switch (this.kind) {
            case 0: {
                LazyLayoutMeasurer scrollState = (LazyLayoutMeasurer)this.owner;
                int firstIndex = scrollState.scrollPosition.index.getIntValue();
                int result = 0;
                // The result stays 0 when the first index is above 3 and activeState is true.
                // Otherwise it starts as this.index, and only when the first index is 0 does it
                // become the scroll offset clamped into 0..index. For index 100: offset 250 gives
                // 100, offset 40 gives 40, and a first index of 2 gives 100.
                if (firstIndex <= 3 || !(Boolean) scrollState.scrollableState.activeState.getValue()) {
                    ScrollPosition position = scrollState.scrollPosition;
                    int currentIndex = position.index.getIntValue();
                    result = this.index;
                    if (currentIndex == 0) {
                        int offset = position.scrollOffset.getIntValue();
                        IntRange range = new IntRange(0, result, 1);
                        // A negative index makes 0..index empty, so this path throws
                        // IllegalArgumentException instead of returning.
                        if (range.isEmpty()) {
                            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
                        }
                        // Clamp the scroll offset into 0..index
                        if (offset < Integer.valueOf(0).intValue()) {
                            result = Integer.valueOf(0).intValue();
                        } else {
                            int last = range.last;
                            result = offset > Integer.valueOf(last).intValue() ? Integer.valueOf(last).intValue() : offset;
                        }
                    }
                }

                value = result;
                return value;
            }
            case 1: {
                Object companion = CarouselState.Companion;
                Function0 pageSource = (Function0)this.owner;
                int initialIndex = this.index;
                value = new CarouselState(initialIndex, 0.0F, pageSource);
                break;
            }
            case 2:
                // owner must be a TextLayoutResult whose layout is a ParagraphLayout, or the casts
                // throw ClassCastException.
                value = ((ParagraphLayout)((TextLayoutResult)this.owner).layout).paragraphs.valueAt(this.index);
                break;
            default:
                value = ZView.a((ZView)this.owner, this.index);
        }

        return value;
    }

    /**
     * Always builds kind 1, so owner is the Function0 passed on to CarouselState.
     */
    public ValueProvider(int index, Function0 owner) {
        this.kind = 1;
        this.index = index;
        this.owner = owner;
    }

}
