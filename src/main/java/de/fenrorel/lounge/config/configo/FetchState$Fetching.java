/*
 * Singleton fetch state whose toString is "Fetching"; the private constructor leaves INSTANCE as
 * the only object, and equals accepts any instance of the class, consistent with the fixed
 * hashCode.
 */
package de.fenrorel.lounge.config.configo;

import fetch.ConfigFetchState;

public final class FetchState$Fetching implements ConfigFetchState {
      public static final FetchState$Fetching INSTANCE = new FetchState$Fetching();

      private FetchState$Fetching() {
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        if (!(o instanceof FetchState$Fetching)) {
          return false;
        }

        return true;
      }

      @Override
      public int hashCode() {
        return -1131878456;
      }

      @Override
      public String toString() {
        return "Fetching";
      }
    }
