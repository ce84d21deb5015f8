/*
 * Interface that adds no members beyond those it inherits from ScopeBase.
 */
package pdp.listeners;

import app.ui.base.ScopeBase;

public interface PdpViewModelOwner extends ScopeBase {
}
