/*
 * Declares the cart HTTP calls as annotated methods. Each takes the full URL as a parameter and a
 * TraceOperation passed as a request tag, and every method carries the same static header. All
 * methods except postCart also send the x-enable-unreserved-cart header from a boolean argument.
 * Methods that return a cart use ApiCall<CartResponse>, and the rest return EmptyApiCall.
 */
package de.fenrorel.lounge.cart.data;

import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams;
import de.fenrorel.lounge.cart.data.model.CartResponse;

import app.rx.ApiCall;
import apicall.EmptyApiCall;

import http.BodyParam;
import http.HeaderParam;
import http.HttpDelete;
import http.HttpGet;
import http.HttpPost;
import http.HttpPut;
import http.StaticHeaders;
import http.TagParam;
import http.UrlParam;

import app.tracing.TraceOperation;

public interface CartRetrofitApi {
  @HttpGet
  @StaticHeaders("akamai-protected: ")
  ApiCall<CartResponse> getCart(@UrlParam String url,
      @HeaderParam("x-enable-unreserved-cart") boolean enableUnreservedCart,
      @TagParam TraceOperation operation);

  /**
   * deleteCart and clearCart share the same verb, header and parameters, so only the URL the
   * caller passes tells the two requests apart.
   */
  @HttpDelete
  @StaticHeaders("akamai-protected: ")
  EmptyApiCall deleteCart(@UrlParam String url,
      @HeaderParam("x-enable-unreserved-cart") boolean enableUnreservedCart,
      @TagParam TraceOperation operation);

  /**
   * The only method that sends a request body.
   */
  @HttpPost
  @StaticHeaders("akamai-protected: ")
  ApiCall<CartResponse> addToCart(@UrlParam String url, @BodyParam AddToCartRequestParams body,
      @HeaderParam("x-enable-unreserved-cart") boolean enableUnreservedCart,
      @TagParam TraceOperation operation);

  /**
   * Sends neither a body nor the unreserved-cart header, yet still returns the cart.
   */
  @HttpPost
  @StaticHeaders("akamai-protected: ")
  ApiCall<CartResponse> postCart(@UrlParam String url, @TagParam TraceOperation operation);

  @HttpDelete
  @StaticHeaders("akamai-protected: ")
  EmptyApiCall clearCart(@UrlParam String url,
      @HeaderParam("x-enable-unreserved-cart") boolean enableUnreservedCart,
      @TagParam TraceOperation operation);

  /**
   * Has no body parameter, so the URL and the header flag are all a caller can vary.
   */
  @HttpPut
  @StaticHeaders("akamai-protected: ")
  EmptyApiCall updateCart(@UrlParam String url,
      @HeaderParam("x-enable-unreserved-cart") boolean enableUnreservedCart,
      @TagParam TraceOperation operation);

  @HttpDelete
  @StaticHeaders("akamai-protected: ")
  EmptyApiCall deleteCartItem(@UrlParam String url,
      @HeaderParam("x-enable-unreserved-cart") boolean enableUnreservedCart,
      @TagParam TraceOperation operation);
}
