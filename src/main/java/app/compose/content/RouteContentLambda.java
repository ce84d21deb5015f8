/*
 * Implements a two-argument function over one navigator and route string: kind 0 asks the
 * navigator to renderString the route, and any other kind draws LoungeUiUtils.ContentSheet with
 * both. Each branch casts the first argument to m_2, treats the second as a Number of change bits,
 * and returns Unit.
 */
package app.compose.content;

import cart.support.CartHelper;

import app.ui.support.LoungeUiUtils;

import functions.Function2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

public final class RouteContentLambda implements Function2 {
   public final int kind;
   public final CartHelper navigator;
   public final String route;

   public RouteContentLambda(CartHelper navigator, String route, int kind) {
      this.kind = kind;
      this.navigator = navigator;
      this.route = route;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      switch(this.kind) {
      case 0:
         m_2 composer = (m_2)composerObject;
         // Skips the content when nothing changed and the composer allows skipping.
         if ((((Number)changed).intValue() & 3) != 2 || !((r_2)composer).z()) {
            this.navigator.renderString(this.route, composer, 0);
         } else {
            ((r_2)composer).Q();
         }

         return Unit.INSTANCE;
      default:
         m_2 defaultComposer = (m_2)composerObject;
         // Same test as kind 0. For example, changed 2 has low bits 2, so ContentSheet runs only
         // when z() returns false.
         if ((((Number)changed).intValue() & 3) != 2 || !((r_2)defaultComposer).z()) {
            LoungeUiUtils.ContentSheet(this.navigator, this.route, defaultComposer, 0);
         } else {
            ((r_2)defaultComposer).Q();
         }

         return Unit.INSTANCE;
      }
   }
}
