/*
 * Data-binding mapper that lists the base adapters mapper as its one dependency and, for a given
 * view, returns no binding of its own.
 */
package de.fenrorel.lounge.uibase;

import android.util.SparseIntArray;
import android.view.View;

import b3.DataBinderMapper;
import b3.ViewDataBinding;

import de.fenrorel.lounge.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> bindingMappers = new ArrayList<>(1);
    bindingMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return bindingMappers;
  }

  @Override
  public final ViewDataBinding b(View view) {
    // A positive lookup entry for the cart item layout, combined with an untagged view, is
    // rejected with an exception; every other view falls through to null.
    if (layoutIdLookup.get(de.fenrorel.lounge.R.layout.cart_recent_article_item) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
