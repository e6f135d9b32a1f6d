/*
 * Binds the detail_button layout, exposing eight child views as final fields under a LinearLayout
 * root: three TextViews, two ImageViews, a LinearLayout, a CardView and a ProgressBar. Callers
 * inflate, or pass an existing root to bind. bind searches the ids in a fixed order and either
 * returns a fully populated object or throws a NullPointerException with the name of the first id
 * it could not resolve.
 */
package com.norvitra.tips.games406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvitra.tips.games406.R;

public final class DetailButtonBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyAddedText;

  @NonNull
  public final LinearLayout buttonAction;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private constructor taking eight views plus the root; bind supplies them only after each was
   * found.
   */
  private DetailButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView alreadyAddedText,
      @NonNull LinearLayout buttonAction, @NonNull ImageView buttonShare,
      @NonNull CardView cardView, @NonNull ImageView iconDownload, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDownload, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.alreadyAddedText = alreadyAddedText;
    this.buttonAction = buttonAction;
    this.buttonShare = buttonShare;
    this.cardView = cardView;
    this.iconDownload = iconDownload;
    this.progressBar = progressBar;
    this.tvDownload = tvDownload;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching, if
    // requested, is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailButtonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first assigns id, so a break from this block carries the failing id to the
    // throw; with button_share and tv_status both absent, button_share is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.already_added_text;
      TextView alreadyAddedText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAddedText == null) {
        break missingId;
      }

      id = R.id.button_action;
      LinearLayout buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_download;
      ImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      // progress_bar is also an id in other layouts; the lookup stays inside this root, so those
      // do not interfere.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eight found; casting the root throws ClassCastException if it is not a LinearLayout.
      return new DetailButtonBinding((LinearLayout) rootView, alreadyAddedText, buttonAction,
          buttonShare, cardView, iconDownload, progressBar, tvDownload, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
