// Stand-in for the core library's content-info compat: a platform ContentInfo and its parts.
package contentinfo

import android.content.ClipData
import android.view.ContentInfo

interface WrappedContentInfo {
    fun getContentInfo(): ContentInfo
    fun getClip(): ClipData
    fun getSource(): Int
    fun getFlags(): Int
}
