/*
 * Single-method callback that is handed a LoungeAppBarLayout state value.
 */
package de.fenrorel.lounge.collapsingtopbar;

public interface AppBarStateListener {
    void onStateChanged(LoungeAppBarLayout.State state);
}
