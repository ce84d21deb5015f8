/*
 * A two-argument function whose kind selects one of three behaviours. Kinds 0 and 1 pass the
 * delegate to a composable helper along with the composer and the fixed value b_2.B(7). Any other
 * kind runs the delegate as a list saver: it builds a list, checks each non-null item with the
 * scope's validator, and then copies the result or returns null when it is empty.
 */
package app.coroutines.lambda;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.b_2;

import app.compose.util.ComposeUiHelpers;

import functions.Function2;

import kotlin.Unit;

import saveable.SaveValidator;
import saveable.SaverScope;

import java.util.ArrayList;
import java.util.List;

public final class SaveableListFunction implements Function2 {
    public final Function2 delegate;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                int changed = b_2.B(7);
                ComposeUiHelpers.ContentWithInsets(this.delegate, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                int changed = b_2.B(7);
                ComposeUiHelpers.ViewEffects(this.delegate, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                SaverScope saverScope = (SaverScope) obj;
                List list = (List) this.delegate.invoke(saverScope, obj2);
                int size = list.size();
                // Every non-null item must be saveable by the scope's validator.
                for (int i2 = 0; i2 < size; i2++) {
                    Object next = list.get(i2);
                    if (next != null) {
                        SaveValidator saveValidator = saverScope.validator;
                        // A null validator skips the check, so every item passes; the first item
                        // that fails stops the loop with its index in the message.
                        if (saveValidator != null && !saveValidator.canSave(next)) {
                            throw new IllegalArgumentException("item at index " + i2 + " can't be saved: " + next);
                        }
                    }
                }
                // An empty list saves as null. A non-empty list is copied into a new ArrayList, so
                // later changes to the delegate's list don't reach the saved value.
                return !list.isEmpty() ? new ArrayList<>(list) : null;
            }
        }
    }

    /**
     * The middle int is ignored; the kind comes from the third argument.
     */
    public SaveableListFunction(Function2 function2, int i, int i2) {
        this.kind = i2;
        this.delegate = function2;
    }

    public SaveableListFunction(Function2 function2) {
        this.kind = 2;
        this.delegate = function2;
    }
}
