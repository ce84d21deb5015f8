/*
 * Supplies a new empty collection on every invoke: kind 0 gives a LinkedHashSet, and any other
 * kind gives an ArrayList. The two shared instances cover both kinds, so callers can reuse them
 * instead of constructing their own.
 */
package app.factory2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import functions.Function0;

public final class CollectionFactory implements Function0 {
   public static final CollectionFactory linkedHashSetFactory = new CollectionFactory(0);
   public static final CollectionFactory arrayListFactory = new CollectionFactory(1);
   public final int kind;

   public CollectionFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return new LinkedHashSet();
         default:
            return new ArrayList();
      }
   }
}
