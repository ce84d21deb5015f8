package app.address;

import android.widget.ImageView;
import android.widget.TextView;

import de.fenrorel.lounge.lux.cta.LuxButton;
import de.fenrorel.lounge.ui.view.LoungeProgressView;

/**
 * Gives access to a screen's submit button, progress view, text views and image.
 */
public interface ScreenViews {
    LuxButton getSubmitButton();

    TextView getTitleView();

    LoungeProgressView getProgressView();

    TextView getSubtitleView();

    TextView getPriceView();

    TextView getBadgeView();

    ImageView getImageView();
}
