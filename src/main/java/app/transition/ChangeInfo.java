/*
 * Mutable holder of start and end visibility, visible flag and parent group; it has no behavior.
 */
package app.transition;

import android.view.ViewGroup;

public final class ChangeInfo {
    public boolean endVisible;
    public int endVisibility;
    public ViewGroup endParent;
    public boolean startVisible;
    public int startVisibility;
    public ViewGroup startParent;
}
