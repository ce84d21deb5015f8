/*
 * Shows one page per OnBoardingElements constant, in declaration order, each inflated from that
 * constant's layout id.
 */
package de.fenrorel.lounge.onboarding.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.fenrorel.lounge.onboarding.ui.OnBoardingElements;

public final class OnBoardingPagerAdapter extends PagerAdapter {

  private Context context;

  public OnBoardingPagerAdapter(Context context) {
    this.context = context;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // The layout root must be a ViewGroup or this cast throws; the view is inflated unattached and
    // added to the container explicitly below.
    ViewGroup layout = (ViewGroup) inflater.inflate(
        OnBoardingElements.values()[position].getLayoutId(), container, false);

    container.addView(layout);
    // The page view itself is the key, which is why isViewFromObject compares by identity and
    // destroyItem can cast it back to View.
    return layout;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return OnBoardingElements.values().length;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

}
