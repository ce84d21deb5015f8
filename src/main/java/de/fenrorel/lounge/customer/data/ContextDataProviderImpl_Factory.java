/*
 * Builds a new ContextDataProviderImpl on each get() from profileStorageProvider's value, cast to
 * ProfileStorage.
 */
package de.fenrorel.lounge.customer.data;

public final class ContextDataProviderImpl_Factory implements S9.d_2 {
  private S9.d_2 profileStorageProvider;

  @Override
  public final Object get() {
    return new ContextDataProviderImpl((ProfileStorage) profileStorageProvider.get());
  }
}
