/*
 * Holds the views of an error layout with a retry prompt as final fields that callers reach
 * directly. b() returns the root ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.fenrorel.lounge.lux.cta.LuxButton;

import W2.a_2;

public final class CatalogErrorBinding implements a_2 {
    public final ConstraintLayout root;
    public final LuxButton retryButton;
    public final LinearLayout retryContainer;
    public final ImageButton retryCross;
    public final TextView retryHeading;
    public final TextView retryMessage;

    /**
     * Arguments are assigned in the order root, button, container, image button, heading, message.
     * Swapping the two TextView arguments at a call site would still compile but would mix up
     * heading and message.
     */
    public CatalogErrorBinding(ConstraintLayout constraintLayout, LuxButton luxButton, LinearLayout linearLayout, ImageButton imageButton, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.retryButton = luxButton;
        this.retryContainer = linearLayout;
        this.retryCross = imageButton;
        this.retryHeading = textView;
        this.retryMessage = textView2;
    }

    @Override
    public final View b() {
        return this.root;
    }
}
