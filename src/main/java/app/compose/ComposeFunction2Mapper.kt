/*
 * Two-argument function chosen by opcode: opcode 2 ORs two Booleans, and any other opcode throws.
 */
package app.compose

class ComposeFunction2Mapper(@JvmField val opcode: Int) : Function2<Any?, Any?, Any?> {

    constructor(flags: Int, opcode: Int) : this(opcode)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (opcode) {
        2 -> (p1 as Boolean) || p2 as Boolean
        else -> throw NoWhenBranchMatchedException()
    }
}
