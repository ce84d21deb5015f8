package app.util2

import androidx.compose.foundation.background
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.countdown.CountDownUiModel
import app.countdown.DurationFormatter
import de.fenrorel.lounge.compose.lux.CountDownAlignment
import kotlinx.coroutines.delay
import labels.CountDownLabelFormatter

object AppUtils {
    /** This value kept within [min]..[max] (the painters' alpha within 0..255). */
    fun Int.clampInt(min: Int, max: Int): Int = coerceIn(min, max)

    /**
     * The countdown to [initialTime] (epoch ms) in the compiled form (composer, change flags and defaults last): the
     * days, hours and minutes left, updated each second, nothing once the time is up, when [onFinish] runs. A colour
     * left at its default (bits 8 and 16 of [defaults]) or a null style takes the surrounding text's.
     */
    @JvmStatic
    fun CountDownTimer(
        initialTime: Long, modifier: Modifier?, alignment: CountDownAlignment?, color: Long, backgroundColor: Long,
        style: TextStyle?, labelContent: Any?, onFinish: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            var left by remember(initialTime) { mutableLongStateOf(initialTime - System.currentTimeMillis()) }
            LaunchedEffect(initialTime) {
                while (left > 0) {
                    delay(1000)
                    left = initialTime - System.currentTimeMillis()
                }
                onFinish?.invoke()
            }
            val parts = DurationFormatter.toDaysHoursMinutes(left)
            val labels = CountDownLabelFormatter.buildLabels(parts.days, parts.hours, parts.minutes, LocalContext.current.resources)
            val model = CountDownUiModel(left, null, " ${labels.days}", " ${labels.hours}", " ${labels.minutes}", null, null, false)
            Text(
                if (left > 0) DurationFormatter.formatRemaining(model, parts) else "",
                (modifier ?: Modifier).background(if (defaults and 16 != 0) Color.Unspecified else Color(backgroundColor.toULong())),
                color = if (defaults and 8 != 0) Color.Unspecified else Color(color.toULong()),
                textAlign = if (alignment == CountDownAlignment.End) TextAlign.End else TextAlign.Start,
                style = style ?: LocalTextStyle.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
