// Stand-in for an obfuscated library class: the Rx scheduler provider that presenters and
// repositories are handed (built with a flag or a number that selects nothing here); u() is the
// scheduler for blocking I/O that their streams subscribe on.
package com.google.android.gms.measurement.internal;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class E_2 {
    public E_2(boolean flag) {
    }

    public E_2(int kind) {
    }

    public static Scheduler u() {
        return Schedulers.io();
    }
}
