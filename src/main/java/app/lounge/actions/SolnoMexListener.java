package app.lounge.actions;

import app.ui.BaseListener;

/**
 * Adds no members; it only narrows BaseListener to a distinct type.
 */
public interface SolnoMexListener extends BaseListener {
}
