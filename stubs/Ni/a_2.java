// Stand-in for an obfuscated library type: the read-only list of an enum's constants (Kotlin's EnumEntries).
package Ni;

import java.util.List;

public interface a_2<E> extends List<E> {
}
