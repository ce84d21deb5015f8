// Stand-in for an obfuscated helper class (no registry serves it): small shared routines that
// the obfuscation moved out of their callers: hash folding, string building, parcel list reading,
// colour interpolation, and the composer step that stores a layout node's key hash (v).
package tortemex.com.google.protobuf;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.ui.accessibility.EventParamsBuilder;

import java.util.List;

public final class N2_2 {
    private N2_2() {
    }

    /** Remembers the key hash and sets it on the current node through setter. */
    public static void v(int hash, m_2 composer, int value, Object setter) {
        composer.f0(hash);
        ((r_2) composer).apply(value, setter);
    }

    /** An event's parameter map holding key to value. */
    public static EventParamsBuilder g(String key, String value) {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.put(key, value);
        return builder;
    }

    /** Folds a boolean into a hash: (hash + hash of value) times factor. */
    public static int d(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** Folds an int into a hash: (hash + value) times factor. */
    public static int c(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** A message hash: ((seed + hash of descriptor) times a, plus field) times b. */
    public static int f(Object descriptor, int seed, int a, int field, int b) {
        return ((seed + descriptor.hashCode()) * a + field) * b;
    }

    /** prefix, then a, separator and b: "tabfragment:" + 0 + "," + 2. */
    public static String l(String prefix, int a, int b, String separator) {
        return prefix + a + separator + b;
    }

    /** The prefix followed by the value, e.g. ("Invalid tag size: " and 5). */
    public static String k(Object value, String prefix) {
        return prefix + value;
    }

    /** Reads one element with creator from parcel into list; gives the next index. */
    public static int e(Parcelable.Creator<?> creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    public static IllegalStateException u(String message) {
        return new IllegalStateException(message);
    }

    /** start plus (end - start) times fraction. */
    public static float a(float end, float start, float fraction, float from) {
        return (end - start) * fraction + from;
    }

    public static StringBuilder t(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder w(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder s(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static String o(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    /** The element offset places from the end of list. */
    public static Object j(int offset, List list) {
        return list.get(list.size() - offset);
    }
}
