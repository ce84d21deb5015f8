/*
 * A GenericArrayType whose component type is canonicalized once, at construction, so equality,
 * hashing and printing all work on that canonical form. equals accepts any GenericArrayType and
 * defers to TypeTokens.typesEqual, and toString appends [] to the component's printed name.
 */
package json.adapters;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import json.TypeTokens;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = ListUtils.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && TypeTokens.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return ListUtils.typeToString(this.componentType) + "[]";
    }
}
