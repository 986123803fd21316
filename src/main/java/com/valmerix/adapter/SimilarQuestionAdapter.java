/*
 * Lists forum questions similar to the current one, each row showing its question either as linked
 * plain text or as HTML in a WebView, plus an answer-count label. Every part of a row opens the
 * same question: the row layout navigates, while taps on the text and quick touches on the WebView
 * forward to it. For plain text, bind resets the holder's expand state and adds
 * SeeMoreLayoutListener and ExpandCollapseClickListener, which share isExpanded and needsLineCheck
 * on the holder. Recycled rows with a WebView have it emptied and cleared.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.ForumActivity1;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ListViewUtil;

import java.util.ArrayList;

public final class SimilarQuestionAdapter extends RecyclerView.Adapter {
    /**
     * Time of the last ACTION_DOWN on any row's WebView; one field for the whole adapter, read on
     * the matching ACTION_UP.
     */
    public long sequenceId;
    public final Activity activity;
    public final ArrayList<ForumPost> questions;

    public SimilarQuestionAdapter(Activity activity, ArrayList<ForumPost> arrayList) {
        this.activity = activity;
        this.questions = arrayList;
    }

    @Override
    public final int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SimilarQuestionViewHolder holder = (SimilarQuestionViewHolder) viewHolder;
        ForumPost post = questions.get(holder.getBindingAdapterPosition());
        // These resets undo a recycled row's state, and unlimited maxLines lets the layout
        // listener count every line before deciding on a collapse.
        holder.needsLineCheck = true;
        holder.isExpanded = false;
        holder.questionText.setMaxLines(Integer.MAX_VALUE);

        TextView answerCount = holder.answerCount;
        // No count, an empty one or "0" hides the label; "1" gives the singular text and any other
        // number a plural one. The count must be numeric text, since parseInt throws otherwise.
        if (TextUtils.isEmpty(post.getAnswerCount()) || post.getAnswerCount().equalsIgnoreCase("0")) {
            answerCount.setVisibility(View.GONE);
        } else {
            answerCount.setVisibility(View.VISIBLE);
            if (Integer.parseInt(post.getAnswerCount()) == 1) {
                answerCount.setText("View 1 answer");
            } else {
                androidx.privacysandbox.ads.adservices.java.internal.a.setConcatenatedText("View ", post.getAnswerCount(), " answers", answerCount);
            }
        }

        TextView questionText = holder.questionText;
        String q = post.getQuestionText();

        // With empty question text both views are cleared and hidden, so a recycled holder does
        // not keep its previous content.
        if (!TextUtils.isEmpty(q)) {
            // The WebView path needs both the marker text in the question and a layout that has a
            // wvQuestion view; when that view is absent webView is null and the text path is used.
            boolean z = post.getQuestionText().contains("forumsepratorstart");
            WebView webView = holder.webView;
            if (!z || webView == null) {
                if (webView != null) {
                    webView.setVisibility(View.GONE);
                }

                questionText.setVisibility(View.VISIBLE);

                // Text is 13.6 sp inside ForumActivity1 and 16 sp elsewhere; unit 2 in setTextSize
                // means sp.
                if (activity instanceof ForumActivity1) {
                    questionText.setTextSize(2, 13.6f);
                } else {
                    questionText.setTextSize(2, 16.0f);
                }
                // The HTML is parsed to plain text and then turned into linked text, and the
                // movement method lets those links react to taps.
                questionText.setText(ListViewUtil.toLinkedText(CommonUtil.Companion.parseHtml(post.getQuestionText()).toString()));
                questionText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Uploaded images lose their class and get a max-width of 100% so they fit the
                // row.
                String str = post.getQuestionText().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"");
                webView.setWebViewClient(new QuestionWebViewClient(this));
                questionText.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

                String str2 = "<link rel='stylesheet' type='text/css' href='solution.css' /><body style='margin: 0; padding: 0'><b>" + str + "</b></body>";
                // The asset base URL lets the relative solution.css link load from the app's
                // assets.
                holder.webView.loadDataWithBaseURL("file:///android_asset/", str2, "text/html; charset=utf-8", "UTF-8", "");
                // This listener consumes the WebView's touches, so the row opens on a quick tap
                // instead of the page handling it.
                webView.setOnTouchListener(new QuestionWebViewTouchListener(this, holder));
            }
        } else {
            if (holder.webView != null) {
                holder.webView.setVisibility(View.GONE);
            }
            questionText.setText("");
            questionText.setVisibility(View.GONE);
        }

        // A fresh listener per bind ties the row to this post, not to whatever the recycled row
        // showed.
        QuestionClickListener clickListener = new QuestionClickListener(this, post);
        holder.questionLayout.setOnClickListener(clickListener);

        QuestionTextClickListener textClickListener = new QuestionTextClickListener(holder);
        questionText.setOnClickListener(textClickListener);

        // Only visible plain text gets the line-count check and the expand toggle; WebView rows
        // and empty questions hide the see-more view.
        if (questionText.getVisibility() == View.VISIBLE) {
            ViewTreeObserver viewTreeObserver = questionText.getViewTreeObserver();
            SeeMoreLayoutListener layoutListener = new SeeMoreLayoutListener(holder);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);

            ExpandCollapseClickListener expandListener = new ExpandCollapseClickListener(holder);
            holder.seeMoreView.setOnClickListener(expandListener);
        } else {
            holder.seeMoreView.setVisibility(View.GONE);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        SimilarQuestionViewHolder holder;
        Activity activity = this.activity;
        try {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_view_similar_question, recyclerView, false);
            holder = new SimilarQuestionViewHolder(inflate);
        } catch (Exception e) {
            // Falls back to the layout without a WebView when it cannot be inflated
            View inflate2 = LayoutInflater.from(activity).inflate(R.layout.item_view_similar_question_no_webview, recyclerView, false);
            holder = new SimilarQuestionViewHolder(inflate2);
        }

        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder b) {
        SimilarQuestionViewHolder holder = (SimilarQuestionViewHolder) b;
        if (holder.webView != null) {
            ListViewUtil.releaseWebViews();
            WebView webView = holder.webView;
            // After setting cache mode 2, the page is replaced with empty content and the cache,
            // form data, history, find matches and SSL choices are cleared, so a reused row starts
            // blank.
            webView.getSettings().setCacheMode(2);
            holder.webView.loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "");
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearHistory();
            webView.clearMatches();
            webView.clearSslPreferences();
        }
    }

    public final static class SimilarQuestionViewHolder extends RecyclerView.ViewHolder {

        /**
         * True while the row shows its full text; reset to false on every bind.
         */
        public boolean isExpanded;
        /**
         * Set on bind so SeeMoreLayoutListener measures the row once, then cleared by that
         * listener.
         */
        public boolean needsLineCheck;
        public final TextView seeMoreView;
        public final TextView questionText;
        public final TextView answerCount;
        public final LinearLayout questionLayout;
        public final WebView webView;

        public SimilarQuestionViewHolder(View view) {
            super(view);
            this.seeMoreView = (TextView) view.findViewById(R.id.tvSeeMore);
            this.questionText = (TextView) view.findViewById(R.id.tvQuestion);
            this.answerCount = (TextView) view.findViewById(R.id.tvAnswerCount);
            this.questionLayout = (LinearLayout) view.findViewById(R.id.llQuestionLayout);
            this.webView = (WebView) view.findViewById(R.id.wvQuestion);
        }
    }

    // A similar question's row opens that question; a tap on its text or its web view does the same.

    public static final class QuestionClickListener implements View.OnClickListener {
        public final SimilarQuestionAdapter adapter;
        public final ForumPost post;

        public QuestionClickListener(SimilarQuestionAdapter adapter, ForumPost post) {
            this.adapter = adapter;
            this.post = post;
        }

        @Override
        public void onClick(View view) {
            // A post with a root post id opens that root question; otherwise its own id is used.
            String id = !android.text.TextUtils.isEmpty(post.getRootPostId()) ? post.getRootPostId() : post.getPostId();
            com.valmerix.util.CourseNavigator.openQuestion(adapter.activity, id, false, "SimilarQuestions");
        }
    }

    public static final class QuestionTextClickListener implements View.OnClickListener {
        public final SimilarQuestionViewHolder holder;

        public QuestionTextClickListener(SimilarQuestionViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            holder.questionLayout.performClick();
        }
    }

    /** A quick press and release on the question's web view counts as a tap on the row. */
    public static final class QuestionWebViewTouchListener implements View.OnTouchListener {
        public final SimilarQuestionAdapter adapter;
        public final SimilarQuestionViewHolder holder;

        public QuestionWebViewTouchListener(SimilarQuestionAdapter adapter, SimilarQuestionViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, android.view.MotionEvent event) {
            // ACTION_DOWN stores the time on the shared adapter field, and an ACTION_UP within the
            // tap timeout plus 50 ms counts as a tap; with a 100 ms timeout, a release 140 ms
            // after the press opens the question and one after 200 ms does not.
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                adapter.sequenceId = System.currentTimeMillis();
            } else if (event.getAction() == android.view.MotionEvent.ACTION_UP
                    && System.currentTimeMillis() - adapter.sequenceId <= android.view.ViewConfiguration.getTapTimeout() + 50) {
                holder.questionLayout.performClick();
            }
            // Returning true consumes every event, so the WebView itself receives none of them.
            return true;
        }
    }

    public static final class QuestionWebViewClient extends android.webkit.WebViewClient {
        public final SimilarQuestionAdapter adapter;

        public QuestionWebViewClient(SimilarQuestionAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            // URLs containing the first host fragment open as deep links and are not loaded here;
            // URLs with the links host fragment return false so the WebView loads them, and every
            // other URL is kept from loading.
            if (url.contains("learnhub.example")) {
                com.valmerix.util.CommonUtil.Companion.openDeepLink(android.net.Uri.parse(url), adapter.activity, "SimilarQuestions");
                return true;
            }
            return !url.contains("learnhub-links.example");
        }
    }
}
