/*
 * Holds a LinearLayout root together with two nested bindings that are already built, a
 * ContainerBinding for the header and a ListItemBinding for the content; it does no lookups of its
 * own.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.LinearLayout;

import binding.ContentBinding;

public final class CardContainerBinding implements ContentBinding {

    public final LinearLayout root;

    public final ContainerBinding headerSection;

    public final ListItemBinding contentSection;

    public CardContainerBinding(LinearLayout root, ContainerBinding headerSection, ListItemBinding contentSection) {
        this.root = root;
        this.headerSection = headerSection;
        this.contentSection = contentSection;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
