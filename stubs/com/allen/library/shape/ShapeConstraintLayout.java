package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.helper.ShadowHelper;

/**
 * Stand-in for SuperTextView's (com.allen.library) shape ConstraintLayout, which no registry here
 * serves. Only the member the app calls: its shadowHelper, which rounds the corners.
 */
public class ShapeConstraintLayout extends ConstraintLayout {
  private final ShadowHelper shadowHelper = new ShadowHelper(this);

  public ShapeConstraintLayout(Context context) {
    this(context, null);
  }

  public ShapeConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShadowHelper getShadowHelper() {
    return shadowHelper;
  }
}
