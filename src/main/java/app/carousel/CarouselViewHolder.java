/*
 * View binding pairing a LinearLayout root with a RecyclerView, where getRoot returns the root so
 * the pair can be used wherever a ContentBinding is expected.
 */
package app.carousel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.ContentBinding;

public final class CarouselViewHolder implements ContentBinding
{
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public CarouselViewHolder(LinearLayout root, RecyclerView recyclerView)
    {
        super();
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot()
    {
        return root;
    }
}
