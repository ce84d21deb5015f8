package de.fenrorel.lounge.solnomex.ui;

/**
 * There are only two values. Code that maps them must handle both.
 */
public enum SolnoMexUiModel$Message {
    Shutdown,
    Maintenance
}
