/*
 * Deferred UI action whose behaviour depends on an integer kind. Kind 0 fades out a test-result
 * screen's root view. Every other kind advances an auto-scrolling pager by one page and wraps back
 * to the start.
 */
package com.valmerix.activity;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.valmerix.viewPagerLooping.scroller.AutoScrollObserver;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                View layout = ((TestResultActivity) target).binding.root;
                // The fade runs for 200 ms, and HideViewRunnable receives the same view once the
                // animation ends.
                layout.animate().alpha(0f).setDuration(200).withEndAction(new HideViewRunnable(layout)).start();
                break;
            default:
                AutoScrollObserver s = (AutoScrollObserver) target;
                PagerAdapter adapter = s.getViewPager().getAdapter();
                // The pager moves only while auto-scroll is enabled and there are at least two
                // pages. For example, with three pages, page 1 goes to 2, and page 2 wraps to 0.
                // The page change is animated.
                if (s.getAutoScrollEnabled() && adapter != null && adapter.getCount() >= 2) {
                    if (s.getCurrentPage() >= adapter.getCount() - 1) {
                        s.setCurrentPage(0);
                    } else {
                        s.setCurrentPage(s.getCurrentPage() + 1);
                    }
                    s.getViewPager().setCurrentItem(s.getCurrentPage(), true);
                }
                break;
        }
    }
}
