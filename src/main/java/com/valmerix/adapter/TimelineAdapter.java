/*
 * Turns a list of TimelineItem records into RecyclerView rows of three kinds: a timeline card, a
 * promotional banner and a loading spinner. getItemViewType picks the kind for each position: a
 * null slot or a position past the list gives a spinner, activity type 1006 gives a banner, and
 * everything else gives a card. onCreateViewHolder inflates the matching layout and stores its
 * child views in the holder. onBindViewHolder then fills the card through several switches on the
 * item's activity type, which choose the header verb, the content or forum card, the count rows
 * and the button row, and it attaches click listeners that open screens or call the web-URL
 * service. The adapter reads shared preferences for the category and the banner JSON, uses one
 * touch timestamp for all web views, and lets itemCount override the row count; onViewRecycled
 * blanks the web views.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.activity.StudyActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.BannerAd;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.DateUtils;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Keeps the caller's list by reference, since the constructor assigns it without copying. Changes
 * the caller makes to that list reach the rows only after the caller issues a notify call.
 */
public final class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Time in milliseconds of the last ACTION_DOWN seen by any question or answer WebView. There
     * is one field for the whole adapter, so every web view's tap test measures its ACTION_UP
     * against the most recent down from any of them.
     */
    public long lastTouchTime;

    public final Activity activity;
    public final ArrayList<TimelineItem> items;
    public final FirebaseAnalytics mFirebaseAnalytics;
    public com.valmerix.callback.RefreshListener itemActionCallback;
    /**
     * Paging flag read and written through isLoading and setLoading. It is public, so code outside
     * these accessors can also use it.
     */
    public boolean isRefreshing = false;
    /**
     * A negative value means no cap, and getItemCount then reports items.size(). Zero or more is
     * reported as it stands: itemCount 3 with 10 items shows 3 rows. itemCount 5 with 2 items
     * reports 5 rows, and positions 2 to 4 get view type 0, the spinner.
     */
    public int itemCount = -1;
    /**
     * CSS colour strings built once in the constructor and put into the HTML that the question and
     * answer WebViews load.
     */
    public final String pureBlackHex;
    public final String screenBgWhiteHex;

    public int scrollState;
    public final Typeface fontRegular;
    public final Typeface fontBold;
    /**
     * Formats ratings with at most one decimal and no trailing zero: 4.56 becomes "4.6" and 4.0
     * becomes "4". DecimalFormat rounds half-even by default, so 4.25 becomes "4.2".
     */
    public final DecimalFormat df = new DecimalFormat("#.#");
    public final String sourceName;
    public final String userId;
    public final boolean isOwnProfile;
    public final boolean showSaveButton;
    /**
     * Set to true by the only constructor, so onViewRecycled always runs its web-view cleanup for
     * card holders.
     */
    public final boolean clearWebViewsOnRecycle;
    /**
     * Category snapshot read once in the constructor, with "0" as the default. The type-64 click
     * uses this snapshot, while the share requests and the banner click read the preferences again
     * at click time.
     */
    public final String catId, catName;
    /**
     * Default shared preferences of the activity. They supply the category keys and the
     * "banner_data" JSON that each banner bind parses.
     */
    public final SharedPreferences preferences;
    public final UserCacheManager userCacheManager;

    /**
     * View cache for one card. onCreateViewHolder fills the fields after construction, not the
     * constructor. wvQuestion and wvAnswer may be null, and the bind and recycle code check for
     * that before using them.
     */
    public static final class TimelineViewHolder extends RecyclerView.ViewHolder {
        public TextView tvView, tvContentTitle, tvContentCount, tvContentViews, tvContentRating, tvSave, tvSaved, tvQuestion, tvAnswer, tvAnswerCount, tvAnswerUserName, tvUpvote, tvTotalQuestion, tvTotalTime, tvSeeMore, tvSeeMore2, tvNameAndDate, tvContentType, tvPageCount, tvViewStudyActivity1, tvViewStudyActivity;
        public ImageView ivCourseImage, imageViewRate, imageViewContent, ivAnswerUserImage, ivImage, ivDots;
        public RelativeLayout rlRatingCommentLayout, rlVidIcon;
        public LinearLayout llCountLayout, llAnswerLayout, llDefaultLayout, llVotingLayout, llButtonLayout, llView, forumCard, llSave, llShare, llShare2, llAnswerButton, llUnAttempted, llUpvote, llAllShare;
        /**
         * Expand and truncate state for the question and answer text. onBindViewHolder resets it
         * on every bind and hands the holder to the see-more listeners, which work with this
         * state.
         */
        public boolean isQuestionTruncated, isAnswerTruncated, isQuestionExpanded, isAnswerExpanded;
        public WebView wvAnswer, wvQuestion;
        public View vSeparator, viewSeparator;
        public ConstraintLayout feedCard;
        public CardView cvShareProfile;

        public TimelineViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the spinner row. progressBar is assigned by onCreateViewHolder right after
     * construction.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The only holder that finds its own child views, so a banner holder is complete as soon as it
     * is built.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rlBannerAd;
        public final ImageView ivBannerAd;

        public BannerViewHolder(View itemView) {
            super(itemView);
            rlBannerAd = itemView.findViewById(R.id.rlBannerAd);
            ivBannerAd = itemView.findViewById(R.id.ivBannerAd);
        }
    }

    /**
     * Stores the arguments and reads the category from preferences once. It loads both Lato fonts
     * from assets, where a missing font file throws. The recyclerView argument is used only to
     * attach a TimelineScrollListener. No listener is attached when its layout manager is not a
     * LinearLayoutManager, or when it has none, because instanceof is false for null.
     */
    public TimelineAdapter(final FragmentActivity activity, final ArrayList<TimelineItem> timelineItems, final RecyclerView recyclerView, String userId, String sourceName, boolean isOwnProfile) {
        this.items = timelineItems;
        this.userId = userId;
        this.activity = activity;
        this.sourceName = sourceName;
        this.showSaveButton = false;
        this.isOwnProfile = isOwnProfile;
        this.clearWebViewsOnRecycle = true;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        this.userCacheManager = new UserCacheManager(activity);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.catId = preferences.getString("catId", "0");
        this.catName = preferences.getString("catName", "0");

        fontRegular = Typeface.createFromAsset(activity.getAssets(),  "fonts/lato_regular.ttf");
        fontBold = Typeface.createFromAsset(activity.getAssets(),  "fonts/lato_bold.ttf");
        // Masking with 0x00ffffff drops the alpha byte so the string holds RGB only. toHexString
        // also drops leading zeros, so a colour whose RGB is all zero gives "#0". The HTML
        // builders below replace "#0;" with "#000;" for that case.
        pureBlackHex = "#" + Integer.toHexString(ContextCompat.getColor(activity, R.color.pure_black) & 0x00ffffff);
        screenBgWhiteHex = "#" + Integer.toHexString(ContextCompat.getColor(activity, R.color.screen_bg_white) & 0x00ffffff);

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new TimelineScrollListener(this, linearLayoutManager));
        }
        new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        new SimpleDateFormat("MMM dd", Locale.US);
        Calendar.getInstance();
    }

    /**
     * Requests a shareable web link for the item's question and opens the system share sheet with
     * it. The request uses linkType 20 and type 7, plus the current token, user id and category
     * read fresh from preferences. Without a network it shows the no-internet dialog and sends
     * nothing. It is reached only from the llAllShare click set during bind.
     */
    private void shareAnswer(final TimelineItem item) {
        if (CommonUtil.Companion.isNetworkAvailable(activity)) {
            CommonUtil.Companion.logShareClick(activity, "Feed Upvote Share");
            mFirebaseAnalytics.logEvent("feed_answered_ques_share_btn_click", null);
            // The dialog opened here is dismissed in success. onError below has no body.
            ProgressDialogHelper.show(activity, "Sharing this answer...");

            final CommonParams.Builder builder = new CommonParams.Builder();
            builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
            builder.putParam(item.getQuestionId(), "Id");
            builder.putParam(7, "type");
            builder.add(userCacheManager.getUserId(), "userId");
            builder.putParam(preferences.getString("catId", "0"), "catId");
            builder.putParam(preferences.getString("catName", "0"), "catName");
            builder.putParam(20, "linkType");

            final CommonParams requestObject = new CommonParams(builder);
            // ResponseResolver runs the callbacks after the call completes, so this method returns
            // at once. The extra arguments include a tag and the request text.
            RestClient.getApiService().createWebUrl(requestObject.getMap()).enqueue(new ResponseResolver<ApiResponse>(activity, false, true, "CreateWebUrl", requestObject.toString()) {
                @Override
                public void onError(APIError error) {
                }

                @Override
                public void success(final ApiResponse response) {
                    ProgressDialogHelper.dismiss();
                    // When the server returns an empty URL, the dialog is already dismissed and no
                    // share sheet opens.
                    if (!TextUtils.isEmpty(response.getUrl())) {
                        final Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this question: " + response.getUrl());
                        sendIntent.setType("text/plain");
                        activity.startActivity(Intent.createChooser(sendIntent, "Share using"));
                    }
                }
            });
        } else {
            CommonUtil.showNoInternetDialog(activity);
        }
    }


    /**
     * Returns 0 (spinner) for a position past the list or a null entry, 2 (banner) for activity
     * type 1006, and 1 (card) otherwise. For example, [item of type 5, null, item of type 1006]
     * gives 1, 0, 2. onCreateViewHolder relies on these three values.
     */
    @Override
    public final int getItemViewType(int position) {
        if (position < items.size() && items.get(position) != null) {
            return items.get(position).getActivityType() == 1006 ? 2 : 1;
        }
        return 0;
    }

    /**
     * Only a negative itemCount makes the row count follow the list size.
     */
    @Override
    public final int getItemCount() {
        // The count comes from itemCount where a caller keeps it (the profile's three-row
        // preview); the lists that never set it show every item.
        return itemCount < 0 ? items.size() : itemCount;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    /**
     * Branches on the holder class rather than the view type. The position argument is not used;
     * the binding adapter position is read from the holder instead.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The result is thrown away here. Below, holder.getBindingAdapterPosition() is the index used to read from items
        // and to tell whether this is the first row.
        holder.getBindingAdapterPosition();
        if (holder instanceof TimelineViewHolder) {
            TimelineViewHolder viewHolder = (TimelineViewHolder) holder;
            // Holders are reused across positions, so this state is reset here. Without the reset,
            // a recycled holder that was expanded for another item would start expanded.
            viewHolder.isQuestionTruncated = true;
            viewHolder.isQuestionExpanded = false;
            viewHolder.isAnswerTruncated = true;
            viewHolder.isAnswerExpanded = false;
            viewHolder.tvViewStudyActivity.setVisibility(View.GONE);
            viewHolder.tvViewStudyActivity1.setVisibility(View.GONE);
            // Reads the item at the holder's binding position. The lambdas below capture this
            // item, so every listener set in this bind acts on it.
            TimelineItem item = items.get(holder.getBindingAdapterPosition());
            View.OnClickListener onClickListener = v -> {
                if (CommonUtil.Companion.isNetworkAvailable(activity)) {
                    activity.startActivity(new Intent(activity, StudyActivity.class));
                } else {
                    CommonUtil.showNoInternetDialog(activity);
                }
            };
            viewHolder.tvViewStudyActivity.setOnClickListener(onClickListener);
            viewHolder.tvViewStudyActivity1.setOnClickListener(onClickListener);
            // The share-profile card shows only on the first row, and only when the signed-in
            // user's id, compared as text and ignoring case, equals the userId given to the
            // constructor.
            if (holder.getBindingAdapterPosition() != 0 || !String.valueOf(userCacheManager.getUserId()).equalsIgnoreCase(userId)) {
                viewHolder.cvShareProfile.setVisibility(View.GONE);
            } else {
                viewHolder.cvShareProfile.setVisibility(View.VISIBLE);
            }
            // Builds the bold actor names from a comma-separated list. "Ann,Bob" gives "Ann &
            // Bob". "Ann,Bob,Cy" gives "Ann, Bob & 1 other". "Ann,Bob,Cy,Dee" gives "Ann, Bob & 2
            // others". Each name passes through formatName. A null list falls back to the
            // signed-in user's name.
            String userNames = item.getUserNamesText();

            if (userNames != null && userNames.contains(",")) {
                String[] split = userNames.split(",");
                if (split.length == 2) {
                    userNames = "<b>" + CommonUtil.Companion.formatName(activity, split[0]) + "</b> & <b>" + CommonUtil.Companion.formatName(activity, split[1]) + "</b>";
                } else if (split.length > 2) {
                    if (split.length -2 == 1) {
                        userNames = "<b>" + CommonUtil.Companion.formatName(activity, split[0]) + "</b>, <b>" + CommonUtil.Companion.formatName(activity, split[1]) + "</b> &  1 other";
                    }else
                        userNames = "<b>" + CommonUtil.Companion.formatName(activity, split[0]) + "</b>, <b>" + CommonUtil.Companion.formatName(activity, split[1]) + "</b> & " + (split.length - 2) + " others";
                }
            } else {
                if (userNames != null) {
                    userNames = "<b>" + CommonUtil.Companion.formatName(activity, userNames) + "</b>";
                }else userNames = "<b>" + CommonUtil.Companion.formatName(activity, userCacheManager.getUserName()) + "</b>";
            }
            // Colours the names with the adapter's pure-black CSS value inside a span, so the
            // header verbs added below follow the names inside the same HTML string.
            String boldNameHtml = "<span style='color:" + pureBlackHex + ";'>" + userNames + "</span>";

            // Chooses the header wording by activity type. Most types append a verb to the names.
            // Types 1, 17, 1340 and 1341 replace the whole header, and types 18, 20 and 22 say
            // "You" on the user's own profile. Unknown types keep the names alone.
            int activityType = item.getActivityType();
            switch (activityType) {
                case 1:
                case 17:
                    // The rating must be a numeric string, or parseFloat throws. A value of 1 or
                    // less is "star" and anything above is "stars": "1" gives "Rated 1 star" and
                    // "3.5" gives "Rated 3.5 stars".
                    if (Float.parseFloat(item.getRating()) <= 1) {
                        boldNameHtml = " Rated " + item.getRating() + " star";
                    } else {
                        boldNameHtml = " Rated " + item.getRating() + " stars";
                    }
                    viewHolder.rlRatingCommentLayout.setVisibility(View.GONE);
                    viewHolder.ivDots.setVisibility(View.GONE);
                    break;
                case 2:
                case 3:
                case 6:
                case 8:
                case 16:
                    boldNameHtml += "  commented";
                    break;
                case 7:
                case 9:
                case 11:
                    boldNameHtml += " enrolled for this course";
                    break;
                case 10:
                    boldNameHtml += " enrolled for this test";
                    break;
                case 12:
                    boldNameHtml += " attempted this test";
                    break;
                case 13:
                    boldNameHtml += " uploaded";
                    break;
                case 15:
                    boldNameHtml += " published new course";
                    break;
                case 18:
                    if (isOwnProfile) {
                        boldNameHtml = "<b>You</b> asked";
                    } else {
                        boldNameHtml += " asked";
                    }
                    break;
                case 19:
                    boldNameHtml += " raised a request for content";
                    break;
                case 20:
                    if (isOwnProfile) {
                        boldNameHtml = "<b>You</b> answered";
                    } else {
                        boldNameHtml += " answered";
                    }
                    break;
                case 21:
                    boldNameHtml += " replied to an answer";
                    break;
                case 22:
                    if (isOwnProfile) {
                        boldNameHtml = "<b>You</b> upvoted";
                    } else {
                        boldNameHtml += " upvoted";
                    }
                    break;
                case 23:
                    boldNameHtml += " downvoted an answer";
                    break;
                case 64:
                    boldNameHtml += " joined StudyHub Plus";
                    break;
                case 1340:
                    viewHolder.rlRatingCommentLayout.setVisibility(View.GONE);
                    // getContentType() must be non-null here. "v" in either case gives the video
                    // wording, and any other value gives the doc wording.
                    boldNameHtml = item.getContentType().equalsIgnoreCase("v") ? " Viewed video" : " Viewed doc";
                    viewHolder.tvContentTitle.setText(item.getTitle());
                    viewHolder.ivDots.setVisibility(View.GONE);
                    break;
                case 1341:
                    viewHolder.rlRatingCommentLayout.setVisibility(View.GONE);
                    boldNameHtml = item.getContentType().equalsIgnoreCase("v") ? " Saved video" : " Saved doc";
                    // Saved items show the saved label as "Unsave" in place of the save label.
                    viewHolder.tvContentTitle.setText(item.getTitle());
                    viewHolder.tvSave.setVisibility(View.GONE);
                    viewHolder.tvSaved.setVisibility(View.VISIBLE);
                    viewHolder.tvSaved.setText("Unsave");
                    // showSaveButton is false from the constructor, so the dots menu is always
                    // shown for saved items.
                    if (!showSaveButton) {
                        viewHolder.ivDots.setVisibility(View.VISIBLE);
                    }
                    viewHolder.llSave.setEnabled(true);
                    break;
                default:
                    break;
            }
            // When getTimeAgo returns null, the header falls back to getFormattedDate for the same
            // date.
            if (DateUtils.getTimeAgo(item.getDate()) != null) {
                // The name HTML and the date are joined by plain concatenation.
                viewHolder.tvNameAndDate.setText(CommonUtil.Companion.fromHtml(boldNameHtml + " \u00B7 " + DateUtils.getTimeAgo(item.getDate())));
            }else
                viewHolder.tvNameAndDate.setText(CommonUtil.Companion.fromHtml(boldNameHtml + " \u00B7 " + DateUtils.getFormattedDate(item.getDate())));

            // Picks which card the row uses. Type 64 and the content types use feedCard, and the
            // forum types 18 to 23 use forumCard. For content types the title comes from getTitle
            // or getName depending on the type. Unknown types leave both cards as the reused
            // holder left them.
            switch (item.getActivityType()) {
                case 64:
                    viewHolder.feedCard.setVisibility(View.VISIBLE);
                    viewHolder.forumCard.setVisibility(View.GONE);
                    viewHolder.llUnAttempted.setVisibility(View.GONE);
                    // Type 64 gets a fixed, centred title and a bundled icon instead of item data.
                    // The later branches set the gravity back to START because holders are reused.
                    viewHolder.tvContentTitle.setText("StudyHub Plus | Commitment to Score Higher");
                    viewHolder.tvContentTitle.setGravity(Gravity.CENTER);
                    viewHolder.ivCourseImage.setImageResource(R.mipmap.ic_infinity_newer);
                    viewHolder.rlRatingCommentLayout.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                case 3:
                case 7:
                case 8:
                case 9:
                case 11:
                case 13:
                case 15:
                case 16:
                case 17:
                case 45:
                    viewHolder.feedCard.setVisibility(View.VISIBLE);
                    viewHolder.forumCard.setVisibility(View.GONE);
                    viewHolder.tvContentTitle.setText(item.getTitle());
                    viewHolder.tvContentTitle.setGravity(Gravity.START);
                    viewHolder.llAllShare.setVisibility(View.GONE);
                    break;
                case 4:
                case 5:
                case 6:
                case 10:
                case 12:
                case 14:
                case 44:
                    viewHolder.feedCard.setVisibility(View.VISIBLE);
                    viewHolder.forumCard.setVisibility(View.GONE);
                    viewHolder.tvContentTitle.setText(item.getName());
                    viewHolder.tvContentTitle.setGravity(Gravity.START);
                    viewHolder.llAllShare.setVisibility(View.GONE);
                    break;
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    if (holder.getBindingAdapterPosition() == 0) {
                        viewHolder.viewSeparator.setVisibility(View.GONE);
                    } else {
                        viewHolder.viewSeparator.setVisibility(View.GONE);
                    }
                    // Forum rows hide feedCard so that only the question and answer card is
                    // visible.
                    viewHolder.feedCard.setVisibility(View.GONE);
                    viewHolder.forumCard.setVisibility(View.VISIBLE);
                    viewHolder.llAllShare.setVisibility(View.GONE);
                    // Question HTML with images, subscripts or superscripts is rendered in the
                    // WebView. Other question text goes through fromHtml into the plain TextView.
                    // The WebView path is skipped when the layout has no WebView.
                    if (!TextUtils.isEmpty(item.getQuestion())) {
                        WebView wvQuestion = viewHolder.wvQuestion;
                        if ((item.getQuestion().contains("<img") || item.getQuestion().contains("<sub") || item.getQuestion().contains("<sup")) && wvQuestion != null) {
                            // Gives uploaded images an inline max-width of 100%, by replacing
                            // their class attribute and by adding a style to every "<img src", so
                            // images fit the card width.
                            String question = item.getQuestion()
                                    .replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                                    .replace("<img src", "<img style=\"max-width: 100%\" src")
                                    .replaceAll("\"", "\"");
                            // Passes every navigation to openLink and returns true, so the WebView
                            // itself never loads a tapped URL. Both overloads are present: newer
                            // platforms call the request form and older ones call the string form.
                            wvQuestion.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                    CommonUtil.Companion.openLink(activity, request.getUrl());
                                    return true;
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    CommonUtil.Companion.openLink(activity, Uri.parse(url));
                                    return true;
                                }
                            });
                            viewHolder.tvQuestion.setVisibility(View.GONE);
                            wvQuestion.setVisibility(View.VISIBLE);
                            wvQuestion.setVerticalScrollBarEnabled(false);
                            // Loading about:blank first clears whatever this reused WebView showed
                            // for its previous item. The asset base URL then lets the relative
                            // href 'solution.css' resolve to the app's bundled stylesheet.
                            wvQuestion.loadUrl("about:blank");
                            String html = ("<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: " + pureBlackHex
                                    + "; background-color: " + screenBgWhiteHex
                                    + ";}</style> <body style='margin: 0; padding: 0'><b>" + question + "</b></body>")
                                    .replace("#0;", "#000;");
                            viewHolder.wvQuestion.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=utf-8", "UTF-8", "");
                            // Consumes every touch, so the WebView itself neither scrolls nor
                            // handles it. A down followed by an up within the tap timeout plus 50
                            // ms counts as a tap and clicks the forum card. With a 100 ms tap
                            // timeout, an up within 150 ms of the down opens the question.
                            wvQuestion.setOnTouchListener((view, event) -> {
                                int action = event.getAction();
                                if (action == MotionEvent.ACTION_DOWN) {
                                    lastTouchTime = System.currentTimeMillis();
                                } else if (event.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - lastTouchTime <= ViewConfiguration.getTapTimeout() + 50) {
                                    viewHolder.forumCard.performClick();
                                }
                                return true;
                            });
                        } else {
                            viewHolder.tvQuestion.setVisibility(View.VISIBLE);
                            if (wvQuestion != null) {
                                wvQuestion.setVisibility(View.GONE);
                            }
                            // Turning fromHtml's result into a String drops the markup before
                            // formatText runs. LinkMovementMethod makes any link spans that
                            // formatText returns tappable.
                            viewHolder.tvQuestion.setText(ListViewUtil.formatText(CommonUtil.Companion.fromHtml(item.getQuestion()).toString()));
                            viewHolder.tvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                    WebView wvAnswer = viewHolder.wvAnswer;
                    LinearLayout llUpvote = viewHolder.llUpvote;
                    // When an answer is present, this branch shows the upvote row and the answer
                    // block and fills the answerer's name and image. When it is absent, the else
                    // branch hides every answer view.
                    if (!TextUtils.isEmpty(item.getAnswer())) {
                        llUpvote.setVisibility(View.VISIBLE);
                        viewHolder.llAnswerLayout.setVisibility(View.VISIBLE);
                        // For answers only "<img" selects the WebView; sub and sup tags go to the
                        // TextView, unlike the question.
                        if (item.getAnswer().contains("<img") && wvAnswer != null) {
                            String answer = item.getAnswer()
                                    .replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                                    .replace("<img src", "<img style=\"max-width: 100%\" src")
                                    .replaceAll("\"", "\"");
                            // URLs containing "studyhub.example" go to openLink. For every other
                            // URL the second check is also true, since such a URL cannot contain
                            // "links.studyhub.example". The method therefore returns true for
                            // every URL, and those other URLs are neither loaded nor opened.
                            wvAnswer.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                    String url = request.getUrl().toString();
                                    if (url.contains("studyhub.example")) {
                                        CommonUtil.Companion.openLink(activity, Uri.parse(url));
                                        return true;
                                    }
                                    return !url.contains("links.studyhub.example");
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    if (url.contains("studyhub.example")) {
                                        CommonUtil.Companion.openLink(activity, Uri.parse(url));
                                        return true;
                                    }
                                    return !url.contains("links.studyhub.example");
                                }
                            });
                            wvAnswer.setVerticalScrollBarEnabled(false);
                            wvAnswer.loadUrl("about:blank");
                            // The selector body * with !important forces the text and background
                            // colours onto every element in the answer, overriding inline styles.
                            // The question HTML styles only the body itself.
                            String html = ("<link rel='stylesheet' type='text/css' href='solution.css' /><style> body *{color: " + pureBlackHex
                                    + " !important; background-color: " + screenBgWhiteHex
                                    + " !important;}</style> <body style='margin: 0; padding: 0'><p>" + answer + "</p></body>")
                                    .replace("#0;", "#000;");
                            viewHolder.wvAnswer.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=utf-8", "UTF-8", "");
                            wvAnswer.setVisibility(View.VISIBLE);
                            viewHolder.tvAnswer.setVisibility(View.GONE);
                            // Unlike the question, every touch here first checks the network.
                            // Offline, the no-internet dialog appears and the event is consumed
                            // without any tap test.
                            wvAnswer.setOnTouchListener((view, event) -> {
                                if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                                    CommonUtil.showNoInternetDialog(activity);
                                    return true;
                                }
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    lastTouchTime = System.currentTimeMillis();
                                } else if (event.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - lastTouchTime <= ViewConfiguration.getTapTimeout() + 50) {
                                    viewHolder.forumCard.performClick();
                                }
                                return true;
                            });
                        } else {
                            // Div tags are removed before fromHtml.
                            String answerText = item.getAnswer().replaceAll("</*div.*?>", "");
                            viewHolder.tvAnswer.setText(CommonUtil.Companion.fromHtml(answerText).toString().replaceAll("\n\n", "\n"));
                            viewHolder.tvAnswer.setMovementMethod(LinkMovementMethod.getInstance());
                            viewHolder.tvAnswer.setVisibility(View.VISIBLE);
                            if (wvAnswer != null) {
                                wvAnswer.setVisibility(View.GONE);
                            }
                        }
                        TextView tvUpvote = viewHolder.tvUpvote;
                        // An empty count or "0" shows the plain upvote string. Otherwise the count
                        // is shown in brackets, as "Upvoted (5)" when the user has upvoted and
                        // "Upvote (5)" when not.
                        if (!TextUtils.isEmpty(item.getUpvoteCount()) && !item.getUpvoteCount().equals("0")) {
                            if (item.isUpvoted()) {
                                tvUpvote.setText("Upvoted (" + item.getUpvoteCount() + ")");
                            } else {
                                tvUpvote.setText("Upvote (" + item.getUpvoteCount() + ")");
                            }
                        } else {
                            tvUpvote.setText(R.string.upvote);
                        }
                        // The user's own answer gets a grey, non-clickable upvote control. The
                        // comparison is as text and ignores case. The two other branches restyle
                        // the control and attach a listener built from the holder, this adapter
                        // and the item.
                        if (!TextUtils.isEmpty(item.getAnswerUserId()) && item.getAnswerUserId().equalsIgnoreCase(String.valueOf(userCacheManager.getUserId()))) {
                            llUpvote.setClickable(false);
                            llUpvote.setFocusable(false);
                            tvUpvote.setTypeface(fontRegular);
                            tvUpvote.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                            tvUpvote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_grey, 0, 0, 0);
                        } else if (item.isUpvoted()) {
                            llUpvote.setClickable(true);
                            llUpvote.setFocusable(true);
                            tvUpvote.setTypeface(fontBold);
                            tvUpvote.setTextColor(ContextCompat.getColor(activity, R.color.text_Blue));
                            tvUpvote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_blue, 0, 0, 0);
                            llUpvote.setOnClickListener(new DownvoteClickListener(holder, this, item));
                        } else {
                            llUpvote.setClickable(true);
                            llUpvote.setFocusable(true);
                            tvUpvote.setTypeface(fontRegular);
                            tvUpvote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_black, 0, 0, 0);
                            tvUpvote.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                            llUpvote.setOnClickListener(new UpvoteClickListener(holder, this, item));
                            // The answer share listener is attached only in this not-yet-upvoted
                            // branch.
                            viewHolder.llAllShare.setOnClickListener(v -> shareAnswer(item));
                        }
                        if (!TextUtils.isEmpty(item.getAnswerUserName())) {
                            viewHolder.tvAnswerUserName.setText(CommonUtil.Companion.formatName(activity, item.getAnswerUserName()));
                        }
                        // Loads the answerer's picture, passing the same URL as both arguments and
                        // "u" as the type.
                        CommonUtil.Companion.loadImage(activity, viewHolder.ivAnswerUserImage, item.getAnswerUserImage(), item.getAnswerUserImage(), "u", true);
                    } else {
                        llUpvote.setVisibility(View.GONE);
                        viewHolder.tvAnswer.setVisibility(View.GONE);
                        viewHolder.tvAnswerCount.setVisibility(View.GONE);
                        viewHolder.llAnswerLayout.setVisibility(View.GONE);
                        if (wvAnswer != null) {
                            wvAnswer.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Activity types 12 and 9 get the test layout: the attempt label, a test icon, and the
            // time and question counts. These replace the generic count and rating rows.
            if (12 == item.getActivityType() || 9 == item.getActivityType()) {
                viewHolder.tvView.setText(R.string.attempt);
                viewHolder.ivCourseImage.setImageResource(R.drawable.icon_test_new);
                viewHolder.llUnAttempted.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(String.valueOf(item.getDuration()))) {
                    viewHolder.tvTotalTime.setVisibility(View.VISIBLE);
                    // The text comparison matches only that exact duration and shows the no_limit
                    // string. Any other value shows as minutes: 90 gives "90 mins".
                    if (String.valueOf(item.getDuration()).equals("518400")) {
                        viewHolder.tvTotalTime.setText(R.string.no_limit);
                    } else {
                        String text = item.getDuration() + " mins";
                        viewHolder.tvTotalTime.setText(text);
                    }
                } else {
                    viewHolder.tvTotalTime.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(String.valueOf(item.getQuestionCount()))) {
                    // The question count shows as "N Ques": 25 gives "25 Ques".
                    String text = item.getQuestionCount() + " Ques";
                    viewHolder.tvTotalQuestion.setText(text);
                    viewHolder.tvTotalQuestion.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvTotalQuestion.setVisibility(View.GONE);
                }
                viewHolder.llCountLayout.setVisibility(View.GONE);
                viewHolder.rlRatingCommentLayout.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(item.getContentType())) {
                viewHolder.tvView.setText(R.string.view);
                viewHolder.llUnAttempted.setVisibility(View.GONE);

                viewHolder.llCountLayout.setVisibility(View.GONE);
                viewHolder.rlRatingCommentLayout.setVisibility(View.GONE);
                // getViewCount() must be an integer string, or parseInt throws. The views row is
                // shown for a positive count and hidden otherwise.
                if (!TextUtils.isEmpty(String.valueOf(item.getViewCount())) && Integer.parseInt(String.valueOf(item.getViewCount())) > 0) {
                    viewHolder.imageViewContent.setVisibility(View.VISIBLE);
                    viewHolder.tvContentViews.setVisibility(View.VISIBLE);
                    String text = String.valueOf(item.getViewCount());
                    viewHolder.tvContentViews.setText(text);
                } else {
                    viewHolder.imageViewContent.setVisibility(View.GONE);
                    viewHolder.tvContentViews.setVisibility(View.GONE);
                }
                // Accepts the same text as Double.valueOf
                if (!TextUtils.isEmpty(item.getRating()) && Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*", item.getRating()) && Double.parseDouble(item.getRating()) > 0.0d) {
                    viewHolder.imageViewRate.setVisibility(View.VISIBLE);
                    viewHolder.tvContentRating.setVisibility(View.VISIBLE);
                    // The rating is parsed a second time for formatting. The pattern check above
                    // means a rating such as "4.56" reaches this line and shows as "4.6".
                    String format = df.format(Double.parseDouble(item.getRating()));
                    viewHolder.tvContentRating.setText(format);
                } else {
                    viewHolder.imageViewRate.setVisibility(View.GONE);
                    viewHolder.tvContentRating.setVisibility(View.GONE);
                }
                viewHolder.rlVidIcon.setVisibility(View.GONE);
                String contentType = item.getContentType();
                // 65535 marks "no known type". The case labels are the hash codes of the
                // one-letter strings "c", "p", "t" and "v", since a one-character string hashes to
                // its char code. The equals checks guard against other strings with the same hash.
                // Any other type leaves 65535, and none of the branches below runs.
                char contentTypeIndex = 65535;
                switch (contentType.hashCode()) {
                    case 99:
                        if (contentType.equals("c")) {
                            contentTypeIndex = 0;
                        }
                        break;
                    case 112:
                        if (contentType.equals("p")) {
                            contentTypeIndex = 1;
                        }
                        break;
                    case 116:
                        if (contentType.equals("t")) {
                            contentTypeIndex = 2;
                        }
                        break;
                    case 118:
                        if (contentType.equals("v")) {
                            contentTypeIndex = 3;
                        }
                        break;
                }
                // Index 0 ("c") shows the video count and label with a bundled icon. Indexes 1 and
                // 2 ("p", "t") show "N Pages" and load the item image. Index 3 ("v") shows the
                // page count as a bare number and overlays a play icon only when an image or
                // thumbnail exists.
                if (contentTypeIndex == 0) {
                    viewHolder.rlVidIcon.setVisibility(View.GONE);

                    if (String.valueOf(item.getVideoCount()) != null) {
                        viewHolder.tvPageCount.setVisibility(View.VISIBLE);
                        viewHolder.tvPageCount.setText(String.valueOf(item.getVideoCount()));
                    } else
                        viewHolder.tvPageCount.setVisibility(View.GONE);

                    viewHolder.tvContentType.setText(R.string.video);
                    viewHolder.ivCourseImage.setImageResource(R.drawable.icon_vimeo_video);
                } else if (contentTypeIndex == 1 || contentTypeIndex == 2) {

                    if (String.valueOf(item.getPageCount()) != null) {
                        viewHolder.tvPageCount.setVisibility(View.VISIBLE);
                        // The page count is joined with a suffix, so 12 gives "12 Pages".
                        viewHolder.tvPageCount.setText(item.getPageCount() + " Pages");
                    } else
                        viewHolder.tvPageCount.setVisibility(View.GONE);

                    viewHolder.tvContentType.setText(R.string.doc);
                    ImageView imageView = viewHolder.ivCourseImage;
                    CommonUtil.Companion.loadImage(activity, imageView, item.getImage(), item.getThumbnail(), item.getContentType(), true);

                } else if (contentTypeIndex == 3) {
                    if (String.valueOf(item.getPageCount()) != null) {
                        viewHolder.tvPageCount.setVisibility(View.VISIBLE);
                        viewHolder.tvPageCount.setText(String.valueOf(item.getPageCount()));
                    } else
                        viewHolder.tvPageCount.setVisibility(View.GONE);

                    viewHolder.tvContentType.setText(R.string.video);
                    // The play overlay appears only when loadImage has an image or a thumbnail to
                    // show.
                    if (TextUtils.isEmpty(item.getImage()) && TextUtils.isEmpty(item.getThumbnail())) {
                        viewHolder.rlVidIcon.setVisibility(View.GONE);
                    } else {
                        viewHolder.rlVidIcon.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView = viewHolder.ivCourseImage;
                    CommonUtil.Companion.loadImage(activity, imageView, item.getImage(), item.getThumbnail(), "v", true);
                }

            } else if (item.getActivityType() == 7) {
                viewHolder.tvView.setText(R.string.view);
                viewHolder.llUnAttempted.setVisibility(View.GONE);
                viewHolder.llCountLayout.setVisibility(View.VISIBLE);
                viewHolder.rlRatingCommentLayout.setVisibility(View.GONE);
                ImageView imageView = viewHolder.ivCourseImage;
                CommonUtil.Companion.loadImage(activity, imageView, item.getCourseImage(), item.getThumbnail(), "t", true);
                String countText = "";

                if (!TextUtils.isEmpty(String.valueOf(item.getDocCount())) && Integer.parseInt(String.valueOf(item.getDocCount())) > 0) {
                    countText = item.getDocCount() +" docs";
                }

                if (!TextUtils.isEmpty(String.valueOf(item.getVideoCount())) && Integer.parseInt(String.valueOf(item.getVideoCount())) > 0) {
                    if (!TextUtils.isEmpty(countText)) {
                        // The separator before videos depends on whether tests follow: with tests
                        // it is a comma, so the final " & " goes before the tests.
                        if(!TextUtils.isEmpty(item.getTestCount()) && Integer.parseInt(item.getTestCount())>0){
                            countText += ", "+item.getVideoCount()+" videos";
                        } else countText += " & "+item.getVideoCount()+" videos";
                    }else
                        countText = item.getVideoCount()+" videos";
                }

                if (!TextUtils.isEmpty(item.getTestCount()) && Integer.parseInt(item.getTestCount()) > 0) {
                    if (!TextUtils.isEmpty(countText)) {
                        countText += " & "+item.getTestCount() + " tests";
                    } else {
                        if (TextUtils.isEmpty(countText)) {
                            countText = item.getTestCount() + " tests";
                        }
                    }
                }
                // When every count is zero the summary text is hidden, though llCountLayout stays
                // visible for this type.
                if (!TextUtils.isEmpty(countText)) {
                    viewHolder.tvContentCount.setVisibility(View.VISIBLE);
                    viewHolder.tvContentCount.setText(countText);

                } else {
                    viewHolder.tvContentCount.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llCountLayout.setVisibility(View.GONE);
            }

            // Chooses the button row. Forum types hide the default buttons and show the voting
            // buttons only on the user's own profile. Type 64 hides the whole row. Every other
            // type shows the row with both inner layouts hidden.
            switch (item.getActivityType()) {
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    if (isOwnProfile) {
                        viewHolder.llButtonLayout.setVisibility(View.VISIBLE);
                        viewHolder.llDefaultLayout.setVisibility(View.GONE);
                        viewHolder.llVotingLayout.setVisibility(View.VISIBLE);
                        viewHolder.vSeparator.setVisibility(View.GONE);
                    } else {
                        viewHolder.llButtonLayout.setVisibility(View.VISIBLE);
                        viewHolder.llDefaultLayout.setVisibility(View.GONE);
                        viewHolder.llVotingLayout.setVisibility(View.GONE);
                        viewHolder.vSeparator.setVisibility(View.GONE);
                    }
                    break;
                case 64:
                    viewHolder.llButtonLayout.setVisibility(View.GONE);
                    break;
                default:
                    viewHolder.llButtonLayout.setVisibility(View.VISIBLE);
                    viewHolder.llDefaultLayout.setVisibility(View.GONE);
                    viewHolder.llVotingLayout.setVisibility(View.GONE);
            }

            // Handles a tap on the content card. The checks run in this order: a content type
            // opens a viewer, type 12 opens the test, a course id opens the course, and type 64
            // opens payment. A type-64 item that also has a course id therefore opens the course.
            viewHolder.feedCard.setOnClickListener(view -> {
                if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                    CommonUtil.showNoInternetDialog(activity);
                    return;
                }
                if (!TextUtils.isEmpty(item.getContentType())) {
                    final Bundle bundle = new Bundle();
                    // getContentId() must be a numeric string, or parseLong throws before any
                    // screen opens.
                    bundle.putLong("conId", Long.parseLong(item.getContentId()));
                    bundle.putString("contentType", item.getContentType());
                    bundle.putString("click_src", "Timeline Tab");
                    bundle.putString("click_src_name", "Profile");
                    // "t" and "p", in either case, open DocViewerActivity; any other content type
                    // opens ContentDisplayActivity.
                    final Intent intent = item.getContentType().equalsIgnoreCase("t") || item.getContentType().equalsIgnoreCase("p") ? new Intent(this.activity, DocViewerActivity.class) : new Intent(this.activity, ContentDisplayActivity.class);
                    intent.putExtras(bundle);
                    this.activity.startActivity(intent);
                    // The analytics event depends on the host screen. In RecommendedDocActivity,
                    // only types 1340 and 1341 log an event; elsewhere one profile event is logged
                    // for every content click.
                    if (this.activity instanceof RecommendedDocActivity) {
                        if (item.getActivityType() == 1340) {
                            mFirebaseAnalytics.logEvent("LearnScr_headerDocVidScr_viewed_click", null);
                        } else if (item.getActivityType() == 1341) {
                            mFirebaseAnalytics.logEvent("LearnScr_headerDocVidScr_saved_click", null);
                        }
                    }else mFirebaseAnalytics.logEvent("MyProfile_DocsVids_content_click", null);

                } else if (item.getActivityType() == 12) {
                    CourseNavigator.openTest(activity, item.getTestId(), "", item.getCourseId());
                } else if (!TextUtils.isEmpty(item.getCourseId()) && item.getActivityType() != 12) {
                    final String courseId = item.getCourseId();
                    CourseNavigator.openCourse(activity, courseId);
                } else if (item.getActivityType() == 64) {
                    // This network check repeats the one at the top of the listener, so it always
                    // passes at this point.
                    if (CommonUtil.Companion.isNetworkAvailable(activity)) {
                        CommonUtil.Companion.logPaymentClick(activity, "Timeline Ad");
                        final Bundle bundle2 = new Bundle();
                        bundle2.putString("catId", catId);
                        bundle2.putString("catName", catName);
                        bundle2.putString("courseId", "0");
                        bundle2.putString("source", "Timeline Ad");
                        bundle2.putString("ad_text", item.getTitle());
                        final Intent intent3 = new Intent(activity, PaymentBaseActivity.class);
                        intent3.putExtras(bundle2);
                        activity.startActivity(intent3);
                        mFirebaseAnalytics.logEvent("DiscussTab_joined_infinity_feed_ad", null);
                    } else {
                        CommonUtil.showNoInternetDialog(activity);
                    }
                }
            });

            // The view button reuses the content card's click logic through performClick, so both
            // entry points take the same navigation path.
            final View.OnClickListener onClickListener2 = view -> {
                if (CommonUtil.Companion.isNetworkAvailable(activity)) {
                    viewHolder.feedCard.performClick();
                } else {
                    CommonUtil.showNoInternetDialog(activity);
                }
            };

            viewHolder.llView.setOnClickListener(onClickListener2);

            // New listener objects are built on every bind, each capturing this holder, this
            // adapter and the current item, which replaces those left by the previous bind.
            viewHolder.ivDots.setOnClickListener(new RemoveFromListClickListener(holder, this, item));
            viewHolder.llSave.setEnabled(true);
            viewHolder.llSave.setOnClickListener(new SaveToListClickListener(holder, this, item));
            viewHolder.llShare.setOnClickListener(new ShareClickListener(this, item));
            // Opens the question screen with false. The answer button below opens the same screen
            // with true.
            viewHolder.forumCard.setOnClickListener(view -> {
                if (CommonUtil.Companion.isNetworkAvailable(activity)) {
                    CourseNavigator.openQuestion(activity, item.getQuestionId(), false, "TimelineAdapter");
                } else {
                    CommonUtil.showNoInternetDialog(activity);
                }
            });

            // The question and answer text views and the answerer's name forward their taps to the
            // forum card or the profile image, so each target keeps a single navigation path.
            viewHolder.tvAnswer.setOnClickListener(view -> {
                if (CommonUtil.Companion.isNetworkAvailable(activity)) {
                    viewHolder.forumCard.performClick();
                } else {
                    CommonUtil.showNoInternetDialog(activity);
                }
            });

            viewHolder.tvQuestion.setOnClickListener(view -> {
                if (CommonUtil.Companion.isNetworkAvailable(activity)) {
                    viewHolder.forumCard.performClick();
                } else {
                    CommonUtil.showNoInternetDialog(activity);
                }
            });

            // Opens the answerer's profile by the answer's user id.
            viewHolder.ivAnswerUserImage.setOnClickListener(view -> {
                if (CommonUtil.Companion.isNetworkAvailable(activity)) {
                    CourseNavigator.openProfile(activity, item.getAnswerUserId());
                } else {
                    CommonUtil.showNoInternetDialog(activity);
                }
            });

            viewHolder.tvAnswerUserName.setOnClickListener(view -> {
                if (CommonUtil.Companion.isNetworkAvailable(activity)) {
                    viewHolder.ivAnswerUserImage.performClick();
                } else {
                    CommonUtil.showNoInternetDialog(activity);
                }
            });

            viewHolder.llAnswerButton.setOnClickListener(v -> {
                if (CommonUtil.Companion.isNetworkAvailable(activity)) {
                    CourseNavigator.openQuestion(activity, item.getQuestionId(), true, "TimelineAdapter");
                } else {
                    CommonUtil.showNoInternetDialog(activity);
                }
            });

            // Shares the question the same way shareAnswer does, but with linkType 48, a different
            // share-log label and no Firebase event.
            viewHolder.llShare2.setOnClickListener(v -> {
                if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                    CommonUtil.showNoInternetDialog(activity);
                    return;
                }
                CommonUtil.Companion.logShareClick(activity, "Timeline Answered Question Share");
                ProgressDialogHelper.show(activity, "Sharing this question...");

                final CommonParams.Builder builder = new CommonParams.Builder();
                builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                builder.putParam(item.getQuestionId(), "Id");
                builder.putParam(7, "type");
                builder.add(userCacheManager.getUserId(), "userId");
                builder.putParam(preferences.getString("catId", "0"), "catId");
                builder.putParam(preferences.getString("catName", "0"), "catName");
                builder.putParam(48, "linkType");

                final CommonParams requestObject = new CommonParams(builder);
                RestClient.getApiService().createWebUrl(requestObject.getMap()).enqueue(new ResponseResolver<ApiResponse>(activity, false, true, "CreateWebUrl", requestObject.toString()) {
                    @Override
                    public void onError(APIError error) {
                    }

                    @Override
                    public void success(final ApiResponse response) {
                        ProgressDialogHelper.dismiss();
                        if (!TextUtils.isEmpty(response.getUrl())) {
                            final Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this question: " + response.getUrl());
                            sendIntent.setType("text/plain");
                            activity.startActivity(Intent.createChooser(sendIntent, "Share using"));
                        }
                    }
                });
            });

            // See-more handling applies only when the question is in the TextView. Visibility was
            // set earlier in this bind, so a question rendered in the WebView gets no see-more
            // link. The layout listener runs after layout, when line counts are known.
            if (viewHolder.tvQuestion.getVisibility() == View.VISIBLE) {
                viewHolder.tvQuestion.getViewTreeObserver().addOnGlobalLayoutListener(new TitleLinesLayoutListener(holder));
                viewHolder.tvSeeMore.setOnClickListener(new TitleExpandClickListener(holder));
            } else {
                viewHolder.tvSeeMore.setVisibility(View.GONE);
            }
            // The answer's see-more link needs a non-empty answer shown in the TextView. Any other
            // case hides it.
            if (!TextUtils.isEmpty(item.getAnswer()) && viewHolder.tvAnswer.getVisibility() == View.VISIBLE) {
                viewHolder.tvAnswer.getViewTreeObserver().addOnGlobalLayoutListener(new DescriptionLinesLayoutListener(holder));
                viewHolder.tvSeeMore2.setOnClickListener(new DescriptionExpandClickListener(holder));
            } else {
                viewHolder.tvSeeMore2.setVisibility(View.GONE);
            }
        }
        else if (holder instanceof BannerViewHolder) {
            // The banner data is stored as JSON under "banner_data" and parsed with Gson on every
            // bind. An empty or missing value hides the banner.
            String preValue = preferences.getString("banner_data","");
            if (!TextUtils.isEmpty(preValue)) {
                final BannerAd ads = new Gson().fromJson(preValue, new TypeToken<BannerAd>(){}.getType());

                final String adTitle = ads.getTitle();
                final String inviteCode = ads.getInviteCode();
                final String bannerType = ads.getType();
                final String imageUrl = ads.getImageUrl();

                // Without an image URL the banner views are hidden. The click listener is still
                // attached below, but it is set on a hidden layout.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ((BannerViewHolder) holder).rlBannerAd.setVisibility(View.VISIBLE);
                    ((BannerViewHolder) holder).ivBannerAd.setVisibility(View.VISIBLE);
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("Type", bannerType);
                    mFirebaseAnalytics.logEvent("Discuss_sale_banner_view", eventBundle);
                    // Picasso loads the image asynchronously into the banner view. The view event
                    // above is logged on every bind that has an image URL, so scrolling the banner
                    // back into view logs it again.
                    Picasso.get().load(imageUrl).into(((BannerViewHolder) holder).ivBannerAd, null);
                }else {
                    ((BannerViewHolder) holder).rlBannerAd.setVisibility(View.GONE);
                    ((BannerViewHolder) holder).ivBannerAd.setVisibility(View.GONE);
                }
                ((BannerViewHolder) holder).rlBannerAd.setOnClickListener(v -> {
                    if (CommonUtil.Companion.isNetworkAvailable(activity)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Type", bannerType);
                        // The analytics bundle is replaced by a new bundle that carries the
                        // payment screen's extras.
                        mFirebaseAnalytics.logEvent("Discuss_sale_banner_click", bundle); bundle = new Bundle();
                        bundle.putString("catId", preferences.getString("catId", "0"));
                        bundle.putString("catName", preferences.getString("catName", "0"));
                        bundle.putString("courseId", "0");
                        bundle.putString("inviteCode", inviteCode);
                        bundle.putString("source", "Discuss Tab Banner Ad");
                        bundle.putString("ad_text", bannerType+"_"+adTitle);
                        final Intent intent = new Intent(activity, PaymentBaseActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        CommonUtil.showNoInternetDialog(activity);
                    }
                });
            }
            else {
                ((BannerViewHolder) holder).rlBannerAd.setVisibility(View.GONE);
                ((BannerViewHolder) holder).ivBannerAd.setVisibility(View.GONE);
            }
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Builds the holder for the view type chosen by getItemViewType. Any type other than 0, 1 or 2
     * returns null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View inflate;
            try {
                // If the main layout fails to inflate, the layout without WebViews is used
                // instead. In that case wvQuestion and wvAnswer are null, which the bind and
                // recycle code check for.
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_timeline, parent, false);
            } catch (InflateException e) {
                inflate=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_timeline_no_webview, parent, false);
            }

            TimelineViewHolder viewHolder = new TimelineViewHolder(inflate);
            // Some lookups are stored only in local variables and not in the holder.
            TextView tvSavedDate = inflate.findViewById(R.id.tvSavedDate);
            viewHolder.tvViewStudyActivity1 = inflate.findViewById(R.id.tvViewStudyActivity1);
            viewHolder.tvViewStudyActivity = inflate.findViewById(R.id.tvViewStudyActivity);
            viewHolder.feedCard = inflate.findViewById(R.id.feed_card);
            LinearLayout llTitle = inflate.findViewById(R.id.llTitle);
            viewHolder.forumCard = inflate.findViewById(R.id.forum_card);
            TextView tvShare = inflate.findViewById(R.id.tvShare);
            viewHolder.tvSave = inflate.findViewById(R.id.tvSave);
            viewHolder.tvSaved = inflate.findViewById(R.id.tvSaved);
            viewHolder.tvQuestion = inflate.findViewById(R.id.tvQuestion);
            viewHolder.tvAnswer = inflate.findViewById(R.id.tvAnswer);
            viewHolder.tvAnswerCount = inflate.findViewById(R.id.tvAnswerCount);
            viewHolder.tvAnswerUserName = inflate.findViewById(R.id.tvAnswerUserName);
            TextView tvAnswerDate = inflate.findViewById(R.id.tvAnswerDate);
            viewHolder.tvView = inflate.findViewById(R.id.tvView);
            viewHolder.tvContentTitle = inflate.findViewById(R.id.tvContentTitle);
            TextView tvEnrolledCount = inflate.findViewById(R.id.tvEnrolledCount);
            viewHolder.tvContentCount = inflate.findViewById(R.id.tvContentCount);
            viewHolder.tvContentViews = inflate.findViewById(R.id.tvContentViews);
            viewHolder.tvContentRating = inflate.findViewById(R.id.tvContentRating);

            TextView tvQuizCount = inflate.findViewById(R.id.tvQuizCount);
            TextView tvVideoCount = inflate.findViewById(R.id.tvVideoCount);
            viewHolder.tvTotalTime = inflate.findViewById(R.id.tvTotalTime);
            viewHolder.tvTotalQuestion = inflate.findViewById(R.id.tvTotalQuestion);
            viewHolder.ivAnswerUserImage = inflate.findViewById(R.id.ivAnswerUserImage);
            viewHolder.ivCourseImage = inflate.findViewById(R.id.ivCourseImage);
            viewHolder.ivImage = inflate.findViewById(R.id.ivImage);
            viewHolder.imageViewRate = inflate.findViewById(R.id.imageViewRate);
            viewHolder.imageViewContent = inflate.findViewById(R.id.imageViewContent);
            viewHolder.rlRatingCommentLayout = inflate.findViewById(R.id.rlRatingCommentLayout);
            viewHolder.rlVidIcon = inflate.findViewById(R.id.rlVidIcon);
            viewHolder.llUnAttempted = inflate.findViewById(R.id.llUnAttempted);
            viewHolder.llCountLayout = inflate.findViewById(R.id.llCountLayout);
            viewHolder.llAnswerLayout = inflate.findViewById(R.id.llAnswerLayout);
            viewHolder.llDefaultLayout = inflate.findViewById(R.id.llDefaultLayout);
            viewHolder.llVotingLayout = inflate.findViewById(R.id.llVotingLayout);
            viewHolder.llAnswerButton = inflate.findViewById(R.id.llAnswerButton);
            viewHolder.llUpvote = inflate.findViewById(R.id.llUpvote);
            viewHolder.tvUpvote = inflate.findViewById(R.id.tvUpvote);
            viewHolder.tvSeeMore = inflate.findViewById(R.id.tvSeeMore);
            viewHolder.tvSeeMore2 = inflate.findViewById(R.id.tvSeeMore2);
            TextView tvShareProfile = inflate.findViewById(R.id.tvShareProfile);
            TextView tvWalletAmount = inflate.findViewById(R.id.tvWalletAmount);

            viewHolder.llButtonLayout = inflate.findViewById(R.id.llButtonLayout);
            viewHolder.llView = inflate.findViewById(R.id.llView);
            viewHolder.llSave = inflate.findViewById(R.id.llSave);
            viewHolder.llShare = inflate.findViewById(R.id.llShare);
            viewHolder.llShare2 = inflate.findViewById(R.id.llShare2);
            LinearLayout llTimeline = inflate.findViewById(R.id.llTimeline);
            viewHolder.llAllShare = inflate.findViewById(R.id.llAllShare);
            viewHolder.wvAnswer = inflate.findViewById(R.id.wvAnswer);
            viewHolder.wvQuestion = inflate.findViewById(R.id.wvQuestion);

            viewHolder.vSeparator = inflate.findViewById(R.id.vSeperator);
            viewHolder.viewSeparator = inflate.findViewById(R.id.viewSeparator);

            CardView cvRoot = inflate.findViewById(R.id.cvRoot);
            viewHolder.cvShareProfile = inflate.findViewById(R.id.cvShareProfile);
            viewHolder.ivDots = inflate.findViewById(R.id.ivDots);
            viewHolder.tvNameAndDate = inflate.findViewById(R.id.tvNameAndDate);
            viewHolder.tvContentType = inflate.findViewById(R.id.tvContentType);
            viewHolder.tvPageCount = inflate.findViewById(R.id.tvPageCount);
            LinearLayout watermark = inflate.findViewById(R.id.watermark);
            LinearLayout llMain = watermark.findViewById(R.id.llMAin);

            return viewHolder;
        } else if (viewType == 2) {
            // Banner rows get a BannerViewHolder, which finds its own views.
            return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_feed_banner, parent, false));
        } else {
            if (viewType == 0) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_progress_bar, parent, false);
                ProgressViewHolder progressViewHolder = new ProgressViewHolder(inflate);
                progressViewHolder.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);

                return progressViewHolder;
            }
        }
        return null;
    }

    /**
     * Runs only when both web views exist. ListViewUtil.clearWebViewCache runs first, then each
     * view loads empty HTML to replace the previous item's page and clears its cache, form data,
     * history, find matches and SSL choices. WebView.clearCache(true) also removes disk files, and
     * the WebView cache is shared across the app, so this affects every WebView in it.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (clearWebViewsOnRecycle && holder instanceof TimelineViewHolder) {
            TimelineViewHolder viewHolder = (TimelineViewHolder) holder;
            if (viewHolder.wvQuestion != null && viewHolder.wvAnswer != null) {
                ListViewUtil.clearWebViewCache();
                viewHolder.wvQuestion.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                viewHolder.wvQuestion.loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "");
                viewHolder.wvQuestion.clearCache(true);
                viewHolder.wvQuestion.clearFormData();
                viewHolder.wvQuestion.clearHistory();
                viewHolder.wvQuestion.clearMatches();
                viewHolder.wvQuestion.clearSslPreferences();

                viewHolder.wvAnswer.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                viewHolder.wvAnswer.loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "");
                viewHolder.wvAnswer.clearCache(true);
                viewHolder.wvAnswer.clearFormData();
                viewHolder.wvAnswer.clearHistory();
                viewHolder.wvAnswer.clearMatches();
                viewHolder.wvAnswer.clearSslPreferences();
            }
        }
    }

    // The shown-item count and the paging flag under the names the profile screens use.
    public int getDisplayCount() {
        // getDisplayCount and getShownItemCount return the same field.
        return itemCount;
    }

    /**
     * Only assigns the value. The RecyclerView sees the new count after the caller issues a notify
     * call.
     */
    public void setDisplayCount(int count) {
        itemCount = count;
    }

    /**
     * Reports the isRefreshing flag.
     */
    public boolean isLoading() {
        return isRefreshing;
    }

    /**
     * Sets isRefreshing; no request starts or stops here.
     */
    public void setLoading(boolean loading) {
        isRefreshing = loading;
    }

    /** How many timeline rows are shown (the row count callers keep up to date). */
    public final int getShownItemCount() {
        return itemCount;
    }

    /**
     * Writes the same field as setDisplayCount.
     */
    public final void setShownItemCount(int count) {
        this.itemCount = count;
    }

    /**
     * A screen's callback that also tells which action asked for the reload. A scroll to the end
     * of the list reaches it as ACTION_REFRESH.
     */
    public interface ItemActionCallback extends com.valmerix.callback.RefreshListener {
        /**
         * Action code passed by the default onRefresh.
         */
        int ACTION_REFRESH = 0;
        int ACTION_DELETE = 1;

        /**
         * Receives an action code with an optional item and extra data; both are null for a
         * refresh.
         */
        void onItemAction(int action, Object item, Object extraData);

        /**
         * Forwarding RefreshListener's onRefresh as ACTION_REFRESH lets an implementer handle
         * every reload in onItemAction alone.
         */
        @Override
        default void onRefresh() {
            onItemAction(ACTION_REFRESH, null, null);
        }
    }
}
