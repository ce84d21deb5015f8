/*
 * Singleton fetch state whose toString is "Stale"; the private constructor leaves INSTANCE as the
 * only object, and equals accepts any instance of the class, consistent with the fixed hashCode.
 */
package de.fenrorel.lounge.config.configo;

import fetch.ConfigFetchState;

public final class FetchState$Stale implements ConfigFetchState {
      public static final FetchState$Stale INSTANCE = new FetchState$Stale();

      private FetchState$Stale() {
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        if (!(o instanceof FetchState$Stale)) {
          return false;
        }

        return true;
      }

      @Override
      public int hashCode() {
        return -1361254727;
      }

      @Override
      public String toString() {
        return "Stale";
      }
    }
