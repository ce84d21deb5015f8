/*
 * Int progression whose equality, hash and text use only first and last and ignore the step. It is
 * empty exactly when first > last, and EMPTY is the shared range 1..0.
 */
package app.range;

public final class IntRange extends IntProgression {
   /**
    * 1..0 has first above last, so isEmpty is true and it equals every other empty IntRange.
    */
   public static final IntRange EMPTY = new IntRange(1, 0, 1);

   public IntRange(int start, int endInclusive, int step) {
      super(start, endInclusive, step);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IntRange) {
         // Two empty ranges are equal regardless of their bounds.
         if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
            // Non-empty ranges are compared on first and last only; the step is never compared.
            IntProgression progression = (IntRange)other;
            int first = progression.first;
            if (this.first != first) {
               return false;
            }

            int last = progression.last;
            if (this.last != last) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      boolean empty;
      if (this.isEmpty()) {
         empty = true;
      } else {
         empty = false;
      }

      int hash;
      if (empty) {
         hash = -1;
      } else {
         // For example, 2..5 hashes to 2*31+5 = 67. Empty ranges all give -1, which keeps the hash
         // consistent with equals.
         hash = this.first * 31 + this.last;
      }

      return hash;
   }

   @Override
   public final boolean isEmpty() {
      boolean empty;
      if (this.first > this.last) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public final String toString() {
      return this.first + ".." + this.last;
   }
}
