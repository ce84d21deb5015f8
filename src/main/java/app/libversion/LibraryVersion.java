/*
 * Value object pairing a library name with a version, whose equality, hash and text are all built
 * from both fields.
 */
package app.libversion;

import androidx.compose.runtime.d0_2;

public final class LibraryVersion {
    public final String libraryName;

    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        // Takes the identity shortcut first. Fields are compared only against another
        // LibraryVersion; anything else, null included, is unequal.
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return this.libraryName.equals(other.libraryName) && this.version.equals(other.version);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both field hashes using the multiplier 1000003, so objects that are equal under
        // equals always hash alike.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        return d0_2.m(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
