package app.address;

import app.ui.base.BaseHiltFragment;

import functions.OneArgFunction;

public interface ActionCallback {
    /**
     * Receives the current fragment together with a one-argument action.
     */
    void onDataReceived(BaseHiltFragment currentFragment, OneArgFunction action);
}
