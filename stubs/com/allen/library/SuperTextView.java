package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Stand-in for SuperTextView (com.allen.library), which no registry here serves. It keeps only the
 * members the app calls: a row with a left text over a left-bottom text and a right text, plus a
 * check box and a switch (hidden, as the library hides them until a right view type asks for one).
 */
public class SuperTextView extends LinearLayout {
  private final TextView leftTextView;
  private final TextView leftBottomTextView;
  private final TextView rightTextView;
  private final CheckBox checkBox;
  private final Switch switchView;

  public SuperTextView(Context context) {
    this(context, null);
  }

  public SuperTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout left = new LinearLayout(context);
    left.setOrientation(VERTICAL);
    leftTextView = new TextView(context);
    leftBottomTextView = new TextView(context);
    left.addView(leftTextView);
    left.addView(leftBottomTextView);
    addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    rightTextView = new TextView(context);
    addView(rightTextView);
    checkBox = new CheckBox(context);
    checkBox.setVisibility(View.GONE);
    addView(checkBox);
    switchView = new Switch(context);
    switchView.setVisibility(View.GONE);
    addView(switchView);
  }

  public SuperTextView setLeftString(CharSequence text) {
    leftTextView.setText(text);
    return this;
  }

  public SuperTextView setLeftBottomString(CharSequence text) {
    leftBottomTextView.setText(text);
    return this;
  }

  public SuperTextView setRightString(CharSequence text) {
    rightTextView.setText(text);
    return this;
  }

  public TextView getLeftTextView() {
    return leftTextView;
  }

  public TextView getLeftBottomTextView() {
    return leftBottomTextView;
  }

  public TextView getRightTextView() {
    return rightTextView;
  }

  public SuperTextView setCbClickable(boolean clickable) {
    checkBox.setClickable(clickable);
    return this;
  }

  public SuperTextView setSwitchClickable(boolean clickable) {
    switchView.setClickable(clickable);
    return this;
  }

  public CheckBox getCheckBox() {
    return checkBox;
  }

  public Switch getSwitch() {
    return switchView;
  }
}
