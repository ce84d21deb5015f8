package de.fenrorel.lounge.solnomex.ui;

// The injection of Hilt_CategoryTabToolbarFragment.inject() for a field an older
// CategoryTabToolbarFragment declared and the present one doesn't (a view tracker, from a static
// FragmentComponent.createViewTracker() that no component has). It returns to inject() once the
// fragment needs it.
abstract class Hilt_CategoryTabToolbarFragmentPending {
    static void inject(CategoryTabToolbarFragment fragment) {
            fragment.viewTracker = FragmentComponent.createViewTracker();
    }
}
