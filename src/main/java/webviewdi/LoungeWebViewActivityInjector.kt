package webviewdi

/** Injector interface of an activity: its activity component implements it. */
interface LoungeWebViewActivityInjector
