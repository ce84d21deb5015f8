// Stand-in for the Play-services binder proxy: the remote binder and its interface descriptor.
package binder

import android.os.IBinder

interface BinderProxy {
    val descriptor: String
    val remote: IBinder
}
