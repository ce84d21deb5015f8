/*
 * A ParameterizedType assembled from an owner, a raw type and type arguments. The constructor
 * validates and canonicalizes everything, so equals, hashCode and toString rely only on stored
 * values. Owner checks apply only when the raw type is a Class. The arguments are cloned,
 * null-checked, rejected if primitive, and canonicalized in place. getActualTypeArguments returns
 * a fresh clone so the internal array is never handed out.
 */
package json.adapters;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

import json.TypeTokens;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type, Type type2, Type... typeArr) {
        Class<?> enclosingClass = null;
        boolean isClass = type2 instanceof Class;
        // The owner type must be given exactly when the raw class is nested.
        if (isClass && (type == null) != ((enclosingClass = ((Class) type2).getEnclosingClass()) == null)) {
            throw new IllegalArgumentException("unexpected owner type for " + type2 + ": " + type);
        }
        // When both are present, the owner's raw class must be the raw class's enclosing class,
        // e.g. Map.Entry needs an owner whose raw type is Map.
        if (isClass && type != null && enclosingClass != null && TypeTokens.getRawType(type) != enclosingClass) {
            throw new IllegalArgumentException("unexpected owner type for " + type2 + ": " + type);
        }
        this.ownerType = type == null ? null : ListUtils.canonicalize(type);
        this.rawType = ListUtils.canonicalize(type2);
        // Cloning keeps the caller's varargs array separate from the stored one, whose slots are
        // then overwritten with canonical forms.
        Type[] typeArr2 = (Type[]) typeArr.clone();
        this.typeArguments = typeArr2;
        for (int i = 0; i < typeArr2.length; i++) {
            Objects.requireNonNull(typeArr2[i]);
            ListUtils.checkNotPrimitive(this.typeArguments[i]);
            Type[] typeArr3 = this.typeArguments;
            typeArr3[i] = ListUtils.canonicalize(typeArr3[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && TypeTokens.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // XOR of the argument array hash, the raw type hash and the owner hash; a null owner
        // contributes 0.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return hashCode ^ (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Type[] typeArr = this.typeArguments;
        // Capacity estimate of 30 characters per type, e.g. two arguments give (2 + 1) * 30 = 90.
        int length = (typeArr.length + 1) * 30;
        StringBuilder sb = new StringBuilder(length);
        sb.append(ListUtils.typeToString(this.rawType));
        // With no arguments, only the raw type is printed, with no angle brackets.
        if (typeArr.length == 0) {
            return sb.toString();
        }
        sb.append("<");
        sb.append(ListUtils.typeToString(typeArr[0]));
        for (int i = 1; i < typeArr.length; i++) {
            sb.append(", ");
            sb.append(ListUtils.typeToString(typeArr[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
