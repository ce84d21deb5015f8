/*
 * Holds a text input layout's root together with its label, hint and error texts and a frame. b()
 * returns the TextInputLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import W2.a_2;

public final class TextInputBinding implements a_2 {
    public final TextView error;
    public final FrameLayout frame;
    public final TextView hint;
    public final TextView label;
    public final TextInputLayout root;

    /**
     * The three TextViews are taken in label, hint, error order, so call sites must pass them in
     * that order to land in the matching fields.
     */
    public TextInputBinding(TextInputLayout textInputLayout, TextView textView, TextView textView2, TextView textView3, FrameLayout frameLayout) {
        this.root = textInputLayout;
        this.label = textView;
        this.hint = textView2;
        this.error = textView3;
        this.frame = frameLayout;
    }

    @Override
    public final View b() {
        return this.root;
    }
}
