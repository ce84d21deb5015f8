package fontloading

import android.graphics.Typeface

/**
 * The outcome of a font request: a typeface when resultCode is 0, otherwise the failure reason.
 */
class TypefaceResult(val typeface: Typeface?, val resultCode: Int)
