package app.cart3

import app.di3.AppForegroundChecker as ExperimentSettings
import abtesting.assignment.ExperimentCache as AssignmentRegistrar
import app.bridge.MultiTypeHolder
import app.widget.TrackingPreferences as ClientIdProvider
import app.config.ConfigService
import app.consent.ConsentManager
import dispatchers.DispatcherProvider
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import app.experiment.FlagRepository
import app.experiment.source.ExperimentsSource
import app.layout.node.HeadNode
import app.layout.Modifier
import app.layout.ModifierElement
import app.layout.collection.NodeVector
import app.layout.diff.IntStack
import app.layout.internal.Checks
import app.layout.node.ChainHead
import app.layout.node.ChainTail
import app.layout.node.Coordinator
import app.layout.node.InnerCoordinator
import app.layout.node.LayoutNode
import app.layout.node.ModifierCoordinator
import app.layout.node.NodeCoordinatorBase
import app.layout.node.NodeDiffCallback
import app.layout.node.NodeKinds
import app.layout.node.TailModifierNode
import app.layout.node.TreeNode
import app.layout.platform.RenderLayer
import app.checkout.AnalyticsTracker as AssignmentCache
import app.rx.ReactiveSingle
import app.rx.operators.ChainedSingle
import app.rx.operators.PeekingSingle
import app.rx.zip.ZippedSingle
import app.size.SizeOptions
import app.config2.ConfigoPreferences as OctopusStorage
import app.transport.EncodedPayload
import app.transport.EventRecord
import de.fenrorel.lounge.abtesting.AssignmentType
import de.fenrorel.lounge.abtesting.configo.ConfigoExperiment
import de.fenrorel.lounge.abtesting.octopus.data.OctopusApi
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import app.cart.tracing.AddItemTraceOp.RequestSource
import de.fenrorel.lounge.customer.data.ContextDataProviderImpl
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.lang.reflect.Method
import tortemex.com.google.protobuf.C1_2
import tortemex.com.google.protobuf.E0_2
import tortemex.com.google.protobuf.J0_2
import tortemex.com.google.protobuf.R0_2

