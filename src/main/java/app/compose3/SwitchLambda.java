/*
 * A no-argument function whose kind chooses one of five actions on the captured object. Kind 0
 * calls the Function0 held in a Compose state, and kind 1 groups a list of entries into a map by
 * key. Kind 2 sends a CloseClickEvent to onClickListener, and kind 3 sends an
 * EmptyResultsMessageVisible to a captured Function1. Any other kind resumes a
 * CancellableContinuation if it is still active. onClickListener is set only by the two-argument
 * constructor, so kind 2 relies on that constructor.
 */
package app.compose3;

import collection.ObjectList;
import collection.ScatterMap;
import collection.ScatterMaps;
import coroutines.CancellableContinuation;
import catalog.event.CloseClickEvent;
import catalog.event.EmptyResultsMessageVisible;
import functions.Function0;
import functions.Function1;
import java.util.ArrayList;
import java.util.List;
import markers.MappedMarker;
import markers.MarkerTag;
import app.catalog.uimodel.DeliveryPromiseAlertMessageUiModel;

public final class SwitchLambda implements Function0 {
    public final int kind;
    public final Object captured;
    private Function1 onClickListener;

    public SwitchLambda(int index, Object owner) {
        this.kind = index;
        this.captured = owner;
    }

    /**
     * Kind 2: the model, and the listener that each click hands a close event for it.
     */
    public SwitchLambda(DeliveryPromiseAlertMessageUiModel model, Function1 onClickListener) {
        this(2, model);
        this.onClickListener = onClickListener;
    }


    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj = this.captured;

        switch (kind) {
            case 0: {
                float f = Dimens.base;
                ((Function0) ((androidx.compose.runtime.W_2) obj).getValue()).invoke();

                return unit;
            }
            case 1: {
                // Groups the entries by key; entries sharing a key are collected into one list.
                androidx.compose.runtime.j0_2 source = (androidx.compose.runtime.j0_2) obj;
                int size = source.a.size();
                ScatterMap map = new ScatterMap(size);
                ArrayList arrayList = source.a;
                int size2 = arrayList.size();

                for (int i = 0; i < size2; i++) {
                    androidx.compose.runtime.O_2 entry = (androidx.compose.runtime.O_2) arrayList.get(i);

                    Object _cursor = entry;
                    Object _entries = entry.b;
                    int _bitfield = entry.a;
                    Object obj2;
                    // An entry with a non-null b is keyed by a pair of a and b; otherwise the
                    // boxed int a alone is the key, so entries with the same a but different b
                    // land in different groups.
                    if (_entries != null) {
                        androidx.compose.runtime.N_2 groupKey = new androidx.compose.runtime.N_2(_bitfield, entry.b);
                        obj2 = groupKey;
                    } else {
                        obj2 = _bitfield;
                    }

                    // findIndex gives the slot of a present key, or a negative value whose bitwise
                    // complement is the slot to insert at.
                    int _expectedModCount = map.findIndex(obj2);
                    boolean absent = _expectedModCount < 0;
                    Object existing;
                    if (!absent) {
                        existing = map.values[_expectedModCount];
                    } else {
                        existing = null;
                    }

                    if (existing instanceof List && existing instanceof MappedMarker) {
                        boolean b = existing instanceof MarkerTag;
                    }
                    // The first entry for a key is stored as itself, a second turns the value into
                    // an ObjectList of both, and later ones are appended. For example, three
                    // entries with key 5 end as one list holding all three in input order.
                    if (existing != null) {
                        if (existing instanceof ObjectList) {
                            ObjectList list = (ObjectList) existing;
                            list.add(_cursor);

                            _cursor = list;
                        } else {
                            Object[] empty = ScatterMaps.emptyArray;
                            ObjectList list = new ObjectList(2);
                            list.add(existing);
                            list.add(_cursor);

                            _cursor = list;
                        }
                    }

                    // For a new key, both key and value are written at the complement slot; for an
                    // existing key, only the value is replaced.
                    if (absent) {
                        int mask = ~_expectedModCount;
                        map.keys[mask] = obj2;
                        map.values[mask] = _cursor;
                    } else {
                        map.values[_expectedModCount] = _cursor;
                    }
                }

                // The grouped map is wrapped in a MultiValueMap and returned in place of Unit.
                return new composition.MultiValueMap(map);
            }
            case 2: {
                // Each invocation creates a fresh CloseClickEvent for the captured model.
                onClickListener.invoke(new CloseClickEvent((DeliveryPromiseAlertMessageUiModel) obj));

                return unit;
            }
            case 3: {
                EmptyResultsMessageVisible visible = new EmptyResultsMessageVisible();
                ((Function1) obj).invoke(visible);
                return unit;
            }
            default: {
                CancellableContinuation continuation = (CancellableContinuation) obj;

                // Resumes only while the continuation is active, so an invocation after it has
                // resumed or been cancelled does nothing.
                if (continuation.isActive()) {
                    continuation.resumeWith(unit);
                }
                return unit;
            }
        }
    }
}
