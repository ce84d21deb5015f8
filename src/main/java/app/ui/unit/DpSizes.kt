package app.ui.unit

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** The size packed in a Long (width's float bits in the high 32 bits, height's in the low 32) as a DpSize. */
fun dpSizeOf(packed: Long): DpSize =
    DpSize(Float.fromBits((packed shr 32).toInt()).dp, Float.fromBits(packed.toInt()).dp)
