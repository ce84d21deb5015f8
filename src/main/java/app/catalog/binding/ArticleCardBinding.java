/*
 * Finds the views of a card layout under a LinearLayout root and collects them into one holder
 * with final fields, including nested bindings for the info, badge and footer parts. bind checks
 * each required child in a fixed order and builds the nested bindings as it goes. It returns only
 * when every child is found; otherwise it throws a NullPointerException that names the resource of
 * the first missing child.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.webview.binding.ScreenBinding;
import binding.ContentBinding;
import de.fenrorel.lounge.articlecard.ui.view.ProductImageView;
import ui.binding.SingleTextBinding;

public final class ArticleCardBinding implements ContentBinding {

    public final LinearLayout root;

    public final ProductImageView productImage;

    /**
     * Built by ListItemBinding.bind from the child found under its own ID, so that child's inner
     * views are checked in the same pass.
     */
    public final ListItemBinding infoSection;

    /**
     * Built directly from three TextViews inside the badge child with type code 2, not through a
     * bind method.
     */
    public final ScreenBinding badgeSection;

    public final ComposeView composeView;

    /**
     * Wraps the footer child, cast to TextView, with type code 2.
     */
    public final SingleTextBinding footerSection;

    public ArticleCardBinding(LinearLayout root, ProductImageView productImage, ListItemBinding infoSection, ScreenBinding badgeSection, ComposeView composeView, SingleTextBinding footerSection) {
        this.root = root;
        this.productImage = productImage;
        this.infoSection = infoSection;
        this.badgeSection = badgeSection;
        this.composeView = composeView;
        this.footerSection = footerSection;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ArticleCardBinding bind(View rootView) {
        // id always holds the ID of the root-level view being looked up, so a failed lookup leaves
        // the error below naming that view. For example, if the ComposeView lookup returns null,
        // id still holds the value set just before that lookup.
        int id = 2131362040;
        ProductImageView productImage = ViewBindings.findChildViewById(rootView, 2131362040);
        // Labelled block: a break out of it, or falling off its end after a failed root-level
        // lookup, leads to the shared root-level error at the bottom.
        missingOuterView: {
            if (productImage != null) {
                id = 2131362044;
                View headerView = ViewBindings.findChildViewById(rootView, 2131362044);
                if (headerView != null) {
                    // Only validates the included layout; the binding is not kept.
                    ScreenBinding.bind(headerView);
                    id = 2131362421;
                    View infoView = ViewBindings.findChildViewById(rootView, 2131362421);
                    if (infoView != null) {
                        ListItemBinding infoSection = ListItemBinding.bind(infoView);
                        id = 2131362547;
                        View badgeView = ViewBindings.findChildViewById(rootView, 2131362547);
                        if (badgeView != null) {
                            // The badge view's own children are tracked in innerId instead,
                            // because their names are resolved through badgeView's resources and
                            // reported by a separate throw.
                            int innerId = 2131362039;
                            TextView firstLabel = ViewBindings.findChildViewById(badgeView, 2131362039);
                            if (firstLabel != null) {
                                innerId = 2131362041;
                                TextView secondLabel = ViewBindings.findChildViewById(badgeView, 2131362041);
                                if (secondLabel != null) {
                                    innerId = 2131362042;
                                    // This child must be present, but it is not kept in the
                                    // binding.
                                    if (ViewBindings.findChildViewById(badgeView, 2131362042) != null) {
                                        innerId = 2131362043;
                                        TextView thirdLabel = ViewBindings.findChildViewById(badgeView, 2131362043);
                                        if (thirdLabel != null) {
                                            ScreenBinding badgeSection = new ScreenBinding((ConstraintLayout) badgeView, firstLabel, secondLabel, thirdLabel, 2);
                                            id = 2131363014;
                                            ComposeView composeView = ViewBindings.findChildViewById(rootView, 2131363014);
                                            if (composeView != null) {
                                                id = 2131363015;
                                                View footerView = ViewBindings.findChildViewById(rootView, 2131363015);
                                                if (footerView != null) {
                                                    SingleTextBinding footerSection = new SingleTextBinding((TextView) footerView, 2);
                                                    return new ArticleCardBinding((LinearLayout) rootView, productImage, infoSection, badgeSection, composeView, footerSection);
                                                }
                                            }
                                            // A missing view of the root layout is reported with the root's resources.
                                            break missingOuterView;
                                        }
                                    }
                                }
                            }
                            // Reached only when one of the badge view's four children is missing;
                            // innerId holds the ID of the lookup that failed.
                            String missingId = badgeView.getResources().getResourceName(innerId);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
