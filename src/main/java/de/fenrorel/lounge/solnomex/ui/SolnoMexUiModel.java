package de.fenrorel.lounge.solnomex.ui;

public final class SolnoMexUiModel {
    private SolnoMexUiModel() {
    }

/**
 * There are only two values. Code that maps them must handle both.
 */
public enum Message {
    Shutdown,
    Maintenance
}
}
