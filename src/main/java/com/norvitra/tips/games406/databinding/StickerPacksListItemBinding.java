/*
 * Connects the sticker_packs_list_item layout, rooted in a RelativeLayout, to ten typed references
 * covering a ripple container, text views, image views and two linear layouts. inflate creates the
 * tree and always finishes through bind, which searches for each view by ID in a fixed order and
 * builds the holder only when all ten are present. The first absent view ends binding with an
 * exception naming its resource, so a holder that exists never has a null field. Fields are final
 * and public, and callers read them directly to fill in one list row.
 */
package com.norvitra.tips.games406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.norvitra.tips.games406.R;

/**
 * The type Sticker packs list item binding.
 */
public final class StickerPacksListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the ten public views are all descendants found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Ly item list.
   */
  @NonNull
  public final MaterialRippleLayout lyItemList;

  /**
   * The Sticker pack animation indicator.
   */
  @NonNull
  public final ImageView stickerPackAnimationIndicator;

  /**
   * The Sticker pack filesize.
   */
  @NonNull
  public final TextView stickerPackFilesize;

  /**
   * The Sticker pack icon status.
   */
  @NonNull
  public final ImageView stickerPackIconStatus;

  /**
   * The Sticker pack info.
   */
  @NonNull
  public final LinearLayout stickerPackInfo;

  /**
   * The Sticker pack list item dot.
   */
  @NonNull
  public final TextView stickerPackListItemDot;

  /**
   * The Sticker pack publisher.
   */
  @NonNull
  public final TextView stickerPackPublisher;

  /**
   * The Sticker pack title.
   */
  @NonNull
  public final TextView stickerPackTitle;

  /**
   * The Sticker packs list item image list.
   */
  @NonNull
  public final LinearLayout stickerPacksListItemImageList;

  /**
   * The Tray image.
   */
  @NonNull
  public final ImageView trayImage;

  /**
   * Private constructor that only stores references; all checking has already happened in bind,
   * its only caller.
   */
  private StickerPacksListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout lyItemList, @NonNull ImageView stickerPackAnimationIndicator,
      @NonNull TextView stickerPackFilesize, @NonNull ImageView stickerPackIconStatus,
      @NonNull LinearLayout stickerPackInfo, @NonNull TextView stickerPackListItemDot,
      @NonNull TextView stickerPackPublisher, @NonNull TextView stickerPackTitle,
      @NonNull LinearLayout stickerPacksListItemImageList, @NonNull ImageView trayImage) {
    this.rootView = rootView;
    this.lyItemList = lyItemList;
    this.stickerPackAnimationIndicator = stickerPackAnimationIndicator;
    this.stickerPackFilesize = stickerPackFilesize;
    this.stickerPackIconStatus = stickerPackIconStatus;
    this.stickerPackInfo = stickerPackInfo;
    this.stickerPackListItemDot = stickerPackListItemDot;
    this.stickerPackPublisher = stickerPackPublisher;
    this.stickerPackTitle = stickerPackTitle;
    this.stickerPacksListItemImageList = stickerPacksListItemImageList;
    this.trayImage = trayImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate sticker packs list item binding.
   *
   * @param inflater the inflater
   * @return the sticker packs list item binding
   */
  @NonNull
  public static StickerPacksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflate(inflater, null, false): no parent for layout params
    // and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate sticker packs list item binding.
   *
   * @param inflater the inflater
   * @param parent         the parent
   * @param attachToParent the attach to parent
   * @return the sticker packs list item binding
   */
  @NonNull
  public static StickerPacksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's own root; parent,
    // when given, still supplies layout params. Attaching is done by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sticker_packs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind sticker packs list item binding.
   *
   * @param rootView the root view
   * @return the sticker packs list item binding
   */
  @NonNull
  public static StickerPacksListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at the error path it holds the ID whose search returned null.
    int id;
    // The labeled block lets one break from any of the ten checks skip construction and fall
    // through to a single error path.
    missingId: {
      id = R.id.lyItemList;
      // The lookup's result type follows from the declared variable, so a view with this ID but
      // another class fails with a ClassCastException here rather than the missing-view error.
      MaterialRippleLayout lyItemList = ViewBindings.findChildViewById(rootView, id);
      if (lyItemList == null) {
        break missingId;
      }

      id = R.id.sticker_pack_animation_indicator;
      ImageView stickerPackAnimationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackAnimationIndicator == null) {
        break missingId;
      }

      id = R.id.sticker_pack_filesize;
      TextView stickerPackFilesize = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackFilesize == null) {
        break missingId;
      }

      id = R.id.sticker_pack_icon_status;
      ImageView stickerPackIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackIconStatus == null) {
        break missingId;
      }

      id = R.id.sticker_pack_info;
      LinearLayout stickerPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackInfo == null) {
        break missingId;
      }

      id = R.id.sticker_pack_list_item_dot;
      TextView stickerPackListItemDot = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackListItemDot == null) {
        break missingId;
      }

      id = R.id.sticker_pack_publisher;
      TextView stickerPackPublisher = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackPublisher == null) {
        break missingId;
      }

      id = R.id.sticker_pack_title;
      TextView stickerPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackTitle == null) {
        break missingId;
      }

      id = R.id.sticker_packs_list_item_image_list;
      LinearLayout stickerPacksListItemImageList = ViewBindings.findChildViewById(rootView, id);
      if (stickerPacksListItemImageList == null) {
        break missingId;
      }

      id = R.id.tray_image;
      ImageView trayImage = ViewBindings.findChildViewById(rootView, id);
      if (trayImage == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only while the layout root has that type; any other root
      // type throws a ClassCastException.
      return new StickerPacksListItemBinding((RelativeLayout) rootView, lyItemList,
          stickerPackAnimationIndicator, stickerPackFilesize, stickerPackIconStatus,
          stickerPackInfo, stickerPackListItemDot, stickerPackPublisher, stickerPackTitle,
          stickerPacksListItemImageList, trayImage);
    }
    // Example: if only tray_image is absent, the other nine lookups succeed, id is left at
    // tray_image, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
