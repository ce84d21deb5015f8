// Stand-in for Play instant apps' client (play-services-instantapps, not served).
package com.google.android.gms.instantapps;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class InstantAppsClient {
    /** The data of the instant app this app replaced: there is none, so the task fails. */
    public Task<ParcelFileDescriptor> getInstantAppData() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No instant app data")));
    }
}
