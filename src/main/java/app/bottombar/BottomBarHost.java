/*
 * Interface that adds no members to ScopeBase and only names a type.
 */
package app.bottombar;

import app.ui.base.ScopeBase;

public interface BottomBarHost extends ScopeBase {
}
