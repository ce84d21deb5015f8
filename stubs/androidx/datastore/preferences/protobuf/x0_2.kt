// Stand-in for an obfuscated library class (static helpers the shrinker gathered in one class); e
// is RxAndroid's hook that makes the main-thread scheduler (hands on to RxAndroidPlugins), f an
// asynchronous Handler on a looper (hands on to HandlerCompat), b a packed DpSize, u the tracking
// availability of a stock status and t the image of an energy efficiency class (the app's own
// helpers, merged into this class). This
// package holds the datastore library's relocated protobuf, whose Any shadows Kotlin's.
package androidx.datastore.preferences.protobuf

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import java.util.concurrent.Callable
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.tracking.ga.ItemAvailability
import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.ui.model.EnergyEfficiencyClass

object x0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    var e: kotlin.Any?
        get() = RxAndroidPlugins.getInitMainThreadSchedulerHandler()
        set(value) = RxAndroidPlugins.setInitMainThreadSchedulerHandler(
            value as io.reactivex.functions.Function<Callable<Scheduler>, Scheduler>?
        )

    @JvmStatic
    fun f(looper: Looper): Handler = HandlerCompat.createAsync(looper)

    /** A DpSize packed in a Long: width's float bits in the high 32 bits, height's in the low 32. */
    @JvmStatic
    fun b(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun u(stockStatus: StockStatus): ItemAvailability = when (stockStatus) {
        StockStatus.AVAILABLE -> ItemAvailability.AVAILABLE
        StockStatus.RESERVED -> ItemAvailability.RESERVED
        StockStatus.SOLD_OUT -> ItemAvailability.SOLDOUT
        StockStatus.LIMITED -> ItemAvailability.AVAILABLE
    }

    @JvmStatic
    fun t(energyClass: EnergyEfficiencyClass): Int = when (energyClass) {
        EnergyEfficiencyClass.A -> R.drawable.ic_energy_class_a
        EnergyEfficiencyClass.B -> R.drawable.ic_energy_class_b
        EnergyEfficiencyClass.C -> R.drawable.ic_energy_class_c
        EnergyEfficiencyClass.D -> R.drawable.ic_energy_class_d
        EnergyEfficiencyClass.E -> R.drawable.ic_energy_class_e
        EnergyEfficiencyClass.F -> R.drawable.ic_energy_class_f
        EnergyEfficiencyClass.G -> R.drawable.ic_energy_class_g
    }
}
