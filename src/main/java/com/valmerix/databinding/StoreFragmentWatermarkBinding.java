/*
 * Bundles the views of a message strip: a container, a message text, an action label and an action
 * button, all below a LinearLayout root. bind looks them up in that order and builds the binding
 * only once all four are found. The first missing one is reported by its resource name in a
 * NullPointerException. StoreFragmentBinding calls this bind on its included watermark view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds store_fragment_watermark.xml; the message strip included by store_fragment.
 */
public final class StoreFragmentWatermarkBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * llWatermark is found by searching below the root, so it is a different view from rootView
     * even though both are LinearLayouts.
     */
    public final LinearLayout llWatermark;
    public final TextView tvMessage;
    public final TextView tvActionText;
    public final Button btnAction;

    public StoreFragmentWatermarkBinding(LinearLayout rootView, LinearLayout llWatermark, TextView tvMessage, TextView tvActionText, Button btnAction) {
        this.rootView = rootView;
        this.llWatermark = llWatermark;
        this.tvMessage = tvMessage;
        this.tvActionText = tvActionText;
        this.btnAction = btnAction;
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static StoreFragmentWatermarkBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.llWatermark;
            LinearLayout llWatermark = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llWatermark == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tvActionText;
            TextView tvActionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvActionText == null) {
                break missingId;
            }
            id = R.id.btnAction;
            Button btnAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only here, after all lookups. A wrong root type
            // therefore shows up as ClassCastException rather than as a missing view.
            return new StoreFragmentWatermarkBinding((LinearLayout) rootView, llWatermark, tvMessage, tvActionText, btnAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
