/*
 * Drives the list on a question screen: the first entry of answers is bound as the question card,
 * later entries as answer cards, and type-5 entries as invite or referral banners. Binding writes
 * post HTML into WebViews in the theme's colours, routes link taps through isHostOf, and wires the
 * upvote, reply, share, report and profile actions. Sharing and editing run as asynchronous
 * chains: shareContent requests a web URL and ShareLinkCallback opens the chooser, while
 * answerQuestion, EditAnswerConfirmListener, submitEditedPost, EditPostCallback, showEditDialog
 * and EditPostSaveListener fetch, edit and save the user's own answer. The row count lives in
 * itemCount, which the screen sets; the setters do not notify, so refreshItems must follow them.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.DrawableRes2;
import com.valmerix.activity.ReplyActivity;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.DateUtils;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import retrofit2.Call;

/**
 * The adapter keeps the caller's list rather than a copy, so changes made here, such as upvote
 * counts and edited content, land in the caller's ForumPost objects.
 */
public class QuestionAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context for every inflation, toast, dialog and startActivity call, and the activity that the
     * ResponseResolver callbacks are built with.
     */
    public final Activity activity;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
    /**
     * Sent as the "Id" parameter of every createWebUrl request, for question shares and answer
     * shares alike.
     */
    public final String entityId;
    /**
     * Receives the screen's click events, each logged through logEvent with no parameters.
     */
    public final FirebaseAnalytics analytics;
    /**
     * Time of the last ACTION_DOWN on any content WebView. One field serves every row, and each
     * ACTION_UP compares against it to tell a tap from a long press.
     */
    public long lastTouchTime;
    /**
     * Set by the host. answerQuestion passes the question's HTML to onAnswerSelected only when
     * this is non-null, so without it the answer button does nothing for verified users.
     */
    public AnswerActionListener listener;
    public int position = 0;
    /**
     * CSS colour strings for the WebView body, built once in the constructor from the theme
     * colours with the alpha dropped.
     */
    public final String textColorHex;
    public final String backgroundColorHex;
    /**
     * Rows reported to RecyclerView, kept apart from answers.size(). Binding indexes answers by
     * adapter position, so this value must stay at or below answers.size().
     */
    public int itemCount;
    /**
     * Cached identity of the current user: getUserLongId decides who owns the question, the
     * answers and the upvotes, and getUserId is sent as token and userId.
     */
    public final UserCacheManager userCache;
    /**
     * Index 0 is treated as the question everywhere: share text, reply bundle, AI checks and
     * answerQuestion. Entries of type 3 are answers, and entries of type 5 are banner slots.
     */
    public final ArrayList<ForumPost> answers;
    /**
     * Default SharedPreferences. They are read for category, coupon, counters and the one-shot
     * asner_this_question flag, and written by the coupon path and the answer-intent path.
     */
    public final SharedPreferences prefs;

    /**
     * Views of the item_view_question layout, looked up once per inflated row and rebound in
     * onBindViewHolder.
     */
    public static final class QuestionHolder extends RecyclerView.ViewHolder {
        public final CardView askFriendCard;
        public final ImageView userImage;
        public final TextView askedByText;
        public final TextView questionDateText, tagText, bulletText, answerStatementText, answerButtonText, peopleText;
        public final LinearLayout noAnswerLayout, reportLayout;
        public final View divider;
        public final WebView webView;
        public final ImageView questionImage;
        public final TextView accessCountText;
        public final RelativeLayout lockToastLayout;
        public final TextView questionText;

        public QuestionHolder(View view) {
            super(view);
            userImage = view.findViewById(R.id.ivUserImage);
            questionImage = view.findViewById(R.id.ivImage);
            questionText = view.findViewById(R.id.tvQuestion);
            askedByText = view.findViewById(R.id.tvAskedBy);
            questionDateText = view.findViewById(R.id.tvQuestionDate);
            tagText = view.findViewById(R.id.tvTag);
            bulletText = view.findViewById(R.id.tvBullet);
            answerStatementText = view.findViewById(R.id.tvAnswerStatement);
            answerButtonText = view.findViewById(R.id.tvAnswerButton);
            peopleText = view.findViewById(R.id.tvPeople);
            noAnswerLayout = view.findViewById(R.id.llNoAnswer);
            LinearLayout userActionView = view.findViewById(R.id.llUserAction);
            LinearLayout answerView = view.findViewById(R.id.llAnswer);
            reportLayout = view.findViewById(R.id.llReport);
            LinearLayout questionLayoutView = view.findViewById(R.id.llQuestionLayout);
            webView = view.findViewById(R.id.wvQuestion);
            askFriendCard = view.findViewById(R.id.cvAskFriend);
            divider = view.findViewById(R.id.view1);
            lockToastLayout = view.findViewById(R.id.rlLockToast);
            accessCountText = view.findViewById(R.id.tvAccessCount);
            TextView unlockAccessText = view.findViewById(R.id.tvUnlockAccess);
        }
    }

    /**
     * Keeps the caller's list and computes the colour strings. itemCount starts at the full list
     * size, so every entry shows until the screen changes it.
     */
    public QuestionAnswerAdapter(Activity activity, ArrayList<ForumPost> answers, String entityId) {
        this.activity = activity;
        this.entityId = entityId;
        this.answers = answers;
        this.userCache = new UserCacheManager(activity);
        this.analytics = FirebaseAnalytics.getInstance(activity);
        this.itemCount = answers == null ? 0 : answers.size();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.getInt("message_index_group_chat", 0);
        Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
        Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");

        int color = ContextCompat.getColor(activity, R.color.pure_black);
        // Masking with 0xffffff drops the alpha byte before formatting. Opaque black 0xFF000000
        // becomes 0 and gives the string "#0", which is why the HTML later rewrites "#0;" to
        // "#000;". Opaque white gives "#ffffff".
        color = color & 0xffffff;
        textColorHex = "#" + Integer.toHexString(color);

        // The page background colour gets the same treatment.
        color = ContextCompat.getColor(activity, R.color.screen_bg_white);

        color = color & 0xffffff;
        backgroundColorHex = "#" + Integer.toHexString(color);
    }

    /**
     * Callbacks to the host screen. In this adapter, answerQuestion calls onAnswerSelected with
     * the question's HTML content.
     */
    public interface AnswerActionListener {
        void onAnswerSelected(String answerText);
        void onCancel();
        void onComplete();
    }

    /**
     * Reports itemCount rather than answers.size(), so the screen can show only the first rows and
     * widen the list later.
     */
    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Maps each entry to a layout type for onCreateViewHolder: 1 for the question, 2 for an
     * answer, 3 for the invite card and 5 for the referral card.
     */
    @Override
    public int getItemViewType(final int position) {
        // With an empty list the type comes from the position alone, so no element is read.
        if (answers.size() == 0) {
            if (position == 0) {
                return 1;
            }
            return 2;
        }
        ForumPost forumPost = answers.get(position);
        // Type-5 entries are banner slots, and this test runs before the position test, so a
        // type-5 entry at index 0 still becomes a banner. The stored questionActivityCount picks
        // which banner: 4 gives type 3 (invite), and 7 gives type 5 (referral).
        if (forumPost.getType() == 5) {
            int count = prefs.getInt("questionActivityCount", 0);
            if (count % 2 == 0) {
                return 3;
            } else
                return 5;
        } else {
            // For other entries, index 0 is the question and every later index is an answer.
            if (position == 0) {
                return 1;
            }
            return 2;
        }
    }

    /**
     * Fills the holder created for the entry's type and attaches its click handlers. The branches
     * test the holder's class, so a SolutionHolder from the fallback inflation only gets its store
     * button.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The entry is read at the binding adapter position. The position parameter is what the
        // last-row checks and the captured listeners use.
        ForumPost post = answers.get(holder.getBindingAdapterPosition());

        if (holder instanceof QuestionHolder) {
            // Users for whom hasUserList() is false see the lock banner with the weekly count from
            // unlimited_access_count; for example, 3 gives "3/5 free doubt views left this week".
            // Tapping the banner opens payment through unlockListener below.
            if (!userCache.hasUserList()) {
                ((QuestionHolder) holder).lockToastLayout.setVisibility(View.VISIBLE);
                int l = prefs.getInt("unlimited_access_count", 0);
                String s = l + "/5 free doubt views left this week";
                ((QuestionHolder) holder).accessCountText.setText(s);
            } else {
                ((QuestionHolder) holder).lockToastLayout.setVisibility(View.GONE);
            }
            // The check uses answers.size(), and a question card only sits at index 0, so its
            // divider disappears only when the question is the only entry.
            if (position == answers.size() - 1) {
                ((QuestionHolder) holder).divider.setVisibility(View.GONE);
            } else {
                ((QuestionHolder) holder).divider.setVisibility(View.VISIBLE);
            }

            // The category tag and its bullet are shown or hidden together.
            if (!TextUtils.isEmpty(post.getCategoryName())) {
                ((QuestionHolder) holder).tagText.setText(post.getCategoryName());
                ((QuestionHolder) holder).tagText.setVisibility(View.VISIBLE);
                ((QuestionHolder) holder).bulletText.setVisibility(View.VISIBLE);
            } else {
                ((QuestionHolder) holder).tagText.setVisibility(View.GONE);
                ((QuestionHolder) holder).bulletText.setVisibility(View.GONE);
            }

            // A single entry means the question has no answers yet, so the no-answer prompt is
            // shown. What the prompt holds depends on who asked the question.
            if (answers.size() == 1) {
                ((QuestionHolder) holder).noAnswerLayout.setVisibility(View.VISIBLE);
                // The asker is the current user when the question's userId equals the cached long
                // id as a string; an empty userId never matches. The owner gets a share prompt
                // instead of an answer prompt.
                if (!TextUtils.isEmpty(post.getUserId()) && String.valueOf(userCache.getUserLongId()).equals(post.getUserId())) {
                    ((QuestionHolder) holder).answerStatementText.setText(R.string.share_question_with_friends);
                    ((QuestionHolder) holder).answerButtonText.setText(R.string.share_question);
                    ((QuestionHolder) holder).answerButtonText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_share_white, 0);
                    ((QuestionHolder) holder).answerButtonText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // asner_this_question is written before trackAnswerIntent runs. The
                            // intent is therefore tracked only on the first tap, across all the
                            // buttons that check this flag.
                            boolean asnerThisQuestion = prefs.getBoolean("asner_this_question", false);
                            if (!asnerThisQuestion) {
                                prefs.edit().putBoolean("asner_this_question", true).apply();
                                final Activity activity = QuestionAnswerAdapter.this.activity;
                                CommonUtil.Companion.trackAnswerIntent(activity);
                            }
                            // Shares the question (isReply false) with link type 27. The other
                            // callers pass 26, 28 and 29.
                            shareContent(QuestionAnswerAdapter.this, false, 27);
                        }
                    });
                    ((QuestionHolder) holder).peopleText.setVisibility(View.GONE);
                } else {
                    // Other users with a cached, non-empty name get a personal prompt, the
                    // ask-a-friend card and the answer button. Without a name, only the generic
                    // prompt text is set.
                    if ((userCache.getUserData() != null && !TextUtils.isEmpty(userCache.getUserData().getName()))) {
                        UserProfile userProfile = userCache.getUserData();
                        // Only the first space-separated word is used: "first last" gives "first",
                        // and a single word stays whole.
                        String[] names = userProfile.getName().split(" ");
                        String name;
                        if (names.length > 1) {
                            name = names[0];
                        } else {
                            name = userProfile.getName();
                        }
                        String string = name + ", can you answer this question?";
                        ((QuestionHolder) holder).answerStatementText.setText(string);
                        ((QuestionHolder) holder).peopleText.setVisibility(View.VISIBLE);
                        ((QuestionHolder) holder).answerButtonText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                boolean asnerThisQuestion = prefs.getBoolean("asner_this_question", false);
                                if (!asnerThisQuestion) {
                                    prefs.edit().putBoolean("asner_this_question", true).apply();
                                    final Activity activity = QuestionAnswerAdapter.this.activity;
                                    CommonUtil.Companion.trackAnswerIntent(activity);
                                }
                                // Opens the answer flow, which first checks whether this user
                                // already has an answer.
                                answerQuestion(QuestionAnswerAdapter.this);
                            }
                        });
                        ((QuestionHolder) holder).askFriendCard.setVisibility(View.VISIBLE);
                        // The ask-a-friend card logs its event and then shares the question with
                        // link type 28.
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                analytics.logEvent("QuesScr_Unanswered_ask_a_friend_btn", null);
                                shareContent(QuestionAnswerAdapter.this, false, 28);
                            }
                        };
                        ((QuestionHolder) holder).askFriendCard.setOnClickListener(listener);
                    } else {
                        ((QuestionHolder) holder).answerStatementText.setText(R.string.can_you_answer_question);
                    }
                }
            } else {
                ((QuestionHolder) holder).noAnswerLayout.setVisibility(View.GONE);
                ((QuestionHolder) holder).askFriendCard.setVisibility(View.GONE);
            }

            // formatUserName receives the raw name. The asked-by line is set only when the post
            // carries a name.
            if (!TextUtils.isEmpty(post.getUserName())) {
                String name = post.getUserName();
                String string = CommonUtil.Companion.formatUserName(activity, name);
                ((QuestionHolder) holder).askedByText.setText(string);
            }

            // When timeAgo returns null, the month-day format is used instead. timeAgo is called a
            // second time to get the text.
            if (DateUtils.timeAgo(post.getDate()) != null)
                ((QuestionHolder) holder).questionDateText.setText(DateUtils.timeAgo(post.getDate()));
            else
                ((QuestionHolder) holder).questionDateText.setText(DateUtils.formatMonthDay(post.getDate()));

            // Opens PaymentBaseActivity with courseId "0" and the bundle id from
            // bundleId_primary_cat. If the stored value is not a number, parseInt throws, the
            // catch swallows it, and nothing opens.
            View.OnClickListener unlockListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", "0");
                        bundle.putInt("bundleId", Integer.parseInt(prefs.getString("bundleId_primary_cat", "0")));
                        Intent intent = new Intent(activity, PaymentBaseActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            };
            ((QuestionHolder) holder).lockToastLayout.setOnClickListener(unlockListener);

            // Posts with content are drawn as HTML in the WebView, and the plain TextView is
            // hidden.
            if (!TextUtils.isEmpty(post.getContent())) {
                String htmlContent = post.getContent();
                // Images are capped at the WebView width: class="uploadedImage" becomes a
                // max-width style, and every "<img " gets one. For example, <img src="a.png">
                // becomes <img style="max-width: 100%" src="a.png">.
                String replace = htmlContent
                        .replace(
                                "class=\"uploadedImage\"",
                                "style=\"max-width: 100%\""
                        )
                        .replace(
                                "<img ",
                                "<img style=\"max-width: 100%\" "
                        );
                String cleanString = replace
                        .replaceAll(
                                "\"",
                                "\""
                        );
                ((QuestionHolder) holder).questionText.setVisibility(View.GONE);
                ((QuestionHolder) holder).webView.setVisibility(View.VISIBLE);
                ((QuestionHolder) holder).webView.loadUrl("about:blank");
                // The page links solution.css relative to the base URL and sets the body text and
                // background to the theme colours. The question is wrapped in <b>; answers are
                // not.
                String styledHtml = "<link rel='stylesheet' type='text/css' href='solution.css' />"
                        + "<style> body {"
                        + "color: " + textColorHex + "; "
                        + "background-color: " + backgroundColorHex
                        + ";}"
                        + "</style>"
                        + " <body style='margin: 0; padding: 0'>"
                        + "<b>" + cleanString + "</b>"
                        + "</body>";

                // Black text masks to "#0", which leaves "color: #0;" in the style, and this line
                // turns it into "#000;". The replace runs over the whole page, so a literal "#0;"
                // inside the post changes too.
                String updatedHtml = styledHtml.replace("#0;", "#000;");
                ((QuestionHolder) holder).webView.loadDataWithBaseURL("file:///android_asset/", updatedHtml, "text/html; charset=utf-8", "UTF-8", "");

                // Content with links gets a WebViewClient that routes navigation. Content without
                // links instead gets a touch handler that opens the whole post on a tap.
                if (post.getContent().contains("href")) {
                    // Own links are handled by the app; only short links load inside the WebView
                    ((QuestionHolder) holder).webView.setWebViewClient(new WebViewClient() {
                        // Returning true stops the WebView from loading the URL. Links to the
                        // app's own host or one of its subdomains go to openLink. Links to the
                        // short-link host return false and load in place. Any other host returns
                        // true and is not opened at all.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            Uri uri = request.getUrl();
                            if (isHostOf(uri, "studynest.example")) {
                                Activity activity = QuestionAnswerAdapter.this.activity;
                                CommonUtil.Companion.openLink(uri, activity, "Question Screen");
                                return true;
                            }
                            return !isHostOf(uri, "studynest-links.example");
                        }

                        // Older API levels call this String overload instead; it parses the URL
                        // and applies the same host rules.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Uri parse = Uri.parse(url);
                            if (isHostOf(parse, "studynest.example")) {
                                Activity activity = QuestionAnswerAdapter.this.activity;
                                CommonUtil.Companion.openLink(parse, activity, "Question Screen");
                                return true;
                            }
                            return !isHostOf(parse, "studynest-links.example");
                        }
                    });
                } else {
                    ((QuestionHolder) holder).webView.setOnTouchListener(new View.OnTouchListener() {
                        // Every event is consumed by returning true, so the WebView itself never
                        // scrolls or follows links; only a short press acts.
                        @Override
                        public final boolean onTouch(View view, MotionEvent event) {
                            String st;
                            // ACTION_DOWN only records the time, in the adapter-wide
                            // lastTouchTime.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                lastTouchTime = System.currentTimeMillis();
                                return true;
                            }
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                // The limit is the system tap timeout plus 50 ms. With a 100 ms
                                // timeout, a release 140 ms after the press opens the post, and a
                                // release at 200 ms does nothing.
                                long currentTime = System.currentTimeMillis();
                                // A quick press and release counts as a tap
                                if (currentTime - lastTouchTime <= ViewConfiguration.getTapTimeout() + 50) {
                                    try {
                                        if (post.getContent().contains("href")) {
                                            st = post.getContent().substring(post.getContent().indexOf("href=\""),
                                                    post.getContent().indexOf("\"", post.getContent().indexOf("href=\"") + 6));
                                            Uri parse = Uri.parse(st);
                                            Activity activity = QuestionAnswerAdapter.this.activity;
                                            CommonUtil.Companion.openLink(parse, activity, "Questions");
                                        } else {
                                            Activity activity = QuestionAnswerAdapter.this.activity;
                                            String html = post.getContent();
                                            CommonUtil.Companion.openHtmlContent(activity, html);
                                        }
                                        return true;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Moves, cancels and slow releases are swallowed as well.
                            return true;
                        }
                    });
                }
            }

            // Tapping the asker's name opens that user's profile by id.
            View.OnClickListener askedByListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    String userId = post.getUserId();
                    CourseNavigator.openUserProfile(activity, userId);
                }
            };
            ((QuestionHolder) holder).askedByText.setOnClickListener(askedByListener);

            // Report logs an event that depends on whether answers exist. It then shows the report
            // demo while demo_report in the show_demo preferences is false, and the report dialog
            // once that flag is true. Both get the post id with isQuestion set to true.
            View.OnClickListener reportListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (answers.size() == 1) {
                        analytics.logEvent("QuesScr_Unanswered_report_ques", null);
                    } else {
                        analytics.logEvent("QuesScr_Answered_report_ques", null);
                    }
                    boolean showDemoReport = activity.getSharedPreferences("show_demo", 0).getBoolean("demo_report", false);
                    if (!showDemoReport) {
                        String forumId = post.getPostId();
                        boolean isQuestion = true;
                        CommonUtil.Companion.showReportDemo(activity, forumId, isQuestion);
                        return;
                    }
                    String forumId = post.getPostId();
                    boolean isQuestion = true;
                    CommonUtil.Companion.showReportDialog(activity, forumId, isQuestion);
                }
            };
            ((QuestionHolder) holder).reportLayout.setOnClickListener(reportListener);

        } else if (holder instanceof AnswerHolder) {
            // In answer rows, the last entry in the list drops its divider.
            if (position != answers.size() - 1) {
                (((AnswerHolder) holder).dividerView).setVisibility(View.VISIBLE);
            } else {
                (((AnswerHolder) holder).dividerView).setVisibility(View.GONE);
            }
            // An AI answer on the current user's own question (the question at index 0 was asked
            // by this user) hides the more menu. The same test below relabels the author, swaps
            // the avatar and blocks the profile tap.
            if (post.isAiAnswer() && answers.get(0).getUserId().equals(String.valueOf(userCache.getUserLongId()))) {
                ((AnswerHolder) holder).moreButton.setVisibility(View.GONE);
            } else {
                ((AnswerHolder) holder).moreButton.setVisibility(View.VISIBLE);
            }

            // The verified badge text is shortened for long names: a label of 16 or more
            // characters uses R.string.verified, and 15 or fewer uses R.string.answer_verified. An
            // empty formatted name leaves both the name and the badge unchanged.
            String authorName = post.getUserName();
            String string = CommonUtil.Companion.formatUserName(activity, authorName);
            if (!TextUtils.isEmpty(string)) {
                if (post.isAiAnswer() && answers.get(0).getUserId().equals(String.valueOf(userCache.getUserLongId())))
                    string = "StudyNest AI";

                ((AnswerHolder) holder).answeredByText.setText(string);
                if (post.isanswervarified) {
                    ((AnswerHolder) holder).verifiedText.setVisibility(View.VISIBLE);
                    if (string.length() > 15) {
                        ((AnswerHolder) holder).verifiedText.setText(R.string.verified);
                    } else
                        ((AnswerHolder) holder).verifiedText.setText(R.string.answer_verified);
                } else
                    ((AnswerHolder) holder).verifiedText.setVisibility(View.GONE);
            }

            // The AI case gets the robot icon. Otherwise Picasso loads the avatar with http:
            // rewritten to https: and spaces turned into '+', fitted and center-cropped over a
            // placeholder.
            if (!TextUtils.isEmpty(post.getUserImage())) {
                if (post.isAiAnswer() && answers.get(0).getUserId().equals(String.valueOf(userCache.getUserLongId())))
                    ((AnswerHolder) holder).userImage.setImageResource(R.drawable.ic_robot);
                else {
                    String imagePath = post.getUserImage();
                    imagePath = imagePath.replace("http:", "https:");
                    RequestCreator requestCreator = Picasso.get().load(imagePath.replace(" ", "+"));
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.placeholder(DrawableRes2.user_icon_placeholder);
                    requestCreator.into(((AnswerHolder) holder).userImage, null);
                }
            } else {
                // With no image URL, any pending Picasso load for this recycled ImageView is
                // cancelled first, so a late result cannot replace the placeholder.
                Picasso.get().cancelRequest(((AnswerHolder) holder).userImage);
                ((AnswerHolder) holder).userImage.setImageResource(DrawableRes2.user_icon_placeholder);
            }

            // Only the last row carries the closing actions: the share-with-a-friend text and
            // listener, the answer button and the ask-AI sheet. The answer card is shown and the
            // AI card hidden only for ten or fewer entries; above ten, their visibility is not
            // changed here.
            if (position == answers.size() - 1) {
                ((AnswerHolder) holder).askFriendCard.setVisibility(View.GONE);
                // The category name comes from the question at index 0, and fromHtml renders any
                // markup in it.
                String text = "Share with a friend preparing for " + answers.get(0).getCategoryName();
                Spanned span = CommonUtil.Companion.fromHtml(text);
                ((AnswerHolder) holder).askFriendText.setText(span);
                View.OnClickListener askFriendClickListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        analytics.logEvent("QuesScr_Answered_share_with_frnd_txt", null);
                        // Shares the question with link type 29.
                        shareContent(QuestionAnswerAdapter.this, false, 29);
                    }
                };
                ((AnswerHolder) holder).askFriendCard.setOnClickListener(askFriendClickListener);
                if (answers.size() <= 10) {
                    ((AnswerHolder) holder).answerButtonCard.setVisibility(View.VISIBLE);
                    ((AnswerHolder) holder).askAiCard.setVisibility(View.GONE);
                }
                // Applies the same one-shot asner_this_question tracking as the question card,
                // then starts the answer flow.
                View.OnClickListener answerButtonClickListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        boolean asnerThisQuestion = prefs.getBoolean("asner_this_question", false);
                        if (!asnerThisQuestion) {
                            prefs.edit().putBoolean("asner_this_question", true).apply();
                            final Activity activity = QuestionAnswerAdapter.this.activity;
                            CommonUtil.Companion.trackAnswerIntent(activity);
                        }
                        analytics.logEvent("QuesScr_Answered_answer_btn", null);
                        answerQuestion(QuestionAnswerAdapter.this);
                    }
                };
                ((AnswerHolder) holder).answerButtonCard.setOnClickListener(answerButtonClickListener);

                ((AnswerHolder) holder).askAiCard.setOnClickListener(new AskAiSheetListener(this));
            } else {
                ((AnswerHolder) holder).askFriendCard.setVisibility(View.GONE);
                ((AnswerHolder) holder).answerButtonCard.setVisibility(View.GONE);
            }

            // Answer HTML goes to the WebView the same way as the question's, with three
            // differences: only "<img src" gets the width style, a fixed calc width rule is
            // stripped, and the text is not bold.
            if (!TextUtils.isEmpty(post.getContent())) {
                if (!TextUtils.isEmpty(post.getContent())) {
                    String htmlContent = post.getContent();
                    String replace = htmlContent
                            .replace(
                                    "class=\"uploadedImage\"",
                                    "style=\"max-width: 100%\""
                            )
                            .replace(
                                    "<img src",
                                    "<img style=\"max-width: 100%\" src"
                            );
                    String cleanString = replace
                            .replaceAll(
                                    "\"",
                                    "\""
                            );
                    // Removes only the exact declaration "width: calc(100% - 55px);"; other calc
                    // widths stay.
                    if (cleanString.contains("calc")) {
                        cleanString = cleanString.replace("width: calc(100% - 55px);", "");
                    }

                    ((AnswerHolder) holder).answerWebView.loadUrl("about:blank");

                    String styledHtml = "<link rel='stylesheet' type='text/css' href='solution.css' />"
                            + "<style> body {"
                            + "color: " + textColorHex + "; "
                            + "background-color: " + backgroundColorHex
                            + ";}"
                            + "</style>"
                            + " <body style='margin: 0; padding: 0'>"
                            + cleanString
                            + "</body>";

                    styledHtml = styledHtml.replace("#0;", "#000;");
                    ((AnswerHolder) holder).answerWebView.loadDataWithBaseURL("file:///android_asset/", styledHtml, "text/html; charset=utf-8", "UTF-8", "");

                    (((AnswerHolder) holder).answerWebView).setVisibility(View.VISIBLE);
                    (((AnswerHolder) holder).answerText).setVisibility(View.GONE);

                    // Clearing the touch listener matters because holders are reused. A row that
                    // earlier held link-free content would otherwise keep swallowing taps.
                    if (post.getContent().contains("href")) {
                        // Own links are handled by the app; only short links load inside the WebView
                        ((AnswerHolder) holder).answerWebView.setOnTouchListener(null);
                        ((AnswerHolder) holder).answerWebView.setWebViewClient(new WebViewClient() {
                            // Uses the same host rules as the question WebView.
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                Uri uri = request.getUrl();
                                if (isHostOf(uri, "studynest.example")) {
                                    Activity activity = QuestionAnswerAdapter.this.activity;
                                    CommonUtil.Companion.openLink(uri, activity, "Question Screen");
                                    return true;
                                }
                                return !isHostOf(uri, "studynest-links.example");
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                Uri parse = Uri.parse(url);
                                if (isHostOf(parse, "studynest.example")) {
                                    Activity activity = QuestionAnswerAdapter.this.activity;
                                    CommonUtil.Companion.openLink(parse, activity, "Question Screen");
                                    return true;
                                }
                                return !isHostOf(parse, "studynest-links.example");
                            }
                        });
                    } else {
                        ((AnswerHolder) holder).answerWebView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public final boolean onTouch(View view, MotionEvent event) {
                                String st;
                                // Uses the same tap rule as the question card (tap timeout plus 50
                                // ms) and the same shared lastTouchTime.
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    lastTouchTime = System.currentTimeMillis();
                                    return true;
                                }
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    long currentTime = System.currentTimeMillis();
                                    // A quick press and release counts as a tap
                                    if (currentTime - lastTouchTime <= ViewConfiguration.getTapTimeout() + 50) {
                                        try {
                                            if (post.getContent().contains("href")) {
                                                st = post.getContent().substring(post.getContent().indexOf("href=\""),
                                                        post.getContent().indexOf("\"", post.getContent().indexOf("href=\"") + 6));
                                                Uri parse = Uri.parse(st);
                                                Activity activity = QuestionAnswerAdapter.this.activity;
                                                CommonUtil.Companion.openLink(parse, activity, "Questions");
                                            } else {
                                                Activity activity = QuestionAnswerAdapter.this.activity;
                                                String html = post.getContent();
                                                CommonUtil.Companion.openHtmlContent(activity, html);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                                return true;
                            }
                        });
                    }

                } else {
                    String htmlContent = post.getContent().replaceAll(
                            "</*div.*?>", "");
                    Spanned formattedText = CommonUtil.Companion.fromHtml(htmlContent);
                    String cleanedText = formattedText.toString().replaceAll(
                            "\n\n", "\n");
                    (((AnswerHolder) holder).answerText).setText(cleanedText);
                    (((AnswerHolder) holder).answerText).setMovementMethod(LinkMovementMethod.getInstance());

                    (((AnswerHolder) holder).answerWebView).setVisibility(View.GONE);
                    (((AnswerHolder) holder).answerText).setVisibility(View.VISIBLE);
                }

            }

            // The label comes from the stored count string: empty or "0" shows R.string.upvote,
            // "1" shows "1 Upvote ", and "5" shows "5 upvotes ". The string must be a decimal
            // integer, because parseInt throws otherwise.
            if (!TextUtils.isEmpty(post.getUpvotes()) && !post.getUpvotes().equals("0")) {
                if (Integer.parseInt(post.getUpvotes()) > 1) {
                    String str6 = post.getUpvotes();
                    ((AnswerHolder) holder).upvoteText.setText(str6 + " upvotes ");
                } else {
                    String str7 = post.getUpvotes();
                    ((AnswerHolder) holder).upvoteText.setText(str7 + " Upvote ");
                }
            } else {
                ((AnswerHolder) holder).upvoteText.setText(R.string.upvote);
            }


            // Authors cannot upvote their own answer, so the row is made unclickable and shows the
            // plain icon.
            if (!TextUtils.isEmpty(post.getUserId()) && post.getUserId().equalsIgnoreCase(String.valueOf(userCache.getUserLongId()))) {
                ((AnswerHolder) holder).upvoteLayout.setClickable(false);
                ((AnswerHolder) holder).upvoteLayout.setFocusable(false);
                ((AnswerHolder) holder).upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote, 0, 0, 0);
            } else {
                // For an answer that is already upvoted, the tap removes the vote.
                if (post.isUpvoted()) {
                    ((AnswerHolder) holder).upvoteLayout.setClickable(true);
                    ((AnswerHolder) holder).upvoteLayout.setFocusable(true);
                    ((AnswerHolder) holder).upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_selected, 0, 0, 0);
                    ((AnswerHolder) holder).upvoteLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            int countVote;
                            // The count is lowered only when it is positive. "3" becomes 2 and
                            // reads "<upvotes> (2)" with the filled icon; "1" becomes 0 and
                            // reverts to the singular label and the plain icon.
                            if (!TextUtils.isEmpty(post.getUpvotes()) && Integer.parseInt(post.getUpvotes()) > 0) {
                                countVote = Integer.parseInt(post.getUpvotes()) - 1;
                                post.setUpvotes(String.valueOf(countVote));
                                if (countVote != 0) {
                                    ((AnswerHolder) holder).upvoteText.setText(activity.getString(R.string.upvotes) + " (" + countVote + ")");
                                    ((AnswerHolder) holder).upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_selected, 0, 0, 0);
                                } else {
                                    ((AnswerHolder) holder).upvoteText.setText(activity.getString(R.string.upvote));
                                    ((AnswerHolder) holder).upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote, 0, 0, 0);
                                }
                            }
                            post.setUpvoted(false);
                            // notifyItemChanged with a payload still reaches this two-argument
                            // onBindViewHolder, because the payload variant is not overridden
                            // here. The rebind replaces the "(n)" label with the "n upvotes "
                            // form. position is the value captured when the row was bound.
                            notifyItemChanged(position, post);
                            String forumId = post.getPostId();
                            // removeUpvote then gets the post id, and other screens hear
                            // upvote_updated over LocalBroadcastManager.
                            CommonUtil.Companion.removeUpvote(activity, forumId);
                            Intent intent = new Intent("upvote_updated");
                            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
                            broadcastManager.sendBroadcast(intent);
                        }
                    });
                } else {
                    ((AnswerHolder) holder).upvoteLayout.setClickable(true);
                    ((AnswerHolder) holder).upvoteLayout.setFocusable(true);
                    ((AnswerHolder) holder).upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote, 0, 0, 0);
                    ((AnswerHolder) holder).upvoteLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Upvoting requires a phone-verified profile. A missing or unverified
                            // profile gets the verification popup, and the upvote_updated
                            // broadcast is sent either way.
                            final UserProfile userProfile = userCache.getUserData();
                            if (userProfile == null || !userProfile.isPhoneVerified()) {
                                PhoneNumberPopup.showPhoneVerificationPopup(activity, "");
                            } else {
                                final long upvote = 300L;
                                Handler handler = new Handler();
                                Runnable runnable = new UpvoteDelayTask();
                                // UpvoteDelayTask is posted on the clicking thread's looper, 300
                                // ms later.
                                handler.postDelayed(runnable, upvote);
                                analytics.logEvent("Question_Screen_Upvote_Click", null);
                                int countVote;
                                // Empty or "0" becomes "1", and any positive count goes up by one;
                                // for example, "4" becomes 5 and reads "<upvotes> (5)".
                                if (!TextUtils.isEmpty(post.getUpvotes()) && Integer.parseInt(post.getUpvotes()) > 0) {
                                    countVote = Integer.parseInt(post.getUpvotes()) + 1;
                                    post.setUpvotes(String.valueOf(countVote));
                                    ((AnswerHolder) holder).upvoteText.setText(activity.getString(R.string.upvotes) + " (" + countVote + ")");
                                } else {
                                    post.setUpvotes("1");
                                    ((AnswerHolder) holder).upvoteText.setText(activity.getString(R.string.upvotes) + " (1)");
                                }
                                ((AnswerHolder) holder).upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_selected, 0, 0, 0);
                                post.setUpvoted(true);
                                notifyItemChanged(position, post);
                                String forumId = post.getPostId();
                                CommonUtil.Companion.addUpvote(activity, forumId);
                            }
                            Intent intent = new Intent("upvote_updated");
                            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
                            broadcastManager.sendBroadcast(intent);
                        }
                    });
                }
            }

            // The all-share row asks createWebUrl for a link with link type 25 and shares "Check
            // out this question: " followed by the URL. The progress dialog is closed in success.
            View.OnClickListener shareListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Activity activity = QuestionAnswerAdapter.this.activity;
                    String source = "Question Screen Upvote Share";
                    CommonUtil.Companion.logShareEvent(activity, source);
                    String infoText = "Sharing this answer...";

                    Activity progressActivity = activity;
                    ProgressDialogHelper.show(progressActivity, infoText);

                    CommonParams.Builder builder = new CommonParams.Builder();
                    // putParam takes the value first and the key second.
                    builder.putParam(userCache.getUserId(), "token");
                    String keyApi = "apiKey";

                    String obj = "YOUR_API_KEY";
                    builder.putParam(obj, keyApi);
                    builder.putParam(entityId, "Id");
                    builder.putParam(7, "type");
                    builder.putParam(userCache.getUserId(), "userId");

                    String catId = prefs.getString("catId", "0");
                    String catName = prefs.getString("catName", "0");

                    builder.putParam(catId, "catId");
                    builder.putParam(catName, "catName");
                    builder.putParam(25, "linkType");
                    CommonParams params = new CommonParams(builder);
                    Call<ApiResponse> call = RestClient.getApiService().createWebUrl(params.getMap());

                    call.enqueue(new ResponseResolver<ApiResponse>(activity, false, true, "CreateWebUrl", params.toString()) {
                        @Override
                        public final void onError(APIError apiError) {
                        }

                        @Override
                        public void success(ApiResponse response) {
                            ProgressDialogHelper.dismiss();
                            // An empty URL closes the progress dialog and shares nothing.
                            if (!TextUtils.isEmpty(response.getUrl())) {
                                String message = "Check out this question: " + response.getUrl();
                                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                                activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
                            }
                        }
                    });
                }

            };
            ((AnswerHolder) holder).allShareLayout.setOnClickListener(shareListener);

            // The reply count prefers the server's replyCount string and falls back to the size of
            // the replies list; for example, "4" shows "   4 ". With neither, the text is not
            // touched.
            if (!TextUtils.isEmpty(post.getReplyCount()) && !post.getReplyCount().equalsIgnoreCase("0")) {
                String count = "   " + post.getReplyCount() + " ";
                ((AnswerHolder) holder).replyText.setText(count);
            } else if (post.getReplies() != null && post.getReplies().size() != 0) {
                String count = "   " + post.getReplies().size() + " ";
                ((AnswerHolder) holder).replyText.setText(count);
            }

            if (DateUtils.timeAgo(post.getDate()) != null)
                ((AnswerHolder) holder).answerDateText.setText(DateUtils.timeAgo(post.getDate()));
            else
                ((AnswerHolder) holder).answerDateText.setText(DateUtils.formatMonthDay(post.getDate()));

            // The author row opens the profile, except for the AI answer on the user's own
            // question, where the tap does nothing.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (!post.isAiAnswer() || !answers.get(0).getUserId().equals(String.valueOf(userCache.getUserLongId()))) {
                        String userId = post.getUserId();
                        CourseNavigator.openUserProfile(activity, userId);
                    }
                }
            };
            (((AnswerHolder) holder).userActionLayout).setOnClickListener(listener);

            // The avatar forwards to the author row through performClick, so it follows the same
            // AI rule.
            AnswerAvatarClickListener listener1 = new AnswerAvatarClickListener(holder);
            (((AnswerHolder) holder).userImage).setOnClickListener(listener1);

            View.OnClickListener listener2 = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // ReplyActivity gets the answer's post id, the answer serialised with Gson,
                    // the question's HTML from index 0, and a flag to open the keyboard.
                    Bundle bundle = new Bundle();
                    analytics.logEvent("QuesScr_Answered_answer_reply", null);
                    bundle.putString("forum_id", post.getPostId());
                    bundle.putString("answer_post", new Gson().toJson(post));
                    bundle.putString("question", answers.get(0).getContent());
                    bundle.putBoolean("show_keyboard", true);
                    Intent intent = new Intent(activity, ReplyActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            };
            (((AnswerHolder) holder).replyLayout).setOnClickListener(listener2);

            // The more button gets the answer and its bind-time position.
            ReplyClickListener listener3 = new ReplyClickListener(this, post, position);
            (((AnswerHolder) holder).moreButton).setOnClickListener(listener3);

            View.OnClickListener listener4 = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Shares this answer (isReply true) with link type 26.
                    shareContent(QuestionAnswerAdapter.this, true, 26);
                }
            };
            (((AnswerHolder) holder).shareLayout).setOnClickListener(listener4);
        } else if (holder instanceof EarnHolder) {
            ((EarnHolder) holder).shareCodeText.setText("or Share Code: " + prefs.getString("user_coupon_code", ""));
            ((EarnHolder) holder).titleText.setText("Invite Friends & Learn Together");
            ((EarnHolder) holder).statementText.setText("Start a competition, discuss &\nearn StudyNest money together!");
            ((EarnHolder) holder).referImage.setVisibility(View.VISIBLE);
            ((EarnHolder) holder).referText.setText("Invite Now");
            // On the referral card, the code shown comes from user_coupon_code. Invite Now runs
            // inviteFriends, which first fetches a code when none is stored.
            View.OnClickListener listener5 = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    inviteFriends();
                }
            };
            (((EarnHolder) holder).referText).setOnClickListener(listener5);
            (((EarnHolder) holder).referImage).setImageResource(R.drawable.ic_three_men);
            prefs.getString("catName", "0");
            prefs.getString("catId", "0");
            if (userCache.getUserData() != null) {
                userCache.getUserData().getClass();
            }

        } else if (holder instanceof SolutionHolder) {
            // Fallback row for when inflation failed: the button opens the store page of the
            // system WebView package. If no activity can handle it, a toast appears, and an
            // exception finishes the host activity.
            View.OnClickListener listener6 = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        PackageManager manager = activity.getPackageManager();
                        String url = "https://play.google.com/store/apps/details?id=com.google.android.webview";
                        intent.setData(Uri.parse(url));
                        if (intent.resolveActivity(manager) != null) {
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.finish();
                    }
                }
            };
            ((SolutionHolder) holder).cardOkay.setOnClickListener(listener6);
        } else if (holder instanceof InviteHolder) {
            // The invite card's heading uses the stored category name, or an empty string when
            // none is stored.
            String catName = prefs.getString("catName", "");
            ((InviteHolder) holder).likeToUseText.setText("Invite Friends preparing\nfor " + catName);
            View.OnClickListener listener7 = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The invite text ends in a store link whose referrer is the stored coupon
                    // code; an empty code leaves the referrer empty.
                    String str = "Hey, I am using the StudyNest app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.studynest&referrer=" + (prefs != null ? prefs.getString("user_coupon_code", "") : "");
                    ClipboardManager clipboardManager = ContextCompat.getSystemService(activity, ClipboardManager.class);
                    ClipData clip = ClipData.newPlainText("label", str);

                    // The toast says "Copied" even when no clipboard service was returned.
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clip);
                    }
                    Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
                }
            };
            ((InviteHolder) holder).copyCodeView.setOnClickListener(listener7);

            View.OnClickListener listener8 = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FirebaseAnalytics.getInstance(activity);
                    // The share button runs the same invite flow as the referral card.
                    inviteFriends();
                }
            };
            ((InviteHolder) holder).shareCodeView.setOnClickListener(listener8);

            ((InviteHolder) holder).cardView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Inflates the layout for the view type; type 2 and any unknown type get the answer layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        try {
            if (viewType == 1) {
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_question, parent, false);
                return new QuestionHolder(v1);
            } else if (viewType == 3) {
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_invite_and_earn, parent, false);
                return new InviteHolder(v1);
            } else if (viewType == 5) {
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_emoney_referral, parent, false);
                return new EarnHolder(v1);
            } else {
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_answer, parent, false);
                return new AnswerHolder(v1);
            }
        } catch (Exception e) {
            // Fallback layout without a WebView
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_solution_no_webview, parent, false);
            // Any exception while inflating, whatever the view type, yields this holder. Its
            // cardOkay is assigned here because the constructor does not look it up.
            SolutionHolder holder = new SolutionHolder(v1);
            holder.cardOkay = v1.findViewById(R.id.cvOkay);
            return holder;
        }
    }

    /**
     * Wipes a row's WebView when RecyclerView recycles it. The cache mode is changed and an empty
     * document loaded, then the cache (disk files included), form data, history, find matches and
     * SSL choices are cleared, so the next binding starts from nothing.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof QuestionHolder) {
            if ((((QuestionHolder) holder)).webView != null) {
                ListViewUtil.release();
                (((QuestionHolder) holder)).webView.getSettings().setCacheMode(2);
                (((QuestionHolder) holder)).webView.loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "");
                (((QuestionHolder) holder)).webView.clearCache(true);
                (((QuestionHolder) holder)).webView.clearFormData();
                (((QuestionHolder) holder)).webView.clearHistory();
                (((QuestionHolder) holder)).webView.clearMatches();
                (((QuestionHolder) holder)).webView.clearSslPreferences();
            }
        } else if (holder instanceof AnswerHolder) {
            if ((((AnswerHolder) holder)).answerWebView != null) {
                ListViewUtil.release();
                (((AnswerHolder) holder)).answerWebView.getSettings().setCacheMode(2);
                (((AnswerHolder) holder)).answerWebView.loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "");
                (((AnswerHolder) holder)).answerWebView.clearCache(true);
                (((AnswerHolder) holder)).answerWebView.clearFormData();
                (((AnswerHolder) holder)).answerWebView.clearHistory();
                (((AnswerHolder) holder)).answerWebView.clearMatches();
                (((AnswerHolder) holder)).answerWebView.clearSslPreferences();
            }
        }
    }

    /**
     * Views of the item_view_answer layout. The last-row cards (ask friend, answer button, ask AI)
     * exist in every answer row and are toggled during binding.
     */
    public static final class AnswerHolder extends RecyclerView.ViewHolder {
        public final LinearLayout replyLayout, upvoteLayout, shareLayout;
        public final LinearLayout allShareLayout;
        public final TextView answeredByText, verifiedText, answerDateText, replyText;
        public final TextView upvoteText, answerText, askFriendText;
        public final WebView answerWebView;
        public final CardView askFriendCard, answerButtonCard, askAiCard;
        public final LinearLayout userActionLayout;
        public final ImageView moreButton;
        public final View dividerView;
        public final ImageView userImage;

        public AnswerHolder(View view) {
            super(view);
            dividerView = view.findViewById(R.id.view2);
            moreButton = view.findViewById(R.id.ivMore);
            userImage = view.findViewById(R.id.ivUserImage);
            TextView tagView = view.findViewById(R.id.tvTag);
            TextView bulletView = view.findViewById(R.id.tvBullet);
            TextView answerStatementView = view.findViewById(R.id.tvAnswerStatement);
            answeredByText = view.findViewById(R.id.tvAnsweredBy);
            verifiedText = view.findViewById(R.id.tvVerified);
            answerDateText = view.findViewById(R.id.tvAnswerDate);
            replyText = view.findViewById(R.id.tvReply);
            upvoteText = view.findViewById(R.id.tvUpvote);
            answerText = view.findViewById(R.id.tvAnswer);
            TextView peopleView = view.findViewById(R.id.tvPeople);
            askFriendText = view.findViewById(R.id.tvAskFriend);
            replyLayout = view.findViewById(R.id.llReply);
            upvoteLayout = view.findViewById(R.id.llUpvote);
            LinearLayout noAnswerLayoutView = view.findViewById(R.id.llNoAnswer);
            userActionLayout = view.findViewById(R.id.llUserAction);
            LinearLayout answerLayoutView = view.findViewById(R.id.llAnswer);
            shareLayout = view.findViewById(R.id.llShare);
            allShareLayout = view.findViewById(R.id.llAllShare);
            answerWebView = view.findViewById(R.id.wvAnswer);
            WebView questionWebView = view.findViewById(R.id.wvQuestion);
            askFriendCard = view.findViewById(R.id.cvAskFriend);
            answerButtonCard = view.findViewById(R.id.cvAnswerButton);

            askAiCard = view.findViewById(R.id.cvAskAi);
        }
    }

    /**
     * Views of the referral banner, filled entirely in onBindViewHolder.
     */
    public static final class EarnHolder extends RecyclerView.ViewHolder {
        public final TextView titleText, statementText, referText;
        public final ImageView referImage;
        public final TextView shareCodeText;

        public EarnHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tvAlertTitle);
            statementText = view.findViewById(R.id.tvStatement);
            referText = view.findViewById(R.id.tvRefer);
            referImage = view.findViewById(R.id.ivRefer);
            shareCodeText = view.findViewById(R.id.tvShareCode);
        }
    }

    /**
     * Views of the invite banner, filled entirely in onBindViewHolder.
     */
    public static final class InviteHolder extends RecyclerView.ViewHolder {
        public final TextView likeToUseText, copyCodeView, shareCodeView;
        public final CardView cardView;

        public InviteHolder(View view) {
            super(view);
            likeToUseText = view.findViewById(R.id.tvLikeToUSe);
            copyCodeView = view.findViewById(R.id.tvCopyCode);
            shareCodeView = view.findViewById(R.id.tvShareCode);
            cardView = view.findViewById(R.id.clMainView);
        }
    }

    /**
     * Holder for the no-WebView fallback. cardOkay is not final because onCreateViewHolder sets it
     * after construction.
     */
    public static final class SolutionHolder extends RecyclerView.ViewHolder {
        public CardView cardOkay;

        public SolutionHolder(View view) {
            super(view);
        }
    }

    /**
     * Shares the invite text built around the user's coupon code. With no stored code, it requests
     * one; CouponCodeCallback saves the code and calls this method again, which then takes the
     * share branch. An empty server reply stops there, so the two never loop.
     */
    public final void inviteFriends() {

        String couponCode = prefs.getString("user_coupon_code", "");
        if (TextUtils.isEmpty(couponCode)) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(userCache.getUserId(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            CommonParams params = new CommonParams(builder);
            RestClient.getApiService().getUserSpecificCouponCode(params.getMap()).enqueue(new CouponCodeCallback(this, activity));
        } else {
            // The code is read again before sharing; if it is empty, the user sees a generic error
            // toast.
            String couponCode1 = prefs.getString("user_coupon_code", "");
            if (!TextUtils.isEmpty(couponCode1)) {
                String url = "Hey, I am using the StudyNest app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.studynest&referrer=" + prefs.getString("user_coupon_code", "");
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.TEXT", url);
                activity.startActivity(Intent.createChooser(sendIntent, "Share using"));
            } else {
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A user who already has an answer here is asked about editing it. Otherwise only
     * phone-verified users continue to the host's answer screen through the listener, and everyone
     * else gets the verification popup.
     */
    public static void answerQuestion(QuestionAnswerAdapter adapter) {

        ForumPost forumPostToEdit = new ForumPost();
        boolean userAnswer = false;
        // Scans every entry, the question included, for the first type-3 entry by the current
        // user, stopping at that match. forumPostToEdit stays a new empty ForumPost when none is
        // found.
        Iterator<ForumPost> iterator = adapter.answers.iterator();
        while (true) {
            boolean result = iterator.hasNext();
            if (!result) {
                break;
            }
            ForumPost nextAnswer = iterator.next();
            if (nextAnswer.getType() == 3 && nextAnswer.getUserId().equals(String.valueOf(adapter.userCache.getUserLongId()))) {
                forumPostToEdit = nextAnswer;
                userAnswer = true;
                break;
            }
        }

        Activity activity = adapter.activity;
        if (userAnswer) {
            // The dialog's callback gets the found answer itself, the same object that answers
            // holds.
            new DoubleButtonDialog(activity).showDoubleDialog(null, activity.getString(R.string.edit_answer_message), "Yes", "No", false, new EditAnswerConfirmListener(adapter, forumPostToEdit));
        } else {
            UserProfile user = adapter.userCache.getUserData();
            if (user != null && user.isPhoneVerified()) {
                // The question at index 0 supplies the content passed to the host.
                ForumPost first = adapter.answers.get(0);
                boolean asnerThisQuestion = adapter.prefs.getBoolean("asner_this_question", false);
                if (!asnerThisQuestion) {
                    adapter.prefs.edit().putBoolean("asner_this_question", true).apply();
                    CommonUtil.Companion.trackAnswerIntent(activity);
                }
                if (adapter.listener != null) {
                    adapter.listener.onAnswerSelected(first.getContent());
                }

            } else {
                PhoneNumberPopup.showPhoneVerificationPopup(activity, "Please verify your number to post an image. Only Verified users can post answers.");
            }
        }

    }

    /**
     * Asks editForumDetails for the post by PostId. EditPostCallback then opens the edit dialog
     * with the returned content.
     */
    public static void submitEditedPost(QuestionAnswerAdapter adapter, ForumPost selectedForumPost) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(adapter.userCache.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(selectedForumPost.getPostId(), "PostId");
        CommonParams params = new CommonParams(builder);
        Call<ApiResponse> call = RestClient.getApiService().editForumDetails(params.getMap());
        call.enqueue(new EditPostCallback(adapter, adapter.activity, params.toString(), selectedForumPost));
    }

    /**
     * Requests a share link for the question (type 7, entityId as Id) and hands the question text,
     * isReply and linkType to ShareLinkCallback. Link types in this adapter: 26 answer share, 27
     * owner sharing an unanswered question, 28 ask-a-friend, 29 answered-question share. The
     * callback closes the progress dialog opened here, on success or on error.
     */
    public static void shareContent(final QuestionAnswerAdapter adapter, final boolean isReply, final int linkType) {
        final Activity activity = adapter.activity;
        String infoText;
        if (isReply) {
            infoText = "Sharing this answer...";
        } else {
            infoText = "Sharing this question...";
        }
        ProgressDialogHelper.show(activity, infoText);
        String methodToGetNumericValue;
        // The share message carries the question's text with HTML stripped. With an empty list
        // this text is empty, and the message is just the lead and the URL.
        if (adapter.answers.size() >= 1) {
            String questionContent = adapter.answers.get(0).getContent();
            methodToGetNumericValue = CommonUtil.Companion.stripHtml(questionContent);
        } else {
            methodToGetNumericValue = "";
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(adapter.userCache.getUserId(), "token");
        String entityId = adapter.entityId;
        builder.putParam(entityId, "Id");
        builder.putParam(7, "type");
        builder.putParam(adapter.userCache.getUserId(), "userId");
        String catId = adapter.prefs.getString("catId", "0");
        builder.putParam(catId, "catId");
        String catName = adapter.prefs.getString("catName", "0");
        builder.putParam(catName, "catName");
        builder.putParam(linkType, "linkType");
        CommonParams params = new CommonParams(builder);
        Call<ApiResponse> params1 = RestClient.getApiService().createWebUrl(params.getMap());
        params1.enqueue(new ShareLinkCallback(adapter, activity, params.toString(), methodToGetNumericValue, isReply, linkType));
    }

    /**
     * The EditText starts with the post's HTML rendered through fromHtml, so the user edits text
     * rather than markup. OK saves through EditPostSaveListener, Cancel dismisses, and
     * setCancelable(false) blocks dismissal by back press or outside tap.
     */
    public static void showEditDialog(QuestionAnswerAdapter adapter, ForumPost selectedForumPost) {
        Activity activity = adapter.activity;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_answer, null);
        final EditText editText = inflate.findViewById(R.id.etUserInput);
        String content = selectedForumPost.getContent();
        editText.setText(CommonUtil.Companion.fromHtml(content));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Edit your post");
        builder.setView(inflate);
        final ForumPost selectedForumPost1 = selectedForumPost;
        builder.setPositiveButton(R.string.okay, new EditPostSaveListener(adapter, editText, selectedForumPost1));
        builder.setNegativeButton(R.string.cancel, new EditPostCancelListener());
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * True when the URI's host equals domain or is a subdomain of it, ignoring case. For domain
     * "d", host "Sub.D" lowercases to "sub.d", ends with ".d" and matches, while "xd" does not,
     * because the dot is required. A null URI, or a URI without a host, gives false.
     */
    private static boolean isHostOf(Uri uri, String domain) {
        String host = uri == null ? null : uri.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(domain) || host.endsWith("." + domain);
    }

    // The row count and refresh under the names the question screen uses (QuestionActivity,
    // PostDetailsResolver): the screen shows the first answers and widens the list on "view all".
    public int getVisibleCount() {
        return itemCount;
    }

    /**
     * Neither setter notifies RecyclerView, so call refreshItems afterwards to make it read
     * getItemCount again.
     */
    public void setVisibleCount(int count) {
        this.itemCount = count;
    }

    public void setItemCount(int count) {
        this.itemCount = count;
    }

    /**
     * Rebinds every row, which reloads each row's HTML.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    /**
     * An answer's "more" button: the answer's author gets edit and delete, everyone else follow
     * (or unfollow) the author and report.
     */
    public static final class ReplyClickListener implements View.OnClickListener {
        public final QuestionAnswerAdapter adapter;
        public final ForumPost answer;
        /**
         * Adapter position of the answer row, taken when it was bound.
         */
        public final int position;

        public ReplyClickListener(QuestionAnswerAdapter adapter, ForumPost answer, int position) {
            this.adapter = adapter;
            this.answer = answer;
            this.position = position;
        }

        /**
         * The owner test compares getUserLongId as a string with the answer's userId. When the
         * author is already followed, the follow item is titled R.string.following, and the click
         * listener is told the current follow state.
         */
        @Override
        public void onClick(View view) {
            androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(adapter.activity, view);
            boolean own = String.valueOf(adapter.userCache.getUserLongId()).equals(answer.getUserId());
            if (own) {
                popup.getMenuInflater().inflate(R.menu.menu_answer_own, popup.getMenu());
                popup.setOnMenuItemClickListener(new AnswerMenuEditDeleteListener(this));
            } else {
                popup.getMenuInflater().inflate(R.menu.menu_answer_other, popup.getMenu());
                if (answer.isFollowing()) {
                    popup.getMenu().findItem(R.id.action_follow).setTitle(R.string.following);
                }
                popup.setOnMenuItemClickListener(new AnswerMenuFollowReportListener(this, answer.isFollowing()));
            }
            popup.show();
        }
    }

    /** The "ask AI" card: a sheet with the free questions left and the button to ask (AskAiClickListener). */
    public static final class AskAiSheetListener implements View.OnClickListener {
        public final QuestionAnswerAdapter adapter;

        public AskAiSheetListener(QuestionAnswerAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Builds a new bottom sheet on every tap. The subtitle shows freeAttemptsForAi (15 when
         * never stored), so 4 gives "4 Free Questions Available", and it is hidden for subscribed
         * users. The ask button receives the sheet and the subtitle view.
         */
        @Override
        public void onClick(View view) {
            com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                    new com.google.android.material.bottomsheet.BottomSheetDialog(adapter.activity);
            dialog.setContentView(LayoutInflater.from(adapter.activity).inflate(R.layout.bottom_dialog_ask_question_option, null));
            TextView freeQuestions = dialog.findViewById(R.id.tvSubtitle);
            int left = adapter.prefs.getInt("freeAttemptsForAi", 15);
            if (freeQuestions != null) {
                if (adapter.userCache.isSubscribed()) {
                    freeQuestions.setVisibility(View.GONE);
                } else {
                    freeQuestions.setVisibility(View.VISIBLE);
                    freeQuestions.setText(left + " Free Questions Available");
                }
            }
            View askButton = dialog.findViewById(R.id.llAskQues);
            if (askButton != null) {
                askButton.setOnClickListener(new AskAiClickListener(this, dialog, freeQuestions));
            }
            dialog.show();
        }
    }

    /** A tap on an answer's picture opens its author's profile, as the name row does. */
    public static final class AnswerAvatarClickListener implements View.OnClickListener {
        public final RecyclerView.ViewHolder holder;

        public AnswerAvatarClickListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        /**
         * holder must be an AnswerHolder, because the cast fails for any other type.
         */
        @Override
        public void onClick(View view) {
            ((AnswerHolder) holder).userActionLayout.performClick();
        }
    }

    /** The user's coupon code, fetched before inviting friends: stored, then the invite is shared. */
    public static final class CouponCodeCallback extends ResponseResolver<ApiResponse> {
        public final QuestionAnswerAdapter adapter;

        public CouponCodeCallback(QuestionAnswerAdapter adapter, Activity activity) {
            super(activity, "GetUserSpecificCouponCode");
            this.adapter = adapter;
        }

        /**
         * A reply with a code is stored and inviteFriends runs again. A null or empty code leaves
         * nothing stored and ends the flow.
         */
        @Override
        public void success(ApiResponse response) {
            if (response != null && !TextUtils.isEmpty(response.getCouponCode())) {
                adapter.prefs.edit().putString("user_coupon_code", response.getCouponCode()).apply();
                adapter.inviteFriends();
            }
        }

        @Override
        public void onError(APIError error) {
        }
    }

    /** "You already answered; edit your answer?": yes opens the answer for editing. */
    public static final class EditAnswerConfirmListener implements DoubleButtonDialog.DoubleDialogCallback {
        public final QuestionAnswerAdapter adapter;
        public final ForumPost post;

        public EditAnswerConfirmListener(QuestionAnswerAdapter adapter, ForumPost post) {
            this.adapter = adapter;
            this.post = post;
        }

        @Override
        public void onNegative() {
            // Runs submitEditedPost for the user's existing answer.
            submitEditedPost(adapter, post);
        }

        @Override
        public void onPositive() {
        }
    }

    /** The post's editable text (editForumDetails): the edit dialog opens with it. */
    public static final class EditPostCallback extends ResponseResolver<ApiResponse> {
        public final QuestionAnswerAdapter adapter;
        public final ForumPost post;

        public EditPostCallback(QuestionAnswerAdapter adapter, Activity activity, String params, ForumPost post) {
            super(activity, true, true, "EditForumDetails", params);
            this.adapter = adapter;
            this.post = post;
        }

        /**
         * Non-empty server content replaces the cached post's content, which is the same object
         * held in answers. The dialog is skipped if the activity is finishing, since showing a
         * dialog on a closing activity can fail.
         */
        @Override
        public void success(ApiResponse response) {
            if (response != null && !TextUtils.isEmpty(response.getContent())) {
                post.content = response.getContent();
            }
            if (!adapter.activity.isFinishing()) {
                showEditDialog(adapter, post);
            }
        }

        @Override
        public void onError(APIError error) {
        }
    }

    /** Saves the edited post (updateForumPost) and shows the new text in the list. */
    public static final class EditPostSaveListener implements android.content.DialogInterface.OnClickListener {
        public final QuestionAnswerAdapter adapter;
        public final EditText editText;
        public final ForumPost post;

        public EditPostSaveListener(QuestionAnswerAdapter adapter, EditText editText, ForumPost post) {
            this.adapter = adapter;
            this.editText = editText;
            this.post = post;
        }

        /**
         * The trimmed text is sent as ForumComment with the post's RootPostId and PostId, and
         * empty text sends nothing. The dialog is dismissed right after the request is enqueued,
         * before the reply arrives.
         */
        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            final String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(adapter.userCache.getUserId(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            builder.putParam(text, "ForumComment");
            builder.putParam(post.getRootPostId(), "RootPostId");
            builder.putParam(post.getPostId(), "PostId");
            CommonParams params = new CommonParams(builder);
            RestClient.getApiService().updateForumPost(params.getMap()).enqueue(
                    new ResponseResolver<ApiResponse>(adapter.activity, true, true, "UpdateForumPost", params.toString()) {
                        @Override
                        public void success(ApiResponse response) {
                            // On success the post keeps the plain edited text, not HTML, and
                            // notifyDataSetChanged rebinds every row to show it.
                            post.content = text;
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(APIError error) {
                        }
                    });
            dialog.dismiss();
        }
    }

    /** Closes the edit dialog without saving. */
    public static final class EditPostCancelListener implements android.content.DialogInterface.OnClickListener {
        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /** The share link of the question or answer: offered to a share chooser with the question's text. */
    public static final class ShareLinkCallback extends ResponseResolver<ApiResponse> {
        public final QuestionAnswerAdapter adapter;
        public final String questionText;
        public final boolean isReply;
        public final int linkType;

        public ShareLinkCallback(QuestionAnswerAdapter adapter, Activity activity, String params, String questionText, boolean isReply, int linkType) {
            super(activity, false, true, "CreateWebUrl", params);
            this.adapter = adapter;
            this.questionText = questionText;
            this.isReply = isReply;
            this.linkType = linkType;
        }

        /**
         * The share text is "Check out this answer: " or "Check out this question: ", then the
         * question text and a newline if there is one, then the URL. For example, question "What
         * is x?" and URL U give "Check out this question: What is x?\nU". A null or empty URL
         * shares nothing, though the progress dialog is already closed.
         */
        @Override
        public void success(ApiResponse response) {
            ProgressDialogHelper.dismiss();
            if (response == null || TextUtils.isEmpty(response.getUrl())) {
                return;
            }
            String lead = isReply ? "Check out this answer: " : "Check out this question: ";
            String text = (TextUtils.isEmpty(questionText) ? lead : lead + questionText + "\n") + response.getUrl();
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            adapter.activity.startActivity(Intent.createChooser(send, "Share using"));
        }

        @Override
        public void onError(APIError error) {
            // A failed request only closes the progress dialog.
            ProgressDialogHelper.dismiss();
        }
    }

    /** Runs 300 ms after an upvote tap; the vote itself is drawn and sent at once. */
    public static final class UpvoteDelayTask implements Runnable {
        @Override
        public void run() {
        }
    }
}
