/*
 * Implements a two-argument function whose kind picks what to draw from one PlusBenefitUiModel:
 * kind 0 draws a PlusLabel with the model's plusLabelText, and any other kind draws a
 * BenefitBanner with the whole model. Both branches cast the first argument to m_2, read the
 * second as a Number of change bits, and return Unit.
 */
package app.compose.content;

import app.ui.support.LoungeUiUtils;

import app.support2.AppHelpers;

import app.loyalty3.PlusBenefitUiModel;

import functions.Function2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

public final class ComposableContentLambda implements Function2 {
   public final PlusBenefitUiModel config;
   public final int kind;

   public ComposableContentLambda(PlusBenefitUiModel config, int kind) {
      this.kind = kind;
      this.config = config;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      switch(this.kind) {
      case 0:
         m_2 composer = (m_2)composerObject;
         // Skips the content when nothing changed and the composer allows skipping.
         if ((((Number)changed).intValue() & 3) != 2 || !((r_2)composer).z()) {
            AppHelpers.PlusLabel(this.config.plusLabelText, null, false, null, null, null, composer, 0, 14);
         } else {
            ((r_2)composer).Q();
         }

         return Unit.INSTANCE;
      default:
         m_2 defaultComposer = (m_2)composerObject;
         // Same test as kind 0. For example, changed 6 has low bits 6 & 3 = 2, so the banner is
         // drawn only if z() returns false; otherwise Q() is called.
         if ((((Number)changed).intValue() & 3) != 2 || !((r_2)defaultComposer).z()) {
            LoungeUiUtils.BenefitBanner(this.config, defaultComposer, 0);
         } else {
            ((r_2)defaultComposer).Q();
         }

         return Unit.INSTANCE;
      }
   }
}
