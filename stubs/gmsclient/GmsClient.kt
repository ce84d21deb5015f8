// Stand-in for the Play-services client base types: a client whose connected service is handed
// out, and a request that writes itself into a parcel.
package gmsclient

import android.os.Parcel

interface BaseClient {
    fun getService(): Any?
}

interface ServiceRequest {
    fun writeToParcel(parcel: Parcel, flags: Int)
}
