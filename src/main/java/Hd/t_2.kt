// A category tab's state action under the obfuscated name LoungeUiUtils.bindTabCallback builds it
// by: the callback that an event receiver bound, for the tab's fragment to run with itself (then it
// clears the action with ClearEvent).
package Hd

import state.CategoryTabAction

class t_2(@JvmField val callback: Ti.c_2) : CategoryTabAction
