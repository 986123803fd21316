/*
 * Builds and shows a two-button confirmation dialog over an activity. showDoubleDialog inflates
 * R.layout.dialog_double_button and finds its eight required child views. It fills in the title,
 * message and button texts, and wires the chosen pair of buttons straight to the callback passed
 * in. It then wraps the inflated root in an AppCompat AlertDialog and keeps that dialog in the
 * dialog field. The dialog is shown only while the activity is neither finishing nor destroyed,
 * and its window is then widened to the screen width less 20dp per side, over a transparent inset
 * background.
 */
package com.valmerix.commondialog;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.R;

public final class DoubleButtonDialog {
    /**
     * Loaded once per instance in the constructor; showDoubleDialog applies it only to the
     * message, and only when the title is empty.
     */
    public final Typeface typeface;
    /**
     * Holds the dialog from the latest showDoubleDialog call that got past the entry check; the
     * buttons never dismiss it, so this field is how other code closes it.
     */
    public androidx.appcompat.app.AlertDialog dialog;
    public final Activity activity;
    /**
     * Overwritten on every show call; the button listeners call the callback parameter they
     * captured, not this field.
     */
    public DoubleDialogCallback callback;

    public interface DoubleDialogCallback {
        void onPositive();
        void onNegative();

        // Names the dialog's click dispatchers (Course.ActionClickListener2, Course.ClickHandler,
        // activity.ClickDispatchListener, activity.MultiActionClickListener3) call for the
        // dialog's main button; it is the positive action.
        default void onClick() {
            onPositive();
        }

        /**
         * Like onClick, this defaults to onPositive, so a callback that implements only onPositive
         * and onNegative answers to all three names the same way.
         */
        default void onButtonClick() {
            onPositive();
        }

        default void onAction() {
            onPositive();
        }
    }

    /**
     * activity must not be null, since its assets are read at once; createFromAsset throws a
     * RuntimeException if fonts/lato_bold.ttf is not among the assets.
     */
    public DoubleButtonDialog(Activity activity) {
        this.activity = activity;
        this.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
    }

