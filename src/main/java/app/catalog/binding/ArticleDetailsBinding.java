/*
 * Binds the views of a details layout whose root is a ConstraintLayout. bind looks up ten children
 * in a fixed order and keeps six of them as typed fields next to the root. If any child is
 * missing, it throws a NullPointerException that names the first one not found.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import binding.ContentBinding;
import de.fenrorel.lounge.lux.cta.LuxButton;

public final class ArticleDetailsBinding implements ContentBinding {

    public final ConstraintLayout root;

    public final LuxButton button;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final ComposeView composeView;

    public final TextView footerText;

    public ArticleDetailsBinding(ConstraintLayout root, LuxButton button, TextView titleText, TextView subtitleText, TextView priceText, ComposeView composeView, TextView footerText) {
        this.root = root;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.composeView = composeView;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ArticleDetailsBinding bind(View rootView) {
        // id is set before each lookup, so after a failed check it holds the ID of the view that
        // was not found, and the message is built from that single value.
        int id = 2131361981;
        // Checked only to confirm it is present; this child is not stored.
        if (ViewBindings.findChildViewById(rootView, 2131361981) != null) {
            id = 2131361983;
            LuxButton button = ViewBindings.findChildViewById(rootView, 2131361983);
            if (button != null) {
                id = 2131361987;
                TextView titleText = ViewBindings.findChildViewById(rootView, 2131361987);
                if (titleText != null) {
                    id = 2131361988;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131361988);
                    if (subtitleText != null) {
                        id = 2131361989;
                        TextView priceText = ViewBindings.findChildViewById(rootView, 2131361989);
                        if (priceText != null) {
                            id = 2131362004;
                            ComposeView composeView = ViewBindings.findChildViewById(rootView, 2131362004);
                            if (composeView != null) {
                                id = 2131362010;
                                // This check and the two after it guard children the layout needs
                                // but that have no field in the binding.
                                if (ViewBindings.findChildViewById(rootView, 2131362010) != null) {
                                    id = 2131362011;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, 2131362011);
                                    if (footerText != null) {
                                        id = 2131362013;
                                        if (ViewBindings.findChildViewById(rootView, 2131362013) != null) {
                                            id = 2131363164;
                                            if (ViewBindings.findChildViewById(rootView, 2131363164) != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // root is cast to ConstraintLayout without a check,
                                                // so a root of any other type throws
                                                // ClassCastException.
                                                return new ArticleDetailsBinding((ConstraintLayout) rootView, button, titleText, subtitleText, priceText, composeView, footerText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the ID against the root's resources to give a readable name in
        // the message; bind throws rather than returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
