/*
 * Declares a marker interface that adds nothing to ScopeBase.
 */
package app.cart.notification;

import app.ui.base.ScopeBase;

public interface ScopeMarker extends ScopeBase {}
