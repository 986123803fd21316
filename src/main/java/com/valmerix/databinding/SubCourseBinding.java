/*
 * Binds a view tree whose root LinearLayout holds a title, content-done stats, a TabLayout, a
 * ViewPager, a buy-now card, a WebView and five included layouts, each stored as its own binding.
 * bind resolves the plain views and three includes (placeHolder, llCardRazorPay and
 * paymentSuccess) in order, calling each include's bind as soon as its view is found. The
 * constructor then resolves the other two includes, cardLayout and paymentSuccessLayout, through
 * requireView. Both paths throw NullPointerException with the same message, naming the first id
 * they cannot find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

/**
 * Binds sub_course.xml.
 */
public final class SubCourseBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Built by NoInternetBinding2.bind from the view found under R.id.placeHolder; the view itself
     * is not stored.
     */
    public final NoInternetBinding2 placeHolder;
    public final TextView tvTitle;
    public final LinearLayout llContentDoneStats;
    public final TextView tvContentDone;
    public final TextView tvPercentage;
    public final TextView tvTestsAttempted;
    public final TabLayout tabs;
    public final View tabSeparator;
    public final ViewPager viewPager;
    public final CardView cvBuyNow;
    /**
     * Built by SubCourseCardPaymentBinding.bind, so a usable sub_course tree also needs the six
     * child ids that binding checks.
     */
    public final SubCourseCardPaymentBinding llCardRazorPay;
    public final PaymentCardBinding paymentSuccess;
    public final WebView paymentWebview;
    /**
     * Not a constructor argument. The constructor finds R.id.cardLayout below the root and passes
     * it to SubCourseCardBinding.bind, which requires five views of its own.
     */
    public final SubCourseCardBinding cardLayout;
    /**
     * Resolved in the constructor the same way as cardLayout, through requireView and the nested
     * binding's bind.
     */
    public final PaymentSuccessLayoutBinding paymentSuccessLayout;

    /**
     * Public. Besides storing fourteen arguments, it performs two lookups, so constructing it
     * directly with a root that lacks cardLayout or paymentSuccessLayout throws.
     */
    public SubCourseBinding(LinearLayout rootView, NoInternetBinding2 placeHolder, TextView tvTitle, LinearLayout llContentDoneStats, TextView tvContentDone, TextView tvPercentage, TextView tvTestsAttempted, TabLayout tabs, View tabSeparator, ViewPager viewPager, CardView cvBuyNow, SubCourseCardPaymentBinding llCardRazorPay, PaymentCardBinding paymentSuccess, WebView paymentWebview) {
        this.rootView = rootView;
        this.placeHolder = placeHolder;
        this.tvTitle = tvTitle;
        this.llContentDoneStats = llContentDoneStats;
        this.tvContentDone = tvContentDone;
        this.tvPercentage = tvPercentage;
        this.tvTestsAttempted = tvTestsAttempted;
        this.tabs = tabs;
        this.tabSeparator = tabSeparator;
        this.viewPager = viewPager;
        this.cvBuyNow = cvBuyNow;
        this.llCardRazorPay = llCardRazorPay;
        this.paymentSuccess = paymentSuccess;
        this.paymentWebview = paymentWebview;
        // getRoot returns rootView, so these two lookups depend on the assignment at the top of
        // the constructor and must stay after it; moved earlier, they would search from a null
        // root.
        this.cardLayout = SubCourseCardBinding.bind(requireView(getRoot(), R.id.cardLayout));
        this.paymentSuccessLayout = PaymentSuccessLayoutBinding.bind(requireView(getRoot(), R.id.paymentSuccessLayout));
    }

    public static SubCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the inflater a source of layout params without attaching. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.sub_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static SubCourseBinding bind(View rootView) {
        // Kept outside the labeled block so that the failing id survives the break.
        int id;
        missingId:
        {
            id = R.id.placeHolder;
            View placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }
            // Binds the include right after finding it. If that nested bind throws, its exception
            // leaves this method before tvTitle or any later id is checked.
            NoInternetBinding2 binding_placeHolder = NoInternetBinding2.bind(placeHolder);
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.llContentDoneStats;
            LinearLayout llContentDoneStats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContentDoneStats == null) {
                break missingId;
            }
            id = R.id.tvContentDone;
            TextView tvContentDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentDone == null) {
                break missingId;
            }
            id = R.id.tvPercentage;
            TextView tvPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }
            id = R.id.tvTestsAttempted;
            TextView tvTestsAttempted = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTestsAttempted == null) {
                break missingId;
            }
            id = R.id.tabs;
            // The TabLayout and ViewPager are only referenced here; nothing in this class connects
            // them.
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.tabSeparator;
            View tabSeparator = ViewBindings.findChildViewById(rootView, id);
            if (tabSeparator == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.cvBuyNow;
            CardView cvBuyNow = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvBuyNow == null) {
                break missingId;
            }
            id = R.id.llCardRazorPay;
            // Looked up as a plain View because only its binding is stored. The typed children are
            // resolved inside SubCourseCardPaymentBinding.bind.
            View llCardRazorPay = ViewBindings.findChildViewById(rootView, id);
            if (llCardRazorPay == null) {
                break missingId;
            }
            SubCourseCardPaymentBinding binding_llCardRazorPay = SubCourseCardPaymentBinding.bind(llCardRazorPay);
            id = R.id.paymentSuccess;
            View paymentSuccess = ViewBindings.findChildViewById(rootView, id);
            if (paymentSuccess == null) {
                break missingId;
            }
            PaymentCardBinding binding_paymentSuccess = PaymentCardBinding.bind(paymentSuccess);
            id = R.id.paymentWebview;
            WebView paymentWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (paymentWebview == null) {
                break missingId;
            }
            // This constructor still performs the cardLayout and paymentSuccessLayout lookups, so
            // those two ids are checked last, after paymentWebview.
            return new SubCourseBinding((LinearLayout) rootView, binding_placeHolder, tvTitle, llContentDoneStats, tvContentDone, tvPercentage, tvTestsAttempted, tabs, tabSeparator, viewPager, cvBuyNow, binding_llCardRazorPay, binding_paymentSuccess, paymentWebview);
        }
        // Reached only through a break, with id holding the lookup that returned null; the name is
        // resolved for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Does in one call what each step of bind's labeled block does: it looks up one id and throws
     * the same NullPointerException message if the view is absent. V is inferred from the call
     * site.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
