/*
 * Walks an int progression from first toward last by step and yields last itself as the final
 * element. The constructor decides up front whether any element exists, from the sign of step and
 * the order of first and last, and stores that in hasNextFlag. nextInt then adds step until the
 * value equals last, where it clears the flag. last must be reachable from first by whole steps.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MarkerTag;

public final class IntProgressionIterator implements Iterator, MarkerTag {
   public boolean hasNextFlag;
   public final int last;
   public int nextValue;
   public final int step;

   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.last = last;
      boolean hasElements;
      if (step > 0) {
         if (first <= last) {
            hasElements = true;
         } else {
            hasElements = false;
         }
      } else if (first >= last) {
         hasElements = true;
      } else {
         hasElements = false;
      }

      this.hasNextFlag = hasElements;
      if (!hasElements) {
         // With no elements nextValue is set to last, so the first nextInt takes the value == last
         // branch and throws because the flag is already false.
         first = last;
      }

      this.nextValue = first;
   }

   @Override
   public final boolean hasNext() {
      return this.hasNextFlag;
   }

   public final int nextInt() {
      int value = this.nextValue;
      int last = this.last;
      // For example, with first 1, last 5 and step 2, the calls return 1, then 3, then 5, which
      // clears the flag; a further call throws.
      if (value == last) {
         if (this.hasNextFlag) {
            this.hasNextFlag = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.nextValue = this.step + value;
      }

      return value;
   }

   @Override
   public final Object next() {
      return nextInt();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
