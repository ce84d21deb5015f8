/*
 * Iterable run of chars from first to last with a fixed step of 1. last is computed by a2.C from
 * the start, the end and the step. iterator() passes all three to CharProgressionIterator.
 */
package app.range;

import com.google.android.gms.internal.measurement.a2;

import java.util.Iterator;

import markers.MarkerTag;

public abstract class CharProgression implements Iterable, MarkerTag {
   public final char first;
   public final char last;
   public final int step = 1;

   public CharProgression(char start, char endInclusive) {
      this.first = start;
      this.last = (char)a2.C(start, endInclusive, 1);
   }

   @Override
   public final Iterator iterator() {
      return new CharProgressionIterator(this.first, this.last, this.step);
   }
}
