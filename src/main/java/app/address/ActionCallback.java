/*
 * Callback contract that receives the current fragment and a function taking a
 * FragmentTransaction.
 */
package app.address;

import app.ui.base.BaseHiltFragment;

import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ActionCallback {
    void onDataReceived(BaseHiltFragment currentFragment, Function1<? super FragmentTransaction, Unit> action);
}
