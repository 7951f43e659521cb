/*
 * Inflates activity_260317_assets_html_web_view, or wraps a view already built from it, and finds
 * adFlow, titleBar2 and webView once. Both inflate forms end in bind, which checks the ids in turn
 * and stops at the first one that is absent.
 */
package com.lansadex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.lansadex.lib_base.widget.TitleBar2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.R;

/**
 * Binding for activity_260317_assets_html_web_view: its root and the views that the code looks up, found once when bound.
 */
public final class Activity260317AssetsHtmlWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final TitleBar2 titleBar2;

  @NonNull
  public final WebView webView;

  private Activity260317AssetsHtmlWebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFlow, @NonNull TitleBar2 titleBar2, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.titleBar2 = titleBar2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity260317AssetsHtmlWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and its layout_ attributes are dropped, as there is
    // nothing to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity260317AssetsHtmlWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; the parent, when given, only supplies layout params until the add
    // below.
    View root = inflater.inflate(R.layout.activity_260317_assets_html_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity260317AssetsHtmlWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here to one error path, with id left at the id that failed.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.title_bar2;
      TitleBar2 titleBar2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBar2 == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The lookup's type is inferred, so a non-WebView under this id fails with
      // ClassCastException on assignment instead of giving null.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new Activity260317AssetsHtmlWebViewBinding((LinearLayout) rootView, adFlow, titleBar2, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in id/web_view when the web view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
