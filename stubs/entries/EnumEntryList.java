// Stand-in for an obfuscated library type: the read-only list of an enum's constants (Kotlin's EnumEntries).
package entries;

import java.util.List;

public interface EnumEntryList<E> extends List<E> {
}
