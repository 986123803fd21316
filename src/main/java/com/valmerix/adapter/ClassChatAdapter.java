/*
 * Feeds a RecyclerView with the chat rows of a class group. Each non-null list entry becomes a
 * card saying who shared what: a test, a course, a video or document, or a forum question with its
 * answer. Each null entry becomes an indeterminate progress row. getItemViewType picks the row
 * kind and onCreateViewHolder inflates and binds the matching layout. onBindViewHolder fills the
 * row from a ContentItem and its ContentDetail and wires the row's taps for opening, upvoting,
 * saving and requesting share links. Question and answer markup with images is drawn in WebViews,
 * and onViewRecycled empties those WebViews again.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.DrawableRes2;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.callback.RefreshListener;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.databinding.ItemViewClassChatBinding;
import com.valmerix.databinding.WebsitePromoBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ContentItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CircleTransform;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.DateUtils;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.customViews.ProgressDialogHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Row kind depends only on whether a list entry is null. A caller therefore shows a loading row by
 * adding a null to the list and hides it by removing that null. The list is held by reference, so
 * any change the caller makes to it must be followed by the matching RecyclerView notify call.
 */
public final class ClassChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Time of the last ACTION_DOWN seen on any question or answer WebView. One field serves every
     * row, so a press in one row and a release in another are timed against each other.
     */
    public long lastTapTime;
    public int lastPosition;
    public RefreshListener listener;
    public final int pageSize = 5;
    public boolean loading = false;
    public Long selectedId = 0L;
    /**
     * Host activity from the constructor. It is used for inflation, color lookups, dialogs, the
     * Picasso guards and every screen this adapter starts.
     */
    public final Activity activity;
    /**
     * Caller's list, not copied. A null entry marks a progress row, and a null list reports zero
     * items.
     */
    public final ArrayList<ContentItem> items;
    /**
     * Sent as click_src_name in content-open bundles and passed to openDeepLink for links tapped
     * inside the WebViews.
     */
    public final String clickSourceName;
    /**
     * Supplies the token and user id sent with share requests, and the user id compared with the
     * answer author.
     */
    public final UserCacheManager userCache;
    /**
     * Default shared preferences. The share requests read catId and catName from here, each
     * falling back to "0".
     */
    public final SharedPreferences prefs;
    /**
     * Regular typeface applied to the upvote label in all three upvote states, including by
     * UpvotedClickListener.
     */
    public final Typeface typeface;
    /**
     * Pure black as "#" plus lowercase hex with no alpha. It colors the user-name span and the
     * question WebView's text.
     */
    public final String blackHex;
    /**
     * Screen background white in the same text form, used as the question WebView's background
     * color.
     */
    public final String whiteHex;

    /**
     * Holder for a null-entry loading row. Its binding is assigned after construction in
     * onCreateViewHolder, so it is null until that method sets it.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public WebsitePromoBinding binding;

        public ProgressViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for a chat row. It keeps the whole view binding, so binds and listeners reach child
     * views without lookups.
     */
    public static final class FeedViewHolder extends RecyclerView.ViewHolder
    {
        public final ItemViewClassChatBinding binding;

        public FeedViewHolder(ItemViewClassChatBinding itemViewClassChatBinding) {
            super(itemViewClassChatBinding.root);
            this.binding = itemViewClassChatBinding;
        }
    }

    /**
     * Builds what every row shares: the user cache, preferences, two typefaces from assets and the
     * two color strings. The scroll listener is attached only when the RecyclerView already has a
     * LinearLayoutManager. The layout manager must therefore be set before this adapter is
     * constructed; with any other manager, or none, no listener is added.
     */
    public ClassChatAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, RecyclerView recyclerView, String str) {
        this.activity = fragmentActivity;
        this.items = arrayList;
        this.clickSourceName = str;
        this.userCache = new UserCacheManager(fragmentActivity);
        this.prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragmentActivity);
        // Both font files must exist under assets/fonts; Typeface.createFromAsset throws a
        // RuntimeException when an asset is not found.
        this.typeface = Typeface.createFromAsset(fragmentActivity.getAssets(), "fonts/lato_regular.ttf");
        this.boldTypeface = Typeface.createFromAsset(fragmentActivity.getAssets(), "fonts/lato_bold.ttf");
        // Assigning prefs here makes preferences and prefs one and the same SharedPreferences
        // object.
        this.preferences = this.prefs;
        StringBuilder sb = new StringBuilder("#");
        // Masking with 16777215, which is 0xFFFFFF, drops the alpha byte, and toHexString drops
        // leading zeros, so the string's length varies. Example: opaque 0xFF1A2B3C gives
        // "#1a2b3c", while opaque black 0xFF000000 gives just "#0". The question HTML later widens
        // "#0;" to "#000;" for that case.
        this.blackHex = sb.append(Integer.toHexString(androidx.core.content.ContextCompat.getColor(fragmentActivity, R.color.pure_black) & 16777215)).toString();
        StringBuilder sb2 = new StringBuilder("#");
        // Same masking as for black. An opaque white of 0xFFFFFFFF yields "#ffffff".
        this.whiteHex = sb2.append(Integer.toHexString(androidx.core.content.ContextCompat.getColor(fragmentActivity, R.color.screen_bg_white) & 16777215)).toString();
        // instanceof is false for a null layout manager, so the cast below cannot fail.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new ChatPaginationListener(this, linearLayoutManager));
        }
    }

    /**
     * A null list counts as empty, so RecyclerView asks for no rows instead of failing on size().
     */
    @Override
    public final int getItemCount() {
        ArrayList<ContentItem> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * 0 selects the progress layout in onCreateViewHolder and 1 selects the chat row. A null entry
     * is the only way to get a progress row.
     */
    @Override
    public final int getItemViewType(int i) {
        return this.items.get(i) == null ? 0 : 1;
    }

    /**
     * Fills one row from its ContentItem. The verb after the user's name, the visible card and the
     * listeners all follow the item type. Types 3, 4 and 8 render as a test, 5 as a forum question
     * with an optional answer, 9 as a course, and 2 as a video or document by content type. Any
     * other type hides both cards. Holders are recycled across types, so any view one branch
     * changes has to be set again in the others.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        if (b instanceof FeedViewHolder) {
            // With exactly one item in the whole list, the separator under that row is hidden.
            if (getItemCount() == 1) {
                ((FeedViewHolder) b).binding.separator.setVisibility(View.GONE);
            }

            // The item is looked up by the holder's current adapter position, not by i. The bind
            // position i is still used at the end to decide whether this is the first row.
            final ContentItem contentItem = this.items.get(b.getBindingAdapterPosition());
            final ContentItem.ContentDetail contentDetail = contentItem.getContentDetail();
            final ItemViewClassChatBinding preItem = ((FeedViewHolder) b).binding;
            preItem.llUserAction.setVisibility(View.VISIBLE);
            if (this.activity != null) {
                // fit() sizes the request to the ImageView's bounds and centerInside keeps the
                // whole picture inside them. The placeholder shows until the image arrives.
                com.squareup.picasso.RequestCreator userImageRequest = com.squareup.picasso.Picasso.get().load(contentItem.getUserImage());
                userImageRequest.fit();
                userImageRequest.centerInside();
                userImageRequest.placeholder(DrawableRes2.user_icon_placeholder);
                userImageRequest.into(preItem.ivUserImage, null);
            }

            // Messages are parsed as HTML, so tags become styling. An empty or null message hides
            // the view, so text from a recycled row is not left showing.
            if (!TextUtils.isEmpty(contentItem.getMessage())) {
                TextView textView2 = preItem.tvMessage;
                String message = contentItem.getMessage();
                textView2.setText(CommonUtil.Companion.fromHtml(message));
                // LinkMovementMethod makes links in the parsed HTML react to taps; without it the
                // link spans would render but do nothing.
                preItem.tvMessage.setMovementMethod(new LinkMovementMethod());
                preItem.tvMessage.setVisibility(View.VISIBLE);
            } else {
                preItem.tvMessage.setVisibility(View.GONE);
            }
            // The date string is displayed exactly as the item supplies it, with no parsing or
            // formatting.
            preItem.tvDate.setText(contentItem.getDate());
            // Start of the header line: the user name in a span colored with blackHex, then a
            // space; each type branch appends its verb. Example: name "Tutor1" with blackHex
            // "#1a2b3c" on a test gives <span style='color:#1a2b3c;'>Tutor1</span> shared this
            // test.
            String format = String.format("<span style='color:%s;'>%s</span> ", blackHex, contentItem.getUserName());
            if (contentDetail != null) {
                // The type is read once here to lay out the row. The card click listener further
                // down reads getType() again at tap time.
                switch (contentItem.getType()) {
                    // Types 3, 4 and 8 share the same test card: test icon, title, time and
                    // question labels, and the attempt button.
                    case 3:
                    case 4:
                    case 8:
                        format = format + "shared this test";
                        preItem.feedCard.setVisibility(View.VISIBLE);
                        preItem.forumCard.setVisibility(View.GONE);
                        preItem.tvTitle.setText(contentItem.getContentDetail().getTestTitle());
                        preItem.ivCourseImage.setImageResource(R.drawable.icon_test_new);
                        preItem.llUnAttempted.setVisibility(View.VISIBLE);
                        // A duration of 0 hides the time label. Values at or above 518400 show the
                        // no-limit string, and anything else is printed as a whole number of
                        // minutes.
                        if (contentItem.getContentDetail().getTestDuration() != 0) {
                            preItem.tvTotalTime.setVisibility(View.VISIBLE);
                            if (contentItem.getContentDetail().getTestDuration() >= 518400) {
                                preItem.tvTotalTime.setText(R.string.no_limit);
                            } else {
                                // Locale.UK fixes the digit formatting whatever the device locale
                                // is. Example: a duration of 45 shows "45 mins".
                                preItem.tvTotalTime.setText(String.format(Locale.UK, "%d mins", new Object[]{Integer.valueOf(contentItem.getContentDetail().getTestDuration())}));
                            }
                        } else {
                            preItem.tvTotalTime.setVisibility(View.GONE);
                        }
                        // A question count of 0 hides the label. Example: a count of 30 shows "30
                        // Ques".
                        if (contentItem.getContentDetail().getQuestionCount() != 0) {
                            preItem.tvTotalQuestion.setText(String.format(Locale.UK, "%d Ques", new Object[]{Integer.valueOf(contentItem.getContentDetail().getQuestionCount())}));
                            preItem.tvTotalQuestion.setVisibility(View.VISIBLE);
                        } else {
                            preItem.tvTotalQuestion.setVisibility(View.GONE);
                        }
                        // Test cards label the action button with the attempt string and the view
                        // icon.
                        preItem.tvView.setText(R.string.attempt);
                        preItem.tvView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_view_new, 0, 0, 0);
                        break;
                    // Type 5 is a forum question. The feed card is hidden and the forum card shows
                    // the question and, when one exists, its answer.
                    case 5:
                        // A source id equal to "141", ignoring case, makes the verb "asked". Any
                        // other source id, or an empty one, reads "shared".
                        if (!TextUtils.isEmpty(contentDetail.getSourceId()) && contentDetail.getSourceId().equalsIgnoreCase("141")) {
                            format = format + "asked this question";
                        } else {
                            format = format + "shared this question";
                        }
                        preItem.feedCard.setVisibility(View.GONE);
                        preItem.forumCard.setVisibility(View.VISIBLE);
                        // tvAnswerDate first gets the question time. When an answer exists, the
                        // code further down overwrites it with the answer date, so the question
                        // time stays only on unanswered questions.
                        preItem.tvAnswerDate.setText(contentDetail.getQuestionTime());
                        // An empty or null question skips both question views and the whole answer
                        // section for this bind.
                        if (!TextUtils.isEmpty(contentDetail.getQuestion())) {
                            // Questions containing <img, <sub or <sup are drawn in the WebView.
                            // All other questions go to the plain TextView branch below.
                            if (contentDetail.getQuestion().contains("<img") || contentDetail.getQuestion().contains("<sub") || contentDetail.getQuestion().contains("<sup")) {
                                // Keeps images within the view width. The uploadedImage class
                                // attribute is swapped for a max-width style, and every "<img src"
                                // gets the same style inserted before src. Example: <img
                                // src="a.png"> becomes <img style="max-width: 100%" src="a.png">.
                                final String replaceAll = contentDetail.getQuestion().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"").replace("<img src", "<img style=\"max-width: 100%\" src").replaceAll("\"", "\"");
                                // Link handling for the question WebView, given as both overloads:
                                // newer platform versions call the request-based one and older
                                // ones the string-based one. Both apply the same three rules.
                                preItem.wvQuestion.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                                        // URLs matching the first domain check go to
                                        // CommonUtil.openDeepLink and are consumed. URLs matching
                                        // the second load inside the WebView. Every other URL is
                                        // consumed with no further action, so the WebView stays on
                                        // the question.
                                        String uri = webResourceRequest.getUrl().toString();
                                        if (uri.contains("learnhub.example")) {
                                            Uri url = webResourceRequest.getUrl();
                                            final ClassChatAdapter categoryActivityFragment = ClassChatAdapter.this;
                                            final Activity activity = categoryActivityFragment.activity;
                                            CommonUtil.Companion.openDeepLink(url, activity, categoryActivityFragment.clickSourceName);
                                            return true;
                                        } else if (uri.contains("learnhub-links.example")) {
                                            // Returning false lets the WebView load this URL
                                            // itself.
                                            return false;
                                        } else {
                                            // Returning true stops the load, and nothing else is
                                            // started.
                                            return true;
                                        }
                                    }

                                    // String overload with the same rules. It parses the URL with
                                    // Uri.parse before passing it to openDeepLink.
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                                        if (str.contains("learnhub.example")) {
                                            Uri parse = Uri.parse(str);
                                            final ClassChatAdapter categoryActivityFragment = ClassChatAdapter.this;
                                            final Activity activity = categoryActivityFragment.activity;
                                            CommonUtil.Companion.openDeepLink(parse, activity, categoryActivityFragment.clickSourceName);
                                            return true;
                                        } else if (str.contains("learnhub-links.example")) {
                                            return false;
                                        } else {
                                            return true;
                                        }
                                    }
                                });
                                // Only one of the two question views is visible at a time; the
                                // TextView branch below sets the reverse.
                                preItem.tvQuestion.setVisibility(View.GONE);
                                preItem.wvQuestion.setVisibility(View.VISIBLE);
                                // Loading about:blank first replaces the page left from an earlier
                                // bind before the new HTML goes in.
                                preItem.wvQuestion.loadUrl("about:blank");
                                preItem.wvQuestion.loadDataWithBaseURL("file:///android_asset/", (((((("<link rel='stylesheet' type='text/css' href='solution.css' />") + "<style> body {color: " + this.blackHex + "; background-color: ") + this.whiteHex + ";}</style> " + "<body style='margin: 0; padding: 0'>") + replaceAll) + "</body>").replace("#0;", "#000;")), "text/html; charset=utf-8", "UTF-8", "");
                                // A quick press and release counts as a tap that opens the question.
                                preItem.wvQuestion.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public final boolean onTouch(View view, MotionEvent motionEvent) {
                                        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. A release
                                        // counts only within getTapTimeout() plus 50 ms of the
                                        // press. Example: with a 100 ms tap timeout, a release at
                                        // 140 ms opens the question and one at 200 ms does
                                        // nothing.
                                        if (motionEvent.getAction() == 0) {
                                            ClassChatAdapter.this.lastTapTime = System.currentTimeMillis();
                                        } else if (motionEvent.getAction() == 1 && System.currentTimeMillis() - ClassChatAdapter.this.lastTapTime <= ((long) (ViewConfiguration.getTapTimeout() + 50))) {
                                            // Passes false as the third argument, the same value
                                            // the question-area click listeners pass; only the
                                            // answer button passes true.
                                            CourseNavigator.openQuestion(ClassChatAdapter.this.activity, contentDetail.getQuestionId(), false, "ChatHistoryScreen");
                                        }
                                        // Returning true consumes every event, moves included, so
                                        // the WebView's own touch handling, scrolling and link
                                        // taps never run.
                                        return true;
                                    }
                                });
                            } else {
                                preItem.tvQuestion.setVisibility(View.VISIBLE);
                                preItem.wvQuestion.setVisibility(View.GONE);
                                TextView textView3 = preItem.tvQuestion;
                                String t = contentDetail.getQuestion();
                                textView3.setText(ListViewUtil.trimNewLines(CommonUtil.Companion.fromHtml(t).toString()));
                                preItem.tvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                            // A non-empty answer shows the upvote bar and the answer section. An
                            // empty one hides them in the else branch at the end.
                            if (!TextUtils.isEmpty(contentDetail.getAnswer())) {
                                preItem.llUpvote.setVisibility(View.VISIBLE);
                                preItem.llAnswerLayout.setVisibility(View.VISIBLE);
                                // Answers use the WebView only when they contain <img. Sub and
                                // superscript markup alone still goes to the TextView here, unlike
                                // the question.
                                if (contentDetail.getAnswer().contains("<img")) {
                                    // Same image widening as the question, but the style is
                                    // inserted after every "<img " whatever attribute follows.
                                    // Example: <img alt="x" src="a.png"> becomes <img
                                    // style="max-width: 100%" alt="x" src="a.png">.
                                    final String replaceAll2 = contentDetail.getAnswer().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"").replaceAll("<img ", "<img style=\"max-width: 100%\" ").replaceAll("\"", "\"");
                                    // Scroll bars are hidden on the answer WebView only; the
                                    // question WebView keeps its defaults.
                                    preItem.wvAnswer.setVerticalScrollBarEnabled(false);
                                    preItem.wvAnswer.setHorizontalScrollBarEnabled(false);
                                    // Same three link rules as the question WebView, in both
                                    // overloads.
                                    preItem.wvAnswer.setWebViewClient(new WebViewClient() {
                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                                            String uri = webResourceRequest.getUrl().toString();
                                            if (uri.contains("learnhub.example")) {
                                                Uri url = webResourceRequest.getUrl();
                                                final ClassChatAdapter categoryActivityFragment = ClassChatAdapter.this;
                                                final Activity activity = categoryActivityFragment.activity;
                                                CommonUtil.Companion.openDeepLink(url, activity, categoryActivityFragment.clickSourceName);
                                                return true;
                                            } else if (uri.contains("learnhub-links.example")) {
                                                return false;
                                            } else {
                                                return true;
                                            }
                                        }

                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                                            if (str.contains("learnhub.example")) {
                                                Uri parse = Uri.parse(str);
                                                final ClassChatAdapter categoryActivityFragment = ClassChatAdapter.this;
                                                final Activity activity = categoryActivityFragment.activity;
                                                CommonUtil.Companion.openDeepLink(parse, activity, categoryActivityFragment.clickSourceName);
                                                return true;
                                            } else if (str.contains("learnhub-links.example")) {
                                                return false;
                                            } else {
                                                return true;
                                            }
                                        }
                                    });
                                    // Clears the earlier page before the new HTML, as for the
                                    // question.
                                    preItem.wvAnswer.loadUrl("about:blank");
                                    // No color style block is added here, so only solution.css and
                                    // WebView defaults set the answer's colors, and no "#0;"
                                    // replacement is needed.
                                    preItem.wvAnswer.loadDataWithBaseURL("file:///android_asset/", ((((("<link rel='stylesheet' type='text/css' href='solution.css' />") + "<body style=\"margin: 0; padding: 0\">") + replaceAll2) + "</body>")), "text/html; charset=utf-8", "UTF-8", "");
                                    preItem.wvAnswer.setVisibility(View.VISIBLE);
                                    preItem.tvAnswer.setVisibility(View.GONE);
                                    // Same press-and-release timing as the question, using the
                                    // same shared lastTapTime. A tap on the answer also opens the
                                    // question screen.
                                    preItem.wvAnswer.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public final boolean onTouch(View view, MotionEvent motionEvent) {
                                            if (motionEvent.getAction() == 0) {
                                                ClassChatAdapter.this.lastTapTime = System.currentTimeMillis();
                                            } else if (motionEvent.getAction() == 1 && System.currentTimeMillis() - ClassChatAdapter.this.lastTapTime <= ((long) (ViewConfiguration.getTapTimeout() + 50))) {
                                                CourseNavigator.openQuestion(ClassChatAdapter.this.activity, contentDetail.getQuestionId(), false, "ChatHistoryScreen");
                                            }
                                            return true;
                                        }
                                    });
                                } else {
                                    preItem.tvAnswer.setVisibility(View.VISIBLE);
                                    preItem.wvAnswer.setVisibility(View.GONE);
                                    TextView textView4 = preItem.tvAnswer;
                                    String replaceAll3 = contentDetail.getAnswer().replaceAll("</*div.*?>", "");
                                    // After HTML parsing, pairs of newlines are collapsed in a
                                    // single left-to-right pass. "\n\n" becomes "\n", while
                                    // "\n\n\n\n" becomes "\n\n", not "\n".
                                    textView4.setText(CommonUtil.Companion.fromHtml(replaceAll3).toString().replaceAll("\n\n", "\n"));
                                    preItem.tvAnswer.setMovementMethod(LinkMovementMethod.getInstance());
                                }
                                // An empty or "0" count shows the plain upvote string. Otherwise
                                // the count appears in parentheses after "Upvoted" or "Upvote",
                                // depending on isUpvoted. Example: count "12" while upvoted gives
                                // "Upvoted (12)".
                                if (TextUtils.isEmpty(contentDetail.getUpvoteCount()) || contentDetail.getUpvoteCount().equals("0")) {
                                    preItem.tvUpvote.setText(R.string.upvote);
                                } else if (contentDetail.isUpvoted()) {
                                    androidx.privacysandbox.ads.adservices.java.internal.a.setConcatenatedText("Upvoted (", contentDetail.getUpvoteCount(), ")", preItem.tvUpvote);
                                } else {
                                    androidx.privacysandbox.ads.adservices.java.internal.a.setConcatenatedText("Upvote (", contentDetail.getUpvoteCount(), ")", preItem.tvUpvote);
                                }
                                // Compares the answer's user id with the cached user id as
                                // strings, ignoring case; an empty author id never matches. On a
                                // match the upvote bar is made unclickable and grey, so users
                                // cannot upvote their own answers.
                                if (!TextUtils.isEmpty(contentDetail.getAnswerUserId()) && contentDetail.getAnswerUserId().equalsIgnoreCase(String.valueOf(this.userCache.getUserId()))) {
                                    preItem.llUpvote.setClickable(false);
                                    preItem.llUpvote.setFocusable(false);
                                    preItem.tvUpvote.setTypeface(this.typeface);
                                    preItem.tvUpvote.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.grey));
                                    preItem.tvUpvote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_grey, 0, 0, 0);
                                } else if (contentDetail.isUpvoted()) {
                                    // Already upvoted: blue text and icon, and the next tap is
                                    // handled by UpvotedClickListener below.
                                    preItem.llUpvote.setClickable(true);
                                    preItem.llUpvote.setFocusable(true);
                                    preItem.tvUpvote.setTypeface(this.typeface);
                                    preItem.tvUpvote.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.colorPrimary));
                                    preItem.tvUpvote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_blue, 0, 0, 0);
                                    preItem.llUpvote.setOnClickListener(new UpvotedClickListener(b, this, contentDetail, contentItem));
                                } else {
                                    // Not yet upvoted: near-black text and icon. The tap goes to
                                    // ChatUpvoteClickListener, built from the same holder,
                                    // adapter, detail and item.
                                    preItem.llUpvote.setClickable(true);
                                    preItem.llUpvote.setFocusable(true);
                                    preItem.tvUpvote.setTypeface(this.typeface);
                                    preItem.tvUpvote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_black, 0, 0, 0);
                                    preItem.tvUpvote.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.almost_black));
                                    preItem.llUpvote.setOnClickListener(new ChatUpvoteClickListener(b, this, contentDetail, contentItem));
                                }
                                    // Answer share button, set only for question items with a
                                    // non-empty answer. It shows a blocking progress dialog and
                                    // asks the server for a web URL for the question id. Either
                                    // outcome dismisses the dialog.
                                    preItem.llAllShare.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {
                                            ProgressDialogHelper.show(ClassChatAdapter.this.activity, "Sharing this answer...");
                                            // Each add or putParam call takes the value first and
                                            // the key name second. The map therefore holds token,
                                            // apiKey, Id, type, userId, catId, catName and
                                            // linkType.
                                            final CommonParams.Builder builder = new CommonParams.Builder();
                                            builder.add(ClassChatAdapter.this.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                                            builder.putParam(contentDetail.getQuestionId(), "Id");
                                            // type 7 is sent by both share buttons in this
                                            // adapter; only linkType differs between them.
                                            builder.putParam(7, "type");
                                            builder.add(ClassChatAdapter.this.userCache.getUserId(), "userId");
                                            // catId and catName come from default preferences and
                                            // fall back to "0" when they were never saved.
                                            builder.putParam(ClassChatAdapter.this.prefs.getString("catId", "0"), "catId");
                                            builder.putParam(ClassChatAdapter.this.prefs.getString("catName", "0"), "catName");
                                            // linkType 20 marks this answer share; the question
                                            // share button further down sends 48.
                                            builder.putParam(20, "linkType");
                                            CommonParams commonParams = new CommonParams(builder);
                                            final Activity hostActivity = ClassChatAdapter.this.activity;
                                            // The request is enqueued, so success or onError runs
                                            // later, after this click has returned. The resolver
                                            // also receives a tag and the params' text.
                                            RestClient.getApiService().createWebUrl(commonParams.getMap()).enqueue(new ResponseResolver<ApiResponse>(hostActivity, false, true, "CreateWebUrl", commonParams.toString()) {
                                                @Override
                                                public final void onError(APIError aPIError) {
                                                    // On failure the dialog is dismissed, and nothing
                                                    // else happens in this callback.
                                                    ProgressDialogHelper.dismiss();
                                                }

                                                @Override
                                                public void success(ApiResponse apiResponse) {
                                                    ProgressDialogHelper.dismiss();
                                                    // A successful response with an empty or missing URL
                                                    // only dismisses the dialog.
                                                    if (!TextUtils.isEmpty(apiResponse.getUrl())) {
                                                        // Opens the system chooser for a plain-text
                                                        // ACTION_SEND. Its text is "Check out this question:
                                                        // " followed by the returned URL.
                                                        ClassChatAdapter.this.activity.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", "Check out this question: " + apiResponse.getUrl()), "Share using"));
                                                    }
                                                }
                                            });
                                        }
                                    });
                                // An empty author name leaves tvAnswerUserName as it is; otherwise
                                // CommonUtil formats the name for this activity.
                                if (!TextUtils.isEmpty(contentDetail.getAnswerUserName())) {
                                    TextView textView5 = preItem.tvAnswerUserName;
                                    String f = contentDetail.getAnswerUserName();
                                    textView5.setText(CommonUtil.Companion.formatUserName(this.activity, f));
                                }
                                // Tries the relative time first and falls back to formatDate when
                                // it is null. Both results follow " answered ", which starts with
                                // a space.
                                if (DateUtils.getRelativeTime(contentDetail.getAnswerDate()) != null) {
                                    preItem.tvAnswerDate.setText(" answered " + DateUtils.getRelativeTime(contentDetail.getAnswerDate()));
                                } else {
                                    preItem.tvAnswerDate.setText(" answered ".concat(DateUtils.formatDate(contentDetail.getAnswerDate())));
                                }
                                // Prefers the answer author's picture and falls back to the
                                // question item's user image; if both are empty, no load starts.
                                // Spaces in either URL become "+" before loading, and fit with
                                // centerCrop fills the view.
                                if (!TextUtils.isEmpty(contentDetail.getAnswerUserImage())) {
                                    com.squareup.picasso.RequestCreator answerImageRequest = com.squareup.picasso.Picasso.get().load(contentDetail.getAnswerUserImage().replace(" ", "+"));
                                    answerImageRequest.transform(new CircleTransform(0));
                                    answerImageRequest.placeholder(DrawableRes2.user_icon_placeholder);
                                    answerImageRequest.fit();
                                    answerImageRequest.centerCrop();
                                    answerImageRequest.into(preItem.ivAnswerUserImage, null);
                                } else if (!TextUtils.isEmpty(contentItem.getUserImage())) {
                                    com.squareup.picasso.RequestCreator answerImageRequest = com.squareup.picasso.Picasso.get().load(contentItem.getUserImage().replace(" ", "+"));
                                    answerImageRequest.transform(new CircleTransform(0));
                                    answerImageRequest.placeholder(DrawableRes2.user_icon_placeholder);
                                    answerImageRequest.fit();
                                    answerImageRequest.centerCrop();
                                    answerImageRequest.into(preItem.ivAnswerUserImage, null);
                                }
                            } else {
                                // Without an answer, the upvote bar, the answer text and the
                                // answer section are hidden.
                                preItem.llUpvote.setVisibility(View.GONE);
                                preItem.tvAnswer.setVisibility(View.GONE);
                                preItem.llAnswerLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 9:
                        // Type 9 is a course. The feed card shows the course image, title and a
                        // content-count line instead of test details.
                        format = format + "shared this course";
                        preItem.feedCard.setVisibility(View.VISIBLE);
                        preItem.forumCard.setVisibility(View.GONE);
                        if (this.activity != null) {
                            ImageView imageView = preItem.ivCourseImage;
                            String q = contentDetail.getCourseImage();
                            String q2 = contentDetail.getCourseImage();
                            CommonUtil.Companion.loadContentImage(this.activity, imageView, q, q2, "c", true);
                        }
                        preItem.tvTitle.setText(contentItem.getContentDetail().getCourseTitle());
                        preItem.llUnAttempted.setVisibility(View.GONE);
                        preItem.llCountLayout.setVisibility(View.VISIBLE);
                        // Builds the count line from doc, video and test counts, skipping zeros.
                        // Videos follow docs with ", " when tests will follow and with " & "
                        // otherwise; tests always follow with " & ". Example: 3 docs, 2 videos and
                        // 1 test give "3 docs, 2 videos & 1 tests"; 3 docs and 2 videos give "3
                        // docs & 2 videos"; 4 tests alone give "4 tests".
                        String str8 = contentItem.getContentDetail().getDocCount() > 0 ? String.valueOf(contentItem.getContentDetail().getDocCount()) + " docs" : "";
                        if (contentItem.getContentDetail().getVideoCount() > 0) {
                            if (!TextUtils.isEmpty(str8)) {
                                if (contentItem.getContentDetail().getTestCount() > 0) {
                                    str8 = str8 + ", " + contentItem.getContentDetail().getVideoCount() + " videos";
                                } else {
                                    str8 = str8 + " & " + contentItem.getContentDetail().getVideoCount() + " videos";
                                }
                            } else {
                                str8 = contentItem.getContentDetail().getVideoCount() + " videos";
                            }
                        }
                        if (contentItem.getContentDetail().getTestCount() > 0) {
                            if (!TextUtils.isEmpty(str8)) {
                                str8 = str8 + " & " + contentItem.getContentDetail().getTestCount() + " tests";
                            } else if (TextUtils.isEmpty(str8)) {
                                str8 = contentItem.getContentDetail().getTestCount() + " tests";
                            }
                        }
                        // All three counts at zero leave the string empty, which hides the count
                        // line.
                        if (!TextUtils.isEmpty(str8)) {
                            preItem.tvContentCount.setVisibility(View.VISIBLE);
                            preItem.tvContentCount.setText(str8);
                        } else {
                            preItem.tvContentCount.setVisibility(View.GONE);
                        }
                        break;
                    // Type 2 is a single piece of content. Its content type decides the verb, the
                    // icon and the button label.
                    case 2:
                        preItem.feedCard.setVisibility(View.VISIBLE);
                        preItem.forumCard.setVisibility(View.GONE);
                        preItem.llUnAttempted.setVisibility(View.GONE);
                        preItem.tvTitle.setText(contentItem.getContentDetail().getContentTitle());
                        String j = contentItem.getContentDetail().getContentType();
                        // A switch on a String compares with equals, so these codes are
                        // case-sensitive. The click handler below matches "p" and "t" ignoring
                        // case.
                        switch (j) {
                            // Code "c" shows a fixed video icon, while "v" below loads a
                            // thumbnail.
                            case "c":
                                format = format + "shared this video";
                                preItem.ivCourseImage.setImageResource(R.drawable.icon_vimeo_video);
                                preItem.tvView.setText(R.string.view);
                                preItem.tvView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_view_new, 0, 0, 0);
                                break;
                            // Codes "p" and "t" are both documents: doc icon, read label and read
                            // icon.
                            case "p":
                            case "t":
                                format = format + "shared this document";
                                preItem.ivCourseImage.setImageResource(R.drawable.icon_doc_new);
                                preItem.tvView.setText(R.string.read);
                                preItem.tvView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_read, 0, 0, 0);
                                break;
                            case "v":
                                format = format + "shared this video";
                                // The thumbnail and media URLs both go to loadContentImage with
                                // the "v" code and false, behind the same activity guard as the
                                // avatar.
                                if (this.activity != null) {
                                    ImageView imageView2 = preItem.ivCourseImage;
                                    String s = contentItem.getContentDetail().getThumbnailUrl();
                                    String r = contentItem.getContentDetail().getMediaUrl();
                                    CommonUtil.Companion.loadContentImage(this.activity, imageView2, s, r, "v", false);
                                }
                                preItem.tvView.setText(R.string.view);
                                preItem.tvView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_view_new, 0, 0, 0);
                                break;
                            // An unknown content type appends no verb, so the header shows only
                            // the name.
                            default:
                                break;
                        }
                        break;
                    // Unlisted types hide both cards but still get the header, listeners and save
                    // state below.
                    default:
                        preItem.feedCard.setVisibility(View.GONE);
                        preItem.forumCard.setVisibility(View.GONE);
                        break;
                }
                TextView textView6 = preItem.tvUserName;
                // The finished header HTML is rendered into tvUserName through
                // CommonUtil.setHtmlText.
                CommonUtil.setHtmlText(format, textView6);
                final ContentItem.ContentDetail contentDetail2 = contentDetail;
                preItem.llContentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Switches on the type at tap time. Type 2 opens a content screen, types
                        // 3, 4 and 8 open the test, and type 9 opens the course. Type 5 and
                        // unlisted types do nothing.
                        switch (contentItem.getType()) {
                            case 2:
                                Bundle bundle = new Bundle();
                                // The bundle carries the content id, its type, the fixed "Discuss
                                // Tab" source and this adapter's click source name.
                                bundle.putLong("conId", contentDetail2.getId());
                                bundle.putString("contentType", contentDetail2.getContentType());
                                bundle.putString("click_src", "Discuss Tab");
                                bundle.putString("click_src_name", ClassChatAdapter.this.clickSourceName);
                                Activity hostActivity = ClassChatAdapter.this.activity;
                                Intent intent = new Intent(hostActivity, ContentDisplayActivity.class);
                                // "p" and "t", ignoring case, switch the target to
                                // DocViewerActivity; the same bundle goes to either screen.
                                if (contentDetail2.getContentType().equalsIgnoreCase("p") || contentDetail2.getContentType().equalsIgnoreCase("t")) {
                                    intent = new Intent(hostActivity, DocViewerActivity.class);
                                }
                                intent.putExtras(bundle);
                                hostActivity.startActivity(intent);
                                String j = contentDetail2.getContentType();
                                // The open is logged only for type 2, after the activity has been
                                // started.
                                CommonUtil.Companion.logContentOpened(hostActivity, "Class Group Discussion Tab", j);
                                return;
                            case 3:
                            case 4:
                            case 8:
                                // The second argument is an empty string; the test id and course
                                // id come from the detail.
                                CourseNavigator.openTest(ClassChatAdapter.this.activity, contentDetail2.getTestId(), "", contentDetail2.getCourseId());
                                return;
                            case 9:
                                CourseNavigator.openCourse(ClassChatAdapter.this.activity, contentDetail2.getCourseId());
                                return;
                            default:
                                return;
                        }
                    }
                });
                preItem.llView.setOnClickListener(new CardClickListener(b));
                // Non-question sharing goes through WebUrlClickListener with this adapter, the
                // item and its detail.
                preItem.llShare.setOnClickListener(new WebUrlClickListener(this, contentItem, contentDetail2));
                // A saved item shows the saved label and disables the save button, so the listener
                // attached below fires only for unsaved items. The other branch re-enables the
                // button because a recycled row may arrive disabled.
                if (contentItem.isSaved()) {
                    preItem.tvSave.setText(R.string.saved);
                    preItem.llSave.setEnabled(false);
                } else {
                    preItem.tvSave.setText(R.string.save);
                    preItem.llSave.setEnabled(true);
                }
                preItem.llSave.setOnClickListener(
                        new SaveClickListener(b, this, contentDetail2, contentItem));
                // Listeners only question rows use: the second share button, the question/answer
                // area, the answer button and both text views.
                if (contentItem.getType() == 5) {
                    preItem.llShare2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ProgressDialogHelper.show(ClassChatAdapter.this.activity, "Sharing this question...");
                            final CommonParams.Builder builder = new CommonParams.Builder();
                            builder.add(ClassChatAdapter.this.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                            builder.putParam(contentDetail2.getQuestionId(), "Id");
                            builder.putParam(7, "type");
                            builder.add(ClassChatAdapter.this.userCache.getUserId(), "userId");
                            builder.putParam(ClassChatAdapter.this.prefs.getString("catId", "0"), "catId");
                            builder.putParam(ClassChatAdapter.this.prefs.getString("catName", "0"), "catName");
                            // Same request as the answer share except for linkType 48; the success
                            // text and the chooser are identical.
                            builder.putParam(48, "linkType");
                            CommonParams commonParams = new CommonParams(builder);
                            final Activity hostActivity = ClassChatAdapter.this.activity;
                            RestClient.getApiService().createWebUrl(commonParams.getMap()).enqueue(new ResponseResolver<ApiResponse>(hostActivity, false, true, "CreateWebUrl", commonParams.toString()) {
                                @Override
                                public final void onError(APIError aPIError) {
                                    ProgressDialogHelper.dismiss();
                                }

                                @Override
                                public void success(ApiResponse apiResponse) {
                                    ProgressDialogHelper.dismiss();
                                    if (!TextUtils.isEmpty(apiResponse.getUrl())) {
                                        ClassChatAdapter.this.activity.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", "Check out this question: " + apiResponse.getUrl()), "Share using"));
                                    }
                                }
                            });
                        }
                    });
                    // Taps on the question/answer area and on either text view open the question
                    // with false; only the answer button below passes true.
                    preItem.llQuestionAnswerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            CourseNavigator.openQuestion(ClassChatAdapter.this.activity, contentDetail2.getQuestionId(), false, "ChatHistoryScreen");
                        }
                    });
                    preItem.llAnswerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            CourseNavigator.openQuestion(ClassChatAdapter.this.activity, contentDetail2.getQuestionId(), true, "ChatHistoryScreen");
                        }
                    });
                    preItem.tvQuestion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            CourseNavigator.openQuestion(ClassChatAdapter.this.activity, contentDetail2.getQuestionId(), false, "ChatHistoryScreen");
                        }
                    });
                    preItem.tvAnswer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            CourseNavigator.openQuestion(ClassChatAdapter.this.activity, contentDetail2.getQuestionId(), false, "ChatHistoryScreen");
                        }
                    });
                }
            } else {
                // Without a ContentDetail both cards are hidden, and no type-specific views or
                // listeners are set.
                preItem.feedCard.setVisibility(View.GONE);
                preItem.forumCard.setVisibility(View.GONE);
            }
            // The what-to-do panel appears only on the row bound at position 0.
            if (i == 0) {
                preItem.llWhatToDo.setVisibility(View.VISIBLE);
            } else {
                preItem.llWhatToDo.setVisibility(View.GONE);
            }
        } else {
            ((ProgressBar) ((ProgressViewHolder) b).binding.content).setIndeterminate(true);
        }
    }

    /**
     * Inflates the layout for the view type. Type 1 builds the chat-row binding by looking up each
     * child id in turn. i2 is assigned before every lookup, so the first missing view's resource
     * name ends up in the thrown message. Any other type inflates the progress layout. A missing
     * view throws NullPointerException instead of returning a half-built holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Activity activity2 = this.activity;
        if (i == 1) {
            // attachToRoot is false: the parent only supplies layout params, and RecyclerView
            // attaches the view itself.
            View inflate = LayoutInflater.from(activity2).inflate(R.layout.item_view_class_chat, recyclerView, false);
            int i2 = R.id.feed_card;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
            if (linearLayout != null) {
                i2 = R.id.forum_card;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                if (linearLayout2 != null) {
                    i2 = R.id.ivAnswerUserImage;
                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, i2);
                    if (roundedImageView != null) {
                        i2 = R.id.ivCourseImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i2);
                        if (imageView != null) {
                            i2 = R.id.ivUserImage;
                            RoundedImageView roundedImageView2 = (RoundedImageView) ViewBindings.findChildViewById(inflate, i2);
                            if (roundedImageView2 != null) {
                                i2 = R.id.llAllShare;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                if (linearLayout3 != null) {
                                    i2 = R.id.llAnswerButton;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                    if (linearLayout4 != null) {
                                        i2 = R.id.llAnswerLayout;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                        if (linearLayout5 != null) {
                                            i2 = R.id.llContentLayout;
                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                            if (linearLayout6 != null) {
                                                i2 = R.id.llCountLayout;
                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                if (linearLayout7 != null) {
                                                    i2 = R.id.llDefaultLayout;
                                                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                    if (linearLayout8 != null) {
                                                        i2 = R.id.llQuestionAnswerLayout;
                                                        LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                        if (linearLayout9 != null) {
                                                            i2 = R.id.llSave;
                                                            LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                            if (linearLayout10 != null) {
                                                                i2 = R.id.llShare;
                                                                LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                                if (linearLayout11 != null) {
                                                                    i2 = R.id.llShare2;
                                                                    LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                                    if (linearLayout12 != null) {
                                                                        i2 = R.id.llUnAttempted;
                                                                        LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                                        if (linearLayout13 != null) {
                                                                            i2 = R.id.llUpvote;
                                                                            LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                                            if (linearLayout14 != null) {
                                                                                i2 = R.id.llUserAction;
                                                                                LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                                                if (linearLayout15 != null) {
                                                                                    i2 = R.id.llView;
                                                                                    LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                                                    if (linearLayout16 != null) {
                                                                                        i2 = R.id.llVotingLayout;
                                                                                        LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                                                        if (linearLayout17 != null) {
                                                                                            i2 = R.id.llWhatToDo;
                                                                                            LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(inflate, i2);
                                                                                            if (linearLayout18 != null) {
                                                                                                i2 = R.id.rlRatingCommentLayout;
                                                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i2);
                                                                                                if (relativeLayout != null) {
                                                                                                    i2 = R.id.separator;
                                                                                                    View findView = ViewBindings.findChildViewById(inflate, i2);
                                                                                                    if (findView != null) {
                                                                                                        i2 = R.id.tvAnswer;
                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                        if (textView != null) {
                                                                                                            i2 = R.id.tvAnswerDate;
                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                            if (textView2 != null) {
                                                                                                                i2 = R.id.tvAnswerUserName;
                                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                if (textView3 != null) {
                                                                                                                    i2 = R.id.tvContentCount;
                                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                    if (textView4 != null) {
                                                                                                                        i2 = R.id.tvContentRating;
                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                        if (textView5 != null) {
                                                                                                                            i2 = R.id.tvContentViews;
                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                            if (textView6 != null) {
                                                                                                                                i2 = R.id.tvDate;
                                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                if (textView7 != null) {
                                                                                                                                    i2 = R.id.tvEnrolledCount;
                                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                    if (textView8 != null) {
                                                                                                                                        i2 = R.id.tvMessage;
                                                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                        if (textView9 != null) {
                                                                                                                                            i2 = R.id.tvQuestion;
                                                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                            if (textView10 != null) {
                                                                                                                                                i2 = R.id.tvQuizCount;
                                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                if (textView11 != null) {
                                                                                                                                                    i2 = R.id.tvSave;
                                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                        i2 = R.id.tvSeeMore;
                                                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                            i2 = R.id.tvSeeMore2;
                                                                                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                            if (textView14 != null) {
                                                                                                                                                                i2 = R.id.tvShare;
                                                                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                    i2 = R.id.tvShare2;
                                                                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                                        i2 = R.id.tvTitle;
                                                                                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                                            i2 = R.id.tvTotalQuestion;
                                                                                                                                                                            TextView textView18 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                            if (textView18 != null) {
                                                                                                                                                                                i2 = R.id.tvTotalTime;
                                                                                                                                                                                TextView textView19 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                                if (textView19 != null) {
                                                                                                                                                                                    i2 = R.id.tvUploadedBy;
                                                                                                                                                                                    TextView textView20 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                                    if (textView20 != null) {
                                                                                                                                                                                        i2 = R.id.tvUpvote;
                                                                                                                                                                                        TextView textView21 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                                        if (textView21 != null) {
                                                                                                                                                                                            i2 = R.id.tvUserName;
                                                                                                                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                                            if (textView22 != null) {
                                                                                                                                                                                                i2 = R.id.tvVideoCount;
                                                                                                                                                                                                TextView textView23 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                                                if (textView23 != null) {
                                                                                                                                                                                                    i2 = R.id.tvView;
                                                                                                                                                                                                    TextView textView24 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                                                    if (textView24 != null) {
                                                                                                                                                                                                        i2 = R.id.wvAnswer;
                                                                                                                                                                                                        WebView webView = (WebView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                                                        if (webView != null) {
                                                                                                                                                                                                            i2 = R.id.wvQuestion;
                                                                                                                                                                                                            WebView webView2 = (WebView) ViewBindings.findChildViewById(inflate, i2);
                                                                                                                                                                                                            if (webView2 != null) {
                                                                                                                                                                                                                // The argument order must match
                                                                                                                                                                                                                // ItemViewClassChatBinding's constructor. The
                                                                                                                                                                                                                // inflated root is cast to LinearLayout, so the
                                                                                                                                                                                                                // layout's root element must be one.
                                                                                                                                                                                                                final ItemViewClassChatBinding itemViewClassChatBinding = new ItemViewClassChatBinding(
                                                                                                                                                                                                                        (LinearLayout) inflate, linearLayout, linearLayout2, roundedImageView, imageView, roundedImageView2,
                                                                                                                                                                                                                        linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
                                                                                                                                                                                                                        linearLayout9, linearLayout10, linearLayout11, linearLayout12,
                                                                                                                                                                                                                        linearLayout13, linearLayout14, linearLayout15, linearLayout16,
                                                                                                                                                                                                                        linearLayout18, findView,
                                                                                                                                                                                                                        textView, textView2, textView3, textView4, textView7, textView9,
                                                                                                                                                                                                                        textView10, textView12, textView17, textView18,
                                                                                                                                                                                                                        textView19, textView21, textView22, textView24,
                                                                                                                                                                                                                        webView, webView2);
                                                                                                                                                                                                                // Reached only when every lookup above returned a
                                                                                                                                                                                                                // view.
                                                                                                                                                                                                                return new FeedViewHolder(itemViewClassChatBinding);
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
                            }
                        }
                    }
                }
            }
            // Reached as soon as any lookup returns null; i2 still holds that id, so the message
            // names the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }

        // Any view type other than 1 gets the progress row.
        View inflate2 = LayoutInflater.from(activity2).inflate(R.layout.item_view_progress_bar, recyclerView, false);
        int i3 = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate2, i3);
        if (progressBar != null) {
            // The binding wraps the progress bar and the root. The holder gets its binding only
            // after construction, so the two steps must stay together.
            WebsitePromoBinding binding = new WebsitePromoBinding(0, progressBar, (LinearLayout) inflate2);
            ProgressViewHolder progressViewHolder = new ProgressViewHolder((LinearLayout) inflate2);
            progressViewHolder.binding = binding;
            return progressViewHolder;
        }
        // Same failure rule for the progress layout's single required view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
    }

    /**
     * Runs when a row leaves the screen for reuse, and only chat rows need work. Both WebViews are
     * switched to no-cache loading and emptied. Their cache, form data, history, find matches and
     * SSL choices are cleared, so a reused row shows no page from its last item.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder b) {
        if (b instanceof FeedViewHolder) {
            ListViewUtil.reset();
            ItemViewClassChatBinding preItem = ((FeedViewHolder) b).binding;
            // Cache mode 2 is LOAD_NO_CACHE. The setting stays on this WebView for all later
            // binds, not just for the empty load below.
            preItem.wvQuestion.getSettings().setCacheMode(2);
            // Loading an empty document replaces the page now; the next bind then loads
            // about:blank and its new HTML.
            preItem.wvQuestion.loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "");
            // clearCache(true) also deletes disk files, and WebView's cache is per application, so
            // this empties the cache for every WebView in the app.
            preItem.wvQuestion.clearCache(true);
            preItem.wvQuestion.clearFormData();
            // Clearing history after the empty load leaves no back stack pointing at the old page.
            preItem.wvQuestion.clearHistory();
            preItem.wvQuestion.clearMatches();
            preItem.wvQuestion.clearSslPreferences();
            // The same no-cache, empty-load and clearing steps, applied to the answer WebView.
            preItem.wvAnswer.getSettings().setCacheMode(2);
            preItem.wvAnswer.loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "");
            preItem.wvAnswer.clearCache(true);
            preItem.wvAnswer.clearFormData();
            preItem.wvAnswer.clearHistory();
            preItem.wvAnswer.clearMatches();
            preItem.wvAnswer.clearSslPreferences();
        }
    }

    // Members the row listeners use (ChatUpvoteClickListener, SaveClickListener, WebUrlClickListener).
    public Typeface boldTypeface;
    public SharedPreferences preferences;

    /** Rebinds the row at this position after an upvote, with the item as the change payload. */
    public final void onItemUpvoted(int position, ContentItem item) {
        // notifyItemChanged with a payload calls the three-argument onBindViewHolder. Its default
        // falls back to the two-argument version above, so the whole row is rebound from the
        // updated ContentDetail.
        notifyItemChanged(position, item);
    }

    /** Tap on an answer the user already upvoted: takes the upvote back, in the row and on the server. */
    public static final class UpvotedClickListener implements View.OnClickListener {
        /**
         * Cast to FeedViewHolder on click. That cast holds because only chat rows are given this
         * listener.
         */
        public final RecyclerView.ViewHolder holder;
        public final ClassChatAdapter adapter;
        /**
         * The same ContentDetail the row was bound from. The click mutates it, so the rebind and
         * later binds see the new count and state.
         */
        public final ContentItem.ContentDetail detail;
        /**
         * Item handed to onItemUpvoted as the change payload.
         */
        public final ContentItem content;

        public UpvotedClickListener(RecyclerView.ViewHolder holder, ClassChatAdapter adapter, ContentItem.ContentDetail detail, ContentItem content) {
            this.holder = holder;
            this.adapter = adapter;
            this.detail = detail;
            this.content = content;
        }

        /**
         * The network check comes first, so an offline tap only shows the dialog and changes
         * nothing. After it, the detail is updated and the row restyled at once. The removal is
         * sent last, through CommonUtil.removeUpvote with the post id.
         */
        @Override
        public void onClick(View view) {
            Activity activity = adapter.activity;
            if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                CommonUtil.showNoInternetDialog(activity);
                return;
            }
            // An empty count counts as 0; otherwise the result is the stored count minus one.
            // Example: "5" gives 4 and the label "Upvote (4)", "1" gives 0 and the plain label,
            // and "0" gives -1, which max stores as "0". The stored value must be a decimal
            // integer, or parseInt throws NumberFormatException.
            int count = TextUtils.isEmpty(detail.getUpvoteCount()) ? 0 : Integer.parseInt(detail.getUpvoteCount()) - 1;
            detail.setUpvoteCount(String.valueOf(Math.max(count, 0)));
            detail.setUpvoted(false);
            ItemViewClassChatBinding row = ((FeedViewHolder) holder).binding;
            // count <= 0 covers both zero and the -1 that a stored "0" produces.
            if (count <= 0) {
                row.tvUpvote.setText(R.string.upvote);
            } else {
                row.tvUpvote.setText("Upvote (" + count + ")");
            }
            // Restyles to the not-upvoted look at once, matching what onBindViewHolder draws when
            // isUpvoted is false.
            row.tvUpvote.setTypeface(adapter.typeface);
            row.tvUpvote.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.almost_black));
            row.tvUpvote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_black, 0, 0, 0);
            // The detail now reports not upvoted, so the rebind attaches ChatUpvoteClickListener.
            // The position is read from the holder at tap time.
            adapter.onItemUpvoted(holder.getBindingAdapterPosition(), content);
            // Sent last, after the local state and the row already show the upvote removed.
            CommonUtil.removeUpvote(activity, detail.getPostId());
        }
    }

    /** The row's "view" button: opens the shared item, as a tap on the card does. */
    public static final class CardClickListener implements View.OnClickListener {
        /**
         * Holder whose llContentLayout receives the forwarded click.
         */
        public final RecyclerView.ViewHolder holder;

        public CardClickListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        /**
         * performClick runs whatever listener onBindViewHolder last put on llContentLayout. For
         * types without a case there, that listener does nothing.
         */
        @Override
        public void onClick(View view) {
            ((FeedViewHolder) holder).binding.llContentLayout.performClick();
        }
    }
}

