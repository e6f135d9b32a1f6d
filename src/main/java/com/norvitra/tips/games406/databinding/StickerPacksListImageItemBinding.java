package com.norvitra.tips.games406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvitra.tips.games406.R;

/**
 * The type Sticker packs list image item binding.
 */
public final class StickerPacksListImageItemBinding implements ViewBinding {
  /**
   * Same instance as stickerPackListItemImage.
   */
  @NonNull
  private final SimpleDraweeView rootView;

  /**
   * The Sticker pack list item image.
   */
  @NonNull
  public final SimpleDraweeView stickerPackListItemImage;

  private StickerPacksListImageItemBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView stickerPackListItemImage) {
    this.rootView = rootView;
    this.stickerPackListItemImage = stickerPackListItemImage;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  /**
   * Inflate sticker packs list image item binding.
   *
   * @param inflater the inflater
   * @return the sticker packs list image item binding
   */
  @NonNull
  public static StickerPacksListImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate sticker packs list image item binding.
   *
   * @param inflater       the inflater
   * @param parent         the parent
   * @param attachToParent the attach to parent
   * @return the sticker packs list image item binding
   */
  @NonNull
  public static StickerPacksListImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the SimpleDraweeView root instead of the
    // parent.
    View root = inflater.inflate(R.layout.sticker_packs_list_image_item, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind sticker packs list image item binding.
   *
   * @param rootView the root view
   * @return the sticker packs list image item binding
   */
  @NonNull
  public static StickerPacksListImageItemBinding bind(@NonNull View rootView) {
    // This layout has no child lookups, so the root itself is the only view to check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the named image are the same object; the layout consists of a single
    // SimpleDraweeView.
    SimpleDraweeView stickerPackListItemImage = (SimpleDraweeView) rootView;

    // Both fields end up holding the same view, so changes through either reference affect the
    // other.
    return new StickerPacksListImageItemBinding((SimpleDraweeView) rootView, stickerPackListItemImage);
  }
}
