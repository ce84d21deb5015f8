/*
 * One shared static list holding the wrapper class of each of the eight Java primitives.
 */
package app.util.compat;

import app.collections.CollectionHelpers;

import java.util.List;

public abstract class BoxedTypes {
    public static final List boxedTypes = CollectionHelpers.listOf(new Class[]{
            Integer.class, Short.class, Boolean.class, Long.class,
            Float.class, Double.class, Byte.class, Character.class
    });
}
