/*
 * Registers a timeout clause on a select. If the timeout is zero or negative, the select completes
 * at once with Unit. Otherwise a Runnable that tries to select this clause is passed, with the
 * timeout and context, to the object E_2.q returns, and the returned handle is stored on the
 * select.
 */
package coroutines.select

import kj.E_2
import kotlin.jvm.internal.Lambda

class SelectRegisterFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Lambda<Unit>(arity), (SelectTimeout, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(p1: SelectTimeout, p2: SelectInstance<*>, p3: Any?) {
        val timeMillis = p1.timeMillis
        // For example, a timeout of 0 or -5 completes at once and schedules nothing.
        if (timeMillis <= 0) {
            // return immediately
            (p2 as SelectImplementation<*>).selectResult = Unit
            return
        }
        val action = Runnable { p2.trySelect(p1, Unit) }
        val select = p2 as SelectImplementation<*>
        val context = select.context
        select.disposableHandle = E_2.q(context).p(timeMillis, action, context)
    }

    companion object {
        @JvmField
        val REGISTER = SelectRegisterFunction(3, SelectTimeout::class.java, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
