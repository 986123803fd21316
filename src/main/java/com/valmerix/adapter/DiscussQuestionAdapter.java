/*
 * Lists forum questions as cards, rendering each question and its options as HTML in a WebView.
 * The constructor turns two theme colours into CSS hex strings once. onBindViewHolder builds the
 * page from a QuizItem, loads it against the asset folder so a local stylesheet applies, and
 * attaches the WebView client, touch and click listeners. Only the last row shows an extra card
 * with its own click handler. onCreateViewHolder looks up the required children and fails with the
 * name of the first one missing.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.ClickDispatchListener;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.callback.AdapterCallback;
import com.valmerix.databinding.ClassRankBinding;
import com.valmerix.datamodels.QuizItem;

import java.util.ArrayList;

public final class DiscussQuestionAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final String backgroundColor;
    public final ItemClickListener forumCallback;
    public long lastClickTime;
    public DiscussListener listener;
    public final ArrayList<QuizItem> questions;
    public final String textColor;

    public interface DiscussListener {
    }

    public DiscussQuestionAdapter(Activity activity, ArrayList questions, ItemClickListener cVar) {
        this.activity = activity;
        this.questions = questions;
        this.forumCallback = cVar;
        // Masks off the alpha byte and prints six hex digits, so opaque black 0xFF000000 becomes
        // "#000000"; the background colour is converted the same way.
        this.textColor = String.format("#%06x", ContextCompat.getColor(activity, R.color.pure_black) & 0xffffff);
        this.backgroundColor = String.format("#%06x", ContextCompat.getColor(activity, R.color.screen_bg_white) & 0xffffff);
    }

    @Override
    public final int getItemCount() {
        ArrayList<QuizItem> arrayList = this.questions;
        // A null list counts as empty.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscussViewHolder discussViewHolder = (DiscussViewHolder) holder;
        QuizItem quizItem2 = questions.get(position);
        // The question goes in bold, with text and background colours from the constructor;
        // word-break lets long words wrap inside the WebView.
        String html = "<style> body  {color: " + this.textColor + "; background-color: " + this.backgroundColor
                + ";word-break: break-word;} *{word-break: break-word;}</style> <b style='line-height: 1.5'>"
                + quizItem2.getQuestion() + "</b>";
        // Each option a to e is added only when non-empty, as its own paragraph. The regex removes
        // any tag starting with p, such as <p> and </p>, and newlines are dropped, so an option
        // "<p>42</p>" shows as "a. 42".
        if (!TextUtils.isEmpty(quizItem2.getOptionA())) {
            html = ("" + ("" + html + "<p style='margin-left: 5px; color:" + this.textColor + "'>a. &nbsp;") + quizItem2.getOptionA().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>");
        }
        if (!TextUtils.isEmpty(quizItem2.getOptionB())) {
            html = ("" + ("" + html + "<p style='margin-left: 5px; color:" + this.textColor + "'>b. &nbsp;") + quizItem2.getOptionB().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>");
        }
        if (!TextUtils.isEmpty(quizItem2.getOptionC())) {
            html = ("" + ("" + html + "<p style='margin-left: 5px; color:" + this.textColor + "'>c. &nbsp;") + quizItem2.getOptionC().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>");
        }
        if (!TextUtils.isEmpty(quizItem2.getOptionD())) {
            html = ("" + ("" + html + "<p style='margin-left: 5px; color:" + this.textColor + "'>d. &nbsp;") + quizItem2.getOptionD().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>");
        }
        if (!TextUtils.isEmpty(quizItem2.getOptionE())) {
            html = ("" + ("" + html + "<p style='margin-left: 5px; color:" + this.textColor + "'>e. &nbsp;") + quizItem2.getOptionE().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>");
        }
        // Images are capped to the view width on a white backdrop, "#0;" is widened to "#000;",
        // and the solution.css link is put in front.
        String replaceAll = ("" + "<link rel='stylesheet' type='text/css' href='solution.css' />" + html.replaceAll("<img ", "<img style='max-width: 100%; background-color:#FFFFFF' ").replaceAll("\"", "\"").replaceAll("#0;", "#000;"));
        // loadDataWithBaseURL with the asset folder as base lets the relative solution.css link
        // resolve to a file in the app's assets.
        ClassRankBinding classRankBinding = discussViewHolder.binding;
        ((WebView) classRankBinding.titleView).loadDataWithBaseURL("file:///android_asset/", replaceAll, "text/html; charset=utf-8", "UTF-8", null);
        ((WebView) classRankBinding.titleView).setWebViewClient(new ImageCompressListenerImpl(discussViewHolder));
        ((LinearLayout) classRankBinding.acceptButton).setOnClickListener(new com.android.wonderslate.appinapp.views.ViewClickListener(6, this, discussViewHolder));
        ((WebView) classRankBinding.titleView).setOnTouchListener(new CategoriesCallback(0, this, discussViewHolder));
        // Only the final row shows the binding's card and gets its click listener; every other row
        // hides it, which also resets recycled holders.
        if (position == this.questions.size() - 1) {
            CardView cardView = (CardView) classRankBinding.rootView;
            cardView.setVisibility(0);
            cardView.setOnClickListener(new ClickDispatchListener(this, 4));
        } else {
            ((CardView) classRankBinding.rootView).setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflates with the adapter's activity, not the parent's context; attachToParent is false
        // so RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_view_discuss_question, parent, false);
        // i2 tracks the id of each lookup so the exception below names the first view not found.
        int i2 = R.id.cvFilter;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i2);
        if (cardView != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            i2 = R.id.llDiscussQuestion;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
            if (linearLayout2 != null) {
                i2 = R.id.vv;
                View childViewById = ViewBindings.findChildViewById(inflate, i2);
                if (childViewById != null) {
                    i2 = R.id.wvQuestion;
                    WebView webView = (WebView) ViewBindings.findChildViewById(inflate, i2);
                    if (webView != null) {
                        return new DiscussViewHolder(new ClassRankBinding(linearLayout, cardView, linearLayout2, childViewById, webView, 2));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public static final class DiscussViewHolder extends RecyclerView.ViewHolder {
        public final ClassRankBinding binding;

        public DiscussViewHolder(ClassRankBinding classRankBinding) {
            super(classRankBinding.root);
            this.binding = classRankBinding;
        }
    }
}
