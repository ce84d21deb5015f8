// Stand-in for an obfuscated library type: the read-only list of an enum's constants (Kotlin's EnumEntries).
package enums;

import java.util.List;

public interface EnumEntries<E> extends List<E> {
}
