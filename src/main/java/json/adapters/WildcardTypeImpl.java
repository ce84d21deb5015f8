/*
 * A WildcardType with exactly one upper bound and at most one lower bound, passed as the first and
 * second arrays. With no lower bound, the canonical upper bound is stored and the lower bound is
 * null. With one lower bound, the upper bound must be Object.class and the canonical lower bound
 * is stored. The bound that gets stored is null-checked and rejected if primitive.
 */
package json.adapters;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

import json.TypeTokens;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] typeArr, Type[] typeArr2) {
        // More than one lower bound, or any upper-bound count other than one, throws
        // IllegalArgumentException.
        if (typeArr2.length > 1) {
            throw new IllegalArgumentException();
        }
        if (typeArr.length != 1) {
            throw new IllegalArgumentException();
        }
        if (typeArr2.length != 1) {
            Objects.requireNonNull(typeArr[0]);
            ListUtils.checkNotPrimitive(typeArr[0]);
            this.lowerBound = null;
            this.upperBound = ListUtils.canonicalize(typeArr[0]);
            return;
        }
        Objects.requireNonNull(typeArr2[0]);
        ListUtils.checkNotPrimitive(typeArr2[0]);
        // A lower-bounded wildcard may only have Object as its upper bound.
        if (typeArr[0] != Object.class) {
            throw new IllegalArgumentException();
        }
        this.lowerBound = ListUtils.canonicalize(typeArr2[0]);
        this.upperBound = Object.class;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && TypeTokens.typesEqual(this, (WildcardType) obj);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // Without a lower bound this returns the shared empty array instead of allocating one.
        return type != null ? new Type[]{type} : ListUtils.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        Type type = this.lowerBound;
        if (type != null) {
            // With lower bound L the hash is (31 + upper.hashCode()) ^ (31 + L.hashCode());
            // without one it is (31 + upper.hashCode()) ^ 1.
            i = type.hashCode() + 31;
            i2 = 31;
        } else {
            i = 1;
            i2 = 31;
        }
        return (i2 + this.upperBound.hashCode()) ^ i;
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + ListUtils.typeToString(type);
        }
        Type type2 = this.upperBound;
        // A bare ? is printed only when there is no lower bound and the upper bound is Object; any
        // other upper bound prints as, e.g., ? extends String.
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + ListUtils.typeToString(type2);
    }
}
