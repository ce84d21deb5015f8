/*
 * Closed range of floats from start to endInclusive. A range whose start is not <= its end counts
 * as empty. equals and hashCode treat all empty ranges alike, while contains checks the value
 * against both bounds directly.
 */
package app.range;

public final class FloatRange {
   public final float endInclusive;
   public final float start;

   public FloatRange(float start, float endInclusive) {
      this.start = start;
      this.endInclusive = endInclusive;
   }

   /**
    * Compares two boxed values by float value; each must be a Number or the cast throws
    * ClassCastException.
    */
   public static boolean lessThanOrEqual(Comparable first, Comparable second) {
      return ((Number)first).floatValue() <= ((Number)second).floatValue();
   }

   public final boolean contains(Float value) {
      boolean defaultResult = false;
      // Unboxing means a null value throws NullPointerException. NaN fails both comparisons, so it
      // is never contained. For example, 1..2 contains 1.5 and 2 but not 2.5.
      float floatValue = value;
      boolean result = defaultResult;
      if (this.start <= floatValue) {
         result = defaultResult;
         if (floatValue <= this.endInclusive) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (other instanceof FloatRange) {
         float start = this.start;
         float endInclusive = this.endInclusive;
         FloatRange range = (FloatRange)other;
         // Two empty ranges are equal regardless of their bounds.
         if (!(start <= endInclusive)) {
            if (!(range.start <= range.endInclusive)) {
               return true;
            }
         }

         if (start == range.start) {
            if (endInclusive == range.endInclusive) {
               result = true;
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      float start = this.start;
      float endInclusive = this.endInclusive;
      boolean empty;
      // Uses !(start <= end) instead of start > end, so a NaN bound also makes the range empty.
      if (!(start <= endInclusive)) {
         empty = true;
      } else {
         empty = false;
      }

      // Every empty range hashes to -1, matching equals. A non-empty range such as 1..2 combines
      // both bound hashes with factor 31.
      return empty ? -1 : Float.hashCode(start) * 31 + Float.hashCode(endInclusive);
   }

   @Override
   public final String toString() {
      return this.start + ".." + this.endInclusive;
   }
}
