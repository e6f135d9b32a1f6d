/*
 * Binds the image eraser screen, whose root is a LinearLayout with ten required descendants. These
 * include two custom image views, four image buttons, a top bar, an image container and two seek
 * bars. Callers either inflate the layout through one of the inflate methods or pass an existing
 * view to bind. Either way, bind resolves every id and builds the immutable holder, or throws a
 * NullPointerException naming the first absent view. The nested llTopBar is a separate
 * LinearLayout from the root and is found by id, not by casting.
 */
package com.ralrono.imageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrono.imageeditor.R;
import com.ralrono.imageeditor.eraser.BrushImageView;
import com.ralrono.imageeditor.eraser.TouchImageView;

public final class ActivityImageEraserBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot; it is distinct from the nested llTopBar field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrushImageView brushContainingView;

  @NonNull
  public final TouchImageView drawingImageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RelativeLayout rlImageViewContainer;

  @NonNull
  public final AppCompatSeekBar sbOffset;

  @NonNull
  public final AppCompatSeekBar sbWidth;

  /**
   * Reached only from bind, and only once all ten views have been found.
   */
  private ActivityImageEraserBinding(@NonNull LinearLayout rootView,
      @NonNull BrushImageView brushContainingView, @NonNull TouchImageView drawingImageView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDone, @NonNull ImageView ivRedo,
      @NonNull ImageView ivUndo, @NonNull LinearLayout llTopBar,
      @NonNull RelativeLayout rlImageViewContainer, @NonNull AppCompatSeekBar sbOffset,
      @NonNull AppCompatSeekBar sbWidth) {
    this.rootView = rootView;
    this.brushContainingView = brushContainingView;
    this.drawingImageView = drawingImageView;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.llTopBar = llTopBar;
    this.rlImageViewContainer = rlImageViewContainer;
    this.sbOffset = sbOffset;
    this.sbWidth = sbWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageEraserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout unattached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, never to attach. That way bind always gets
    // the layout root, and attaching, if asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.activity_image_eraser, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageEraserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.brushContainingView;
      // Each lookup returns null when no descendant of the root carries the id. Because the id was
      // set first, a break here leaves it pointing at brushContainingView.
      BrushImageView brushContainingView = ViewBindings.findChildViewById(rootView, id);
      if (brushContainingView == null) {
        break missingId;
      }

      id = R.id.drawingImageView;
      TouchImageView drawingImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawingImageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rl_image_view_container;
      RelativeLayout rlImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlImageViewContainer == null) {
        break missingId;
      }

      id = R.id.sb_offset;
      // sbOffset and sbWidth share a type, so only their distinct ids keep them from being
      // swapped.
      AppCompatSeekBar sbOffset = ViewBindings.findChildViewById(rootView, id);
      if (sbOffset == null) {
        break missingId;
      }

      id = R.id.sb_width;
      AppCompatSeekBar sbWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbWidth == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all ten lookups have succeeded.
      return new ActivityImageEraserBinding((LinearLayout) rootView, brushContainingView,
          drawingImageView, ivClose, ivDone, ivRedo, ivUndo, llTopBar, rlImageViewContainer,
          sbOffset, sbWidth);
    }
    // Converts the id left by the break into its resource name so the message shows, for example,
    // that sb_width was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
