package app.address;

import android.widget.ImageView;
import android.widget.TextView;

import de.fenrorel.lounge.lux.cta.LuxButton;
import de.fenrorel.lounge.ui.view.LoungeProgressView;

/**
 * Gives access to the address verification screen's submit button, progress bar, texts and edit button.
 */
public interface ScreenViews {
    LuxButton getSubmitButton();

    TextView getTitleView();

    LoungeProgressView getProgressBar();

    TextView getSubtitleView();

    TextView getValidatedAddressView();

    TextView getWarningView();

    ImageView getEditButton();
}
