package voucher.sheet

import android.os.Bundle
import app.di3.AppComponent
import app.itemonboarding.HiltFragment

/**
 * PromoBottomSheetFragment's Hilt base: the Hilt context and view-model factory of the bottom
 * sheets' base (app.itemonboarding.HiltFragment), and the sheet's link navigator from the
 * application graph, filled once per instance before the sheet is created.
 */
abstract class Scope2 : HiltFragment() {
    private var injected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!injected) {
            injected = true
            // Throws ClassCastException unless this instance is a PromoBottomSheetFragment.
            (this as PromoBottomSheetFragment).messageHandler =
                (createComponent() as AppComponent).component.createDeepLinkNavigator()
        }
        super.onCreate(savedInstanceState)
    }
}
