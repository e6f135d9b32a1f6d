/*
 * Inflates the activity_bottom_navigation layout and keeps typed references to its root and seven
 * child views. Both inflate overloads end in bind, which looks up each required id in a fixed
 * order and constructs the object only when all seven are present. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.norvitra.tips.games406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvitra.tips.games406.R;

public final class ActivityBottomNavigationBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind and handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final LinearLayout lyBannerAds;

  @NonNull
  public final LinearLayout lyNavigation;

  @NonNull
  public final LinearLayout navMenu1;

  @NonNull
  public final LinearLayout navMenu2;

  @NonNull
  public final LinearLayout navMenu3;

  @NonNull
  public final LinearLayout navMenu4;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * keeps the public fields non-null.
   */
  private ActivityBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull LinearLayout lyBannerAds,
      @NonNull LinearLayout lyNavigation, @NonNull LinearLayout navMenu1,
      @NonNull LinearLayout navMenu2, @NonNull LinearLayout navMenu3,
      @NonNull LinearLayout navMenu4) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.lyBannerAds = lyBannerAds;
    this.lyNavigation = lyNavigation;
    this.navMenu1 = navMenu1;
    this.navMenu2 = navMenu2;
    this.navMenu3 = navMenu3;
    this.navMenu4 = navMenu4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself, which bind needs, while
    // the parent is still passed so its LayoutParams apply. With attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves it on the failing view:
    // if ly_navigation and nav_menu_3 are both absent, only ly_navigation is reported.
    missingId: {
      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.ly_banner_ads;
      LinearLayout lyBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (lyBannerAds == null) {
        break missingId;
      }

      id = R.id.ly_navigation;
      LinearLayout lyNavigation = ViewBindings.findChildViewById(rootView, id);
      if (lyNavigation == null) {
        break missingId;
      }

      id = R.id.nav_menu_1;
      LinearLayout navMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (navMenu1 == null) {
        break missingId;
      }

      id = R.id.nav_menu_2;
      LinearLayout navMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (navMenu2 == null) {
        break missingId;
      }

      id = R.id.nav_menu_3;
      LinearLayout navMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (navMenu3 == null) {
        break missingId;
      }

      id = R.id.nav_menu_4;
      LinearLayout navMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (navMenu4 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityBottomNavigationBinding((LinearLayout) rootView, flFragment, lyBannerAds,
          lyNavigation, navMenu1, navMenu2, navMenu3, navMenu4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
