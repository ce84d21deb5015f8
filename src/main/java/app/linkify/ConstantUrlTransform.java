/*
 * A Linkify transform filter that ignores the matcher and the matched text, so every link it
 * shapes points to the one URL given at construction.
 */
package app.linkify;

import android.text.util.Linkify;

import java.util.regex.Matcher;

public final class ConstantUrlTransform implements Linkify.TransformFilter {
   public final String url;

   public ConstantUrlTransform(String url) {
      this.url = url;
   }

   @Override
   public final String transformUrl(Matcher matcher, String text) {
      return this.url;
   }
}
