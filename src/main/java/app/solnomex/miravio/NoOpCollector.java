/*
 * LoyaltyCatalogSource that ignores the tab and continuation and returns EmptyList.INSTANCE at
 * once, without suspending.
 */
package app.solnomex.miravio;

import app.collections.EmptyList;
import coroutine.context.Continuation;
import loyalty.catalog.domain.CategoryTab2;
import loyalty.catalog.domain.LoyaltyCatalogSource;

public final class NoOpCollector implements LoyaltyCatalogSource {
   @Override
   public final Object loadCatalog(CategoryTab2 tab, Continuation $completion) {
      return EmptyList.INSTANCE;
   }
}
