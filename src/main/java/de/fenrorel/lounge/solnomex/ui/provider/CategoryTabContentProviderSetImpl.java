package de.fenrorel.lounge.solnomex.ui.provider;

public final class CategoryTabContentProviderSetImpl {
    private CategoryTabContentProviderSetImpl() {
    }

/**
 * Extends Throwable directly, so it is checked and a catch for Exception misses it.
 */
public static final class SolnoMexInsertionConflict extends Throwable {
    public SolnoMexInsertionConflict(String message) {
        super(message);
    }
}
}
