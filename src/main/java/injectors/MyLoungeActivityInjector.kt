package injectors

/** Injector interface of an activity: its activity component implements it. */
interface MyLoungeActivityInjector
