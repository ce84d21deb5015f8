/*
 * Holds a ConstraintLayout root with a progress view, title, subtitle and price texts, an image,
 * an action button and a footer text. Its fields match OrderStatusBinding's except that it has no
 * radio button, and its constructor takes them in a different order. Like that class, it does no
 * lookup and keeps whatever views the constructor receives.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.cta.LuxButton;
import de.fenrorel.lounge.ui.view.LoungeProgressView;

public final class ProgressHeaderBinding implements ContentBinding {

    public final ConstraintLayout root;

    public final LoungeProgressView progressView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final ImageView image;

    public final LuxButton actionButton;

    public final TextView footerText;

    public ProgressHeaderBinding(ConstraintLayout root, LoungeProgressView progressView, TextView titleText, TextView subtitleText, TextView priceText, ImageView image, LuxButton actionButton, TextView footerText) {
        this.root = root;
        this.progressView = progressView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.image = image;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
