package de.fenrorel.lounge.abtesting

/** A/B test specs of the launcher icon (LauncherIconSwitcher): its variant shows the new icon; `new_launcher_icon` is its key. */
object NewLauncherIcon : BooleanExperimentSpecs("new_launcher_icon")
