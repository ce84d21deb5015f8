/*
 * Holds one shared raw ConcurrentHashMap whose keys and values are chosen by callers.
 */
package abtesting.assignment;

import java.util.concurrent.ConcurrentHashMap;

public final class ExperimentCache {
  public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
