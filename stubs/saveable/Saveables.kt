// Stand-in for Compose's rememberSaveable on the composer stand-in r_2: the value that init gives
// on first composition is kept in the composition and returned on every recomposition. Nothing is
// saved to an instance-state bundle (no activity is recreated here).
package saveable

import androidx.compose.runtime.Lambdas
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2

object Saveables {
    @JvmStatic
    fun rememberSaveable(inputs: Array<out Any?>, init: Any, composer: m_2, changed: Int): Any? {
        var value = composer.K()
        if (value === l_2.a) {
            value = Lambdas.invoke(init)
            composer.f0(value)
        }
        return value
    }
}
