/*
 * Binds the activity_detail layout: inflates it, then resolves four child views by id, among them
 * a Fresco SimpleDraweeView and a Toolbar, into final fields. bind is the only way to construct
 * it, because the constructor is private. It throws a NullPointerException naming the first absent
 * id, so no public field is null.
 */
package com.norvitra.tips.games406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvitra.tips.games406.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyBannerAds;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A Fresco view, inflatable only after Fresco.initialize, which App runs at process start.
   */
  @NonNull
  public final SimpleDraweeView stickerDetailsExpandedSticker;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyBannerAds, @NonNull RecyclerView recyclerView,
      @NonNull SimpleDraweeView stickerDetailsExpandedSticker, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lyBannerAds = lyBannerAds;
    this.recyclerView = recyclerView;
    this.stickerDetailsExpandedSticker = stickerDetailsExpandedSticker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from XML produce no LayoutParams at
    // this step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, not the parent;
    // attachment, when asked for, happens next.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, ly_banner_ads first, with id updated each time, so the error
    // reports the earliest missing view in this order.
    missingId: {
      id = R.id.ly_banner_ads;
      LinearLayout lyBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (lyBannerAds == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sticker_details_expanded_sticker;
      SimpleDraweeView stickerDetailsExpandedSticker = ViewBindings.findChildViewById(rootView, id);
      if (stickerDetailsExpandedSticker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDetailBinding((LinearLayout) rootView, lyBannerAds, recyclerView,
          stickerDetailsExpandedSticker, toolbar);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
