/*
 * Provides a no-argument function tied to a HighlightOverlayView, with two behaviours chosen by
 * kind. Kind 0 passes the view to the static HighlightOverlayView.update and returns Unit. Any
 * other kind inflates an overlay layout and adds it as a child of the view. It then looks up eight
 * required child views by ID and returns an OverlayBinding over the inflated FrameLayout root and
 * those views. The lookups run in a fixed order and stop at the first one that returns null,
 * throwing a NullPointerException that names that ID.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.fenrorel.lounge.core.ui.customview.TransparentSectionCustomView;
import de.fenrorel.lounge.lux.cta.LuxButton;

import app.catalog.binding.OverlayBinding;

import kotlin.Unit;

import Ti.a_2;

public final class LayoutBinder implements a_2 {
    public final int kind;
    public final HighlightOverlayView view;

    /**
     * kind selects the branch in invoke: 0 calls update, and any other value inflates and binds
     * the overlay layout.
     */
    public LayoutBinder(HighlightOverlayView highlightOverlayView, int i) {
        this.kind = i;
        this.view = highlightOverlayView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HighlightOverlayView.update(this.view);
                return Unit.INSTANCE;
            default:
                LayoutInflater from = LayoutInflater.from(this.view.getContext());
                HighlightOverlayView highlightOverlayView = this.view;
                // Inflated with the view as parent so that layout params resolve, but with
                // attachToRoot false, which leaves the attach to the addView call below.
                View inflate = from.inflate(2131558564, highlightOverlayView, false);
                // The child is added before any lookup, so it stays attached to the view even if a
                // lookup below throws.
                highlightOverlayView.addView(inflate);
                // i always holds the ID about to be looked up, and it is advanced before each
                // lookup so that the exception message names exactly the view that was missing.
                // For example, if the image view is found but the first button is not, i holds the
                // button's ID when the exception is built.
                int i = 2131361907;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131361907);
                if (imageView != null) {
                    i = 2131362448;
                    LuxButton luxButton = (LuxButton) ViewBindings.findChildViewById(inflate, 2131362448);
                    if (luxButton != null) {
                        i = 2131362449;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362449);
                        if (textView2 != null) {
                            i = 2131362450;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131362450);
                            if (cardView != null) {
                                i = 2131362451;
                                LuxButton luxButton2 = (LuxButton) ViewBindings.findChildViewById(inflate, 2131362451);
                                if (luxButton2 != null) {
                                    i = 2131362453;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362453);
                                    if (textView3 != null) {
                                        i = 2131362507;
                                        View childView = ViewBindings.findChildViewById(inflate, 2131362507);
                                        if (childView != null) {
                                            i = 2131363265;
                                            TransparentSectionCustomView transparentSectionCustomView = (TransparentSectionCustomView) ViewBindings.findChildViewById(inflate, 2131363265);
                                            if (transparentSectionCustomView != null) {
                                                // Casting the root to FrameLayout requires the
                                                // inflated layout's root element to be a
                                                // FrameLayout.
                                                return new OverlayBinding((FrameLayout) inflate, imageView, luxButton, textView2, cardView, luxButton2, textView3, childView, transparentSectionCustomView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups returned null. getResourceName turns the
                // numeric ID held in i into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
