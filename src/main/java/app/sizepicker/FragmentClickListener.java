/*
 * Click listener that holds a SizeSelectionFragment and, on each click, calls confirmSelection on
 * the fragment's view model.
 */
package app.sizepicker;

import android.view.View;


public final class FragmentClickListener
    implements View.OnClickListener {

  public final int variant;

  public final SizeSelectionFragment fragment;

  public FragmentClickListener(
      SizeSelectionFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
      // Case 0 and default run the same call, so the variant value does not change the outcome.
      switch (variant) {
          case 0:
              this.fragment.getViewModel().confirmSelection();
              break;
          default:
              this.fragment.getViewModel().confirmSelection();
              break;
      }
  }
}
