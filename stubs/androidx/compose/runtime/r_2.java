// Stand-in for an obfuscated Compose runtime class: the composer. It runs the composable lambdas
// it is handed, keeps remembered values and state in a tree of groups across recompositions, and
// records the nodes that composables emit (with the values set on them) in a tree of r_2.Node,
// which composition.StandInContent shows through the served Compose UI. It never skips
// a group: a recomposition runs the whole content again against the remembered slots; a
// composition's own state writes recompose nothing; a write to a served snapshot state recomposes
// the compositions that read it. LaunchedEffects run on the main thread, with its frame clock.
package androidx.compose.runtime;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class r_2 implements m_2 {

    /** A node that a composable emitted, the values set on it, and the nodes inside it. */
    public static final class Node {
        public Object value;
        /** The factory that made value (a node of the served UI is made again by it where the content shows). */
        public Object factory;
        public final Map<Object, Object> props = new LinkedHashMap<>();
        public final List<Node> children = new ArrayList<>();

        @Override
        public String toString() {
            return "Node(" + value + ", " + props + ", " + children + ")";
        }
    }

    private static final class Group {
        final int key;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();
        Node node;
        p0_2 scope;

        Group(int key) {
            this.key = key;
        }
    }

    private static final class Frame {
        final Group group;
        final int slot;
        final int child;
        final boolean inserting;
        final long hash;

        Frame(Group group, int slot, int child, boolean inserting, long hash) {
            this.group = group;
            this.slot = slot;
            this.child = child;
            this.inserting = inserting;
            this.hash = hash;
        }
    }

    private static final List<WeakReference<r_2>> live = new ArrayList<>();
    private static final kotlinx.coroutines.flow.MutableStateFlow<Long> WRITES =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0L);

    /** Whether the group being composed is new (nothing remembered for it yet). */
    public boolean S;
    /** The hash of the keys of the groups around the current point. */
    public long T;
    /** Where the changes that a composition makes are recorded. */
    public final ChangeWriter M = new ChangeWriter();
    /** The state (B0_2) that the composition is composed against, while one is set. */
    public Object G;
    /** The offsets and the map of a part being moved into the composition, while one is. */
    public Object o;
    public Object v_3;

    /** Records the changes of a composition into changeList, while it is enabled. */
    public static final class ChangeWriter {
        public Object changeList;
        public boolean enabled = true;
    }

    private final Group rootGroup = new Group(0);
    private final Node rootNode = new Node();
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final ArrayDeque<Node> nodes = new ArrayDeque<>();
    private final ArrayDeque<k0_2> locals = new ArrayDeque<>();
    private Group current = rootGroup;
    private int slot;
    private int child;
    private Object content;
    private boolean invalid;
    private int compositions;
    /** Whether the last slot operation was a read (K) that f0 may replace. */
    private boolean pendingRead;

    public r_2() {
        synchronized (live) {
            live.add(new WeakReference<>(this));
        }
        locals.push(new k0_2());
    }

    static {
        // Writes to the served Compose snapshot state (mutableStateOf of androidx.compose.runtime,
        // as source-level views hold it) recompose the compositions that read it.
        androidx.compose.runtime.snapshots.Snapshot.Companion.registerGlobalWriteObserver(state -> {
            if (r_2.composing == 0) {
                WRITES.setValue(WRITES.getValue() + 1);
                for (r_2 c : compositions()) {
                    if (c.reads.contains(state)) c.invalid = true;
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The served snapshot states that the last composition read. */
    private Set<Object> reads = Collections.emptySet();

    /** How many compositions are composing now; their own writes (an updated state) recompose nothing. */
    private static int composing;

    /** Marks every live composition for recomposition (a state write calls this). */
    public static void invalidateAll() {
        if (composing > 0) {
            return;
        }
        WRITES.setValue(WRITES.getValue() + 1);
        synchronized (live) {
            for (Iterator<WeakReference<r_2>> it = live.iterator(); it.hasNext(); ) {
                r_2 c = it.next().get();
                if (c == null) {
                    it.remove();
                } else {
                    c.invalid = true;
                }
            }
        }
    }

    /** The live compositions, oldest first, from whose nodes a run reads what the screens show. */
    public static List<r_2> compositions() {
        List<r_2> compositions = new ArrayList<>();
        synchronized (live) {
            for (WeakReference<r_2> reference : live) {
                r_2 c = reference.get();
                if (c != null) {
                    compositions.add(c);
                }
            }
        }
        return compositions;
    }

    /** Counts the state writes; snapshot flows (b_2.y) read their state again after each. */
    public static kotlinx.coroutines.flow.StateFlow<Long> writes() {
        return WRITES;
    }

    /** Composes content, a composable lambda (composer, changed), and keeps it for recomposition. */
    public void setContent(Object content) {
        this.content = content;
        compose();
    }

    /** Composes the content again if a state that it may read changed since; true if it did. */
    public boolean recomposeIfInvalid() {
        if (!invalid || content == null) {
            return false;
        }
        compose();
        return true;
    }

    private void compose() {
        // Lets the next write to each served state object be observed again.
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
        invalid = false;
        frames.clear();
        nodes.clear();
        current = rootGroup;
        slot = 0;
        child = 0;
        S = compositions == 0;
        T = 0;
        rootNode.children.clear();
        nodes.push(rootNode);
        composing++;
        Set<Object> read = Collections.newSetFromMap(new IdentityHashMap<>());
        try {
            androidx.compose.runtime.snapshots.Snapshot.Companion.observe(state -> {
                read.add(state);
                return kotlin.Unit.INSTANCE;
            }, null, () -> Lambdas.invoke(content, this, 0));
        } finally {
            composing--;
            reads = read;
        }
        compositions++;
    }

    /** The nodes emitted by the last composition. */
    public Node getRoot() {
        return rootNode;
    }

    /** How many times the content was composed. */
    public int getCompositions() {
        return compositions;
    }

    private void startGroup(int key) {
        pendingRead = false;
        frames.push(new Frame(current, slot, child, S, T));
        Group g = child < current.children.size() ? current.children.get(child) : null;
        boolean inserting = S;
        if (g == null || g.key != key) {
            Group fresh = new Group(key);
            if (g == null) {
                current.children.add(fresh);
            } else {
                current.children.set(child, fresh);
            }
            g = fresh;
            inserting = true;
        }
        current = g;
        slot = 0;
        child = 0;
        S = inserting;
        T = Long.rotateLeft(T, 3) ^ key;
    }

    private void endGroup() {
        pendingRead = false;
        Group g = current;
        while (g.children.size() > child) {
            g.children.remove(g.children.size() - 1);
        }
        while (g.slots.size() > slot) {
            g.slots.remove(g.slots.size() - 1);
        }
        Frame f = frames.pop();
        current = f.group;
        slot = f.slot;
        child = f.child + 1;
        S = f.inserting;
        T = f.hash;
    }

    @Override
    public void V(int key) {
        startGroup(key);
    }

    @Override
    public void p(boolean isNode) {
        if (isNode && nodes.size() > 1) {
            nodes.pop();
        }
        endGroup();
    }

    @Override
    public Object K() {
        pendingRead = true;
        if (slot < current.slots.size()) {
            return current.slots.get(slot++);
        }
        current.slots.add(l_2.a);
        slot++;
        return l_2.a;
    }

    @Override
    public void f0(Object value) {
        Object old = pendingRead && slot > 0 ? current.slots.get(slot - 1) : null;
        // A LaunchedEffect (a collectAsState's too) starts when it is stored and stops when replaced.
        if (old instanceof LaunchedEffectImpl && old != value) ((LaunchedEffectImpl) old).onForgotten();
        if (value instanceof LaunchedEffectImpl && old != value) ((LaunchedEffectImpl) value).onRemembered();
        if (pendingRead && slot > 0) {
            current.slots.set(slot - 1, value);
        } else {
            // Written without a read first (as when a new group stores a value): a new slot.
            current.slots.add(slot, value);
            slot++;
        }
        pendingRead = false;
    }

    @Override
    public boolean f(Object value) {
        Object old = K();
        if (old == l_2.a || !Objects.equals(old, value)) {
            f0(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean h(Object value) {
        Object old = K();
        if (old != value) {
            f0(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean d(int value) {
        return f(value);
    }

    @Override
    public boolean e(long value) {
        return f(value);
    }

    @Override
    public boolean g(boolean value) {
        return f(value);
    }

    @Override
    public boolean c(float value) {
        return f(value);
    }

    @Override
    public m_2 W(int key) {
        startGroup(key);
        if (current.scope == null) {
            current.scope = new p0_2();
        }
        return this;
    }

    @Override
    public p0_2 r() {
        p0_2 scope = current.scope;
        endGroup();
        return scope;
    }

    @Override
    public void Q() {
        slot = current.slots.size();
        child = current.children.size();
        Node node = current.node;
        if (node != null && !nodes.isEmpty() && nodes.peek() != node) {
            nodes.peek().children.add(node);
        }
    }

    @Override
    public boolean z() {
        return false;
    }

    /** Whether a group with these changed bits runs; this composer runs every group. */
    public boolean N(int changed, boolean dirty) {
        return true;
    }

    /** Starts the group of defaulted parameters. */
    public void S() {
        startGroup(-127);
    }

    /** Whether defaulted parameters must be computed again; always, as nothing is skipped. */
    public boolean x() {
        return true;
    }

    /** Ends the group of defaulted parameters. */
    public void q() {
        endGroup();
    }

    @Override
    public Object j(Object local) {
        for (k0_2 map : locals) {
            if (map.values.containsKey(local)) {
                return map.values.get(local);
            }
        }
        if (local instanceof V0_2) {
            return ((V0_2) local).defaultValue();
        }
        if (local instanceof CompositionLocal && host != null) {
            // A served composition local that nothing here provides reads the hosting composition's value.
            return host.get((CompositionLocal<?>) local);
        }
        if (local instanceof CompositionLocal) {
            // A served composition local that nothing provides reads its default, as it does in a
            // served composition.
            return ((CompositionLocal<?>) local).getDefaultValueHolder$runtime()
                    .readValue(androidx.compose.runtime.internal.PersistentCompositionLocalMapKt.persistentCompositionLocalHashMapOf());
        }
        return null;
    }

    /** Starts a replaceable group under key (the short name that the decompiled callers use). */
    public void U(int key) {
        V(key);
    }

    /** Ends the current group; isNode ends a node group. */
    public void r(boolean isNode) {
        p(isNode);
    }

    /** Reads a composition local. */
    public Object l(Object local) {
        return j(local);
    }

    /** The composition locals provided at this point. */
    public k0_2 l() {
        k0_2 merged = new k0_2();
        for (Iterator<k0_2> it = locals.descendingIterator(); it.hasNext(); ) {
            merged.values.putAll(it.next().values);
        }
        return merged;
    }

    /** Provides value for local to the whole composition. */
    public void provide(Object local, Object value) {
        locals.peekLast().values.put(local, value);
    }

    /** The served composition that hosts this one (its locals: the view, density ...), or null. */
    private CompositionLocalMap host;

    public void setHost(CompositionLocalMap host) {
        this.host = host;
    }

    /** The context that the composition runs in: provides it and its resources (R0.U_2). */
    public void setContext(android.content.Context context) {
        provide(R0.U_2.b, context);
        provide(R0.U_2.c, context.getResources());
    }

    /** Provides values (local to value) to the groups composed until the matching pop. */
    public void pushLocals(k0_2 provided) {
        locals.push(provided);
    }

    public void popLocals() {
        if (locals.size() > 1) {
            locals.pop();
        }
    }

    /** Starts a node group. */
    public void Y() {
        startGroup(125);
    }

    /** Creates the node of a new node group with factory and enters it. */
    public void k(Object factory) {
        Node node = new Node();
        node.value = Lambdas.invoke(factory);
        node.factory = factory;
        current.node = node;
        enterNode(node);
    }

    /** Enters the node that the current node group made last time. */
    public void i0() {
        Node node = current.node;
        if (node == null) {
            node = new Node();
            current.node = node;
        }
        enterNode(node);
    }

    private void enterNode(Node node) {
        node.children.clear();
        nodes.peek().children.add(node);
        nodes.push(node);
    }

    /** Sets value on the current node through setter (a function of node and value). */
    public void apply(Object value, Object setter) {
        Node node = nodes.peek();
        node.props.put(setter, value);
        if (node.value != null) {
            Lambdas.invoke(setter, node.value, value);
        }
    }

    /** Records a leaf node of kind (a text, an image, a button ...) in the node being composed. */
    public Node emit(Object kind) {
        Node node = new Node();
        node.value = kind;
        nodes.peek().children.add(node);
        return node;
    }

    /** Records a node of kind and composes what follows into it, until close(). */
    public Node open(Object kind) {
        Node node = emit(kind);
        nodes.push(node);
        return node;
    }

    /** Ends the node that open() began. */
    public void close() {
        if (nodes.size() > 1) {
            nodes.pop();
        }
    }

    /** The node being composed into. */
    public Node currentNode() {
        return nodes.peek();
    }

    // The served runtime's Composer (m_2 extends it): its members on this composer, so that code
    // written on the served runtime composes here. Nodes are recorded (StandInContent shows them); there is no apply
    // phase and no source information; subcompositions join the hosting composition's context.

    /** The applier that node code checks for (the served UI's, over a root that nothing attaches): nodes are recorded by this composer, not applied. */
    private final Applier<?> applier = new androidx.compose.ui.node.UiApplier(new androidx.compose.ui.node.LayoutNode());

    @Override
    public Applier<?> getApplier() {
        return applier;
    }

    @Override
    public boolean getInserting() {
        return S;
    }

    @Override
    public boolean getSkipping() {
        return z();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return x();
    }

    @Override
    public RecomposeScope getRecomposeScope() {
        return current.scope;
    }

    @Override
    public Object getRecomposeScopeIdentity() {
        return current.scope;
    }

    @Override
    public long getCompositeKeyHashCode() {
        return T;
    }

    @Override
    public void startReplaceableGroup(int key) {
        V(key);
    }

    @Override
    public void endReplaceableGroup() {
        p(false);
    }

    @Override
    public void startReplaceGroup(int key) {
        V(key);
    }

    @Override
    public void endReplaceGroup() {
        p(false);
    }

    @Override
    public void startMovableGroup(int key, Object dataKey) {
        V(31 * key + Objects.hashCode(dataKey));
    }

    @Override
    public void endMovableGroup() {
        p(false);
    }

    @Override
    public void startDefaults() {
        S();
    }

    @Override
    public void endDefaults() {
        q();
    }

    @Override
    public m_2 startRestartGroup(int key) {
        return W(key);
    }

    @Override
    public p0_2 endRestartGroup() {
        return r();
    }

    @Override
    public void insertMovableContent(MovableContent<?> value, Object parameter) {
        Lambdas.invoke(value.getContent(), parameter, this, 0);
    }

    @Override
    public void insertMovableContentReferences(
            List<kotlin.Pair<MovableContentStateReference, MovableContentStateReference>> references) {
        throw new UnsupportedOperationException("content moves between compositions; this composer has one");
    }

    @Override
    public void sourceInformation(String sourceInformation) {
    }

    @Override
    public void sourceInformationMarkerStart(int key, String sourceInformation) {
    }

    @Override
    public void sourceInformationMarkerEnd() {
    }

    @Override
    public void disableSourceInformation() {
    }

    @Override
    public void collectParameterInformation() {
    }

    @Override
    public void skipToGroupEnd() {
        Q();
    }

    @Override
    public void deactivateToEndGroup(boolean changed) {
        Q();
    }

    /** Keeps the next group as the last composition left it. */
    @Override
    public void skipCurrentGroup() {
        if (child < current.children.size()) {
            child++;
        }
    }

    @Override
    public void startNode() {
        Y();
    }

    @Override
    public void startReusableNode() {
        Y();
    }

    @Override
    public <N> void createNode(kotlin.jvm.functions.Function0<? extends N> factory) {
        k(factory);
    }

    @Override
    public void useNode() {
        i0();
    }

    @Override
    public void endNode() {
        p(true);
    }

    @Override
    public void startReusableGroup(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }

    @Override
    public void endReusableGroup() {
        p(false);
    }

    @Override
    public void disableReusing() {
    }

    @Override
    public void enableReusing() {
    }

    @Override
    public int getCurrentMarker() {
        return frames.size();
    }

    @Override
    public void endToMarker(int marker) {
        while (frames.size() > marker) {
            endGroup();
        }
    }

    @Override
    public <N, T2> void apply(N value, kotlin.jvm.functions.Function2<? super T2, ? super N, kotlin.Unit> block) {
        apply(value, (Object) block);
    }

    @Override
    public Object joinKey(Object left, Object right) {
        return java.util.Arrays.asList(left, right);
    }

    /** The slot's value; a slot that holds nothing yet reads as the served Composer.Empty. */
    @Override
    public Object rememberedValue() {
        Object value = K();
        return value == l_2.a ? Composer.Companion.getEmpty() : value;
    }

    @Override
    public void updateRememberedValue(Object value) {
        f0(value);
    }

    @Override
    public boolean changed(Object value) {
        return f(value);
    }

    // The served Composer's primitive overloads only call themselves: each is the object form here.
    @Override public boolean changed(boolean value) { return f(value); }
    @Override public boolean changed(char value) { return f(value); }
    @Override public boolean changed(byte value) { return f(value); }
    @Override public boolean changed(short value) { return f(value); }
    @Override public boolean changed(int value) { return f(value); }
    @Override public boolean changed(float value) { return f(value); }
    @Override public boolean changed(long value) { return f(value); }
    @Override public boolean changed(double value) { return f(value); }

    @Override
    public void recordUsed(RecomposeScope scope) {
    }

    @Override
    public boolean shouldExecute(boolean parametersChanged, int flags) {
        return N(flags, parametersChanged);
    }

    /** Runs the effect at once: this composer has no apply phase to run it after. */
    @Override
    public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> effect) {
        effect.invoke();
    }

    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        final k0_2 provided = l();
        return new CompositionLocalMap() {
            @Override
            @SuppressWarnings("unchecked")
            public <L> L get(CompositionLocal<L> key) {
                return provided.values.containsKey(key) ? (L) provided.values.get(key) : (L) j(key);
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public <L> L consume(CompositionLocal<L> key) {
        return (L) j(key);
    }

    @Override
    public void startProviders(ProvidedValue<?>[] values) {
        k0_2 provided = new k0_2();
        for (ProvidedValue<?> value : values) {
            provided.values.put(value.getCompositionLocal(), value.getValue());
        }
        pushLocals(provided);
    }

    @Override
    public void endProviders() {
        popLocals();
    }

    @Override
    public void startProvider(ProvidedValue<?> value) {
        startProviders(new ProvidedValue<?>[] {value});
    }

    @Override
    public void endProvider() {
        popLocals();
    }

    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        throw new UnsupportedOperationException("the stand-in composer keeps no inspection data");
    }

    /** The hosting composition's context, which the served subcompositions (lazy lists) composed here join. */
    private CompositionContext parent;

    public void setParent(CompositionContext parent) {
        this.parent = parent;
    }

    @Override
    public CompositionContext buildContext() {
        if (parent == null) {
            throw new UnsupportedOperationException("a stand-in composition with no host composes no subcompositions");
        }
        return parent;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        // With the main thread's frame clock, as a served composition's effects have it (a served animation's awaits frames).
        return kotlinx.coroutines.Dispatchers.getMain().plus(
                androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain().get(MonotonicFrameClock.Key));
    }

    @Override
    public ControlledComposition getComposition() {
        throw new UnsupportedOperationException("the stand-in composer is no served composition");
    }
}
