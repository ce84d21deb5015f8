/*
 * Abstract activity with no members of its own, extending DeepLinkBaseActivity.
 */
package app.bottombar;

import app.ui.base.DeepLinkBaseActivity;

public abstract class BottomBarBase extends DeepLinkBaseActivity {
}
