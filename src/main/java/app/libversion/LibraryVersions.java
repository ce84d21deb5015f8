/*
 * Produces a space-separated text of name/version pairs. A baseline set is joined once at
 * construction, and describe appends whatever entries the LibraryVersionRegistry holds at call
 * time.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {
    public final String versionString;

    public final LibraryVersionRegistry store;

    /**
     * Writes name/version pairs in the set's iteration order with single spaces between them and
     * none at the end. For example, entries (a, 1) and (b, 2) give "a/1 b/2", and an empty set
     * gives "".
     */
    public static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = versions.iterator();
        while (it.hasNext()) {
            LibraryVersion lv = it.next();
            sb.append(lv.libraryName);
            sb.append('/');
            sb.append(lv.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public LibraryVersions(Set<LibraryVersion> baseline, LibraryVersionRegistry store) {
        this.versionString = joinVersions(baseline);
        this.store = store;
    }

    public String describe() {
        LibraryVersionRegistry registry = this.store;
        Set<LibraryVersion> extras;
        // Takes a snapshot of the registry's set while holding its lock, so code holding the same
        // lock cannot change the set during the copy.
        synchronized ((HashSet) registry.versions) {
            extras = Collections.unmodifiableSet(new HashSet<LibraryVersion>((HashSet) registry.versions));
        }
        if (extras.isEmpty()) {
            return this.versionString;
        }
        Set<LibraryVersion> current;
        // Takes a second snapshot for the output, so entries added after the emptiness check still
        // appear.
        synchronized ((HashSet) registry.versions) {
            current = Collections.unmodifiableSet(new HashSet<LibraryVersion>((HashSet) registry.versions));
        }
        // For example, baseline "a/1" and registry entry (b, 2) yield "a/1 b/2".
        return this.versionString + ' ' + joinVersions(current);
    }
}
