/*
 * Identity mapping on top of BaseApiExceptionMapper: general throwables and HttpExceptions are
 * both returned unchanged.
 */
package de.fenrorel.lounge.domain.common;

import de.fenrorel.lounge.network.data.model.ErrorBody;
import de.fenrorel.lounge.util.JsonConverter;

import retrofit2.HttpException;

public class DefaultApiExceptionMapper<T> extends BaseApiExceptionMapper<T> {

  public DefaultApiExceptionMapper(JsonConverter converter) {
    super(converter);
  }

  @Override
  protected Throwable mapGeneralException(Throwable throwable) {
    return throwable;
  }

  @Override
  protected Throwable mapHttpException(HttpException httpException, ErrorBody errorBody) {
    return httpException;
  }
}
