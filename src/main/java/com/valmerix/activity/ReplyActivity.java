/*
 * Shows one forum answer with its replies and lets the user post a reply. onCreate reads the forum
 * id, keyboard flag, question title and the answer post (as JSON) from the intent extras. It binds
 * the answer's author, body, upvotes, reply count, date and follow or more controls, then calls
 * loadReplies. loadReplies fetches replies for forumId into the shared replies list that
 * ReplyAdapter renders. The submit button posts a URL-encoded reply tied to the answer's root and
 * post ids through SaveReplyResolver.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.DrawableRes2;
import com.valmerix.adapter.ReplyAdapter;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CircleTransform;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateUtils;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.truecaller.android.sdk.oAuth.TcSdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ReplyActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set to this in onCreate so listeners and helpers such as PhoneNumberPopup can reach the
     * activity.
     */
    public ReplyActivity self;
    public SharedPreferences preferences;
    public UserCacheManager userCacheManager;
    public ImageView moreButton, submitButton, userImageView;
    public TextView placeholderText, answeredByText, answerText, upvoteText, answerDateText, followText, replyCountText;
    public RelativeLayout placeholderLayout;
    public LinearLayout upvoteLayout, replyLayout, reportLayout, userActionLayout, answerLayout;

    public WebView answerWebView;
    public String forumId;
    public EditText replyEditText;
    public ReplyAdapter repliesAdapter;
    /**
     * The same list instance is handed to the adapter in onCreate, and later updates only clear
     * and refill it. Assigning a new list after onCreate would leave the adapter showing the old
     * one.
     */
    public ArrayList<ForumPost> replies;
    public ProgressWheel progressWheel;
    /**
     * Read from the intent. It is used and reset to false after the first successful load, so the
     * keyboard opens at most once.
     */
    public boolean showKeyboard;
    /**
     * Set only when the intent carries extras. The binding in onCreate reads it with no null
     * check, so callers are expected to pass extras.
     */
    public ForumPost answerPost;

    /**
     * Empties the list, shows the placeholder with loading text and the spinning wheel, then posts
     * CourseActionHandler(self, 0) to run 2000 ms later on the calling thread's looper.
     */
    public static void showLoading(ReplyActivity self) {
        self.replies.clear();
        self.repliesAdapter.notifyDataSetChanged();
        self.placeholderLayout.setVisibility(View.VISIBLE);

        self.placeholderText.setText(CommonUtil.Companion.getLoadingText(self));

        self.progressWheel.startSpinning();
        self.progressWheel.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new CourseActionHandler(self, 0), 2000);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        CommonUtil.Companion.setupActivity(this);
        setContentView(R.layout.activity_reply);
        userCacheManager = new UserCacheManager(this);
        replies = new ArrayList<>();

        this.self = this;
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        // The reply_a_question flag makes handleFirstReplyVisit run only on the first visit. It is
        // saved with apply, which writes asynchronously.
        if (!preferences.getBoolean("reply_a_question", false)) {
            CommonUtil.Companion.handleFirstReplyVisit(self);
            preferences.edit().putBoolean("reply_a_question", true).apply();
        }

        Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf");

        String question = null;
        if (getIntent().getExtras() != null) {
            forumId = getIntent().getExtras().getString("forum_id", "");
            showKeyboard = getIntent().getExtras().getBoolean("show_keyboard", false);
            question = getIntent().getExtras().getString("question", "");

            // The default is a serialized empty ForumPost, so a missing answer_post extra still
            // yields a non-null object with default fields.
            String strP = new Gson().toJson(new ForumPost());
            answerPost = new Gson().fromJson(getIntent().getExtras().getString("answer_post", strP), new TypeToken<ForumPost>() {
            }.getType());
        }

        ImageView ivBackButton = findViewById(R.id.ivBackButton);
        ivBackButton.setVisibility(View.VISIBLE);
        ivBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                CommonUtil.Companion.hideKeyboard(ReplyActivity.this, replyEditText);
                finish();
            }
        });

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.VISIBLE);

        // A non-empty question is rendered from HTML as the title; otherwise the generic replies
        // label is used.
        if (!TextUtils.isEmpty(question)) {
            tvTitle.setText(CommonUtil.Companion.fromHtml(question));
        } else {
            tvTitle.setText(R.string.replies);
        }

        moreButton = findViewById(R.id.ivMore2);
        followText = findViewById(R.id.tvFollow);
        // followButton refers to the same view as followText.
        followButton = followText;
        upvoteLayout = findViewById(R.id.llUpvote);
        replyLayout = findViewById(R.id.llReply);
        reportLayout = findViewById(R.id.llReport2);
        answerLayout = findViewById(R.id.llAnswerLayout);
        userActionLayout = findViewById(R.id.llUserAction);
        answerWebView = findViewById(R.id.wvAnswer);
        userImageView = findViewById(R.id.ivUserImage);
        RecyclerView recyclerView = findViewById(R.id.rvReplies);
        recyclerView.setNestedScrollingEnabled(false);
        placeholderLayout = findViewById(R.id.rlPlaceholder);
        placeholderText = findViewById(R.id.tvPlaceholder);
        replyCountText = findViewById(R.id.tvReply);
        answerText = findViewById(R.id.tvAnswer);
        answeredByText = findViewById(R.id.tvAnsweredBy);
        upvoteText = findViewById(R.id.tvUpvote);
        answerDateText = findViewById(R.id.tvAnswerDate);
        submitButton = findViewById(R.id.ivSubmit);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserProfile userProfile = userCacheManager.getUserProfile();
                // A missing or unverified profile opens the phone-number popup and sends nothing.
                if (userProfile == null || !userProfile.isVerified()) {
                    PhoneNumberPopup.show(self, "");
                    return;
                }
                String reply = replyEditText.getText().toString().trim();
                // Text that is empty after trimming is ignored, and the button stays enabled.
                if (TextUtils.isEmpty(reply)) {
                    return;
                }
                // The button is disabled to stop repeat taps while the request is pending. The
                // text watcher enables it again on the next edit.
                submitButton.setEnabled(false);

                try {
                    // Double newlines become <br> before encoding. For example, "a\n\nb" becomes
                    // "a<br>b" and is sent as "a%3Cbr%3Eb". Single newlines are sent as %0A. If
                    // encoding throws, reply keeps its trimmed text without the <br> replacement.
                    reply = URLEncoder.encode(reply.replaceAll("\n\n", "<br>"), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                CommonParams.Builder rootPostObj = new CommonParams.Builder();
                // The builder takes the value first and the key second, and putParam follows the
                // same order.
                rootPostObj.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                rootPostObj.putParam(reply, "PostMessage");
                // RootPostId and ParentId both come from the answer post, so the reply is attached
                // directly under that answer in its thread.
                rootPostObj.putParam(answerPost.getRootPostId(), "RootPostId");
                rootPostObj.putParam(answerPost.getPostId(), "ParentId");
                final CommonParams params = new CommonParams(rootPostObj);

                RestClient.getApiService().saveForumPostReply(params.getMap())
                        .enqueue(new SaveReplyResolver(ReplyActivity.this, ReplyActivity.this, params.toString()));
            }
        });
        replyEditText = findViewById(R.id.etReply);
        replyEditText.setFilters(new InputFilter[]{ListViewUtil.TEXT_FILTER});
        replyEditText.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable safeEditable) {
                // Any non-empty text enables submit, including whitespace only; the click handler
                // then drops it after trimming.
                submitButton.setEnabled(safeEditable.length() == 0 ? false : true);
            }
        });
        progressWheel = findViewById(R.id.progress_wheel);

        ArrayList<ForumPost> arrayList = replies;
        ReplyAdapter ReplyAdapter = new ReplyAdapter();
        ReplyAdapter.activity = this;
        ReplyAdapter.replies = arrayList;
        ReplyAdapter.userCacheManager = new UserCacheManager(this);
        repliesAdapter = ReplyAdapter;
        ReplyAdapter.listener = new ReplyAdapter.OnReplyActionListener() {
        };
        // Orientation 1 is vertical, and false keeps the normal top-to-bottom order.
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(repliesAdapter);
        ForumPost ForumPost = answerPost;
        if (!TextUtils.isEmpty(ForumPost.getUserName())) {
            answeredByText.setText(CommonUtil.Companion.formatUserName(this, ForumPost.getUserName()));
        }
        if (!TextUtils.isEmpty(ForumPost.getUserImage())) {
            String replace = ForumPost.getUserImage().replace("http:", "https:");
            RequestCreator request = Picasso.get().load(replace.replace(" ", "+"));
            request.transform(new CircleTransform(0));
            request.placeholder(DrawableRes2.user_icon_placeholder);
            request.into(userImageView, null);
        }

        if (!TextUtils.isEmpty(ForumPost.getPostMessage())) {
            // Answers with separators or images are rendered as HTML in the WebView
            if (ForumPost.getPostMessage().contains("forumsepratorstart") || ForumPost.getPostMessage().contains("<img")) {
                // The replacements make images fit the WebView width. The uploadedImage class
                // attribute becomes a max-width style, and every <img tag gets the same inline
                // style.
                String forumData = ForumPost.getPostMessage()
                        .replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                        .replace("<img ", "<img style=\"max-width: 100%\" ")
                        .replaceAll("\"", "\"");
                answerWebView.setWebViewClient(new AnswerWebViewClient(this));
                // The body is loaded as UTF-8 HTML with an empty base URL, and the plain TextView
                // is hidden in favour of the WebView.
                answerWebView.loadDataWithBaseURL("", forumData, "text/html; charset=utf-8", "UTF-8", "");
                answerWebView.setVisibility(View.VISIBLE);
                answerText.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(ForumPost.getPostMessage())) {
                    answerText.setText(CommonUtil.Companion.fromHtml(ForumPost.getPostMessage()));
                    answerText.setMovementMethod(LinkMovementMethod.getInstance());
                    answerText.setVisibility(View.VISIBLE);
                } else {
                    answerText.setVisibility(View.GONE);
                }

                answerWebView.setVisibility(View.GONE);
            }
        }
        // A count that is present and not "0" is shown with a label. For example, count "3" shows
        // "3 " plus the upvotes string when the user has upvoted, or "3 " plus the upvote string
        // otherwise. Any other count shows only the upvote label.
        if (!TextUtils.isEmpty(ForumPost.getUpvoteCount()) && !ForumPost.getUpvoteCount().equals("0")) {
            if (ForumPost.isUpvoted()) {
                upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_selected, 0, 0, 0);
                upvoteText.setText(String.format("%s " + getString(R.string.upvotes), ForumPost.getUpvoteCount()));
            } else {
                upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote, 0, 0, 0);
                upvoteText.setText(String.format("%s " + getString(R.string.upvote), ForumPost.getUpvoteCount()));
            }
        } else {
            upvoteText.setText(getString(R.string.upvote));
        }
        // The author is another user when the post's user id is empty or differs, ignoring case,
        // from the cached user id. Only those posts get a clickable upvote. On the user's own post
        // the area is inert and the icon stays unselected.
        if (TextUtils.isEmpty(ForumPost.getUserId())
                || !ForumPost.getUserId().equalsIgnoreCase(String.valueOf(userCacheManager.getUserId()))) {
            upvoteLayout.setClickable(true);
            upvoteLayout.setFocusable(true);
            upvoteText.setCompoundDrawablesWithIntrinsicBounds(ForumPost.isUpvoted() ? R.drawable.ic_upvote_selected : R.drawable.ic_upvote, 0, 0, 0);
            upvoteLayout.setOnClickListener(new ReplyUpvoteClickListener(this, ForumPost));
        } else {
            upvoteLayout.setClickable(false);
            upvoteLayout.setFocusable(false);
            upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote, 0, 0, 0);
        }

        // The server reply count is preferred. When it is empty or "0", the size of the embedded
        // replies list is used if that list is non-empty; otherwise the layout's own text stays.
        // The three leading spaces pad the number after the icon.
        if (TextUtils.isEmpty(ForumPost.getReplyCount())
                || ForumPost.getReplyCount().equalsIgnoreCase("0")) {
            if (ForumPost.getReplies() != null && ForumPost.getReplies().size() != 0) {
                replyCountText.setText("   " + ForumPost.getReplies().size());
            }
        } else {
            replyCountText.setText(String.valueOf("   ") + ForumPost.getReplyCount());
        }

        // A non-null relative time such as "2 hours ago" is shown after the answered label.
        // Otherwise the date falls back to a month-day format.
        if (DateUtils.timeAgo(ForumPost.getDate()) != null) {
            answerDateText.setText(String.format(getString(R.string.answered1) + " %s", DateUtils.timeAgo(ForumPost.getDate())));
        } else {
            answerDateText.setText(String.format(getString(R.string.answered_on) + " %s", DateUtils.formatMonthDay(ForumPost.getDate())));
        }

        userActionLayout.setOnClickListener(new CopyReplyClickListener(this, ForumPost));
        userImageView.setOnClickListener(new UserImageClickListener(this));
        replyLayout.setOnClickListener(new ReplyFocusClickListener(this));
        // This uses the same ownership test as the upvote block. Other users' answers show a
        // follow toggle with its current state and hide the more button; the user's own answers
        // show more and hide follow.
        if (TextUtils.isEmpty(ForumPost.getUserId())
                || !ForumPost.getUserId().equalsIgnoreCase(String.valueOf(userCacheManager.getUserId()))) {
            moreButton.setVisibility(View.GONE);
            followText.setVisibility(View.VISIBLE);
            if (ForumPost.isFollowing()) {
                followText.setText(R.string.following);
            } else {
                followText.setText(R.string.follow);
            }
            followText.setOnClickListener(new FollowClickListener(this, ForumPost));
        } else {
            moreButton.setVisibility(View.VISIBLE);
            followText.setVisibility(View.GONE);
        }
        // The report listener is attached regardless of who wrote the answer.
        reportLayout.setOnClickListener(new ReportClickListener(this, ForumPost));
        // Replies are loaded last, after the adapter, views and listeners used by the callbacks
        // are in place.
        loadReplies();
    }

    /**
     * The loading placeholder and spinner appear only when the list is empty, so replies already
     * shown stay visible during a reload. The request sends the token, the API key and forumId as
     * PostId.
     */
    public final void loadReplies() {
        if (replies.size() == 0) {
            placeholderLayout.setVisibility(View.VISIBLE);
            placeholderText.setText(CommonUtil.Companion.getLoadingText(this));

            progressWheel.startSpinning();
            progressWheel.setVisibility(View.VISIBLE);
        }
        CommonParams.Builder commonParamsBuilder = new CommonParams.Builder();
        commonParamsBuilder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        final CommonParams commonParams = commonParamsBuilder.add(forumId, "PostId").build();
        RestClient.getApiService().getForumReplies(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<ForumPost>>(this, "Forum_GetReplies", commonParams.toString()) {
                    @Override
                    public final void onError(APIError th) {
                        progressWheel.stopSpinning();
                        progressWheel.setVisibility(View.GONE);
                        placeholderLayout.setVisibility(View.GONE);
                        answerLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(ReplyActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success(ArrayList<ForumPost> forumPostResponse) {
                        progressWheel.stopSpinning();
                        progressWheel.setVisibility(View.GONE);
                        placeholderLayout.setVisibility(View.GONE);
                        // The keyboard is opened only when the intent asked for it, and the flag
                        // is then cleared so later reloads do not reopen it.
                        if (showKeyboard) {
                            replyEditText.requestFocus();
                            InputMethodManager inputMethodManager = (InputMethodManager) ReplyActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputMethodManager != null) {
                                inputMethodManager.showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT);
                            }
                            showKeyboard = false;
                        }
                        // The list is cleared before being refilled so it mirrors the response
                        // exactly. An empty response leaves the list empty, with the answer still
                        // shown.
                        replies.clear();
                        repliesAdapter.notifyDataSetChanged();

                        answerLayout.setVisibility(View.VISIBLE);

                        if (forumPostResponse.size() != 0) {
                            replies.addAll(forumPostResponse);
                            repliesAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only results with request code 100 are forwarded to TcSdk; every result still reaches
        // the superclass first.
        if (i == 100) {
            TcSdk.getInstance().onActivityResultObtained(this, i, i2, intent);
        }
    }


    /** The follow text under the name its click listener (FollowClickListener) uses. */
    public TextView followButton;
}