    /**
     * isVertical is optional: only its first value is read, and an empty array means horizontal
     * buttons. The callers give the text of the button that calls onNegative first, then that of
     * the one that calls onPositive (logout asks "No", "Yes"; a failed load offers "Retry", "Cancel"
     * and retries in onNegative).
     */
    public final void showDoubleDialog(String title, String message, String negativeBtnText, String positiveBtnText,
                           boolean isCancelable, DoubleDialogCallback callback, boolean... isVertical) {
        // Returns before touching callback or dialog, so a call on a finishing activity leaves the
        // previous dialog and callback in place.
        if (activity == null || activity.isFinishing()) return;

        this.callback = callback;
        // Inflated without a parent, so the root's own layout_width and layout_height are dropped;
        // the window size set after show decides the width instead.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_double_button, null, false);

        // Each required child is looked up in turn (buttonsHorizontal, buttonsVertical,
        // tvDialogTitle, tvMessage, tvNo, tvNo1, tvYes, tvYes1). id is reused, so the
        // NullPointerException names the first missing view and nothing is shown.
        int id = R.id.buttonsHorizontal;
        LinearLayout buttonsHorizontal = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (buttonsHorizontal == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        } else {
            id = R.id.buttonsVertical;
            LinearLayout buttonsVertical = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (buttonsVertical == null) {
                String name = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: " + name);
            } else {
                id = R.id.tvDialogTitle;
                TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvDialogTitle == null) {
                    String name = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: " + name);
                } else {
                    id = R.id.tvMessage;
                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvMessage == null) {
                        String name = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: " + name);
                    } else {
                        id = R.id.tvNo;
                        TextView txtNo = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txtNo == null) {
                            String name = view.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: " + name);
                        } else {
                            id = R.id.tvNo1;
                            TextView txtNo1 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txtNo1 == null) {
                                String name = view.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: " + name);
                            } else {
                                id = R.id.tvYes;
                                TextView txtYes = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtYes == null) {
                                    String name = view.getResources().getResourceName(id);
                                    throw new NullPointerException("Missing required view with ID: " + name);
                                } else {
                                    id = R.id.tvYes1;
                                    TextView txtYes1 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (txtYes1 == null) {
                                        String name = view.getResources().getResourceName(id);
                                        throw new NullPointerException("Missing required view with ID: " + name);
                                    } else {
                                        // The layout root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        LinearLayout rootView = (LinearLayout)view;

                                        // A null or empty title hides the title view and gives the
                                        // message the constructor's typeface instead.
                                        if (TextUtils.isEmpty(title)) {
                                            tvMessage.setTypeface(typeface);
                                            tvDialogTitle.setVisibility(View.GONE);
                                        } else {
                                            tvDialogTitle.setText(title);
                                        }

                                        // Only the first vararg counts: (…, cb, true) shows the
                                        // vertical pair tvYes1/tvNo1, while (…, cb) or (…, cb,
                                        // false, true) shows the horizontal pair tvYes/tvNo. Both
                                        // rows exist in the layout and the unused one is set GONE.
                                        if(isVertical.length>0 && isVertical[0]) {
                                            buttonsHorizontal.setVisibility(View.GONE);
                                            buttonsVertical.setVisibility(View.VISIBLE);

                                            tvMessage.setText(message);
                                            txtYes1.setText(positiveBtnText);
                                            // Clicks call the callback parameter directly and do
                                            // not dismiss the dialog, so it stays up until the
                                            // callback or other code dismisses it through the
                                            // dialog field, or it is cancelled.
                                            txtYes1.setOnClickListener(v -> {
                                                callback.onPositive();
                                            });
                                            txtNo1.setText(negativeBtnText);
                                            txtNo1.setOnClickListener(v -> callback.onNegative());
                                        }
                                        else {
                                            buttonsHorizontal.setVisibility(View.VISIBLE);
                                            buttonsVertical.setVisibility(View.GONE);

                                            tvMessage.setText(message);
                                            txtYes.setText(positiveBtnText);
                                            txtYes.setOnClickListener(v -> {
                                                callback.onPositive();
                                            });
                                            txtNo.setText(negativeBtnText);
                                            txtNo.setOnClickListener(v -> callback.onNegative());
                                        }

                                        // Create dialog
                                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                                        builder.setView(rootView);
                                        // When false, back presses and touches outside do not
                                        // close the dialog, so the buttons and the dialog field
                                        // are the only way to end it.
                                        builder.setCancelable(isCancelable);
                                        // Assigned before show, so the field points at the new
                                        // dialog even if showing is skipped or fails.
                                        dialog = builder.create();

                                        // Failures while showing or sizing, such as a
                                        // WindowManager.BadTokenException when the activity's
                                        // window is gone, are printed and swallowed, so the caller
                                        // never gets an exception from this block.
                                        try {
                                            // Adds the isDestroyed check the entry guard lacks; if
                                            // either holds, the dialog is created but never shown.
                                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                                dialog.show();
                                                if (dialog != null && dialog.getWindow() != null) {
                                                    // Calculate padding in pixels (20dp in this case)
                                                    int paddingPx = (int) TypedValue.applyDimension(
                                                            TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());
                                                    // Screen width less the padding on both sides
                                                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                                                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                    // Width is the screen width minus paddingPx on each
                                                    // side. On a 1080px-wide screen at density 2.75,
                                                    // 20dp is 55px, so the window gets 1080 - 110 =
                                                    // 970px; the height wraps the content.
                                                    dialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels - (paddingPx * 2), WindowManager.LayoutParams.WRAP_CONTENT);

                                                    // Transparent inset background
                                                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                                                    // This inset is 20 pixels, not dp, on every side of
                                                    // a transparent drawable, so the window's default
                                                    // frame is replaced and the inflated layout's own
                                                    // background shows through.
                                                    InsetDrawable inset = new InsetDrawable(back, 20);
                                                    dialog.getWindow().setBackgroundDrawable(inset);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
