/*
 * Holds typed references into the activity_main_tab layout: a TabLayout and ViewPager plus a
 * ProgressBar, two LinearLayouts and a Toolbar under a LinearLayout root. Construction goes
 * through bind only. bind checks the six ids one after another and stops at the first absent one
 * with a NullPointerException naming it.
 */
package com.norvitra.tips.games406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvitra.tips.games406.R;

public final class ActivityMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyBannerAds;

  @NonNull
  public final LinearLayout lytNoResult;

  /**
   * The progress_bar id is also bound by other layouts here, which is fine because each lookup
   * searches only under its own root.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyBannerAds, @NonNull LinearLayout lytNoResult,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.lyBannerAds = lyBannerAds;
    this.lytNoResult = lytNoResult;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams for the root; attachToRoot stays false so
    // inflate returns the root itself.
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks matters only for the message: with both tabLayout and view_pager missing, id
    // ends at tabLayout and that name is thrown.
    missingId: {
      id = R.id.ly_banner_ads;
      LinearLayout lyBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (lyBannerAds == null) {
        break missingId;
      }

      id = R.id.lyt_no_result;
      LinearLayout lytNoResult = ViewBindings.findChildViewById(rootView, id);
      if (lytNoResult == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached once all six lookups returned views; the cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityMainTabBinding((LinearLayout) rootView, lyBannerAds, lytNoResult,
          progressBar, tabLayout, toolbar, viewPager);
    }
    // id here is the last value assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
