package com.valmerix.commondialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmerix.R;
import com.valmerix.databinding.SingleButtonDialogBinding;

/**
 * Wraps one single-button dialog for an activity; each show call replaces the dialog and callback
 * stored here, so only the latest dialog is reachable through these fields.
 */
public final class MessageDialog {
    public final Typeface typeface;
    public androidx.appcompat.app.AlertDialog dialog;
    public final Activity activity;
    public DialogCallback callback;

    public interface DialogCallback {
        void onConfirm();
    }

    /**
     * A two-outcome listener some screens pass to showDialog; the dialog's button counts as the
     * positive one.
     */
    public interface DialogClickListener extends DialogCallback {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();

        void onFinishing();

        @Override
        default void onConfirm() {
            onPositiveButtonClicked();
        }
    }

    public MessageDialog(Activity activity) {
        this.activity = activity;
        // The font is loaded from assets once per instance and reused for the message text
        // whenever no title is shown.
        this.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
    }

    /**
     * Shows a dialog with a title, a message and a single confirm button
     *
     * @param title            Dialog title
     * @param message          Dialog message
     * @param positiveBtnText  Text for positive button
     * @param isCancelable     Can dialog be dismissed by clicking outside
     * @param callback         Callback for positive button click
     */
    public final void showDialog(String title, String message, String positiveBtnText,
                           boolean isCancelable, DialogCallback callback) {
        // Returns without showing anything for a missing or finishing activity, so the callback is
        // not stored either.
        if (activity == null || activity.isFinishing()) return;

        this.callback = callback;
        SingleButtonDialogBinding binding = SingleButtonDialogBinding.inflate(activity.getLayoutInflater());
        TextView tvDialogTitle = (TextView) binding.tvDialogTitle;
        TextView tvMessage = (TextView) binding.tvMessage;

        // Set title
        if (TextUtils.isEmpty(title)) {
            // Without a title the message becomes the headline, so it gets a 16sp bold face
            // instead of its layout style; unit 2 is scaled pixels.
            tvMessage.setTextSize(2, 16F);
            tvMessage.setTypeface(typeface);
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setText(title);
        }

        // Set message
        tvMessage.setText(message);

        // Set positive button
        TextView tvYes = (TextView) binding.tvYes;
        tvYes.setText(positiveBtnText);

        // Create dialog
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setView((LinearLayout) binding.getRoot());
        builder.setCancelable(isCancelable);
        dialog = builder.create();
        // Reads the parameter and this call's dialog, so a later show call on the same instance
        // does not redirect this button.
        final androidx.appcompat.app.AlertDialog shown = dialog;
        tvYes.setOnClickListener(v -> {
            callback.onConfirm();
            shown.dismiss();
        });
        try {
            // The activity may have started finishing after the first check, and showing a dialog
            // on a dead window throws; any such exception is caught and logged.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
                // Set transparent inset background
                if (dialog != null && dialog.getWindow() != null) {
                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                    // A transparent background inset by 20 pixels on every side lets the layout's
                    // own shape show with a margin around it.
                    InsetDrawable inset = new InsetDrawable(back, 20);
                    dialog.getWindow().setBackgroundDrawable(inset);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a message dialog with an OK button
     *
     * @param errorMessage Message to display
     * @param isCancelable Can dialog be dismissed by clicking outside
     * @param callback     Callback for OK button click
     */
    public final void showOkDialog(String errorMessage, boolean isCancelable, DialogCallback callback) {
        if (activity == null || activity.isFinishing()) return;

        this.callback = callback;
        SingleButtonDialogBinding binding = SingleButtonDialogBinding.inflate(activity.getLayoutInflater());
        TextView tvMessage = (TextView) binding.tvMessage;

        // The title is always null here, so the OK dialog always takes the untitled styling and
        // the title view keeps its layout default.
        String title = null;
        if (TextUtils.isEmpty(title)) {
            tvMessage.setTextSize(2, 16F);
            tvMessage.setTypeface(typeface);
        } else {
            ((TextView) binding.tvDialogTitle).setText(title);
        }

        // Set message
        tvMessage.setText(errorMessage);

        // Set OK button
        TextView tvYes = (TextView) binding.tvYes;
        tvYes.setText("OK");
        tvYes.setTextColor(ContextCompat.getColor(activity, R.color.white_white));
        // Unlike showDialog, this button does not dismiss the dialog; the callback must do it if
        // needed.
        tvYes.setOnClickListener(v -> callback.onConfirm());

        // Create dialog
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setView((LinearLayout) binding.getRoot());
        builder.setCancelable(isCancelable);
        dialog = builder.create();
        try {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
                // Set transparent inset background
                if (dialog != null && dialog.getWindow() != null) {
                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                    InsetDrawable inset = new InsetDrawable(back, 20);
                    dialog.getWindow().setBackgroundDrawable(inset);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** showDialog under the name the course screen's resolvers call. */
    public final void showAlert(String title, String message, String positiveBtnText,
                                boolean isCancelable, DialogCallback callback) {
        showDialog(title, message, positiveBtnText, isCancelable, callback);
    }
}
