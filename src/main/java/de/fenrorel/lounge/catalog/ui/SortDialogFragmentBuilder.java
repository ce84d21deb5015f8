package de.fenrorel.lounge.catalog.ui;

import android.os.Bundle;

import de.fenrorel.lounge.catalog.data.model.SortType;

/**
 * A builder for {@link SortDialogFragment} instances.
 */
public final class SortDialogFragmentBuilder {
    /**
     * One Bundle is created per builder, and every fragment this builder builds gets that same
     * instance as its arguments.
     */
    private final Bundle mArguments = new Bundle();

    public SortDialogFragmentBuilder(SortType currentSort) {
        // The key "currentSort" must match the one read in injectArguments. A null sort still
        // stores the key, so injection then yields null rather than throwing.
        mArguments.putSerializable("currentSort", currentSort);
    }

    /**
     * Creates a {@link SortDialogFragment} with the arguments it requires.
     */
    public static SortDialogFragment newSortDialogFragment(SortType currentSort) {
        return new SortDialogFragmentBuilder(currentSort).build();
    }

    /**
     * Injects the arguments set on the Builder into the target Fragment.
     */
    public static final void injectArguments(SortDialogFragment fragment) {
        // Fails fast when the fragment was created without this builder or its arguments were
        // dropped.
        Bundle args = fragment.getArguments();
        if (args == null)
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        if (!args.containsKey("currentSort"))
            throw new IllegalStateException("required argument currentSort is not set");
        fragment.currentSort = (SortType) args.getSerializable("currentSort");
    }

    /**
     * Create the {@link SortDialogFragment} using the current builders values.
     */
    public SortDialogFragment build() {
        SortDialogFragment fragment = new SortDialogFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
