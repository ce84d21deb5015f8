/*
 * One binding class is shared by several layouts, which are told apart by switching_field. Each
 * constructor fills viewGroup, header and content from different view types. getRoot then uses the
 * variant to pick which stored view to return and which type to cast it to.
 */
package app.catalog.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ContentBinding;

public final class ContainerBinding implements ContentBinding {
    public final View content;
    public final View header;
    public final ViewGroup viewGroup;
    /**
     * The variant number: values 0 to 6 have explicit branches in getRoot, and the FrameLayout
     * constructor always sets 5.
     */
    public final int switching_field;

    public ContainerBinding(ViewGroup viewGroup, View header, View content, int switchingField) {
        this.switching_field = switchingField;
        this.viewGroup = viewGroup;
        this.header = header;
        this.content = content;
    }

    /**
     * Here the TextView goes into content and the trailing View into header. That is the opposite
     * position order from the first constructor, which takes header before content.
     */
    public ContainerBinding(LinearLayout linearLayout, TextView textView, View view, int switchingField) {
        this.switching_field = switchingField;
        viewGroup = linearLayout;
        content = textView;
        header = view;
    }

    /**
     * For variant 5 the FrameLayout is stored in header and the LinearLayout in viewGroup, because
     * getRoot returns header for that variant.
     */
    public ContainerBinding(FrameLayout frameLayout, LinearLayout linearLayout, TextView textView) {
        this.switching_field = 5;
        header = frameLayout;
        viewGroup = linearLayout;
        content = textView;
    }

    @Override
    public final View getRoot() {
        ViewGroup viewGroup;
        View view;
        // Precondition: for variant 2, viewGroup must be a FrameLayout; for 5, header must be a
        // FrameLayout; for every other value, viewGroup must be a LinearLayout, or the cast throws
        // ClassCastException. For example, (frame, h, c, 2) built through the first constructor
        // returns the frame, but the same frame with variant 0 fails.
        switch (this.switching_field) {
            case 0:
                viewGroup = this.viewGroup;
                view = (LinearLayout) viewGroup;
                break;
            case 1:
                viewGroup = this.viewGroup;
                view = (LinearLayout) viewGroup;
                break;
            case 2:
                viewGroup = this.viewGroup;
                view = (FrameLayout) viewGroup;
                break;
            case 3:
                viewGroup = this.viewGroup;
                view = (LinearLayout) viewGroup;
                break;
            case 4:
                viewGroup = this.viewGroup;
                view = (LinearLayout) viewGroup;
                break;
            case 5:
                return (FrameLayout) this.header;
            case 6:
                viewGroup = this.viewGroup;
                view = (LinearLayout) viewGroup;
                break;
            default:
                viewGroup = this.viewGroup;
                view = (LinearLayout) viewGroup;
                break;
        }
        return view;
    }
}
