package component

/** Implemented by each generated component class (application, retained, activity, fragment). */
interface EventListener
