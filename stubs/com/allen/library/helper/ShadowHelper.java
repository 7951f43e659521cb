package com.allen.library.helper;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Stand-in for SuperTextView's (com.allen.library) shadow helper, which no registry here serves.
 * Only the member the app calls: setShadowAllRadius rounds all four corners of its view (px).
 */
public class ShadowHelper {
  private final View view;

  public ShadowHelper(View view) {
    this.view = view;
  }

  public void setShadowAllRadius(final float radius) {
    view.setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View v, Outline outline) {
        outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
      }
    });
    view.setClipToOutline(radius > 0);
    view.invalidateOutline();
  }
}
