/*
 * Binds the main image editor screen and exposes thirteen looked-up children as public final
 * fields. The root ConstraintLayout is held twice: as the private rootView_ that getRoot returns,
 * and as the public rootView. Both inflate overloads inflate the activity layout and pass the root
 * to bind. bind resolves the ids in a fixed order and aborts at the first one that is missing. It
 * casts the root partway through the sequence, so a root of the wrong type fails before the last
 * three lookups run. Nothing is mutable after construction.
 */
package com.ralrono.imageeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrono.imageeditor.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Implements ViewBinding, so getRoot gives callers the view to install as the screen's content.
 */
public final class ActivityImageEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final FrameLayout imgStickerMainLayout;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final PhotoEditorView photoEditorView;

  /**
   * Filled by casting the root passed to bind rather than by an id lookup, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvConstraintTools;

  @NonNull
  public final RecyclerView rvFilterView;

  @NonNull
  public final TextView txtCurrentTool;

  /**
   * The first and twelfth arguments receive the same root object; bind passes it once as rootView_
   * and once as rootView1.
   */
  private ActivityImageEditorBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Guideline guideline, @NonNull ImageView imgCamera, @NonNull ImageView imgClose,
      @NonNull ImageView imgColor, @NonNull ImageView imgGallery, @NonNull ImageView imgRedo,
      @NonNull ImageView imgSave, @NonNull FrameLayout imgStickerMainLayout,
      @NonNull ImageView imgUndo, @NonNull PhotoEditorView photoEditorView,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvConstraintTools,
      @NonNull RecyclerView rvFilterView, @NonNull TextView txtCurrentTool) {
    this.rootView_ = rootView_;
    this.guideline = guideline;
    this.imgCamera = imgCamera;
    this.imgClose = imgClose;
    this.imgColor = imgColor;
    this.imgGallery = imgGallery;
    this.imgRedo = imgRedo;
    this.imgSave = imgSave;
    this.imgStickerMainLayout = imgStickerMainLayout;
    this.imgUndo = imgUndo;
    this.photoEditorView = photoEditorView;
    this.rootView = rootView;
    this.rvConstraintTools = rvConstraintTools;
    this.rvFilterView = rvFilterView;
    this.txtCurrentTool = txtCurrentTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, which is identical to the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, which suits calling
    // setContentView with getRoot afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this point, so the inflater returns the layout root and
    // not the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_image_editor, parent, false);
    // A true flag requires a non-null parent, because addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      // Each lookup searches only the root's descendants and yields null when the id is absent; a
      // null breaks out with id still holding that value.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgColor;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.imgStickerMainLayout;
      FrameLayout imgStickerMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerMainLayout == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      // This cast runs after the photoEditorView check, so a non-ConstraintLayout root that has
      // all the earlier ids throws ClassCastException here. The remaining three lookups are
      // skipped.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.rvConstraintTools;
      RecyclerView rvConstraintTools = ViewBindings.findChildViewById(rootView, id);
      if (rvConstraintTools == null) {
        break missingId;
      }

      id = R.id.rvFilterView;
      RecyclerView rvFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterView == null) {
        break missingId;
      }

      id = R.id.txtCurrentTool;
      TextView txtCurrentTool = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTool == null) {
        break missingId;
      }

      // The same root appears twice in this call, once freshly cast and once as rootView1, so
      // rootView_ and rootView end up equal.
      return new ActivityImageEditorBinding((ConstraintLayout) rootView, guideline, imgCamera,
          imgClose, imgColor, imgGallery, imgRedo, imgSave, imgStickerMainLayout, imgUndo,
          photoEditorView, rootView1, rvConstraintTools, rvFilterView, txtCurrentTool);
    }
    // Turns the id left over from the break into its resource name, such as package:id/imgSave,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
