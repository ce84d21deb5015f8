/*
 * Builds a typed holder for the highlight overlay layout. inflate creates the layout's root
 * unattached, optionally adds it to the parent, and passes it to bind. bind resolves the eight
 * children and fails fast with the resource name of the missing id. The constructor only stores
 * what it gets, and getRoot returns the FrameLayout root.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import binding.ContentBinding;
import de.fenrorel.lounge.R;
import de.fenrorel.lounge.core.ui.customview.TransparentSectionCustomView;
import de.fenrorel.lounge.lux.cta.LuxButton;

/**
 * Holds the views of HighlightOverlayView's overlay: the arrow, the two buttons, the description
 * and title, the card that contains them, the focus proxy and the see-through section, under a
 * FrameLayout root. The arguments come in the order of the views' ids.
 */
public final class HighlightOverlayBinding implements ContentBinding {

    public final FrameLayout root;

    /**
     * Field names differ from the ids: arrow is image_view, primaryButton is lux_button,
     * descriptionView is text_view2, container is card_view, previousButton is lux_button2,
     * titleView is text_view3, highlightFocusProxy is child_view and overlay is
     * transparent_section_custom_view.
     */
    public final ImageView arrow;

    public final LuxButton primaryButton;

    public final TextView descriptionView;

    public final CardView container;

    public final LuxButton previousButton;

    public final TextView titleView;

    public final View highlightFocusProxy;

    public final TransparentSectionCustomView overlay;

    public HighlightOverlayBinding(FrameLayout root, ImageView arrow, LuxButton primaryButton, TextView descriptionView,
            CardView container, LuxButton previousButton, TextView titleView, View highlightFocusProxy,
            TransparentSectionCustomView overlay) {
        this.root = root;
        this.arrow = arrow;
        this.primaryButton = primaryButton;
        this.descriptionView = descriptionView;
        this.container = container;
        this.previousButton = previousButton;
        this.titleView = titleView;
        this.highlightFocusProxy = highlightFocusProxy;
        this.overlay = overlay;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With attachToRoot the inflated root is added to parent; otherwise parent only supplies layout
     * params.
     */
    public static HighlightOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // parent, which bind needs; passing parent still gives that root its layout params. If
        // attachToRoot is true, parent must not be null.
        View rootView = inflater.inflate(R.layout.highlight_overlay, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Looks up each child; the first missing one is named in the exception.
     */
    public static HighlightOverlayBinding bind(View rootView) {
        // id always holds the id currently being looked up, so when a lookup returns null and
        // control falls to the throw, the message names that id. For example, a missing card_view
        // stops the chain after three successful lookups and reports R.id.card_view.
        int id = R.id.image_view;
        // findChildViewById searches the root's children, not the root itself, and returns null
        // when nothing matches.
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow != null) {
            id = R.id.lux_button;
            LuxButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = R.id.text_view2;
                TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
                if (descriptionView != null) {
                    id = R.id.card_view;
                    CardView container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = R.id.lux_button2;
                        LuxButton previousButton = ViewBindings.findChildViewById(rootView, id);
                        if (previousButton != null) {
                            id = R.id.text_view3;
                            TextView titleView = ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                id = R.id.child_view;
                                View highlightFocusProxy = ViewBindings.findChildViewById(rootView, id);
                                if (highlightFocusProxy != null) {
                                    id = R.id.transparent_section_custom_view;
                                    TransparentSectionCustomView overlay = ViewBindings.findChildViewById(rootView, id);
                                    if (overlay != null) {
                                        // rootView is cast only after all eight children are
                                        // found; a root that is not a FrameLayout throws
                                        // ClassCastException here.
                                        return new HighlightOverlayBinding((FrameLayout) rootView, arrow, primaryButton,
                                                descriptionView, container, previousButton, titleView, highlightFocusProxy,
                                                overlay);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // partly bound holder.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
