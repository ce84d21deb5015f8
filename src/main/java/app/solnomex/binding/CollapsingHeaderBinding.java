/*
 * Holds a NestedCoordinatorLayout root along with the app bar, ratio image and RecyclerView inside
 * it, so code showing a collapsing header over a list reaches each view as a field.
 */
package app.solnomex.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ContentBinding;
import de.fenrorel.lounge.collapsingtopbar.LoungeAppBarLayout;
import de.fenrorel.lounge.collapsingtopbar.NestedCoordinatorLayout;
import de.fenrorel.lounge.imageview.RatioImageView;

public final class CollapsingHeaderBinding implements ContentBinding
{
    public final LoungeAppBarLayout appBar;
    public final RatioImageView image;
    public final RecyclerView list;
    public final NestedCoordinatorLayout rootView;
    
    /**
     * The root comes first, then appBar, image and list. Each parameter has its own type, so
     * mixing up the order does not compile.
     */
    public CollapsingHeaderBinding(final NestedCoordinatorLayout rootView, final LoungeAppBarLayout appBar, final RatioImageView image, final RecyclerView list) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.image = image;
        this.list = list;
    }
    
    /**
     * Returns the coordinator root as a View, as ContentBinding requires.
     */
    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
