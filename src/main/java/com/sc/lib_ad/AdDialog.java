/*
 * Builds a two-button prompt in code: a vertical layout with the title, the message, and a row of
 * two equal-width buttons (the negative one first). The chained setters only store text and the
 * listener. onCreate reads those fields when the dialog first builds its views, so the setters
 * must be called before the dialog is shown for the text to appear. A button click only forwards
 * to the listener, which is null-checked first. The click handlers themselves never dismiss the
 * dialog.
 */
package com.sc.lib_ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 看广告解锁的提示框：标题、内容、取消和确认按钮
 */
public class AdDialog extends Dialog {

    /**
     * The text fields default to empty, so any text that is never set shows as a blank view.
     */
    private String title = "";
    private String message = "";
    private String positive = "";
    private String negtive = "";
    private OnClickBottomListener onClickBottomListener;

    public AdDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding values here are raw pixels, not dp.
        root.setPadding(40, 40, 40, 40);
        root.addView(text(title));
        root.addView(text(message));
        LinearLayout bottom = new LinearLayout(getContext());
        TextView negtiveTv = text(negtive);
        TextView positiveTv = text(positive);
        // With no listener set, clicks on either button do nothing.
        negtiveTv.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
        });
        positiveTv.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
        });
        // A width of 0 with weight 1 on both buttons splits the row in half.
        bottom.addView(negtiveTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(positiveTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bottom);
        setContentView(root);
    }

    /**
     * Makes one centred TextView with 20px padding. It is used for the title, the message and both
     * buttons.
     */
    private TextView text(String value) {
        TextView textView = new TextView(getContext());
        textView.setText(value);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(20, 20, 20, 20);
        return textView;
    }

    /**
     * Only stores the text for onCreate to show as a TextView. Unlike Dialog's CharSequence
     * setter, this String overload does not set a window title.
     */
    public AdDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AdDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public AdDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public AdDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public AdDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Each method is called from its button's click handler with no arguments.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
