package com.ralrono.materialx.ui.design.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * UI helpers shared by the screens. Fragments pass their activity, which may be null when they are
 * detached; a null activity or menu does nothing.
 */
public class Tools {

  public static void setSystemBarColor(Activity act, int color) {
    if (act == null) return;
    Window window = act.getWindow();
    // The status bar colour takes effect only with this flag set and translucency off.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // color is a colour resource id here, unlike in changeMenuIconColor.
    window.setStatusBarColor(ContextCompat.getColor(act, color));
  }

  /** Dark status bar icons, for a light status bar colour. */
  public static void setSystemBarLight(Activity act) {
    // The light status bar flag exists only from API 23; older versions keep their current icons.
    if (act == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
    View view = act.getWindow().getDecorView();
    // The flag is ORed in so the other UI flags stay set.
    view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  /** Tints the icon of every item of the menu with the colour (a colour value, not a resource). */
  public static void changeMenuIconColor(Menu menu, int color) {
    if (menu == null) return;
    for (int i = 0; i < menu.size(); i++) {
      Drawable icon = menu.getItem(i).getIcon();
      if (icon != null) {
        // mutate keeps the tint from reaching other users of the same drawable.
        icon.mutate();
        icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
      }
    }
  }

  public static void displayImageOriginal(Context ctx, ImageView img, String url) {
    // A later load into img replaces this one.
    Glide.with(ctx).load(url).into(img);
  }
}
