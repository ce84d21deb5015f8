package de.fenrorel.lounge.solnomex.ui.provider;

/**
 * Extends Throwable directly, so it is checked and a catch for Exception misses it.
 */
public final class CategoryTabContentProviderSetImpl$SolnoMexInsertionConflict extends Throwable {
    public CategoryTabContentProviderSetImpl$SolnoMexInsertionConflict(String str) {
        super(str);
    }
}
