package app.messagedialog

/** Injector interface of a screen that the fragment component (app.di3.AppComponent) injects. */
interface MessageDialogListener
