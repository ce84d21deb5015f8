package app.categorytab

import de.fenrorel.lounge.solnomex.ui.CategoryTabToolbarFragment

// The kind of CategoryTabSpanSizeLookup that no file constructs (CategoryTabFragment builds kind 0):
// the CategoryTabToolbarFragment branch of getSpanSize, moved text unchanged out of the build.
internal abstract class CategoryTabSpanSizeLookupPending {
        else -> {
            val f = fragment as CategoryTabToolbarFragment
            f.gridSpanHelper.getItemViewType(
                f.lazyAdapter.value.getItemViewType(i)
            )
        }
}
