package app.ui.base

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

// Members of DelegatingCallback that no file calls under these names (and no kept member calls):
// commitContent is androidx.core's InputConnectionCompat.commitContent inlined (obfuscated content-info
// and compat builder classes). It returns to DelegatingCallback once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class DelegatingCallbackPending {
    /**
     * If the API level is 25 or higher and bit 0 of i is set, permission is requested first. A
     * failed request returns false and nothing is committed.
     */
    fun commitContent(inputContentInfoCompat: A3.b_2, i: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 25 && i and 1 != 0) {
            // Permission for the content has to be requested before it is passed on.
            try {
                (inputContentInfoCompat.b as S1.h_2).d()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = (inputContentInfoCompat.b as S1.h_2).i() as Parcelable?
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val description = (inputContentInfoCompat.b as S1.h_2).getDescription()
        val impl = inputContentInfoCompat.b as S1.h_2
        val clip = ClipData(description, ClipData.Item(impl.c()))
        val builder: Q1.c_2
        // Below API 31 the compat builder is given the same clip and source value through its
        // fields.
        if (sdkInt >= 31) {
            builder = A3.b_2(clip, 2)
        } else {
            val compatBuilder = Q1.d_2()
            builder = compatBuilder
            compatBuilder.b = clip
            compatBuilder.c = 2
        }
        builder.d(impl.e())
        builder.a(bundle)
        val contentInfo = builder.build()
        // Returns true only when k returns null for the built content.
        return Q1.P_2.k(delegate as o.u_2, contentInfo) == null
    }
}
