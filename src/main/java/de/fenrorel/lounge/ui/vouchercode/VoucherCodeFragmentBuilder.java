/*
 * Packs a coupon parameter map into a fragment argument Bundle and later reads it back into the
 * fragment's field.
 */
package de.fenrorel.lounge.ui.vouchercode;

import android.os.Bundle;

import java.util.HashMap;

public final class VoucherCodeFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public VoucherCodeFragmentBuilder(HashMap<String, String> couponParameterMap) {
    mArguments.putSerializable("couponParameterMap", couponParameterMap);
  }

  public static VoucherCodeFragment newVoucherCodeFragment(
      HashMap<String, String> couponParameterMap) {
    return new VoucherCodeFragmentBuilder(couponParameterMap).build();
  }

  /**
   * Call from the fragment once its arguments exist; it throws IllegalStateException if there is
   * no Bundle at all or the couponParameterMap key is absent, but a key stored with a null map
   * passes and leaves the field null.
   */
  public static final void injectArguments(VoucherCodeFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("couponParameterMap")) {
      throw new IllegalStateException("required argument couponParameterMap is not set");
    }
    fragment.couponParameterMap = (HashMap<String, String>) args.getSerializable("couponParameterMap");
  }

  public VoucherCodeFragment build() {
    VoucherCodeFragment fragment = new VoucherCodeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
