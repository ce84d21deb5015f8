/*
 * Turns an upstream error into a Single that fails with whatever mapException returns for it.
 */
package de.fenrorel.lounge.domain.common;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public abstract class BaseExceptionMapper<T> implements Function<Throwable, Single<T>> {

  @Override
  public final Single<T> apply(Throwable throwable) {
    // Single.defer runs mapException only when the returned Single is subscribed, and again on
    // each subscription.
    return Single.defer(() -> Single.error(mapException(throwable)));
  }

  protected abstract Throwable mapException(Throwable throwable);
}
