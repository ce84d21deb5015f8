package de.fenrorel.lounge.solnomex.ui.provider;

public final class CategoryTabAllContentProvider {
    private CategoryTabAllContentProvider() {
    }

/**
 * This extends Throwable directly, so Java treats it as checked, and catch (Exception) never
 * catches it.
 */
public static final class SolnoMexInsertionConflict extends Throwable {
  public SolnoMexInsertionConflict(String message) {
    super(message);
  }
}
}
