package app.deeplinks

/**
 * One of the activities' injector interfaces that the activity component (app.di3.ViewModelComponent) implements. The
 * activities take their fields from the component itself, so nothing is called through it.
 */
interface Presenter
