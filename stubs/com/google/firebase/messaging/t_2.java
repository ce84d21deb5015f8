// Stand-in for an obfuscated library class that the shrinker merged from several small ones: the
// type of injected fields (the voucher fragment's viewModelFactory, the plus pages' sessionTracker)
// that their classes hold and never call.
package com.google.firebase.messaging;

public class t_2 {
}
