package settings

/** Injector interface of a screen: its Hilt_ base casts the generated component to it. */
interface SettingsFragmentInjector
