package de.fenrorel.lounge.catalog.ui;

import android.os.Bundle;

import de.fenrorel.lounge.catalog.data.model.SortType;

/**
 * A builder for {@link SortDialogTabletFragment} instances.
 */
public final class SortDialogTabletFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public SortDialogTabletFragmentBuilder(SortType currentSort) {
        // The key "currentSort" must match the one read in injectArguments. A null sort still
        // stores the key, so injection then yields null rather than throwing.
        mArguments.putSerializable("currentSort", currentSort);
    }

    /**
     * Creates a {@link SortDialogTabletFragment} with the arguments it requires.
     */
    public static SortDialogTabletFragment newSortDialogTabletFragment(
            SortType currentSort) {
        return new SortDialogTabletFragmentBuilder(currentSort).build();
    }

    /**
     * Injects the arguments set on the Builder into the target Fragment.
     */
    public static final void injectArguments(SortDialogTabletFragment fragment) {
        // Fails fast when the fragment was created without this builder or its arguments were
        // dropped, instead of leaving currentSort unset.
        Bundle args = fragment.getArguments();
        if (args == null)
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        if (!args.containsKey("currentSort"))
            throw new IllegalStateException("required argument currentSort is not set");
        fragment.currentSort = (SortType) args.getSerializable("currentSort");
    }

    /**
     * Create the {@link SortDialogTabletFragment} using the current builders values.
     */
    public SortDialogTabletFragment build() {
        SortDialogTabletFragment fragment = new SortDialogTabletFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
