package app.ui.state2

/** Injector interface of a screen that the fragment component (app.di3.AppComponent) injects. */
interface UiStateListener2