// Members of CartRepository that no file calls under these names (and no kept member of CartRepository calls): mostly
// copies of library code that the decompiler merged in (Compose's modifier node chain, image decoding,
// crypto keys, protocol lists ...), the rest project code whose callers are not in the sources. They
// name classes that exist nowhere; each returns to CartRepository once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class CartRepositoryPending {
    fun hasAggregateKind(mask: Int): Boolean {
        return (mask and (store as HeadNode).aggregateKindSet) != 0
    }

    fun observeSizeConfig(simpleSku: String, configSku: String, sizeOptions: SizeOptions?): ChainedSingle {
        val dispatchers = consent as DispatcherProvider
        val experiments = com.bumptech.glide.d_2.q(dispatchers.context) { fetchExperiments(this@CartRepository) }
        return ChainedSingle(
            experiments,
            { _ -> (cartApi as CartApi).getSizeConflicts(simpleSku, configSku, sizeOptions) },
            0
        )
    }

    /**
     * Runs the insert and update invalidations that applyDiff deferred while the chain was
     * unattached, then clears both flags on every node.
     */
    fun finishUpdates() {
        var node = store as HeadNode?
        while (node != null) {
            node.onAttached()
            if (node.pendingInsert) {
                if (!node.attached) {
                    Checks.fail("autoInvalidateInsertedNode called on unattached node")
                }
                NodeKinds.invalidateNode(node, -1, 1)
            }
            if (node.pendingUpdate) {
                NodeKinds.invalidateUpdated(node)
            }
            node.pendingInsert = false
            node.pendingUpdate = false
            node = node.child
        }
    }

    /**
     * Myers diff between the old and new modifier lists, applied to the node chain
     * starting after [node].
     */
    fun applyDiff(offset: Int, before: NodeVector, after: NodeVector, node: HeadNode, attach: Boolean) {
        var callback = database as NodeDiffCallback?
        if (callback == null) {
            callback = NodeDiffCallback(this, node, offset, before, after, attach)
            database = callback
        } else {
            callback.node = node
            callback.offset = offset
            callback.before = before
            callback.after = after
            callback.attach = attach
        }
        // Positions below offset are not diffed. All x and y values are relative to offset, which
        // is added back whenever before or after is read.
        val oldSize = before.size - offset
        val newSize = after.size - offset
        // This is the upper bound on edit steps for the whole list, rounded up. For example, old 3
        // and new 4 give 4, so forward and backward need 2*4+1 = 9 slots to cover diagonals -4..4
        // around center.
        val maxSteps = (oldSize + newSize + 1) / 2
        // diagonals holds triples (x, y, length). ranges holds quadruples (oldStart, oldEnd,
        // newStart, newEnd).
        val diagonals = IntStack(maxSteps * 3)
        val ranges = IntStack(maxSteps * 4)
        ranges.pushRange(0, oldSize, 0, newSize)
        val width = maxSteps * 2 + 1
        val forward = IntArray(width)
        val backward = IntArray(width)
        val snake = IntArray(5)
        while (true) {
            var top = ranges.size
            if (top == 0) {
                break
            }
            val stack = ranges.content
            // The quadruple is popped in reverse push order, so newEnd comes first and oldStart
            // last.
            ranges.size = top - 1
            val newEnd = stack[top - 1]
            ranges.size = top - 2
            val newStart = stack[top - 2]
            ranges.size = top - 3
            val oldEnd = stack[top - 3]
            top -= 4
            ranges.size = top
            val oldStart = stack[top]
            val oldLength = oldEnd - oldStart
            val newLength = newEnd - newStart
            // A range with one side empty has no match to find. Its removes or inserts are covered
            // later by the gaps between the recorded diagonals.
            if (oldLength >= 1 && newLength >= 1) {
                val maxD = (oldLength + newLength + 1) / 2
                val center = width / 2
                val first = center + 1
                // Seeding diagonal +1 lets the first forward step at d = 0 take its start x from
                // here, and likewise for the backward search.
                forward[first] = oldStart
                backward[first] = oldEnd
                var d = 0
                search@ while (d < maxD) {
                    val delta = oldLength - newLength
                    val abs = Math.abs(delta)
                    val minK = -d
                    // The two searches can only meet on a forward pass when the length difference
                    // is odd, and only on a backward pass when it is even. Each check is therefore
                    // enabled for one direction only.
                    val checkForward = (abs and 1) == 1
                    var k = minK
                    forwardPass@ while (true) {
                        if (k <= d) {
                            var x: Int
                            val startX: Int
                            // Extending from diagonal k-1 means a removal (x moves one right).
                            // Extending from k+1 means an insertion (x stays put). The
                            // further-reaching neighbour is preferred, and the edges -d and d have
                            // only one neighbour.
                            if (k != minK && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                startX = forward[k - 1 + center]
                                x = startX + 1
                            } else {
                                startX = forward[k + 1 + center]
                                x = startX
                            }
                            // Diagonal k holds the cells where the local x minus the local y
                            // equals k. This converts x back to y in absolute positions.
                            var y = x - oldStart + newStart - k
                            // startY is where the snake began before this round's single step.
                            // When d > 0 and x was not advanced (a downward step from diagonal
                            // k+1), the step was in y, so the start lies one row above.
                            val startY = y - ((if (d != 0) 1 else 0) and (if (x == startX) 1 else 0))
                            while (x < oldEnd && y < newEnd && callback.areSame(x, y)) {
                                x++
                                y++
                            }
                            forward[center + k] = x
                            if (checkForward) {
                                val backwardK = delta - k
                                // delta - k turns a forward diagonal number into the backward
                                // numbering. The paths overlap once the backward x on that
                                // diagonal is at or left of the forward x.
                                if (backwardK >= minK + 1 && backwardK <= d - 1 && backward[center + backwardK] <= x) {
                                    snake[0] = startX
                                    snake[1] = startY
                                    snake[2] = x
                                    snake[3] = y
                                    snake[4] = 0
                                    break@forwardPass
                                }
                            }
                            k += 2
                            continue
                        }
                        val checkBackward = (delta and 1) == 0
                        var backK = minK
                        while (true) {
                            if (backK <= d) {
                                var x: Int
                                val startX: Int
                                if (backK != minK && (backK == d || backward[backK + 1 + center] >= backward[backK - 1 + center])) {
                                    startX = backward[backK - 1 + center]
                                    x = startX - 1
                                } else {
                                    startX = backward[backK + 1 + center]
                                    x = startX
                                }
                                // Backward diagonals are numbered from the end corner (oldEnd,
                                // newEnd), so y is measured back from newEnd.
                                var y = newEnd - (oldEnd - x - backK)
                                val startY = y + ((if (d != 0) 1 else 0) and (if (x == startX) 1 else 0))
                                while (x > oldStart && y > newStart && callback.areSame(x - 1, y - 1)) {
                                    x--
                                    y--
                                }
                                backward[center + backK] = x
                                if (checkBackward) {
                                    val forwardK = delta - backK
                                    if (forwardK >= minK && forwardK <= d && forward[center + forwardK] >= x) {
                                        snake[0] = x
                                        snake[1] = y
                                        snake[2] = startX
                                        snake[3] = startY
                                        snake[4] = 1
                                        break
                                    }
                                }
                                backK += 2
                                continue
                            }
                            d++
                            continue@search
                        }
                        break
                    }
                    // Only snakes with at least one diagonal step are recorded. If the snake also
                    // holds the single insert or remove step that led into it (yLength differs
                    // from length), the start moves one place past that step. For example, a
                    // forward snake from (2,1) to (4,4) is longer in y, so x stays 2 and y becomes
                    // 2, which gives the diagonal (2,2) with length 2.
                    if (Math.min(snake[2] - snake[0], snake[3] - snake[1]) > 0) {
                        var x = snake[0]
                        var y = snake[1]
                        val yLength = snake[3] - y
                        var length = snake[2] - x
                        if (yLength != length) {
                            length = Math.min(length, yLength)
                            val reverse = snake[4]
                            val reverseFlag = if (reverse != 0) 1 else 0
                            val endY = snake[3]
                            val startY = snake[1]
                            val endX = snake[2]
                            val startX = snake[0]
                            x += ((if (endY - startY > endX - startX) 1 else 0) or reverseFlag) xor 1
                            y += ((if (reverse != 0) 1 else 0) or ((if (endY - startY > endX - startX) 1 else 0) xor 1)) xor 1
                        }
                        diagonals.pushTriple(x, y, length)
                    }
                    // The ranges on each side of the middle snake are searched next. They are
                    // popped in any order, which is why the diagonals are sorted afterwards.
                    ranges.pushRange(oldStart, snake[0], newStart, snake[1])
                    ranges.pushRange(snake[2], oldEnd, snake[3], newEnd)
                    break
                }
            }
        }
        val count = diagonals.size
        if (count % 3 != 0) {
            Checks.fail("Array size not a multiple of 3")
        }
        // Ranges finish out of order, so the triples are sorted by position before they are
        // applied. count - 3 is the index of the last triple.
        if (count > 3) {
            diagonals.sortTriples(0, count - 3)
        }
        // A zero-length sentinel at (oldSize, newSize) makes the final pass flush any trailing
        // removals and insertions.
        diagonals.pushTriple(oldSize, newSize, 0)
        var index = 0
        var oldIndex = 0
        var newIndex = 0
        while (index < diagonals.size) {
            val content = diagonals.content
            val startX = content[index]
            var length = content[index + 2]
            // Old entries before removeUntil and new entries before insertUntil are not on this
            // diagonal. They are removed and inserted first, and then length entries are walked as
            // matches.
            val removeUntil = startX
            val insertUntil = content[index + 1]
            index += 3
            var chain: CartRepository = callback.chain
            while (true) {
                chain = callback.chain
                if (oldIndex >= removeUntil) {
                    break
                }
                val removed = callback.node.child!!
                // Nodes with kind bit 2 own a coordinator. Before one is removed, its neighbours
                // in the coordinator chain are joined, and its inner coordinator passes to the
                // nodes above.
                if ((removed.kindSet and 2) != 0) {
                    val coordinator = removed.coordinator!!
                    val outer = coordinator.outer
                    val inner = coordinator.inner!!
                    if (outer != null) {
                        outer.inner = inner
                    }
                    inner.outer = outer
                    propagateCoordinator(chain, callback.node, inner)
                }
                // detachNode returns the parent, so callback.node stays on the node just before
                // the next old element.
                callback.node = detachNode(removed)
                oldIndex++
            }
            while (newIndex < insertUntil) {
                val position = callback.offset + newIndex
                val anchor = callback.node
                val element = callback.after.content[position] as ModifierElement
                val created = createNode(element, anchor)
                callback.node = created
                // In an attached chain the new node is attached and invalidated at once. Otherwise
                // pendingInsert leaves that work to finishUpdates.
                if (callback.attach) {
                    val child = created.child!!
                    val coordinator = child.coordinator!!
                    val layoutModifier = LayoutNode.attachNode(callback.node)
                    if (layoutModifier != null) {
                        val modifierCoordinator: Coordinator = ModifierCoordinator(chain.cartApi as TreeNode, layoutModifier)
                        callback.node.updateCoordinator(modifierCoordinator)
                        propagateCoordinator(chain, callback.node, modifierCoordinator)
                        // The new modifier coordinator is spliced between the child's coordinator
                        // and whatever was outside it.
                        modifierCoordinator.outer = coordinator.outer
                        modifierCoordinator.inner = coordinator
                        coordinator.outer = modifierCoordinator
                    } else {
                        callback.node.updateCoordinator(coordinator)
                    }
                    callback.node.markAttached()
                    callback.node.onAttached()
                    val inserted = callback.node
                    if (!inserted.attached) {
                        Checks.fail("autoInvalidateInsertedNode called on unattached node")
                    }
                    NodeKinds.invalidateNode(inserted, -1, 1)
                } else {
                    created.pendingInsert = true
                }
                newIndex++
            }
            while (true) {
                val remaining = length - 1
                if (length <= 0) {
                    break
                }
                val next = callback.node.child!!
                callback.node = next
                val beforeVector = callback.before
                val start = callback.offset
                val previous = beforeVector.content[start + oldIndex] as ModifierElement
                val current = callback.after.content[start + newIndex] as ModifierElement
                // Equal elements need no update. Only changed ones reach updateNode.
                if (previous != current) {
                    updateNode(previous, current, callback.node)
                }
                oldIndex++
                newIndex++
                length = remaining
            }
        }
        // Aggregate kinds are rebuilt from the tail upward, so each node gets the OR of its own
        // kinds and those of every node below it. For example, kinds 1, 4, 2 from top to tail give
        // 7, 6, 2. The head keeps its own value.
        var current = (watchdog as ChainTail).parent
        var aggregate = 0
        while (current != null && current !== (converter as ChainHead)) {
            aggregate = aggregate or current.kindSet
            current.aggregateKindSet = aggregate
            current = current.parent
        }
    }

    /**
     * Walks from the tail up to the head, building the coordinator chain from the innermost
     * outward. Nodes without a layout modifier share the coordinator of the nearest layout node
     * below them.
     */
    fun syncCoordinators() {
        var node = (watchdog as ChainTail).parent
        var coordinator: Coordinator = config as InnerCoordinator
        var layoutNode = cartApi as TreeNode
        while (true) {
            layoutNode = cartApi as TreeNode
            if (node == null) {
                break
            }
            val layoutModifier = LayoutNode.attachNode(node)
            if (layoutModifier != null) {
                val current = node.coordinator
                val modifierCoordinator: ModifierCoordinator
                if (current != null) {
                    modifierCoordinator = current as ModifierCoordinator
                    val previous = modifierCoordinator.modifier
                    modifierCoordinator.setModifier(layoutModifier)
                    // A changed modifier makes any cached layer stale.
                    if (previous !== node) {
                        val layer = modifierCoordinator.layer
                        if (layer != null) {
                            (layer as RenderLayer).invalidate()
                        }
                    }
                } else {
                    modifierCoordinator = ModifierCoordinator(layoutNode, layoutModifier)
                    node.updateCoordinator(modifierCoordinator)
                }
                coordinator.outer = modifierCoordinator
                modifierCoordinator.inner = coordinator
                coordinator = modifierCoordinator
            } else {
                node.updateCoordinator(coordinator)
            }
            node = node.parent
        }
        // The outermost coordinator is wrapped by the parent layout node's inner coordinator, or
        // by nothing at the root. It is kept in result.
        val parent = layoutNode.parent()
        coordinator.outer = if (parent != null) parent.chain.config as InnerCoordinator else null
        result = coordinator
    }

    fun addItemFromConflictDialog(simpleSku: String, quantity: Int, configSku: String, campaignId: String): PeekingSingle {
        val zipped = zipWithExperiments(
            addItem(
                AddToCartRequestParams(simpleSku, configSku, campaignId, quantity, intArrayOf(506), null),
                RequestSource.CONFLICT_SIZE_DIALOG
            ),
            (converter as CartMapper)::convert
        )
        // The chain runs in this order: the update callback, then saving to the DAO, then the
        // error callback.
        val updates = PeekingSingle(zipped, (cartService as CartRepositoryService)::onCartUpdate, 1)
        val saved = ChainedSingle(updates, { details -> (database as CartItemsDao).save(details) }, 2)
        return PeekingSingle(saved, (cartService as CartRepositoryService)::onCartUpdateError, 0)
    }

        @JvmStatic
        fun updateNode(previous: ModifierElement, next: ModifierElement, node: HeadNode) {
            if (previous is NodeCoordinatorBase && next is NodeCoordinatorBase) {
                next.update(node)
                if (node.attached) {
                    NodeKinds.invalidateUpdated(node)
                    return
                }
                node.pendingUpdate = true
                return
            }
            if (node is TailModifierNode) {
                if (node.attached) {
                    node.detachElement()
                }
                node.element = next
                node.kindSet = NodeKinds.elementKindSet(next)
                if (node.attached) {
                    node.attachElement(false)
                }
                if (node.attached) {
                    NodeKinds.invalidateUpdated(node)
                    return
                }
                node.pendingUpdate = true
                return
            }
            Checks.fail("Unknown Modifier.Node type")
        }

        /** Hands [coordinator] to the nodes above [node] up to the next layout node or the head. */
        @JvmStatic
        fun propagateCoordinator(chain: CartRepository, node: HeadNode, coordinator: Coordinator) {
            var current = node.parent
            while (current != null) {
                if (current === (chain.converter as ChainHead)) {
                    val parent = (chain.cartApi as TreeNode).parent()
                    coordinator.outer = if (parent != null) parent.chain.config as InnerCoordinator else null
                    chain.result = coordinator
                    return
                }
                if ((current.kindSet and 2) != 0) {
                    break
                }
                current.updateCoordinator(coordinator)
                current = current.parent
            }
        }

        @JvmStatic
        fun detachNode(node: HeadNode): HeadNode {
            val attached = node.attached
            if (attached) {
                if (!attached) {
                    Checks.fail("autoInvalidateRemovedNode called on unattached node")
                }
                NodeKinds.invalidateNode(node, -1, 2)
                node.onDetaching()
                node.markDetached()
            }
            val child = node.child
            val parent = node.parent
            if (child != null) {
                child.parent = parent
                node.child = null
            }
            if (parent != null) {
                parent.child = child
                node.parent = null
            }
            return parent!!
        }

    constructor(layoutNode: TreeNode) {
        kind = 1
        this.cartApi = layoutNode
        val head: HeadNode = ChainHead()
        // -1 sets every bit, so a mask test against the head always passes.
        head.aggregateKindSet = -1
        converter = head
        val inner = InnerCoordinator(layoutNode)
        config = inner
        result = inner
        watchdog = inner.tail
        store = watchdog
        // This vector starts with room for 16 modifiers.
        cartService = NodeVector(arrayOfNulls<Modifier>(16))
    }

    /**
     * Looks up the accessors of one repeated field by name. For example, "Tag" gives getTagList,
     * getTag(int), setTag(int, T), addTag(T), getTagCount and clearTag. T is the return type of
     * getTag(int).
     */
    constructor(camelCaseName: String?, messageClass: Class<*>?, builderClass: Class<*>?) {
        kind = 4
        converter = R0_2.`_access$1000`(messageClass, "get" + camelCaseName + "List", arrayOf<Class<*>>())
        config = R0_2.`_access$1000`(builderClass, "get" + camelCaseName + "List", arrayOf<Class<*>>())
        val intType: Class<*> = Int::class.javaPrimitiveType!!
        val getMethod = R0_2.`_access$1000`(messageClass, "get" + camelCaseName, arrayOf(intType))
        result = getMethod
        watchdog = R0_2.`_access$1000`(builderClass, "get" + camelCaseName, arrayOf(intType))
        val elementType: Class<*> = getMethod.returnType
        cartApi = elementType
        store = R0_2.`_access$1000`(builderClass, "set" + camelCaseName, arrayOf(intType, elementType))
        provider = R0_2.`_access$1000`(builderClass, "add" + camelCaseName, arrayOf(elementType))
        consent = R0_2.`_access$1000`(messageClass, "get" + camelCaseName + "Count", arrayOf<Class<*>>())
        cartService = R0_2.`_access$1000`(builderClass, "get" + camelCaseName + "Count", arrayOf<Class<*>>())
        database = R0_2.`_access$1000`(builderClass, "clear" + camelCaseName, arrayOf<Class<*>>())
    }

    override fun a(builder: E0_2): Int {
        val args = arrayOf<Any?>()
        return R0_2.`_access$1100`(cartService as Method, builder, args) as Int
    }

    /**
     * A repeated field has no presence, so a has-check is not supported.
     */
    override fun b(builder: E0_2): Boolean {
        throw UnsupportedOperationException("hasField() called on a repeated field.")
    }

    override fun c(builder: E0_2): Any? {
        val args = arrayOf<Any?>()
        return R0_2.`_access$1100`(config as Method, builder, args)
    }

    /**
     * The element type of this field is not a message, so there is no nested builder.
     */
    override fun d(): C1_2 {
        throw UnsupportedOperationException("newBuilderForField() called on a non-Message type.")
    }

    override fun e(message: R0_2): Any? {
        return l(message)
    }

    override fun f(builder: E0_2, index: Int): Any? {
        val args = arrayOf<Any?>(index)
        return R0_2.`_access$1100`(watchdog as Method, builder, args)
    }

    override fun g(index: Int, message: R0_2): Any? {
        val args = arrayOf<Any?>(index)
        return R0_2.`_access$1100`(result as Method, message, args)
    }

    override fun i(builder: E0_2, index: Int, value: Any?) {
        val args = arrayOf<Any?>(index, value)
        R0_2.`_access$1100`(store as Method, builder, args)
    }

    override fun j(builder: E0_2, index: Int): C1_2 {
        throw UnsupportedOperationException("getRepeatedFieldBuilder() called on a non-Message type.")
    }

    override fun k(builder: E0_2, value: Any?) {
        R0_2.`_access$1100`(provider as Method, builder, arrayOf<Any?>(value))
    }

    override fun l(message: R0_2): Any? {
        val args = arrayOf<Any?>()
        return R0_2.`_access$1100`(converter as Method, message, args)
    }

    override fun m(builder: E0_2): C1_2 {
        throw UnsupportedOperationException("getFieldBuilder() called on a non-Message type.")
    }

    override fun n(message: R0_2): Boolean {
        throw UnsupportedOperationException("hasField() called on a repeated field.")
    }

    override fun o(message: R0_2): Int {
        val args = arrayOf<Any?>()
        return R0_2.`_access$1100`(consent as Method, message, args) as Int
    }

    override fun p(builder: E0_2) {
        val args = arrayOf<Any?>()
        R0_2.`_access$1100`(database as Method, builder, args)
    }

    /**
     * Replaces the whole list by clearing it and then adding each element in order. value must be
     * a List.
     */
    override fun r(builder: E0_2, value: Any?) {
        p(builder)
        for (element in value as List<*>) {
            k(builder, element)
        }
    }

