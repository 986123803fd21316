/*
 * Turns a list of forum posts into RecyclerView rows of seven kinds: question or answer cards, a
 * horizontal strip of recommended tests, a banner card with an old and a new variant, a referral
 * card, a card about a user who joined, a learn-and-earn card, and a progress footer for null
 * entries. getItemViewType maps each post's type to a view type, onCreateViewHolder inflates the
 * matching layout and finds its views, and onBindViewHolder fills them. It also wires taps that
 * open profiles, discussions, tests, the payment screen and share sheets, or that call the upvote
 * and share-link APIs. A scroll listener made in the constructor fires the load-more callback near
 * the end of the list and sets isLoadingMore, which only setLoading(false) clears again.
 * bannerShown and lastTouchTime are shared by every row, not kept per holder.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.DrawableRes2;
import com.valmerix.activity.FAQActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.callback.RefreshListener;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.StreakProgressBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.BannerAd;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CircleTransform;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.DateUtils;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * RecyclerView adapter for group chat history.
 */
public final class GroupChatHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Click paths for upvote, share, deep links and the phone popup cast this to Activity, so the
     * adapter must be built with an Activity context for those taps to work.
     */
    public final Context context;
    /**
     * Held by reference, not copied, so callers that add or remove posts change what the adapter
     * shows and must notify it themselves. A null entry is bound as a progress footer row.
     */
    public final ArrayList<ForumPost> items;
    /**
     * Passed on to CourseNavigator.openTest when a test in the recommended-tests strip is tapped.
     */
    public final String categoryKey;
    /**
     * These four values are fixed at construction and are used only by the joined card (view type
     * 4): the name goes in bold, the image is loaded round, the id opens a profile, and the count
     * is placed between "and" and "others joined".
     */
    public final String joinedUserName;
    public final String joinedUserId;
    public final String joinedUserImage;
    public final String joinedOthersCount;
    /**
     * Called by the scroll listener when the end of the list comes near. setOnLoadMoreListener
     * fills it from a Kotlin function. While it is null the scroll listener still sets
     * isLoadingMore.
     */
    public RefreshListener loadMoreListener;
    /**
     * Receives every view, click and share event that the rows log.
     */
    public final FirebaseAnalytics analytics;
    public final UserCacheManager userCacheManager;
    /**
     * Default shared preferences. They are read again on each bind for the category id and name,
     * the coupon code, the recommended-tests JSON and the banner JSON. A stored change therefore
     * shows up the next time a row is bound.
     */
    public final SharedPreferences pref;
    
    /**
     * Read only once, in the constructor. The values 2 and 5 select the old banner variant and any
     * other value selects the new one. A later change to the stored value takes effect only in a
     * new adapter.
     */
    public final int messageIndex;
    /**
     * Set by the first banner bind that calls setupInfinityBanner, and nothing in this adapter
     * resets it. Across the adapter's life the banner content is therefore set up at most once,
     * even when the banner row is rebound.
     */
    public boolean bannerShown;
    public boolean recommendedTestsShown;
    /**
     * Time of the last ACTION_DOWN on any question or answer WebView. One field serves all rows,
     * and the matching ACTION_UP compares against it to tell a quick tap from a longer press or
     * drag.
     */
    public long lastTouchTime;
    /**
     * Keeps the load-more request to one call per page. The scroll listener sets it. Only
     * setLoading(false) clears it, so a caller that never clears it gets no further page requests.
     */
    public boolean isLoadingMore;
    /**
     * Item count the layout manager reported at the most recent scroll callback; it is compared
     * against the last visible position.
     */
    public int totalItemCount;
    /**
     * Loaded from assets once in the constructor. The regular face marks an upvote control the
     * user has not used, and the bold face marks one already given.
     */
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;
    /**
     * Colours as CSS hex strings, injected into HTML spans and into the body style of each WebView
     * page so web content matches the surrounding text colours.
     */
    public final String textColorHex;
    public final String bgColorHex;
    /**
     * How many rows before the end the next page is requested. With 40 items, 40 <= last + 5 first
     * holds when the last visible position reaches 35.
     */
    public final int loadMoreThreshold;
    
    // ViewHolder classes
    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields from questionView down are set by onCreateViewHolder; answerWebView and
         * questionWebView are null when the inflated layout has no views with those ids, so each
         * use checks them first.
         */
        public View viewSeparator;
        public TextView userNameText;
        public TextView questionText;
        public TextView answerText;
        public TextView dateText;
        public ImageView userImage;
        public TextView upvoteText;
        public TextView seeMoreText;
        public TextView seeMore2Text;
        public LinearLayout upvoteLayout;
        public LinearLayout answerButtonLayout;
        public LinearLayout shareLayout;
        public LinearLayout groupChatLayout;
        public LinearLayout allShareLayout;
        public WebView answerWebView;
        public WebView questionWebView;
        /**
         * Reset to shown and not clipped at the start of every bind, so a recycled holder does not
         * carry the previous post's expand state into the new one.
         */
        public boolean showAnswer;
        public boolean showQuestion;
        public boolean questionClipped;
        public boolean answerClipped;
        public TextView questionView, answerView, seeMoreView, seeMore2View;
        public QuestionViewHolder(View view) { super(view); }
    }
    
    /**
     * Holds a nested horizontal RecyclerView and the layout wrapping it; the wrapper is hidden
     * when no recommended tests are stored.
     */
    public static final class RecommendedTestsViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public LinearLayout linearLayout;
        public RecommendedTestsViewHolder(View view) { super(view); }
    }
    
    /**
     * Footer row, bound for null list entries (view type 0) and for any view type not otherwise
     * handled.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ProgressViewHolder(View view) { super(view); }
    }
    
    /**
     * Holds both banner variants from one inflated layout. The new variant lives under the
     * "infinity" container and the old one under the "infinityOld" card, and each child is looked
     * up by the same id inside its own container.
     */
    public static final class InfinityBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImage;
        public ImageView bannerImage;
        public TextView startText;
        public TextView adMainText;
        public TextView adSubText;
        public CardView infinityCard;
        public LinearLayout infinityMainLayout;
        public TextView adSubText2;
        public CardView oldInfinityCard;
        public ImageView oldLogoImage;
        public ImageView oldBannerImage;
        public TextView oldStartText;
        public TextView oldAdMainText;
        public TextView oldAdSubText;
        public TextView oldAdSubText2;
        public CardView oldInfinityBannerCard;
        public LinearLayout oldInfinityBannerMainLayout;
        public LinearLayout infinityLayout;
        public View viewSeparator2;
        public View viewSeparator4;
        public View viewSeparator1;
        public View oldViewSeparator1;
        public InfinityBannerViewHolder(View view) { super(view); }
    }
    
    /**
     * Card offering the referral reward. referText starts the invite share and couponCodeTitle
     * carries the FAQ link.
     */
    public static final class ReferralViewHolder extends RecyclerView.ViewHolder {
        public TextView referText;
        public TextView alertTitleText;
        public TextView statementText;
        public TextView couponCodeTitle;
        public ImageView referImage;
        public CardView mCardView;
        public ReferralViewHolder(View view) { super(view); }
    }

    /**
     * The binding is assembled in onCreateViewHolder only after every required child of the
     * joined-card layout was found.
     */
    public static final class JoinedInfinityViewHolder extends RecyclerView.ViewHolder {
        public StreakProgressBinding binding;
        public JoinedInfinityViewHolder(View view) { super(view); }
    }
    
    /**
     * Card showing the earn amount with buttons to copy or share the invite message.
     */
    public static final class LearnEarnViewHolder extends RecyclerView.ViewHolder {
        public TextView learnAndEarnTitle;
        public TextView copyCodeButton;
        public TextView shareCodeButton;
        public View viewSeparator;
        public LearnEarnViewHolder(View view) { super(view); }
    }
    
    /**
     * recyclerView must already have its layout manager set. The scroll listener is added only
     * when that manager is a LinearLayoutManager; with any other manager no load-more calls ever
     * happen.
     */
    public GroupChatHistoryAdapter(Context context, ArrayList<ForumPost> items, RecyclerView recyclerView,
            String categoryKey, String joinedUserName, String joinedUserId, String joinedUserImage,
            String joinedOthersCount) {
        loadMoreThreshold = 5;
        this.context = context;
        this.categoryKey = categoryKey;
        this.items = items;
        this.joinedUserName = joinedUserName;
        this.joinedUserId = joinedUserId;
        this.joinedUserImage = joinedUserImage;
        this.joinedOthersCount = joinedOthersCount;
        
        // The user cache supplies the current user's id, token, profile, subscription and
        // verification state used by the bind and click code.
        userCacheManager = new UserCacheManager(context);
        analytics = FirebaseAnalytics.getInstance(context);
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        prefs = pref;
        // Stored index that picks the banner variant; it defaults to 0 (the new variant) when
        // never saved.
        messageIndex = pref.getInt("message_index_group_chat", 0);
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/lato_regular.ttf");
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/lato_bold.ttf");
        // Masking with 0x00ffffff drops alpha, and Integer.toHexString drops leading zeros. An
        // opaque black 0xFF000000 therefore becomes "#0", which the bind code widens to "#000"
        // before loading HTML.
        textColorHex = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.pure_black) & 0x00ffffff);
        bgColorHex = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.screen_bg_white) & 0x00ffffff);

        // getLayoutManager() is read again inside after the type check. A GridLayoutManager also
        // passes the check, since it extends LinearLayoutManager.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView view, int dx, int dy) {
                    // RecyclerView also calls onScrolled with dx and dy of zero when the visible
                    // range changes after a layout. The check below therefore also runs when a
                    // short first page already fits on screen.
                    totalItemCount = layoutManager.getItemCount();
                    // findLastVisibleItemPosition returns -1 when nothing is visible. With an
                    // empty list, 0 <= -1 + 5 holds and the request fires.
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Ask for the next page once the end of the list comes near
                    if (!isLoadingMore && totalItemCount <= 
                            lastVisibleItem + loadMoreThreshold) {
                        // Without an installed listener no request is sent, but the flag below is
                        // still set.
                        if (loadMoreListener != null) {
                            loadMoreListener.onRefresh();
                        }
                        // Set even when no listener exists, so a listener installed later gets no
                        // call until setLoading(false) runs.
                        isLoadingMore = true;
                    }
                }
            });
        }
    }
    
    @Override
    public final int getItemCount() {
        // A null list shows no rows. A list holding null entries still counts them, and each is
        // bound as a progress row.
        return items == null ? 0 : items.size();
    }
    
    @Override
    public final int getItemViewType(int position) {
        // Post type 4 maps to recommended tests (2), 5 to the banner (3), 6 to referral or
        // learn-and-earn, and 7 to the joined card (4). Every other type, including 1 to 3,
        // becomes a question card (1), and a null entry becomes the progress row (0).
        if (items.get(position) != null) {
            int postType = items.get(position).getType();
            if (postType == 4) {
                return 2;
            } else if (postType == 5) {
                return 3;
            } else if (postType == 6) {
                // An even stored count picks the referral card (5) and an odd one the
                // learn-and-earn card (7), so 4 gives 5 and 3 gives 7. The count is read on every
                // call, so a stored change can switch an existing row's type.
                return pref.getInt("RecentDiscussionActivityCount", 0) % 2 == 0 ? 5 : 7;
            } else if (postType == 7) {
                return 4;
            }
            return 1;
        }
        return 0;
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The post is fetched by the holder's binding position, while the separator check below
        // uses the position argument.
        int adapterPosition = holder.getBindingAdapterPosition();
        final ForumPost post = items.get(adapterPosition);

        if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder h = (QuestionViewHolder) holder;
            // Each question bind starts with both parts expanded and not clipped; the see-more
            // listeners set up below work from these flags.
            h.showAnswer = true;
            h.answerClipped = false;
            h.showQuestion = true;
            h.questionClipped = false;
            
            // The first row has no separator above it; every other row shows one.
            if (position == 0) {
                h.viewSeparator.setVisibility(View.GONE);
            } else {
                h.viewSeparator.setVisibility(View.VISIBLE);
            }
            
            // Spaces in the image URL become "+" and "http:" becomes "https:" before Picasso loads
            // it. The placeholder shows until the image arrives, and it is set directly when there
            // is no image.
            if (!TextUtils.isEmpty(post.getUserImage())) {
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get()
                        .load(post.getUserImage().replace(" ", "+").replace("http:", "https:"));
                request.placeholder(DrawableRes2.user_icon_placeholder);
                request.into(h.userImage, null);
            } else {
                h.userImage.setImageResource(DrawableRes2.user_icon_placeholder);
            }
            
            if (!TextUtils.isEmpty(post.getDate())) {
                // timeAgo is computed twice, once to test for null and once for the text. When it
                // returns null, formatMonthDay formats the same date instead.
                if (DateUtils.timeAgo(post.getDate()) != null) {
                    String dateText = DateUtils.timeAgo(post.getDate());
                    h.dateText.setText(dateText);
                } else {
                    String dateText = DateUtils.formatMonthDay(post.getDate());
                    h.dateText.setText(dateText);
                }
            }
            
            // Types 1 and 2 log the unanswered-question view and show only the question under
            // "NAME asked a question". Type 3 logs the answered view and shows the question with
            // its answer below.
            int postType = post.getType();
            if (postType == 1 || postType == 2) {
                analytics.logEvent("Study_Group_Unanswered_Que_view", null);
                // The author name is wrapped in a span coloured with textColorHex, so after
                // fromHtml only the name and " asked a question" remain as text.
                String questionStatement = "<span style='color:" + textColorHex + ";'>" + post.getUserName() + "</span>";
                questionStatement += " asked a question";
                
                // This spanned text is copied into a SpannableString so the two click spans below
                // can be attached to it.
                final Spanned spanned = CommonUtil.Companion.fromHtml(questionStatement);
                SpannableString ss = new SpannableString(spanned);
                
                // Tapping the name part opens the author's profile, drawn in black without
                // underline. Tapping the rest of the line acts as a tap on the whole card.
                ClickableSpan authorSpan = new ClickableSpan() {
                    @Override
                    public final void onClick(View widget) {
                        CourseNavigator.openUserProfile(context, post.getUserId());
                    }

                    @Override
                    public final void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.pure_black));
                        ds.setUnderlineText(false);
                    }
                };
                
                ClickableSpan questionSpan = new ClickableSpan() {
                    @Override
                    public final void onClick(View widget) {
                        h.groupChatLayout.performClick();
                    }

                    @Override
                    public final void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(context, R.color.default_textview));
                        ds.setUnderlineText(false);
                    }
                };
                
                // Span bounds come from formatName's length, not the raw name, and the question
                // span starts one past it to skip the space. When formatName leaves a 4-letter
                // name unchanged, the text "Name asked a question" is 21 characters, so the spans
                // cover 0 to 4 and 5 to 21.
                if (!TextUtils.isEmpty(post.getUserName())) {
                    ss.setSpan(authorSpan, 0, CommonUtil.Companion.formatName(context, post.getUserName()).length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(questionSpan, CommonUtil.Companion.formatName(context, post.getUserName()).length() + 1, 
                            CommonUtil.Companion.fromHtml(questionStatement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                
                if (post.getType() == 1 || post.getType() == 2) {
                    h.userNameText.setText(ss);
                    // LinkMovementMethod is what lets the ClickableSpans in this text receive
                    // taps.
                    h.userNameText.setMovementMethod(LinkMovementMethod.getInstance());
                }
                
                // Unanswered questions hide the upvote control; type 3 shows it again.
                h.upvoteLayout.setVisibility(View.GONE);
                
                if (!TextUtils.isEmpty(post.getContent())) {
                    // Content with images, subscripts or superscripts goes to the WebView, which
                    // can render them. Anything else becomes plain text in the TextView, and so
                    // does all content when the layout has no WebView.
                    if ((post.getContent().contains("<img") || post.getContent().contains("<sub")
                            || post.getContent().contains("<sup")) && h.questionWebView != null) {
                        // Uploaded images get an inline max-width of 100% in place of their class,
                        // and every img tag gets the same style, so images shrink to the card
                        // width.
                        String htmlContent = post.getContent().replace("class=\"uploadedImage\"", 
                                "style=\"max-width: 100%\"");
                        htmlContent = htmlContent.replace("<img ", "<img style=\"max-width: 100%\" ")
                                .replaceAll("\"", "\"");
                        // Both overloads apply one rule, the request overload on newer platform
                        // levels and the String overload on older ones. A URL containing the first
                        // host string opens as an in-app deep link. A URL containing the second
                        // host string is loaded by the WebView itself. Any other URL is blocked
                        // without opening anything.
                        h.questionWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, 
                                    WebResourceRequest request) {
                                String urlString = request.getUrl().toString();
                                if (urlString.contains("studyhub.example")) {
                                    CommonUtil.Companion.openDeepLink(request.getUrl(), (Activity) context, "Group Chat");
                                    return true;
                                }
                                return !urlString.contains("studyhub-links.example");
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                if (url.contains("studyhub.example")) {
                                    CommonUtil.Companion.openDeepLink(Uri.parse(url), (Activity) context, "Group Chat");
                                    return true;
                                }
                                return !url.contains("studyhub-links.example");
                            }
                        });
                        
                        h.questionText.setVisibility(View.GONE);
                        h.questionWebView.setVisibility(View.VISIBLE);
                        // Loading about:blank first clears the previous post's page from a
                        // recycled WebView before the new HTML arrives.
                        h.questionWebView.loadUrl("about:blank");
                        
                        // The page links solution.css, which resolves against the asset base URL
                        // below. It sets the body text and background to the app colours and
                        // zeroes the margin and padding, so the web content lines up with the text
                        // views.
                        String styledHtml = "<link rel='stylesheet' type='text/css' href='solution.css' />" +
                                "<style>" +
                                " body {" +
                                "color: " + textColorHex + "; " +
                                "background-color: " + bgColorHex + ";" +
                                "}</style> " +
                                "<body style='margin: 0; padding: 0'>" + htmlContent + "</body>";
                        // Widens a colour that Integer.toHexString shortened to "#0" into the
                        // three-digit form "#000", which CSS accepts.
                        styledHtml = styledHtml.replace("#0;", "#000;");
                        
                        h.questionWebView.loadDataWithBaseURL("file:///android_asset/", styledHtml, 
                                "text/html; charset=utf-8", "UTF-8", "");
                    } else {
                        h.questionText.setVisibility(View.VISIBLE);
                        if (h.questionWebView != null) {
                            h.questionWebView.setVisibility(View.GONE);
                        }
                        
                        // fromHtml followed by toString flattens the HTML to plain text, dropping
                        // its spans. The text then passes through ListViewUtil.formatText before
                        // it is shown.
                        h.questionText.setText(ListViewUtil.formatText(
                                CommonUtil.Companion.fromHtml(post.getContent()).toString()));
                        h.questionText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                
                // Unanswered questions show no answer, in either view, and no second see-more
                // link.
                h.answerText.setVisibility(View.GONE);
                if (h.answerWebView != null) {
                    h.answerWebView.setVisibility(View.GONE);
                }
                h.seeMore2Text.setVisibility(View.GONE);
            } else if (postType == 3) {
                analytics.logEvent("Study_Group_Answered_Que_view", null);
                String answeredText = "<span style='color:" + textColorHex + ";'>" + post.getUserName() + "</span>";
                
                // An empty or "0" count gives "NAME answered". A count of 1 gives "NAME and 1
                // other answered", and 3 gives "NAME and 3 others answered". A count that is not
                // an integer makes parseInt throw.
                if (!TextUtils.isEmpty(post.getOtherAnswerCount()) && !post.getOtherAnswerCount().equalsIgnoreCase("0")) {
                    int othersCount = Integer.parseInt(post.getOtherAnswerCount());
                    answeredText += " and " + othersCount;
                    answeredText += othersCount == 1 ? " other answered" : " others answered";
                } else {
                    answeredText += " answered";
                }
                
                h.userNameText.setText(CommonUtil.Companion.fromHtml(answeredText));
                h.upvoteLayout.setVisibility(View.VISIBLE);
                
                if (!TextUtils.isEmpty(post.getQuestionContent())) {
                    if ((post.getQuestionContent().contains("<img") || post.getQuestionContent().contains("<sub") 
                            || post.getQuestionContent().contains("<sup")) && h.questionWebView != null) {
                        String htmlContent = post.getQuestionContent().replace("class=\"uploadedImage\"",
                                "style=\"max-width: 100%\"");
                        // Here only the exact "<img src" is matched, so the inline width style
                        // reaches only img tags whose first attribute is src.
                        htmlContent = htmlContent.replace("<img src", "<img style=\"max-width: 100%\" src")
                                .replaceAll("\"", "\"");
                        h.questionWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, 
                                    WebResourceRequest request) {
                                String urlString = request.getUrl().toString();
                                if (urlString.contains("studyhub.example")) {
                                    CommonUtil.Companion.openDeepLink(request.getUrl(), (Activity) context, "Group Chat");
                                    return true;
                                }
                                return !urlString.contains("studyhub-links.example");
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                if (url.contains("studyhub.example")) {
                                    CommonUtil.Companion.openDeepLink(Uri.parse(url), (Activity) context, "Group Chat");
                                    return true;
                                }
                                return !url.contains("studyhub-links.example");
                            }
                        });

                        h.questionText.setVisibility(View.GONE);
                        h.questionWebView.setVisibility(View.VISIBLE);
                        h.questionWebView.loadUrl("about:blank");
                        
                        String styledHtml = "<link rel='stylesheet' type='text/css' href='solution.css' />" +
                                "<style>" +
                                " body {" +
                                "color: " + textColorHex + "; " +
                                "background-color: " + bgColorHex + ";" +
                                "}</style> " +
                                "<body style='margin: 0; padding: 0'>" + htmlContent + "</body>";
                        styledHtml = styledHtml.replace("#0;", "#000;");
                        
                        h.questionWebView.loadDataWithBaseURL("file:///android_asset/", styledHtml,
                                "text/html; charset=utf-8", "UTF-8", "");
                    } else {
                        h.questionText.setVisibility(View.VISIBLE);
                        if (h.questionWebView != null) {
                            h.questionWebView.setVisibility(View.GONE);
                        }

                        h.questionText.setText(ListViewUtil.formatText(
                                CommonUtil.Companion.fromHtml(post.getQuestionContent()).toString()));
                        h.questionText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                
                // When the layout has a WebView the answer always goes there, whatever tags it
                // holds; the plain-text path below is used only for the layout without WebViews.
                if (!TextUtils.isEmpty(post.getContent())) {
                    if (h.answerWebView != null) {
                        String htmlContent = post.getContent().replace("class=\"uploadedImage\"",
                                "style=\"max-width: 100%\"");
                        htmlContent = htmlContent.replace("<img src", "<img style=\"max-width: 100%\" src")
                                .replaceAll("\"", "\"");
                        
                        // The fixed width rule "width: calc(100% - 55px);" is removed from the
                        // answer HTML before loading.
                        if (htmlContent.contains("calc")) {
                            htmlContent = htmlContent.replace("width: calc(100% - 55px);", "");
                        }
                        
                        h.answerWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, 
                                    WebResourceRequest request) {
                                String urlString = request.getUrl().toString();
                                if (urlString.contains("studyhub.example")) {
                                    CommonUtil.Companion.openDeepLink(request.getUrl(), (Activity) context, "Group Chat");
                                    return true;
                                }
                                return !urlString.contains("studyhub-links.example");
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                if (url.contains("studyhub.example")) {
                                    CommonUtil.Companion.openDeepLink(Uri.parse(url), (Activity) context, "Group Chat");
                                    return true;
                                }
                                return !url.contains("studyhub-links.example");
                            }
                        });
                        
                        h.answerWebView.loadUrl("about:blank");
                        
                        String styledHtml = "<link rel='stylesheet' type='text/css' href='solution.css' />" +
                                "<style>" +
                                " body {" +
                                "color: " + textColorHex + "; " +
                                "background-color: " + bgColorHex + ";" +
                                "}</style> " +
                                "<body style='margin: 0; padding: 0'>" + htmlContent + "</body>";
                        styledHtml = styledHtml.replace("#0;", "#000;");
                        
                        h.answerWebView.loadDataWithBaseURL("file:///android_asset/", styledHtml, 
                                "text/html; charset=utf-8", "UTF-8", "");
                        // The answer WebView is made visible only after the load call, and the
                        // answer TextView is hidden.
                        h.answerWebView.setVisibility(View.VISIBLE);
                        h.answerText.setVisibility(View.GONE);
                    } else {
                        // Opening and closing div tags are stripped before fromHtml. Then one
                        // replaceAll pass turns each pair of line breaks into one, so three breaks
                        // in a row become two.
                        Spanned answerSpanned = CommonUtil.Companion.fromHtml(post.getContent().replaceAll("</*div.*?>", ""));
                        h.answerText.setText(answerSpanned.toString().replaceAll("\n\n", "\n"));
                        h.answerText.setMovementMethod(LinkMovementMethod.getInstance());
                        h.answerText.setVisibility(View.VISIBLE);
                        if (h.answerWebView != null) {
                            h.answerWebView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            
            // An empty or "0" count shows the plain upvote string. Otherwise the label is "Upvoted
            // (n)" or "Upvote (n)" depending on the post's own upvoted flag.
            if (!TextUtils.isEmpty(post.getUpvoteCount()) && !post.getUpvoteCount().equals("0")) {
                if (post.isUpvoted()) {
                    h.upvoteText.setText("Upvoted (" + post.getUpvoteCount() + ")");
                } else {
                    h.upvoteText.setText("Upvote (" + post.getUpvoteCount() + ")");
                }
            } else {
                h.upvoteText.setText(R.string.upvote);
            }
            
            // The post's user id is compared as text, ignoring case, with the cached numeric user
            // id. For the user's own posts the control is greyed and made unclickable and
            // unfocusable.
            if (!TextUtils.isEmpty(post.getUserId())
                    && post.getUserId().equalsIgnoreCase(String.valueOf(userCacheManager.getUserLongId()))) {
                h.upvoteLayout.setClickable(false);
                h.upvoteLayout.setFocusable(false);
                h.upvoteText.setTypeface(regularTypeface);
                h.upvoteText.setTextColor(ContextCompat.getColor(context, R.color.grey));
                h.upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_grey, 0, 0, 0);
            } else if (post.isUpvoted()) {
                h.upvoteLayout.setClickable(true);
                h.upvoteLayout.setFocusable(true);
                h.upvoteText.setTypeface(boldTypeface);
                h.upvoteText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                h.upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_blue, 0, 0, 0);
                // Tapping an upvote that is already given withdraws it and sends the removal
                // request for the post id.
                h.upvoteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The count goes down only when it is a positive integer. From "3" it
                        // becomes 2 and shows "Upvoted (2)"; from "1" it becomes 0 and shows the
                        // plain label.
                        if (!TextUtils.isEmpty(post.getUpvoteCount()) && Integer.parseInt(post.getUpvoteCount()) > 0) {
                            int upvoteCount = Integer.parseInt(post.getUpvoteCount()) - 1;
                            post.setUpvoteCount(String.valueOf(upvoteCount));
                            if (upvoteCount != 0) {
                                h.upvoteText.setText(((Activity) context).getString(R.string.upvoted) + " (" + upvoteCount + ")");
                            } else {
                                h.upvoteText.setText(((Activity) context).getString(R.string.upvote));
                            }
                        }
                        h.upvoteText.setTypeface(regularTypeface);
                        h.upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_black, 0, 0, 0);
                        h.upvoteText.setTextColor(ContextCompat.getColor((Activity) context, R.color.almost_black));
                        // The post object is changed in place, so the list keeps the new flag and
                        // count for later binds.
                        post.setUpvoted(false);
                        // The position is read when the tap happens, since the holder may sit at a
                        // different position than when the listener was set.
                        notifyItemChanged(holder.getBindingAdapterPosition(), post);
                        CommonUtil.Companion.removeUpvote((Activity) context, post.getPostId());
                    }
                });
            } else {
                h.upvoteLayout.setClickable(true);
                h.upvoteLayout.setFocusable(true);
                h.upvoteText.setTypeface(regularTypeface);
                h.upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_black, 0, 0, 0);
                h.upvoteText.setTextColor(ContextCompat.getColor(context, R.color.almost_black));
                // This listener covers a user who has not upvoted yet, on someone else's post.
                h.upvoteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        UserProfile userProfile = userCacheManager.getUserData();
                        // Only a known, verified user may upvote; anyone else gets the
                        // phone-number popup and the post is left unchanged.
                        if (userProfile != null && userProfile.isVerified()) {
                            new Handler().postDelayed(new GroupChatHistoryAdapter$UpvoteClickListener$DelayedAction(), 300L);
                            analytics.logEvent("Study_Group_Answered_Que_upvote_btn", null);
                            
                            // An empty or non-positive count becomes "1". Any other count goes up
                            // by one, so "4" becomes 5 and shows "Upvoted (5)".
                            if (TextUtils.isEmpty(post.getUpvoteCount()) || Integer.parseInt(post.getUpvoteCount()) <= 0) {
                                post.setUpvoteCount("1");
                                h.upvoteText.setText(context.getString(R.string.upvoted) + " (1)");
                            } else {
                                int upvoteCount = Integer.parseInt(post.getUpvoteCount()) + 1;
                                post.setUpvoteCount(String.valueOf(upvoteCount));
                                h.upvoteText.setText(context.getString(R.string.upvoted) + " (" + upvoteCount + ")");
                            }
                            
                            h.upvoteText.setTypeface(boldTypeface);
                            h.upvoteText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            h.upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_blue, 0, 0, 0);
                            post.setUpvoted(true);
                            // The post is updated before the row is rebound, so the rebind sees
                            // the new count and the upvoted flag; the API call follows.
                            notifyItemChanged(holder.getBindingAdapterPosition(), post);
                            CommonUtil.Companion.addUpvote((Activity) context, post.getPostId());
                        } else {
                            PhoneNumberPopup.show((Activity) context, "");
                        }
                    }
                });
                
                // This share button is wired only in this not-yet-upvoted branch. It asks the
                // server for a web link to the answer id and shares that link as text.
                View.OnClickListener shareListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        CommonUtil.Companion.trackShare(context, "Study Group Upvote Share");
                        ProgressDialogHelper.show((Activity) context, "Sharing this answer...");
                        
                        CommonParams.Builder builder = new CommonParams.Builder();
                        // Builder.add takes the value first and the key second. The category id
                        // and name sent below fall back to "0" when they were never stored.
                        builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                        builder.add(post.getAnswerId(), "Id");
                        builder.add(7, "type");
                        builder.add(userCacheManager.getUserId(), "userId");
                        builder.add(pref.getString("catId", "0"), "catId");
                        builder.add(pref.getString("catName", "0"), "catName");
                        // linkType 21 marks this upvote-share request; the share button of every
                        // card below sends 47 instead.
                        builder.add(21, "linkType");
                        CommonParams params = new CommonParams(builder);
                        
                        RestClient.getApiService().createWebUrl(params.getMap())
                                .enqueue(new ResponseResolver<ApiResponse>((Activity) context, false, true,
                                        "CreateWebUrl", params.toString()) {
                                    @Override
                                    public final void onError(APIError error) {
                                    }

                                    @Override
                                    public void success(ApiResponse response) {
                                        ProgressDialogHelper.dismiss();
                                        if (!TextUtils.isEmpty(response.getUrl())) {
                                            String linkText = "Check out this question: " + response.getUrl();
                                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                            shareIntent.setType("text/plain");
                                            shareIntent.putExtra("android.intent.extra.TEXT", linkText);
                                            GroupChatHistoryAdapter.this.context.startActivity(
                                                    Intent.createChooser(shareIntent, "Share using"));
                                        }
                                    }
                                });
                    }
                };
                h.allShareLayout.setOnClickListener(shareListener);
            }
            
            // Tapping the name line as a whole or the avatar opens the author's profile by the
            // post's user id.
            h.userNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    CourseNavigator.openUserProfile(context, post.getUserId());
                }
            });
            
            View.OnClickListener authorClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    CourseNavigator.openUserProfile(context, post.getUserId());
                }
            };
            h.userImage.setOnClickListener(authorClickListener);
            
            // The tap handling below, for the question and answer WebViews, the text views and the
            // whole card, is attached for every post type except 2.
            if (postType != 2) {
                if (h.questionWebView != null) {
                    // ACTION_DOWN (0) stores the time and ACTION_UP (1) within the tap timeout
                    // plus 50 ms clicks the card. With a 100 ms timeout, an up at 140 ms opens the
                    // discussion while one at 200 ms does nothing. Returning true consumes every
                    // event, so the WebView's own touch handling never runs.
                    h.questionWebView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public final boolean onTouch(View v, MotionEvent event) {
                            // A short tap on the web view opens the discussion
                            if (event.getAction() == 0) {
                                GroupChatHistoryAdapter.this.lastTouchTime = System.currentTimeMillis();
                            } else {
                                if (event.getAction() == 1) {
                                    long timeDiff = System.currentTimeMillis() - lastTouchTime;
                                    if (timeDiff <= ViewConfiguration.getTapTimeout() + 50) {
                                        h.groupChatLayout.performClick();
                                    }
                                }
                            }
                            return true;
                        }
                    });
                }
                
                h.questionText.setOnClickListener(new GroupChatHistoryAdapter$QuestionTextClickListener(holder));
                
                if (h.answerWebView != null) {
                    // Same tap rule as for the question WebView, and it shares the one
                    // lastTouchTime field.
                    h.answerWebView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public final boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == 0) {
                                GroupChatHistoryAdapter.this.lastTouchTime = System.currentTimeMillis();
                            } else {
                                if (event.getAction() == 1) {
                                    long timeDiff = System.currentTimeMillis() - lastTouchTime;
                                    if (timeDiff <= ViewConfiguration.getTapTimeout() + 50) {
                                        h.groupChatLayout.performClick();
                                    }
                                }
                            }
                            return true;
                        }
                    });
                }
                
                h.answerText.setOnClickListener(new GroupChatHistoryAdapter$AnswerTextClickListener(holder));
                
                // Opens the discussion by the answer id when there is one other than "0", and
                // otherwise by the post id. It passes false where the answer button passes true.
                View.OnClickListener groupChatListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        String postId;
                        if (!TextUtils.isEmpty(post.getAnswerId()) && !post.getAnswerId().equals("0")) {
                            analytics.logEvent("Study_Group_Answered_Que_Click", null);
                            postId = post.getAnswerId();
                        } else {
                            analytics.logEvent("Study_Group_UnAnswered_Que_Click", null);
                            postId = post.getPostId();
                        }
                        CourseNavigator.openDiscussion(context, postId, false, "RecentDiscussion");
                    }
                };
                h.groupChatLayout.setOnClickListener(groupChatListener);
            }
            
            // Logs the general answer-click event plus the answered or unanswered one, then opens
            // the same discussion as the card tap but with the flag set to true.
            View.OnClickListener answerListener = new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    analytics.logEvent("Study_Group_Answer_Click", null);
                    String postId;
                    if (!TextUtils.isEmpty(post.getAnswerId()) && !post.getAnswerId().equals("0")) {
                        analytics.logEvent("Study_Group_Answered_Que_Click", null);
                        postId = post.getAnswerId();
                    } else {
                        analytics.logEvent("Study_Group_UnAnswered_Que_Click", null);
                        postId = post.getPostId();
                    }
                    CourseNavigator.openDiscussion(context, postId, true, "RecentDiscussion");
                }
            };
            h.answerButtonLayout.setOnClickListener(answerListener);
            
            // See-more is wired only while the question shows as plain text; when the question is
            // in the WebView the link is hidden.
            if (h.questionText.getVisibility() == View.VISIBLE) {
                h.questionText.getViewTreeObserver().addOnGlobalLayoutListener(
                        new OnFirstLayoutListener(holder));
                OnFirstToggleClickListener seeMoreClickListener =
                        new OnFirstToggleClickListener(holder);
                h.seeMoreText.setOnClickListener(seeMoreClickListener);
            } else {
                h.seeMoreText.setVisibility(View.GONE);
            }
            
            // The second see-more belongs to the answer text. It is wired only for type 3 posts
            // with content shown as plain text, and hidden in every other case.
            if (post.getType() != 3 || TextUtils.isEmpty(post.getContent()) || h.answerText.getVisibility() != View.VISIBLE) {
                h.seeMore2Text.setVisibility(View.GONE);
            } else {
                h.answerText.getViewTreeObserver().addOnGlobalLayoutListener(
                        new OnSecondLayoutListener(holder));
                OnSecondToggleClickListener seeMoreClickListener =
                        new OnSecondToggleClickListener(holder);
                h.seeMore2Text.setOnClickListener(seeMoreClickListener);
            }
            
            // When the post has an answer id other than "0", the answer is shared with "answer"
            // wording and its event; otherwise the question is shared by post id. The shared text
            // always says "question".
            View.OnClickListener shareListener = new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    String postId;
                    if (!TextUtils.isEmpty(post.getAnswerId()) && !post.getAnswerId().equals("0")) {
                        postId = post.getAnswerId();
                        ProgressDialogHelper.show((Activity) context, "Sharing this answer...");
                        CommonUtil.Companion.trackShare(context, "Study Group Answer Share");
                    } else {
                        postId = post.getPostId();
                        ProgressDialogHelper.show((Activity) context, "Sharing this question...");
                        CommonUtil.Companion.trackShare(context, "Study Group Question Share");
                    }
                    
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                    builder.add(postId, "Id");
                    builder.add(7, "type");
                    builder.add(userCacheManager.getUserId(), "userId");
                    builder.add(pref.getString("catId", "0"), "catId");
                    builder.add(pref.getString("catName", "0"), "catName");
                    // linkType 47 marks this card share; the upvote share above sends 21.
                    builder.add(47, "linkType");
                    CommonParams params = new CommonParams(builder);
                    
                    RestClient.getApiService().createWebUrl(params.getMap())
                            .enqueue(new ResponseResolver<ApiResponse>((Activity) context, false, true,
                                    "CreateWebUrl", params.toString()) {
                                @Override
                                public final void onError(APIError error) {
                                }

                                @Override
                                public void success(ApiResponse response) {
                                    ProgressDialogHelper.dismiss();
                                    if (!TextUtils.isEmpty(response.getUrl())) {
                                        String linkText = "Check out this question: " + response.getUrl();
                                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                        shareIntent.setType("text/plain");
                                        shareIntent.putExtra("android.intent.extra.TEXT", linkText);
                                        GroupChatHistoryAdapter.this.context.startActivity(
                                                Intent.createChooser(shareIntent, "Share using"));
                                    }
                                }
                            });
                }
            };
            h.shareLayout.setOnClickListener(shareListener);
            
        } else {
            if (holder instanceof RecommendedTestsViewHolder) {
                // Tests are parsed from the stored JSON on every bind. A missing key falls back to
                // the JSON of an empty list, so the strip is hidden instead of parsing failing.
                Gson gson = new Gson();
                ArrayList<Test> testList = gson.fromJson(pref.getString("recommended_tests", gson.toJson(new ArrayList<>())), 
                        new GroupChatHistoryAdapter$TestListType().getType());
                
                if (testList != null && testList.size() != 0) {
                    if (!recommendedTestsShown) {
                        recommendedTestsShown = true;
                    }
                    
                    RecommendedTestsViewHolder h = (RecommendedTestsViewHolder) holder;
                    h.linearLayout.setVisibility(View.VISIBLE);
                    // A new horizontal layout manager and child adapter are set on each bind,
                    // replacing the ones a recycled holder had.
                    LinearLayoutManager llm = new LinearLayoutManager(context);
                    llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    h.recyclerView.setLayoutManager(llm);
                    
                    // Tapping item i opens test i of this parsed list, passing 5 and categoryKey
                    // through to CourseNavigator.openTest.
                    ItemClickListener itemClickListener = new ItemClickListener() {
                        @Override
                        public final void onItemClick(int itemPosition, View view) {
                            Test test = testList.get(itemPosition);
                            CourseNavigator.openTest(context, test.getTestId(), test.getTitle(), 5, categoryKey);
                        }
                    };
                    
                    HorizontalTestAdapter adapter = new HorizontalTestAdapter(
                            context, testList, itemClickListener);
                    h.recyclerView.setAdapter(adapter);
                } else {
                    ((RecommendedTestsViewHolder) holder).linearLayout.setVisibility(View.GONE);
                }
                
            } else if (holder instanceof InfinityBannerViewHolder) {
                // Category name and id default to "0" when unset. "0" is not empty, so the banner
                // setup check below passes even before a category is stored.
                String catName = pref.getString("catName", "0");
                String catId = pref.getString("catId", "0");
                InfinityBannerViewHolder bannerHolder = (InfinityBannerViewHolder) holder;
                
                if (userCacheManager.getUserData() != null && userCacheManager.getUserData().isSubscribed()) {
                    // User is subscribed - hide banners
                    bannerHolder.infinityLayout.setVisibility(View.GONE);
                    // Both variants are hidden for subscribed users; the separators and click
                    // listeners are left as they are.
                    bannerHolder.oldInfinityCard.setVisibility(View.GONE);
                } else {
                    // For users who are not subscribed, both separators are shown before one of
                    // the two variants is chosen.
                    bannerHolder.viewSeparator2.setVisibility(View.VISIBLE);
                    bannerHolder.viewSeparator4.setVisibility(View.VISIBLE);
                    
                    String.valueOf(messageIndex);
                    if (messageIndex != 2 && messageIndex != 5) {
                        // Show new banner
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        // Margin helpers: LayoutParams(-1, -2) means match-parent width and
                        // wrap-content height. The setMargins call sets left, top, right and
                        // bottom, so the card gets 10 dp on three sides and none at the bottom.
                        int margin = ListViewUtil.dpToPx(10);
                        params.setMarginEnd(margin);
                        params.setMarginStart(margin);
                        params.setMargins(margin, margin, margin, 0);
                        bannerHolder.infinityCard.setLayoutParams(params);
                        bannerHolder.infinityLayout.setVisibility(View.VISIBLE);
                        bannerHolder.oldInfinityCard.setVisibility(View.GONE);
                        
                        // Setup runs only for the first banner bind of the adapter's life; later
                        // binds skip it because bannerShown stays true.
                        if (!TextUtils.isEmpty(catName) && !bannerShown) {
                            bannerShown = true;
                            CommonUtil.Companion.setupInfinityBanner(
                                    context,
                                    bannerHolder.infinityCard,
                                    bannerHolder.infinityMainLayout,
                                    bannerHolder.adMainText,
                                    bannerHolder.adSubText,
                                    bannerHolder.adSubText2,
                                    bannerHolder.logoImage,
                                    bannerHolder.bannerImage,
                                    bannerHolder.startText,
                                    catName);
                        }
                        
                        // Stored banner JSON supplies the fallback ad text, and a missing value
                        // gives an empty string. The text is used whenever the main layout is not
                        // visible.
                        String bannerJson = pref.getString("banner_data", "");
                        String bannerMessage;
                        if (!TextUtils.isEmpty(bannerJson)) {
                            Gson gson = new Gson();
                            BannerAd banner = gson.fromJson(bannerJson, 
                                    new GroupChatHistoryAdapter$BannerDataType().getType());
                            bannerMessage = banner.getAdText();
                        } else {
                            bannerMessage = "";
                        }
                        
                        // The visibility event reports the main text shown on the card when the
                        // main layout is visible, and otherwise the stored ad text.
                        Bundle eventParams = new Bundle();
                        if (bannerHolder.infinityMainLayout.getVisibility() == View.VISIBLE) {
                            eventParams.putString("Ad_Text", 
                                    String.valueOf(bannerHolder.adMainText.getText()));
                        } else {
                            eventParams.putString("Ad_Text", bannerMessage);
                        }
                        analytics.logEvent("Forum_Screen_Infinity_Ad_Visible", eventParams);
                        String finalBannerMessage = bannerMessage;
                        // Opens the payment screen with the category, course id "0", the source
                        // and the ad text chosen as above, then logs the click with the card's
                        // main text.
                        bannerHolder.infinityCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                CommonUtil.Companion.trackAdClick(context, "Study Group Ad");
                                Bundle bundle = new Bundle();
                                bundle.putString("catId", catId);
                                bundle.putString("catName", catName);
                                bundle.putString("courseId", "0");
                                bundle.putString("source", "Study Group Ad");
                                if (bannerHolder.infinityMainLayout.getVisibility() == View.VISIBLE) {
                                    bundle.putString("ad_text", 
                                            String.valueOf(bannerHolder.adMainText.getText()));
                                } else {
                                    bundle.putString("ad_text", finalBannerMessage);
                                }
                                Intent intent = new Intent(context, PaymentBaseActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                Bundle clickParams = new Bundle();
                                clickParams.putString("Ad_Text", 
                                        String.valueOf(bannerHolder.adMainText.getText()));
                                analytics.logEvent("Forum_Screen_Infinity_Ad_Click", clickParams);
                            }
                        });
                    } else {
                        // Show old banner
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        // Same margins as the new variant: 10 dp on the left, top and right,
                        // applied only when the old card exists.
                        int margin = ListViewUtil.dpToPx(10);
                        params.setMarginEnd(margin);
                        params.setMarginStart(margin);
                        params.setMargins(margin, margin, margin, 0);
                        if (bannerHolder.oldInfinityBannerCard != null) {
                            bannerHolder.oldInfinityBannerCard.setLayoutParams(params);
                        }
                        bannerHolder.infinityLayout.setVisibility(View.GONE);
                        bannerHolder.oldInfinityCard.setVisibility(View.VISIBLE);
                        
                        // The old variant shares the bannerShown flag with the new one, so only
                        // the first banner bind of either variant gets set up.
                        if (!TextUtils.isEmpty(catName) && !bannerShown) {
                            if (bannerHolder.oldInfinityBannerCard != null) {
                                bannerShown = true;
                                CommonUtil.Companion.setupInfinityBanner(
                                        context,
                                        bannerHolder.oldInfinityBannerCard,
                                        bannerHolder.oldInfinityBannerMainLayout,
                                        bannerHolder.oldAdMainText,
                                        bannerHolder.oldAdSubText,
                                        bannerHolder.oldAdSubText2,
                                        bannerHolder.oldLogoImage,
                                        bannerHolder.oldBannerImage,
                                        bannerHolder.oldStartText,
                                        catName);
                            }
                        }
                        
                        String bannerJson = pref.getString("banner_data", "");
                        String bannerMessage;
                        if (!TextUtils.isEmpty(bannerJson)) {
                            Gson gson = new Gson();
                            BannerAd banner = gson.fromJson(bannerJson, 
                                    new GroupChatHistoryAdapter$OldBannerDataType(0).getType());
                            bannerMessage = banner.getAdText();
                        } else {
                            bannerMessage = "";
                        }
                        
                        // Reports the old card's main text when its main layout is visible, and
                        // otherwise the stored ad text, under the old variant's own event name.
                        Bundle eventParams = new Bundle();
                        View mainLayout = bannerHolder.oldInfinityBannerMainLayout;
                        if (mainLayout != null && mainLayout.getVisibility() == View.VISIBLE) {
                            eventParams.putString("Ad_Text", 
                                    String.valueOf(bannerHolder.oldAdMainText.getText()));
                        } else {
                            eventParams.putString("Ad_Text", bannerMessage);
                        }
                        analytics.logEvent("Forum_Screen_Infinity_old_Ad_Visible", eventParams);
                        String finalBannerMessage = bannerMessage;
                        bannerHolder.oldInfinityBannerCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                CommonUtil.Companion.trackAdClick(context, "Study Group Ad");
                                Bundle bundle = new Bundle();
                                bundle.putString("catId", catId);
                                bundle.putString("catName", catName);
                                bundle.putString("courseId", "0");
                                bundle.putString("source", "Study Group Ad");
                                if (bannerHolder.oldInfinityBannerMainLayout.getVisibility() == View.VISIBLE) {
                                    bundle.putString("ad_text", 
                                            String.valueOf(bannerHolder.oldAdMainText.getText()));
                                } else {
                                    bundle.putString("ad_text", finalBannerMessage);
                                }
                                Intent intent = new Intent(context, PaymentBaseActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                Bundle clickParams = new Bundle();
                                // The old variant's click logs its text under the key
                                // "Ad_Text_old", while the event name is the same one the new
                                // variant uses.
                                clickParams.putString("Ad_Text_old", 
                                        String.valueOf(bannerHolder.oldAdMainText.getText()));
                                analytics.logEvent("Forum_Screen_Infinity_Ad_Click", clickParams);
                            }
                        });
                    }
                }
                
            } else if (holder instanceof ReferralViewHolder) {
                // The card gets 8 dp at each side and 10 dp at the bottom. The start and end calls
                // after setMargins repeat the same side value.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                int margin = ListViewUtil.convertDpToPx(context, 8);
                params.setMargins(margin, 0, margin, ListViewUtil.convertDpToPx(context, 10));
                params.setMarginEnd(margin);
                params.setMarginStart(margin);
                ((ReferralViewHolder) holder).mCardView.setLayoutParams(params);
                
                UserProfile userProfile = userCacheManager.getUserData();
                // CommonUtil fills the title, statement, button and image. The flag it receives is
                // true only for a known user who is eligible for referral.
                CommonUtil.Companion.setupReferralBanner(
                        context,
                        ((ReferralViewHolder) holder).alertTitleText,
                        ((ReferralViewHolder) holder).statementText,
                        ((ReferralViewHolder) holder).referText,
                        ((ReferralViewHolder) holder).referImage,
                        userProfile != null && userProfile.isReferralEligible());
                
                // With a stored code the line reads "or Share Code: CODE | FAQs" and only the
                // trailing "FAQs" links to the FAQ screen. For a 4-character code the text is 26
                // characters and the span covers 22 to 26.
                if (!TextUtils.isEmpty(pref.getString("user_coupon_code", ""))) {
                    String shareText = "or Share Code: " + pref.getString("user_coupon_code", "") + " | FAQs";
                    SpannableString ss = new SpannableString(shareText);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public final void onClick(View widget) {
                            Intent intent = new Intent(context, FAQActivity.class);
                            intent.putExtra("key", "Invite & Earn");
                            context.startActivity(intent);
                        }

                        @Override
                        public final void updateDrawState(TextPaint ds) {
                            // super is not called here, so the link is drawn only with these
                            // settings: underlined, black and in a normal typeface.
                            ds.setUnderlineText(true);
                            ds.setColor(ContextCompat.getColor(context, R.color.pure_black));
                            ds.setTypeface(Typeface.create(ds.getTypeface(), Typeface.NORMAL));
                        }
                    };
                    int faqStartIndex = shareText.indexOf("FAQs");
                    int faqEndIndex = shareText.length();
                    ss.setSpan(clickableSpan, faqStartIndex, faqEndIndex, 0);
                    ((ReferralViewHolder) holder).couponCodeTitle.setText(ss);
                    ((ReferralViewHolder) holder).couponCodeTitle.setMovementMethod(LinkMovementMethod.getInstance());
                }
                
                ((ReferralViewHolder) holder).referText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // With a stored coupon code, this opens a share chooser with the fixed
                        // invite message, the store link and "&referrer=" followed by the code.
                        // Without a code it only logs the event.
                        analytics.logEvent("Study_Group_invite_ad_click", null);
                        if (!TextUtils.isEmpty(pref.getString("user_coupon_code", ""))) {
                            StringBuilder messageBuilder = new StringBuilder();
                            messageBuilder.append("Hey, I am using the StudyHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: " +
                                    "https://play.google.com/store/apps/details?id=com.example.studyhub");
                            messageBuilder.append("&referrer=");
                            String shareText = pref.getString("user_coupon_code", "");
                            messageBuilder.append(shareText);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra("android.intent.extra.TEXT", messageBuilder.toString());
                            context.startActivity(Intent.createChooser(shareIntent, "Share using"));
                        }
                    }
                });
                
            } else if (holder instanceof JoinedInfinityViewHolder) {
                // The payment bundle built on tap reuses these values, which fall back to "0" when
                // unset.
                String catName = pref.getString("catName", "0");
                String catId = pref.getString("catId", "0");
                
                // The card is hidden for subscribed users and shown, filled and wired for everyone
                // else.
                if (userCacheManager.getUserData() != null && userCacheManager.getUserData().isSubscribed()) {
                    ((LinearLayout) ((JoinedInfinityViewHolder) holder).binding.rootLayout).setVisibility(View.GONE);
                } else {
                    // Margins of 8 dp at the sides and 10 dp at top and bottom are set only when
                    // this card is the last row in the list.
                    if (holder.getBindingAdapterPosition() == items.size() - 1) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        int verticalMargin = ListViewUtil.convertDpToPx(context, 10);
                        int horizontalMargin = ListViewUtil.convertDpToPx(context, 8);
                        params.setMarginEnd(horizontalMargin);
                        params.setMarginStart(horizontalMargin);
                        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
                        ((LinearLayout) ((JoinedInfinityViewHolder) holder).binding.rootLayout).setLayoutParams(params);
                    }
                    
                    JoinedInfinityViewHolder h = (JoinedInfinityViewHolder) holder;
                    ((LinearLayout) h.binding.rootLayout).setVisibility(View.VISIBLE);
                    analytics.logEvent("Study_Group_joined_infinity_feed_ad", null);
                    // The name is bold inside a span coloured with textColorHex. With
                    // joinedOthersCount "12" the line reads "NAME and 12 others joined" plus the
                    // rest, and the wording stays plural for any count.
                    String joinMessage = "<span style='color:" + textColorHex + ";'> <b>" + this.joinedUserName + "</b></span>";
                    joinMessage += " and ";
                    joinMessage += this.joinedOthersCount;
                    joinMessage += " others joined StudyHub Infinity";
                    
                    h.binding.nameAndActionText.setText(CommonUtil.Companion.fromHtml(joinMessage));
                    h.binding.titleText.setText("Unlimited Tests, Videos and Notes");
                    
                    // An empty joined-user name hides the whole user action layout.
                    if (TextUtils.isEmpty(joinedUserName)) {
                        ((RelativeLayout) h.binding.userActionLayout).setVisibility(View.GONE);
                    }
                    
                    // The image is fitted, centre-cropped and made circular through
                    // CircleTransform. Only spaces are replaced in this URL; "http:" is left
                    // unchanged.
                    if (!TextUtils.isEmpty(joinedUserImage)) {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(joinedUserImage.replace(" ", "+"));
                        request.transform(new CircleTransform(0));
                        request.fit();
                        request.centerCrop();
                        request.into((RoundedImageView) h.binding.userImage, null);
                    }
                    
                    ((RoundedImageView) h.binding.userImage).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // Tapping the avatar opens the profile of the joined user id given to
                            // the constructor, not that of the post's author.
                            CourseNavigator.openUserProfile(context, joinedUserId);
                        }
                    });
                    
                    ((CardView) h.binding.cardView).setOnClickListener(new View.OnClickListener() {
                        // Opens the payment screen with a fixed ad text, then logs the click with
                        // the card's title text.
                        @Override
                        public final void onClick(View v) {
                            CommonUtil.Companion.trackAdClick(context, "Study Group Ad");
                            Bundle bundle = new Bundle();
                            bundle.putString("catId", catId);
                            bundle.putString("catName", catName);
                            bundle.putString("courseId", "0");
                            bundle.putString("source", "Study Group Ad");
                            bundle.putString("ad_text", "study_group_infinity_user_joined");
                            Intent intent = new Intent(context, PaymentBaseActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            Bundle eventParams = new Bundle();
                            eventParams.putString("Ad_Text", 
                                    String.valueOf(((JoinedInfinityViewHolder) holder).binding.titleText.getText()));
                            analytics.logEvent("Study_Group_joined_infinity_feed_ad_clk", eventParams);
                        }
                    });
                }
                
            } else if (holder instanceof LearnEarnViewHolder) {
                ((LearnEarnViewHolder) holder).learnAndEarnTitle.setText(
                        CommonUtil.Companion.fromHtml(context.getString(R.string.share_your_code) + " <b>" + 
                                pref.getString("converted_earn_emoney", "") + "</b> " + 
                                context.getString(R.string.for_every_friend)));
                
                ((LearnEarnViewHolder) holder).copyCodeButton.setOnClickListener(new View.OnClickListener() {
                    // Builds the same invite message as the share paths and copies it to the
                    // clipboard as plain text. It falls back to an empty code when none is stored.
                    @Override
                    public final void onClick(View v) {
                        StringBuilder messageBuilder = new StringBuilder();
                        messageBuilder.append("Hey, I am using the StudyHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: " +
                                "https://play.google.com/store/apps/details?id=com.example.studyhub");
                        messageBuilder.append("&referrer=");
                        String couponCode = pref != null ? pref.getString("user_coupon_code", "") : "";
                        messageBuilder.append(couponCode);
                        String codeToCopy = messageBuilder.toString();
                        
                        ClipboardManager clipboard = ContextCompat.getSystemService(context, ClipboardManager.class);
                        ClipData clip = ClipData.newPlainText("label", codeToCopy);
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                        }
                        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });
                
                ((LearnEarnViewHolder) holder).shareCodeButton.setOnClickListener(new ShareCouponClickListener(GroupChatHistoryAdapter.this) {
                    // Without a stored code, the code is requested from the API and
                    // CouponShareResolver handles the reply, reaching the adapter through this
                    // listener. Any exception while building or sending that request is swallowed.
                    // With a code, the invite message is shared at once.
                    @Override
                    public final void onClick(View v) {
                        FirebaseAnalytics analytics1 = FirebaseAnalytics.getInstance(context);
                        if (analytics1 != null) {
                            analytics1.logEvent("LearnScr_invite_friend_click", null);
                        }
                        
                        if (TextUtils.isEmpty(pref.getString("user_coupon_code", ""))) {
                            try {
                                CommonParams.Builder builder = new CommonParams.Builder();
                                builder.add(userCacheManager.getToken(), "token");
                                builder.add("YOUR_API_KEY", "apiKey");
                                CommonParams params = new CommonParams(builder);
                                RestClient.getApiService().getUserSpecificCouponCode(params.getMap())
                                        .enqueue(new CouponShareResolver(this, (Activity) context));
                            } catch (Exception ignored) {}
                        } else if (!TextUtils.isEmpty(pref.getString("user_coupon_code", ""))) {
                            StringBuilder messageBuilder = new StringBuilder();
                            messageBuilder.append("Hey, I am using the StudyHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: " +
                                    "https://play.google.com/store/apps/details?id=com.example.studyhub");
                            messageBuilder.append("&referrer=");
                            String couponCode = pref.getString("user_coupon_code", "");
                            messageBuilder.append(couponCode);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra("android.intent.extra.TEXT", messageBuilder.toString());
                            context.startActivity(Intent.createChooser(shareIntent, "Share using"));
                        } else {
                            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                
            } else {
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            }
        }
    }
    
    /**
     * Each view type from getItemViewType gets its own layout. Types 0 and any value not listed
     * fall through to the progress row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        
        if (viewType == 1) {
            // If inflating the WebView layout throws InflateException, the same row is built from
            // the layout without WebViews. Both WebView fields then stay null.
            try {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_group_chat, parent, false);
            } catch (InflateException e) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_group_chat_no_webview, parent, false);
            }
            
            QuestionViewHolder holder1 = new QuestionViewHolder(view);
            holder = holder1;
            holder1.viewSeparator = view.findViewById(R.id.viewSeparater);
            holder1.userNameText = (TextView) view.findViewById(R.id.tvUserName);
            TextView tvPostDate = (TextView) view.findViewById(R.id.tvPostDate);
            holder1.questionText = (TextView) view.findViewById(R.id.tvQuestion);
            TextView tvAnswerCount = (TextView) view.findViewById(R.id.tvAnswerCount);
            holder1.answerText = (TextView) view.findViewById(R.id.tvAnswer);
            holder1.dateText = (TextView) view.findViewById(R.id.tvDate);
            holder1.userImage = (ImageView) view.findViewById(R.id.ivUserImage);
            holder1.upvoteText = (TextView) view.findViewById(R.id.tvUpvote);
            LinearLayout llAskedBy = (LinearLayout) view.findViewById(R.id.llAskedBy);
            LinearLayout llAnswerUserLayout = (LinearLayout) view.findViewById(R.id.llAnswerUserLayout);
            holder1.upvoteLayout = (LinearLayout) view.findViewById(R.id.llUpvote);
            holder1.answerButtonLayout = (LinearLayout) view.findViewById(R.id.llAnswerButton);
            holder1.shareLayout = (LinearLayout) view.findViewById(R.id.llShare);
            holder1.groupChatLayout = (LinearLayout) view.findViewById(R.id.llGroupChat);
            holder1.allShareLayout = (LinearLayout) view.findViewById(R.id.llAllShare);
            holder1.seeMoreText = (TextView) view.findViewById(R.id.tvSeeMore);
            holder1.seeMore2Text = (TextView) view.findViewById(R.id.tvSeeMore2);
            // The see-more listeners (OnFirst/OnSecond...) read the same views under these names.
            holder1.questionView = holder1.questionText;
            holder1.answerView = holder1.answerText;
            holder1.seeMoreView = holder1.seeMoreText;
            holder1.seeMore2View = holder1.seeMore2Text;
            holder1.answerWebView = (WebView) view.findViewById(R.id.wvAnswer);
            holder1.questionWebView = (WebView) view.findViewById(R.id.wvQuestion);
            
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_recommended_tests, parent, false);
            
            RecommendedTestsViewHolder holder2 = new RecommendedTestsViewHolder(view);
            holder = holder2;
            holder2.recyclerView = (RecyclerView) view.findViewById(R.id.rvInitialTests);
            holder2.linearLayout = (LinearLayout) view.findViewById(R.id.llInitialTests);
            
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_infinity_banner_old_new_both, parent, false);
            
            InfinityBannerViewHolder holder3 = new InfinityBannerViewHolder(view);
            holder = holder3;
            holder3.viewSeparator2 = view.findViewById(R.id.viewSeparator2);
            holder3.viewSeparator4 = view.findViewById(R.id.viewSeparator4);
            // Both containers must exist in the layout. Every banner child is then looked up
            // inside its own container, because the two variants reuse the same child ids.
            LinearLayout infinity = (LinearLayout) view.findViewById(R.id.infinity);
            holder3.infinityLayout = infinity;
            CardView infinityOld = (CardView) view.findViewById(R.id.infinityOld);
            holder3.oldInfinityCard = infinityOld;
            holder3.logoImage = (ImageView) infinity.findViewById(R.id.ivLogo);
            holder3.bannerImage = (ImageView) infinity.findViewById(R.id.ivBannerAd);
            holder3.startText = (TextView) infinity.findViewById(R.id.tvStart);
            holder3.adMainText = (TextView) infinity.findViewById(R.id.tvAdMainText);
            holder3.adSubText = (TextView) infinity.findViewById(R.id.tvAdSubText);
            holder3.adSubText2 = (TextView) infinity.findViewById(R.id.tvAdSubText2);
            holder3.infinityCard = (CardView) infinity.findViewById(R.id.cvInfinityBanner);
            LinearLayout llInfinityBanner = (LinearLayout) infinity.findViewById(R.id.llInfinityBanner);
            holder3.infinityMainLayout = (LinearLayout) infinity.findViewById(R.id.llInfinityBannerMain);
            holder3.viewSeparator1 = infinity.findViewById(R.id.viewSeparator1);
            holder3.oldLogoImage = (ImageView) infinityOld.findViewById(R.id.ivLogo);
            holder3.oldBannerImage = (ImageView) infinityOld.findViewById(R.id.ivBannerAd);
            holder3.oldStartText = (TextView) infinityOld.findViewById(R.id.tvStart);
            holder3.oldAdMainText = (TextView) infinityOld.findViewById(R.id.tvAdMainText);
            holder3.oldAdSubText = (TextView) infinityOld.findViewById(R.id.tvAdSubText);
            holder3.oldAdSubText2 = (TextView) infinityOld.findViewById(R.id.tvAdSubText2);
            holder3.oldInfinityBannerCard = (CardView) infinityOld.findViewById(R.id.cvInfinityBanner);
            RelativeLayout llInfinityOldBanner = (RelativeLayout) infinityOld.findViewById(R.id.llInfinityBanner);
            holder3.oldInfinityBannerMainLayout = (LinearLayout) infinityOld.findViewById(R.id.llInfinityBannerMain);
            holder3.oldViewSeparator1 = infinityOld.findViewById(R.id.viewSeparator1);
            
        } else if (viewType == 4) {
            // Only the children passed to StreakProgressBinding are kept; the others are checked
            // for presence alone. The method returns from inside the chain as soon as the last
            // check passes.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_infinity_with_user_joined, parent, false);
            // Each required child is checked in turn; viewId holds the one that is missing
            int viewId = R.id.cvJoinInfinity;
            if ((CardView) ViewBindings.findChildViewById(view, viewId) != null) {
                viewId = R.id.feed_card;
                if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) != null) {
                    viewId = R.id.ivCourseImage;
                    ImageView ivCourseImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (ivCourseImage != null) {
                        viewId = R.id.ivUserImage;
                        RoundedImageView ivUserImage = (RoundedImageView) ViewBindings.findChildViewById(view, viewId);
                        if (ivUserImage != null) {
                            viewId = R.id.llCountLayout;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) != null) {
                                viewId = R.id.llUnAttempted;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) != null) {
                                    viewId = R.id.llUserAction;
                                    RelativeLayout llUserAction = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
                                    if (llUserAction != null) {
                                        // The layout root must be a LinearLayout. It is passed
                                        // both as the binding's root and as its rootLayout, which
                                        // the bind code hides or gives margins.
                                        LinearLayout root = (LinearLayout) view;
                                        viewId = R.id.mCardView;
                                        CardView mCardView = (CardView) ViewBindings.findChildViewById(view, viewId);
                                        if (mCardView != null) {
                                            viewId = R.id.rlRatingCommentLayout;
                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, viewId) != null) {
                                                viewId = R.id.tvContentCount;
                                                if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                    viewId = R.id.tvContentRating;
                                                    if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                        viewId = R.id.tvContentViews;
                                                        if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                            viewId = R.id.tvEnrolledCount;
                                                            if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                viewId = R.id.tvNameAndAction;
                                                                TextView tvNameAndAction = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                if (tvNameAndAction != null) {
                                                                    viewId = R.id.tvQuizCount;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                        viewId = R.id.tvTitle;
                                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (tvTitle != null) {
                                                                            viewId = R.id.tvTotalQuestion;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                viewId = R.id.tvTotalTime;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                    viewId = R.id.tvUploadedBy;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                        viewId = R.id.tvVideoCount;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                            viewId = R.id.viewSeparator;
                                                                                            View viewSeparator = ViewBindings.findChildViewById(view, viewId);
                                                                                            if (viewSeparator != null) {
                                                                                                StreakProgressBinding streakProgressBinding = 
                                                                                                        new StreakProgressBinding(root,
                                                                                                                ivCourseImage, ivUserImage, llUserAction, root, mCardView,
                                                                                                                tvNameAndAction, tvTitle, viewSeparator, 1);
                                                                                                JoinedInfinityViewHolder holder4 = new JoinedInfinityViewHolder(root);
                                                                                                holder4.binding = streakProgressBinding;
                                                                                                return holder4;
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
            // Reached only when a lookup failed. getResourceName turns the id left in viewId into
            // its resource name for the exception message.
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            
        } else if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_emoney_referral, parent, false);
            
            // The referral holder keeps only the views the bind code fills; the card is kept so
            // its margins can be set at bind time.
            ReferralViewHolder holder5 = new ReferralViewHolder(view);
            holder = holder5;
            holder5.referImage = (ImageView) view.findViewById(R.id.ivRefer);
            holder5.referText = (TextView) view.findViewById(R.id.tvRefer);
            holder5.alertTitleText = (TextView) view.findViewById(R.id.tvAlertTitle);
            holder5.statementText = (TextView) view.findViewById(R.id.tvStatement);
            holder5.couponCodeTitle = (TextView) view.findViewById(R.id.tvShareCode);
            holder5.mCardView = (CardView) view.findViewById(R.id.mCardView);
            
        } else if (viewType == 7) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.learn_and_earn, parent, false);
            
            // The learn-and-earn holder reuses the id tvShareCode for its share button, the same
            // id the referral layout uses for its coupon line.
            LearnEarnViewHolder holder6 = new LearnEarnViewHolder(view);
            holder = holder6;
            holder6.learnAndEarnTitle = (TextView) view.findViewById(R.id.tvLearnEarn);
            holder6.copyCodeButton = (TextView) view.findViewById(R.id.tvCopyCode);
            holder6.shareCodeButton = (TextView) view.findViewById(R.id.tvShareCode);
            holder6.viewSeparator = view.findViewById(R.id.viewSeparator2);
            
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_progress_bar, parent, false);
            
            // Used for null entries and unknown types; its bar is set indeterminate at bind time.
            ProgressViewHolder holder7 = new ProgressViewHolder(view);
            holder = holder7;
            holder7.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
        
        return holder;
    }
    
    /**
     * Only question holders are touched; other row kinds are recycled as they are.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder h = (QuestionViewHolder) holder;
            // Runs only when both WebViews exist, which the fallback layout never has. Each
            // WebView is switched to no-cache, given empty HTML, and cleared of form data,
            // history, find matches and SSL choices. clearCache(true) also removes disk files, and
            // the cache is shared by all WebViews in the app.
            if (h.questionWebView != null && h.answerWebView != null) {
                ListViewUtil.prepareWebViewCleanup();
                h.questionWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                h.questionWebView.loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "");
                h.questionWebView.clearCache(true);
                h.questionWebView.clearFormData();
                h.questionWebView.clearHistory();
                h.questionWebView.clearMatches();
                h.questionWebView.clearSslPreferences();
                
                h.answerWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                h.answerWebView.loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "");
                h.answerWebView.clearCache(true);
                h.answerWebView.clearFormData();
                h.answerWebView.clearHistory();
                h.answerWebView.clearMatches();
                h.answerWebView.clearSslPreferences();
            }
        }
    }
    

    // The preferences under the name the coupon share reply (CouponShareResolver) reads them.
    public SharedPreferences prefs;

    /** The learn-and-earn row's share button; the coupon-code reply reaches the adapter through it. */
    public abstract static class ShareCouponClickListener implements View.OnClickListener {
        /**
         * The adapter whose preferences and context the coupon reply uses.
         */
        public final GroupChatHistoryAdapter adapter;

        public ShareCouponClickListener(GroupChatHistoryAdapter adapter) {
            this.adapter = adapter;
        }
    }

    // The next-page request as the discussion screen installs it (a Kotlin lambda), and the
    // loading flag it clears once a page arrived.
    private kotlin.jvm.functions.Function0<kotlin.Unit> onLoadMore;

    /**
     * Returns the Kotlin function last passed to setOnLoadMoreListener, or null.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnLoadMoreListener() {
        return onLoadMore;
    }

    /**
     * listener::invoke adapts the Kotlin function to the RefreshListener the scroll listener
     * calls, and drops its Unit result. Passing null clears both fields.
     */
    public final void setOnLoadMoreListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        this.onLoadMore = listener;
        this.loadMoreListener = listener == null ? null : listener::invoke;
    }

    /**
     * True from the moment the scroll listener requested a page until setLoading(false) is called.
     */
    public final boolean isLoading() {
        return isLoadingMore;
    }

    /**
     * The caller must pass false once a page has arrived or failed; otherwise the scroll listener
     * never requests another page.
     */
    public final void setLoading(boolean loading) {
        this.isLoadingMore = loading;
    }
}
