/*
 * One-shot layout listener that fits the content text once it has been measured. Long text is
 * clamped to seven lines and the read-more view is shown; short text is enlarged.
 */
package com.valmerix.util;

import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;

import com.valmerix.databinding.ExpandableTextBinding;

public final class ReadMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ExpandableTextBinding expandableTextBinding;

    public ReadMoreLayoutListener(ExpandableTextBinding expandableTextBinding) {
        this.expandableTextBinding = expandableTextBinding;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ExpandableTextBinding expandableTextBinding = this.expandableTextBinding;
        // For example, 10 lines shows the link and clamps to 7, while 3 lines hides the link and
        // switches the text to 23sp.
        if (expandableTextBinding.tvContent.getLineCount() > 7) {
            expandableTextBinding.tvReadMore.setVisibility(0);
            expandableTextBinding.tvReadMore.setMovementMethod(LinkMovementMethod.getInstance());
            android.animation.ObjectAnimator.ofInt(expandableTextBinding.tvContent, "maxLines", 7).setDuration(0L).start();
        } else {
            expandableTextBinding.tvReadMore.setVisibility(8);
        }
        if (expandableTextBinding.tvContent.getLineCount() <= 4) {
            expandableTextBinding.tvContent.setTextSize(2, 23.0f);
        }
        // Removing itself makes this run only once per registration, even though the changes above
        // cause another layout.
        expandableTextBinding.tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
