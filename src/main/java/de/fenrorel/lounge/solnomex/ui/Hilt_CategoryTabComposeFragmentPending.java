package de.fenrorel.lounge.solnomex.ui;

// The injection of Hilt_CategoryTabComposeFragment.inject() for a field an older
// CategoryTabComposeFragment declared and the present one doesn't (a view tracker, from a static
// FragmentComponent.createViewTracker() that no component has). It returns to inject() once the
// fragment needs it.
abstract class Hilt_CategoryTabComposeFragmentPending {
    static void inject(CategoryTabComposeFragment fragment) {
            fragment.viewTracker = FragmentComponent.createViewTracker();
    }
}
