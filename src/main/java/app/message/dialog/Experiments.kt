package app.message.dialog

/** Injector interface of the message dialog (HiltFragment) that the fragment component (app.di3.AppComponent) injects. */
interface Experiments
