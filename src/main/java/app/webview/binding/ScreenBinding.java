/*
 * Holds a root ViewGroup and up to three child references for one of several layouts, with kind
 * recording which layout it came from. Each typed constructor fills the untyped fields in its own
 * way and fixes kind at 0, 3, 9 or 14, while the general constructor takes kind from the caller.
 * getRoot casts root back by kind. bind finds the icon and text children under a FrameLayout to
 * build a kind-3 instance, which getReserved and getSoldOut read back.
 */
package app.webview.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.fenrorel.lounge.R;
import de.fenrorel.lounge.lux.cta.LuxButton;
import de.fenrorel.lounge.ui.view.ErrorView;
import de.fenrorel.lounge.ui.view.LoungeProgressView;

import ui.binding.SingleTextAltBinding;
import ui.binding.SingleTextBinding;

import binding.ContentBinding;

public final class ScreenBinding implements ContentBinding{
  // Selects the layout type that root is returned as.
  public final int kind;

  public final ViewGroup root;
/**
 * errorView, contentView and container are Object because what they hold changes per constructor:
 * kind 0 keeps an ErrorView, a WebView and a FrameLayout, kind 3 two text bindings, and kind 14 a
 * LuxButton, an ImageButton and the title TextView, so readers must cast to match kind.
 */
public final Object errorView;
  public final Object contentView;
  public final Object container;

  /**
   * Nothing checks that root is the class kind expects, so a mismatch only surfaces later as a
   * ClassCastException in getRoot.
   */
  public ScreenBinding(ViewGroup root, Object container, Object errorView, View contentView, int kind) {
    this.kind = kind;
    this.root = root;
    this.container = container;
    this.errorView = errorView;
    this.contentView = contentView;
  }

  @Override
  public final View getRoot() {
      // Kinds 0 to 15 each name a layout class, and any other value, negatives included, falls to
      // LinearLayout; for example kind 8 needs a ScrollView root, so a FrameLayout root with kind
      // 8 throws here.
      switch (kind){
          case 0:
              return (FrameLayout) root;
          case 1:
              return (ConstraintLayout) root;
          case 2:
              return (ConstraintLayout) root;
          case 3:
              return (FrameLayout) root;
          case 4:
              return (LinearLayout) root;
          case 5:
              return (LinearLayout) root;
          case 6:
              return (ConstraintLayout) root;
          case 7:
              return (RelativeLayout) root;
          case 8:
              return (ScrollView) root;
          case 9:
              return (LinearLayout) root;
          case 10:
              return (ConstraintLayout) root;
          case 11:
              return (RelativeLayout) root;
          case 12:
              return (LinearLayout) root;
          case 13:
              return (LinearLayout) root;
          case 14:
              return (ConstraintLayout) root;
          case 15:
              return (LinearLayout) root;
          default:
              return (LinearLayout)root;
      }

  }

  public ScreenBinding(FrameLayout rootLayout, ErrorView error, FrameLayout containerLayout, WebView webView) {
    this.kind = 0;
    this.root = rootLayout;
    this.errorView = error;
    this.container = containerLayout;
    this.contentView = webView;

  }

  /**
   * bind passes the same FrameLayout as both rootLayout and containerLayout, so root and container
   * then refer to one view.
   */
  public ScreenBinding(FrameLayout rootLayout, SingleTextAltBinding iconBinding, SingleTextBinding textBinding, FrameLayout containerLayout) {
    this.kind = 3;
    this.root = rootLayout;
    this.errorView = iconBinding;
    this.contentView = textBinding;
    this.container = containerLayout;
  }

  /**
   * Here container holds the progress view and contentView the TextView.
   */
  public ScreenBinding(LinearLayout rootLayout, RecyclerView recyclerView,  ErrorView error, LoungeProgressView progressView, TextView textView) {
    this.kind = 9;
    this.root = rootLayout;
    this.errorView = error;
    this.container = progressView;
    this.contentView = textView;
  }

  public ScreenBinding(ConstraintLayout rootLayout, LuxButton button, ImageButton imageButton, ConstraintLayout innerLayout, ImageView imageView, TextView titleView, TextView subtitleView) {
    this.kind = 14;
    this.root = rootLayout;
    this.container = button;
    this.errorView = imageButton;
    this.contentView = titleView;
  }




  /** Kind 3 as a variant row's stock status (ItemViewHolder): the label shown for a reserved article. */
  public SingleTextAltBinding getReserved() {
    // Only the kind-3 constructor guarantees a SingleTextAltBinding here; with another kind the
    // cast can throw.
    return (SingleTextAltBinding) errorView;
  }

  /** Kind 3 as a variant row's stock status: the label shown for a sold-out article. */
  public SingleTextBinding getSoldOut() {
    return (SingleTextBinding) contentView;
  }

  public static ScreenBinding bind(View view) {
    // id tracks the lookup in progress so the exception below can name whichever child was
    // missing.
    int id = R.id.icon;
    View child = ViewBindings.findChildViewById(view, R.id.icon);
    if (child != null) {
      SingleTextAltBinding iconBinding = new SingleTextAltBinding((TextView)child, 1);
      id = R.id.text;
      child = ViewBindings.findChildViewById(view, R.id.text);
      if (child != null) {
        SingleTextBinding textBinding = new SingleTextBinding((TextView)child, 1);
        // The bound view itself must be a FrameLayout, or this cast throws.
        FrameLayout layout = (FrameLayout)view;
        return new ScreenBinding(layout,  iconBinding,textBinding,layout);
      }
    }

    // Reached when either lookup returns null: id is still icon if the first lookup failed, or
    // text if icon was found and text was not.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
