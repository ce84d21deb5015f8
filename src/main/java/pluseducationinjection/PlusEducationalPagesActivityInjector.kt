package pluseducationinjection

/** Injector interface of an activity: its activity component implements it. */
interface PlusEducationalPagesActivityInjector
