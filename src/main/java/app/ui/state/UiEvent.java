/*
 * Adds no members of its own and only names a subtype of ScopeBase.
 */
package app.ui.state;

import app.ui.base.ScopeBase;

public interface UiEvent extends ScopeBase{
}
