/*
 * Binds the module_user_content_about layout to typed fields: two ImageViews, two TextViews and a
 * FitWindowsFrameLayout root. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds the four children in a fixed order and throws, naming the first one absent, if any
 * lookup returns null.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliya.view.fitsys.FitWindowsFrameLayout;
import com.cyvirex.daily.module_usercenter.R;

public final class ModuleUserContentAboutBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final TextView aboutOfficialView;

  @NonNull
  public final ImageView aboutQrView;

  @NonNull
  public final TextView aboutVersionView;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private ModuleUserContentAboutBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView aboutLogo, @NonNull TextView aboutOfficialView,
      @NonNull ImageView aboutQrView, @NonNull TextView aboutVersionView) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.aboutOfficialView = aboutOfficialView;
    this.aboutQrView = aboutQrView;
    this.aboutVersionView = aboutVersionView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserContentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserContentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root, which bind casts; attaching, if
    // requested, happens afterwards.
    View root = inflater.inflate(R.layout.module_user_content_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserContentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_logo;
      ImageView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.about_official_view;
      TextView aboutOfficialView = ViewBindings.findChildViewById(rootView, id);
      if (aboutOfficialView == null) {
        break missingId;
      }

      id = R.id.about_qr_view;
      ImageView aboutQrView = ViewBindings.findChildViewById(rootView, id);
      if (aboutQrView == null) {
        break missingId;
      }

      id = R.id.about_version_view;
      TextView aboutVersionView = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FitWindowsFrameLayout, the type getRoot
      // declares.
      return new ModuleUserContentAboutBinding((FitWindowsFrameLayout) rootView, aboutLogo,
          aboutOfficialView, aboutQrView, aboutVersionView);
    }
    // The resource name, ending in :id/ plus the entry, makes the thrown message identify the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
