/*
 * Shows FAQ entries as an expandable list in which each group is a question and has exactly one
 * child, its answer. The group count depends on isDarkTheme. When it is true, all FAQs are shown.
 * Otherwise only fixedGroupCount groups are shown; this starts at 0 and is set through
 * setVisibleGroupCount. getGroupView colours the row according to the theme flag, renders the
 * question as HTML, swaps the arrow icon and logs an analytics event whenever an expanded group is
 * drawn. getChildView renders the answer as HTML with tappable links.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public final class FaqExpandableAdapter extends BaseExpandableListAdapter {

    public final FirebaseAnalytics analytics;
    public final List<SubscriptionPaymentData.BundleFAQ> faqs;
    public final boolean isDarkTheme;
    public final Activity activity;
    /**
     * This field is read only when isDarkTheme is false. It must stay at most faqs.size(), because
     * getGroup, getGroupView and getChildView index faqs directly.
     */
    public int fixedGroupCount;

    public FaqExpandableAdapter(List<SubscriptionPaymentData.BundleFAQ> faqs, boolean isDarkTheme, Activity activity) {
        this.faqs = faqs;
        this.isDarkTheme = isDarkTheme;
        this.activity = activity;
        // Used only for the "Sub_faq" events logged when a group is drawn expanded.
        analytics = FirebaseAnalytics.getInstance(activity);
        CommonUtil.Companion.isDarkMode(activity);
        int uiMode = activity.getResources().getConfiguration().uiMode;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because every group has exactly one child, its answer.
        return faqs.get(groupPosition).getAnswer();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled answer row is reused as it is, and only its text and movement method are
        // reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_view_faq_answer, parent, false);
        }

        TextView tvAnswer = convertView.findViewById(R.id.tvFaqAnswer);
        String strAns = faqs.get(groupPosition).getAnswer();
        // Raw newlines would collapse when parsed as HTML, so they become line breaks first. For
        // example, "Yes\nNo" turns into "Yes<br>No" and shows on two lines.
        strAns = strAns.replaceAll("\n", "<br>");
        try {
            Spanned text = CommonUtil.Companion.fromHtml(strAns);
            tvAnswer.setText(CommonUtil.Companion.trimTrailing(text, text.length()));
        } catch (Exception e) {
            tvAnswer.setText(strAns);
        }
        // LinkMovementMethod makes link spans in the answer respond to taps.
        tvAnswer.setMovementMethod(LinkMovementMethod.getInstance());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return faqs.get(groupPosition).getQuestion();
    }

    @Override
    public int getGroupCount() {
        // In the dark theme every FAQ is listed (none when faqs is null). Otherwise the count set
        // through setVisibleGroupCount is used.
        if (isDarkTheme) {
            return faqs == null ? 0 : faqs.size();
        } else {
            return fixedGroupCount;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh group layout is inflated every time to check that the required views exist
        View groupView = LayoutInflater.from(activity).inflate(R.layout.item_view_faq_group, null, false);
        int viewId = R.id.ivArrow;
        if ((ImageView) ViewBindings.findChildViewById(groupView, viewId) != null) {
            View rootLayout = (LinearLayout) groupView;
            viewId = R.id.tvFaqQuestion;
            if ((TextView) ViewBindings.findChildViewById(groupView, viewId) != null) {
                if (convertView == null) {
                    // When a convertView is passed in, it is the view that gets the question text
                    // and arrow, while the background colour is set on the newly inflated layout.
                    convertView = rootLayout;
                }
                if ((isDarkTheme)) {
                    rootLayout.setBackgroundColor(activity.getResources().getColor(R.color.dialog_white));
                } else {
                    rootLayout.setBackgroundColor(activity.getResources().getColor(R.color.course_card));
                }
                TextView tv = convertView.findViewById(R.id.tvFaqQuestion);
                Object object = faqs.get(groupPosition).getQuestion();
                String questionGroup = (String) object;
                String nameCheck = questionGroup;

                CommonUtil.setHtmlText(nameCheck, tv);

                ImageView expandedIcon = convertView.findViewById(R.id.ivArrow);

                // The event is logged on every call with isExpanded true, so a redraw of a group
                // that is already expanded logs again.
                if (isExpanded) {
                    expandedIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_20dp_orange);
                    String question;
                    // The analytics label depends on the group's position, not on the FAQ's
                    // contents. If the list is reordered, a question logs under a different label.
                    // Positions past 11 log an empty "Question" value.
                    switch (groupPosition) {
                        case 0:
                            question = "Sub_faq_what_is_acmeprep_infinity";
                            break;
                        case 1:
                            question = "Sub_faq_is_there_a_limit";
                            break;
                        case 2:
                            question = "Sub_faq_what_is_level_of";
                            break;
                        case 3:
                            question = "Sub_faq_does_acmeprep_offer";
                            break;
                        case 4:
                            question = "Sub_faq_will_all_of_the_courses";
                            break;
                        case 5:
                            question = "Sub_faq_do_i_need_to_buy";
                            break;
                        case 6:
                            question = "Sub_faq_should_i_join";
                            break;
                        case 7:
                            question = "Sub_faq_which_all_payment";
                            break;
                        case 8:
                            question = "Sub_faq_i_wasnt_able_to";
                            break;
                        case 9:
                            question = "Sub_faq_can_acmeprep_be_used";
                            break;
                        case 10:
                            question = "Sub_faq_why_are_we_charging";
                            break;
                        case 11:
                            question = "Sub_faq_what_all_is_included";
                            break;
                        default:
                            question = "";
                            break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("Question", question);
                    analytics.logEvent("Sub_faq", bundle);
                } else {
                    expandedIcon.setImageResource(R.drawable.ic_arrow_down_orange);
                }
                return convertView;
            }
        }
        // viewId holds the id last looked up, so the message names the first required view that is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(groupView.getResources().getResourceName(viewId)));
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows cannot be selected, so taps on them fire no child-click event, although the
        // links inside them still work.
        return false;
    }


    // The number of questions shown, under the name the plans screen sets it by ("view more"
    // shows all).
    public int getVisibleGroupCount() {
        return fixedGroupCount;
    }

    public void setVisibleGroupCount(int count) {
        // A new value has an effect only when isDarkTheme is false.
        this.fixedGroupCount = count;
    }
}
