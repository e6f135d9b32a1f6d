package com.norvitra.tips.games406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvitra.tips.games406.R;

/**
 * The type Sticker image item binding.
 */
public final class StickerImageItemBinding implements ViewBinding {
  /**
   * Typed root returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Btn delete.
   */
  @NonNull
  public final RelativeLayout btnDelete;

  /**
   * The Sticker preview.
   */
  @NonNull
  public final SimpleDraweeView stickerPreview;

  private StickerImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnDelete, @NonNull SimpleDraweeView stickerPreview) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.stickerPreview = stickerPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate sticker image item binding.
   *
   * @param inflater the inflater
   * @return the sticker image item binding
   */
  @NonNull
  public static StickerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate sticker image item binding.
   *
   * @param inflater       the inflater
   * @param parent         the parent
   * @param attachToParent the attach to parent
   * @return the sticker image item binding
   */
  @NonNull
  public static StickerImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this item's LinearLayout, which bind then casts.
    View root = inflater.inflate(R.layout.sticker_image_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind sticker image item binding.
   *
   * @param rootView the root view
   * @return the sticker image item binding
   */
  @NonNull
  public static StickerImageItemBinding bind(@NonNull View rootView) {
    int id;
    // If btnDelete is missing, id still names it at the break and stickerPreview is never looked
    // up.
    missingId: {
      id = R.id.btnDelete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.sticker_preview;
      SimpleDraweeView stickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (stickerPreview == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the root of sticker_image_item is that type.
      return new StickerImageItemBinding((LinearLayout) rootView, btnDelete, stickerPreview);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