// Session 5 (cartc): kind 3 (the transport event builder: its constructor, addMetadata, build) and kind 1's
// toString and createNode (Compose modifier node chain); nothing constructs either kind.
    constructor() {
        kind = 3
    }

    override fun toString(): String {
        // For kind 1 this lists the nodes from store up to the tail, for example "[a,b]". An empty
        // chain gives "[]".
        when (kind) {
            1 -> {
                val builder = StringBuilder("[")
                var node = store as HeadNode?
                val tail = watchdog as ChainTail
                if (node !== tail) {
                    while (node != null && node !== tail) {
                        builder.append(node.toString())
                        if (node.child === tail) {
                            builder.append("]")
                            break
                        }
                        builder.append(",")
                        node = node.child
                    }
                } else {
                    builder.append("]")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * The metadata map must be set before entries can be added.
     */
    fun addMetadata(key: String?, value: String?) {
        val metadata = store as HashMap<String?, String?>?
        if (metadata == null) {
            throw IllegalStateException("Property \"autoMetadata\" has not been set")
        }
        metadata[key] = value
    }

    /**
     * Every absent required property is collected into one message, for example "Missing required
     * properties: encodedPayload eventMillis". The remaining fields may be null.
     */
    fun build(): EventRecord {
        var missing: String
        if (cartApi as String? == null) {
            missing = " transportName"
        } else {
            missing = ""
        }
        if (config as EncodedPayload? == null) {
            missing = missing + " encodedPayload"
        }
        if (result as Long? == null) {
            missing = missing + " eventMillis"
        }
        if (watchdog as Long? == null) {
            missing = missing + " uptimeMillis"
        }
        if (store as HashMap<*, *>? == null) {
            missing = missing + " autoMetadata"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return EventRecord(
            cartApi as String?,
            converter as Int?,
            config as EncodedPayload?,
            result as Long?,
            watchdog as Long?,
            store as HashMap<String?, String?>?,
            provider as Int?,
            consent as String?,
            cartService as ByteArray?,
            database as ByteArray?
        )
    }

        @JvmStatic
        fun createNode(element: ModifierElement, anchor: HeadNode): HeadNode {
            val node: HeadNode
            if (element is NodeCoordinatorBase) {
                node = element.create()
                node.kindSet = NodeKinds.nodeKindSet(node)
            } else {
                val compat = TailModifierNode()
                compat.kindSet = NodeKinds.elementKindSet(element)
                compat.element = element
                compat.keys = HashSet()
                node = compat
            }
            if (node.attached) {
                Checks.fail("A ModifierNodeElement cannot return an already attached node from create() ")
            }
            node.pendingInsert = true
            val child = anchor.child
            if (child != null) {
                child.parent = node
                node.child = child
            }
            anchor.child = node
            node.parent = anchor
            return node
        }

}
