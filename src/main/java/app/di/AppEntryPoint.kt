package app.di

/**
 * The entry point through which an activity reaches the application component before its own
 * injection (ForceUpdateActivity reads the display locale in applyOverrideConfiguration).
 * AppComponent2 implements it; callers only cast.
 */
interface AppEntryPoint
