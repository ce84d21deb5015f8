/*
 * Marker interface that adds no members to BaseListener.
 */
package app.lounge.actions;

import app.ui.base.BaseListener;

public interface SolnoMexListener extends BaseListener {
}
