// Stand-in for Play's trusted time (play-services-time, not served): the time servers are not
// reached, so no trusted time is ever available and callers keep to their fallback.
package com.google.android.gms.time;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TrustedTime {
    private TrustedTime() {
    }

    public static Task<TrustedTimeClient> createClient(Context context) {
        return Tasks.forResult(new TrustedTimeClient());
    }
}
