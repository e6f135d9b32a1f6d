/*
 * Gives typed access to the detail_header layout: three TextViews and four ImageViews under a
 * LinearLayout root. inflate builds the view tree and hands its root to bind, which checks each
 * required id in turn. bind returns an instance only when all seven exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.norvitra.tips.games406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvitra.tips.games406.R;

public final class DetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView editStickericon;

  @NonNull
  public final ImageView editStickerpack;

  @NonNull
  public final TextView packName;

  @NonNull
  public final TextView packSize;

  @NonNull
  public final ImageView stickerPackAnimationIndicator;

  @NonNull
  public final ImageView trayImage;

  /**
   * Only bind calls this, so each field is known non-null when an instance exists.
   */
  private DetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull ImageView editStickericon, @NonNull ImageView editStickerpack,
      @NonNull TextView packName, @NonNull TextView packSize,
      @NonNull ImageView stickerPackAnimationIndicator, @NonNull ImageView trayImage) {
    this.rootView = rootView;
    this.author = author;
    this.editStickericon = editStickericon;
    this.editStickerpack = editStickerpack;
    this.packName = packName;
    this.packSize = packSize;
    this.stickerPackAnimationIndicator = stickerPackAnimationIndicator;
    this.trayImage = trayImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override: callers get a LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root keeps no LayoutParams until someone adds it to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout's root and not the parent; the
    // optional addView follows.
    View root = inflater.inflate(R.layout.detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Block label for the lookups; leaving it by break means a view was missing, with id holding
    // which one, for example pack_name when author, edit_stickericon and edit_stickerpack were
    // found but pack_name was not.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.edit_stickericon;
      ImageView editStickericon = ViewBindings.findChildViewById(rootView, id);
      if (editStickericon == null) {
        break missingId;
      }

      id = R.id.edit_stickerpack;
      ImageView editStickerpack = ViewBindings.findChildViewById(rootView, id);
      if (editStickerpack == null) {
        break missingId;
      }

      id = R.id.pack_name;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.pack_size;
      TextView packSize = ViewBindings.findChildViewById(rootView, id);
      if (packSize == null) {
        break missingId;
      }

      id = R.id.sticker_pack_animation_indicator;
      ImageView stickerPackAnimationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackAnimationIndicator == null) {
        break missingId;
      }

      id = R.id.tray_image;
      ImageView trayImage = ViewBindings.findChildViewById(rootView, id);
      if (trayImage == null) {
        break missingId;
      }

      // Constructed only after the last check, tray_image, passes; the root cast needs a
      // LinearLayout.
      return new DetailHeaderBinding((LinearLayout) rootView, author, editStickericon,
          editStickerpack, packName, packSize, stickerPackAnimationIndicator, trayImage);
    }
    // Turns the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
