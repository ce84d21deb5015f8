package de.fenrorel.lounge.solnomex.ui;

import app.notifyme.tracing.TtfdTracer;

import app.di3.AppComponent;
import app.di3.AppComponent2;

// Injections of Hilt_CategoryTabFragment.inject() for fields an older CategoryTabFragment declared
// and the present one doesn't (a tab presenter, whose source createTabPresenter() the app/di3
// components don't have, and the time-to-first-draw tracer). They return to inject() once the
// fragment needs them.
abstract class Hilt_CategoryTabFragmentPending {
    static void inject(CategoryTabFragment fragment, AppComponent fragmentComponent, AppComponent2 applicationComponent) {
            fragment.presenter = fragmentComponent.createTabPresenter();
            fragment.ttfdTracer = (TtfdTracer) applicationComponent.ttfdTracerProvider.get();
    }
}
