package colorspace

import app.util2.AppUtils

/* Wraps a transfer function of a [TransferColorSpace] so that values are kept within its range */
class ColorSpaceTransform(
    @JvmField val colorSpace: TransferColorSpace,
    @JvmField val mode: Int
) : (Double) -> Double {

    override fun invoke(x: Double): Double {
        // Only mode 0 clamps the input; every other value, not just 1, clamps the output instead.
        return when (mode) {
            // Clamps the input to the range before applying the transfer function
            0 -> colorSpace.inputTransfer.transform(AppUtils.clamp(x, colorSpace.min, colorSpace.max))
            // Clamps the result of the transfer function to the range
            else -> AppUtils.clamp(colorSpace.outputTransfer.transform(x), colorSpace.min, colorSpace.max)
        }
    }
}
