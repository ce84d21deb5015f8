/*
 * Component factory that looks up an Executor from the component holder, keyed by a qualifier
 * class paired with Executor. The qualifier is chosen by kind, and the executor is passed to
 * E_2.p, whose result is returned. Four shared instances cover kinds 0 to 3. The holder's result
 * is cast to Executor, which throws ClassCastException on any other type.
 */
package app.executor

import R6.r_2
import f7.b_2
import f7.c_2
import g7.d_2
import g7.o_2
import java.util.concurrent.Executor
import kj.E_2

class ExecutorProvider(@JvmField val kind: Int) : d_2 {

    override fun g(componentHolder: r_2): Any =
        when (kind) {
            0 -> E_2.p(componentHolder.c(o_2(f7.a_2::class.java, Executor::class.java)) as Executor)
            1 -> E_2.p(componentHolder.c(o_2(c_2::class.java, Executor::class.java)) as Executor)
            2 -> E_2.p(componentHolder.c(o_2(b_2::class.java, Executor::class.java)) as Executor)
            else -> E_2.p(componentHolder.c(o_2(f7.d_2::class.java, Executor::class.java)) as Executor)
        }

    companion object {
        @JvmField
        val BACKGROUND = ExecutorProvider(0)

        @JvmField
        val IO = ExecutorProvider(1)

        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(2)

        /**
         * Kind 3 reaches the else branch, which any kind outside 0 to 2 would also take.
         */
        @JvmField
        val DEFAULT = ExecutorProvider(3)
    }
}
