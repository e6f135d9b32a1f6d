/*
 * Connects the fragment_more layout, whose root is a CoordinatorLayout, to seven typed references:
 * four floating action buttons, a circular image, a nested scroll view and a toolbar. Callers
 * either inflate the layout or hand an existing tree to bind, and both paths build the holder only
 * after each of the seven lookups succeeds. The fields are final and set once, so a binding always
 * reflects the tree it was built from.
 */
package com.norvitra.tips.games406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.norvitra.tips.games406.R;

/**
 * The type Fragment more binding.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * The tree's top view, exposed through getRoot for callers that need to return or attach it,
   * such as a fragment's content view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The Btn more app.
   */
  @NonNull
  public final FloatingActionButton btnMoreApp;

  /**
   * The Btn privacy policy.
   */
  @NonNull
  public final FloatingActionButton btnPrivacyPolicy;

  /**
   * The Btn rate app.
   */
  @NonNull
  public final FloatingActionButton btnRateApp;

  /**
   * The Btn share app.
   */
  @NonNull
  public final FloatingActionButton btnShareApp;

  /**
   * The Image.
   */
  @NonNull
  public final CircularImageView image;

  /**
   * The Nested content.
   */
  @NonNull
  public final NestedScrollView nestedContent;

  /**
   * The Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after every argument has been checked to be non-null.
   */
  private FragmentMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnMoreApp,
      @NonNull FloatingActionButton btnPrivacyPolicy, @NonNull FloatingActionButton btnRateApp,
      @NonNull FloatingActionButton btnShareApp, @NonNull CircularImageView image,
      @NonNull NestedScrollView nestedContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnMoreApp = btnMoreApp;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRateApp = btnRateApp;
    this.btnShareApp = btnShareApp;
    this.image = image;
    this.nestedContent = nestedContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment more binding.
   *
   * @param inflater the inflater
   * @return the fragment more binding
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment more binding.
   *
   * @param inflater       the inflater
   * @param parent         the parent
   * @param attachToParent the attach to parent
   * @return the fragment more binding
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the return value the inflated root; a
    // true attachToParent with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment more binding.
   *
   * @param rootView the root view
   * @return the fragment more binding
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that, after any break, it identifies which required view was
    // absent.
    int id;
    // Seven lookups run in a fixed order, from btnMoreApp to toolbar; the first null jumps past
    // the return to the error code, so later views are not searched.
    missingId: {
      id = R.id.btnMoreApp;
      FloatingActionButton btnMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApp == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      FloatingActionButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      FloatingActionButton btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      FloatingActionButton btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.image;
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nested_content;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; another root type gives a
      // ClassCastException instead of the missing-view error.
      return new FragmentMoreBinding((CoordinatorLayout) rootView, btnMoreApp, btnPrivacyPolicy,
          btnRateApp, btnShareApp, image, nestedContent, toolbar);
    }
    // Reached only through a break, so id is the first missing view's ID, and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
