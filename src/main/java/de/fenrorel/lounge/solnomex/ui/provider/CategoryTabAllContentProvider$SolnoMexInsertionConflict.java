package de.fenrorel.lounge.solnomex.ui.provider;

/**
 * This extends Throwable directly, so Java treats it as checked, and catch (Exception) never
 * catches it.
 */
public final class CategoryTabAllContentProvider$SolnoMexInsertionConflict extends Throwable {
  public CategoryTabAllContentProvider$SolnoMexInsertionConflict(String message) {
    super(message);
  }
}
