/*
 * Shows one cart item in a RecyclerView row and passes the row's four click actions (remove,
 * increase, decrease, open) to a CartItemListener. The constructor finds the views once and
 * installs the click handlers. bind() then stores the current item, fills the text views, picks
 * the plus icon and loads or clears the image. The handlers read the stored item at click time, so
 * once the holder is bound to another item, clicks report that item. A click before the first bind
 * passes null.
 */
package de.fenrorel.lounge.cart.ui.viewholder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.fenrorel.lounge.cart.R;
import de.fenrorel.lounge.cart.ui.CartItemViewModel;
import de.fenrorel.lounge.ui.common.ImageRequest;
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder;
import de.fenrorel.lounge.util.StringUtil;

public class CartItemViewHolder extends BaseViewHolder<CartItemViewModel> {

  /**
   * Set on every bind and read by the click handlers. It is null until the first bind.
   */
  private CartItemViewModel itemViewModel;

  private final CartItemListener listener;

  private ImageView itemImageView;
  private TextView itemSize;
  private TextView itemColor;
  private TextView itemTitle;
  private TextView itemPrice;
  private TextView itemQuantity;
  private AppCompatImageView imgIncreaseQuantity;

  public CartItemViewHolder(View itemView, CartItemListener listener) {
    super(itemView);

    this.listener = listener;

    imgIncreaseQuantity = itemView.findViewById(R.id.cart_increase_quantity_image);
    itemQuantity = itemView.findViewById(R.id.cart_item_quantity);
    itemSize = itemView.findViewById(R.id.cart_item_size);
    itemColor = itemView.findViewById(R.id.cart_item_color);
    itemTitle = itemView.findViewById(R.id.cart_item_title);
    itemPrice = itemView.findViewById(R.id.cart_item_price);
    itemImageView = itemView.findViewById(R.id.cart_item_image_view);

    // Each handler reads the field when the click happens instead of capturing an item. This keeps
    // it correct when the same holder is reused for different rows.
    itemView.findViewById(R.id.cart_remove_item)
            .setOnClickListener(view -> {
              final CartItemViewModel item = itemViewModel;
              CartItemViewHolder.this.listener.onRemoveItem(item);
            });

    itemView.findViewById(R.id.cart_increase_quantity)
            .setOnClickListener(view -> {
              final CartItemViewModel item = itemViewModel;
              CartItemViewHolder.this.listener.onIncreaseQuantity(item);
            });

    itemView.findViewById(R.id.cart_decrease_quantity)
            .setOnClickListener(view -> {
              final CartItemViewModel item = itemViewModel;
              CartItemViewHolder.this.listener.onDecreaseQuantity(item);
            });

    itemView.findViewById(R.id.item_layout)
            .setOnClickListener(view -> {
              final CartItemViewModel item = itemViewModel;
              CartItemViewHolder.this.listener.onOpenItem(item);
            });
  }

  @Override
  public void bind(CartItemViewModel item) {
    itemViewModel = item;
    itemTitle.setText(item.getTitle());
    itemPrice.setText(item.getPrice());
    itemColor.setText(item.getColor());
    itemSize.setText(item.getSize());
    itemQuantity.setText(String.valueOf(item.getQuantity()));

    // Only the plus icon changes here. The increase click handler still fires and calls the
    // listener when the stock limit has been reached.
    if (item.isMaximumStockReached()) {
      refreshQuantityButtonState(true);
    } else {
      refreshQuantityButtonState(false);
    }

    // With no URL the drawable is cleared, so a reused holder does not keep showing the previous
    // item's image.
    if (!StringUtil.isNullOrEmpty(item.getImageUrl())) {
      ImageRequest.create(item.getImageUrl(), this.itemImageView)
                  .fetch();
    } else {
      itemImageView.setImageDrawable(null);
    }
  }

  /**
   * Switches the increase icon between its inactive and active drawables. The state is decided
   * only by the flag passed in from bind().
   */
  private void refreshQuantityButtonState(boolean maximumStockReached) {
    if (maximumStockReached) {
      imgIncreaseQuantity.setImageResource(R.drawable.ic_plus_inactive);
      imgIncreaseQuantity.refreshDrawableState();
    } else {
      imgIncreaseQuantity.setImageResource(R.drawable.ic_plus_active);
      imgIncreaseQuantity.refreshDrawableState();
    }
  }

  /**
   * Each callback receives whichever item was bound to the holder at the moment of the click.
   */
  public interface CartItemListener {
    void onRemoveItem(CartItemViewModel itemViewModel);

    void onIncreaseQuantity(CartItemViewModel itemViewModel);

    void onDecreaseQuantity(CartItemViewModel itemViewModel);

    void onOpenItem(CartItemViewModel itemViewModel);
  }
}
