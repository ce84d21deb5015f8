package app.catalog2;

import androidx.recyclerview.widget.GridLayoutManager;

import de.fenrorel.lounge.catalog.ui.CatalogFragment;
import de.fenrorel.lounge.ui.recyclerview.FixedGridLayoutManager;

import app.multiadapter.InjectorCompanion;

import de.fenrorel.lounge.filters.ui.SizeFilterFragment;

public final class FixedGridSpanSizeLookup extends R0.c_2 {

    public final int type;
    public final androidx.fragment.app.F_2 fragment;
    public final GridLayoutManager layoutManager;

    public FixedGridSpanSizeLookup(androidx.fragment.app.F_2 fragment, GridLayoutManager gridLayoutManager, int type) {
        super(1);
        this.type = type;
        this.fragment = fragment;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final int m(int position) {
        int defaultSpan = 1;

        switch (this.type) {
            case 0:
                com.google.android.gms.measurement.internal.D_2 companion = CatalogFragment.Companion;

                CatalogFragment catalogFragment = (CatalogFragment) this.fragment;
                androidx.recyclerview.widget.i_2 adapter = (androidx.recyclerview.widget.i_2) catalogFragment.catalogAdapter.getValue();
                int itemViewType = adapter.getItemViewType(position);
                defaultSpan = itemViewType != 0 ? ((FixedGridLayoutManager) this.layoutManager).G : 1;
                break;

            default:
                int defaultFlag = SizeFilterFragment.defaultFlag;

                SizeFilterFragment sizeFragment = (SizeFilterFragment) this.fragment;
                int typeValue = ((InjectorCompanion) sizeFragment.adapterLazy.getValue()).getItemViewType(position);
                defaultSpan = (typeValue == 1 || typeValue == 2 || typeValue == 4) ? this.layoutManager.G : 1;
                break;
        }
        return defaultSpan;
    }
}
