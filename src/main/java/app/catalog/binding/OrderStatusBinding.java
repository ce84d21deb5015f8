/*
 * Keeps the views of a ConstraintLayout-rooted layout: a progress view, title, subtitle and price
 * texts, an image, a button, a radio button and a footer text. The constructor takes every view
 * already found and stores it in a final field. There is no bind or inflate method, so callers
 * must check the views themselves.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.cta.LuxButton;
import de.fenrorel.lounge.ui.view.LoungeProgressView;

public final class OrderStatusBinding implements ContentBinding {

    public final ConstraintLayout root;

    public final LoungeProgressView progressView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView image;

    public final LuxButton button;

    public final TextView priceText;

    public final RadioButton radioButton;

    public final TextView footerText;

    public OrderStatusBinding(ConstraintLayout root, LoungeProgressView progressView, TextView titleText, TextView subtitleText, ImageView image, LuxButton button, TextView priceText, RadioButton radioButton, TextView footerText) {
        this.root = root;
        this.progressView = progressView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.button = button;
        this.priceText = priceText;
        this.radioButton = radioButton;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
