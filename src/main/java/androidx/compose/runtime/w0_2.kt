package androidx.compose.runtime

import applier.NodeApplier
import changes.ApplyContext
import collection.IntList
import collection.ObjectList

/**
 * A [c_2] that records operations in memory instead of performing them, and later plays the
 * recording back onto a [NodeApplier] with [j].
 *
 * Each operation is stored as an opcode in [a], followed by its int arguments; its object
 * arguments are stored in [b].
 */
internal class w0_2(@JvmField val c: Any?) : c_2 {
    /**
     * Each recorded operation is an opcode followed by its int arguments. For example, e(2, 3)
     * appends 2, 2, 3 and d(0, 4, 1) appends 3, 0, 4, 1.
     */
    @JvmField
    val a = IntList()
    /**
     * Object arguments are kept in the order playback reads them. Each opcode's reads must match
     * what its recording method wrote, or every later operation is misread.
     */
    @JvmField
    val b = ObjectList()

    override fun k(): Any? = c

    override fun a(index: Int, node: Any?) {
        this.a.add(5)
        this.a.add(index)
        this.b.add(node)
    }

    override fun b(node: Any?) {
        this.a.add(1)
        this.b.add(node)
    }

    override fun c() {
        this.a.add(8)
    }

    override fun d(from: Int, to: Int, count: Int) {
        this.a.add(3)
        this.a.add(from)
        this.a.add(to)
        this.a.add(count)
    }

    override fun e(index: Int, count: Int) {
        this.a.add(2)
        this.a.add(index)
        this.a.add(count)
    }

    override fun f() {
        this.a.add(0)
    }

    /**
     * The block goes into b ahead of the value because playback reads it first.
     */
    override fun g(value: Any?, block: Function2<Any?, Any?, kotlin.Unit>) {
        this.a.add(7)
        this.b.add(block)
        this.b.add(value)
    }

    override fun h(index: Int, node: Any?) {
        this.a.add(6)
        this.a.add(index)
        this.b.add(node)
    }

    /**
     * Plays the recorded operations onto [applier], then clears the recording.
     */
    fun j(applier: NodeApplier, applyContext: ApplyContext) {
        // The outer finally ensures onEndChanges runs whether playback finishes or throws.
        try {
            val ints = a
            val count: Int = ints.size
            val visited = ObjectList()
            var pc: Int = 0  // Position in ints
            var argIndex: Int = 0  // Position in args
            val args = b

            try {
                // Opcodes are the ones written by the recording methods above.
                while (pc < count) {
                    // pc has already moved past the opcode, so each branch reads exactly the ints
                    // its recording method appended.
                    when (ints.get(pc++)) {
                        0 -> applier.clear()
                        1 -> applier.down(args.get(argIndex++))
                        2 -> applier.remove(
                            ints.get(pc++),
                            ints.get(pc++))
                        3 -> applier.move(
                            ints.get(pc++),
                            ints.get(pc++),
                            ints.get(pc++))
                        4 -> applier.reuse()
                        5 -> applier.insertBottomUp(
                            ints.get(pc++),
                            args.get(argIndex++))
                        6 -> applier.insertTopDown(ints.get(pc++), args.get(argIndex++))
                        7 -> {
                            // The block is recorded before its value.
                            val block = args.get(argIndex++) as Any?.(Any?) -> Unit
                            applier.apply(args.get(argIndex++), block)
                        }
                        8 -> {
                            // current is read before up(), so it is the node being left, not its
                            // parent.
                            val current = applier.current

                            if (current is j) {
                                // g() runs only when remove reports that current was still in
                                // pending.
                                if (applyContext.pending.remove(current)) {
                                    current.g()
                                }
                            }
                            // Each node left is kept in visited so a failure can report how far
                            // playback got.
                            visited.add(current)
                            applier.up()
                        }
                        else -> {}
                    }
                }

                // Leftover object arguments mean the int and object streams fell out of step.
                if (argIndex != args.size) {
                    s_2.c("Applier operation size mismatch") }

                // Both lists are cleared only after success; on failure they stay intact and go
                // into the exception.
                args.clear()
                ints.size = 0
            } catch (e: Exception) {
                // pc here already points past the opcode, and any arguments it read, of the
                // failing operation.
                throw ComposePausableCompositionException(
                    args,
                    visited,
                    ints,
                    pc,
                    e
                )
            }
        } finally {
            applier.onEndChanges()
        }
    }
}
