/*
 * Binding around one TextView. Both getLabel() and b() return that view, and the kind given at
 * construction does not change what b() returns.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import W2.a_2;

public final class SingleTextBinding implements a_2 {
    public final int kind;
    public final TextView textView;

    /**
     * The TextView comes first and kind second, so the stored view does not depend on kind.
     */
    public SingleTextBinding(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    /** The text view, read as a label (a variant row's stock-status labels). */
    public TextView getLabel() {
        return textView;
    }

    @Override
    public final View b() {
        switch (this.kind) {
            case 0:
                return this.textView;
            case 1:
                return this.textView;
            default:
                return this.textView;
        }
    }
}
