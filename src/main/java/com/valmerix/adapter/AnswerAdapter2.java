/*
 * Renders a scrolling list of discussion answers, one TimelineItem per row, from a list the caller
 * passes in. Binding chooses per row between a TextView and a WebView for the title and body,
 * builds the upvote label and its state, and wires the row's tap targets. Taps on text and quick
 * taps on web views are funnelled into a click on the row layout, which opens the discussion.
 * Upvote taps change the item in place, rebind the row, then send the vote. A scroll listener
 * added at construction asks the screen for the next page near the end of the list, guarded by a
 * loading flag the screen must clear.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.ItemDiscussTestBinding;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class AnswerAdapter2 extends RecyclerView.Adapter {
    /**
     * Time of the last ACTION_DOWN on any title or body web view, held in one field for every row
     * and read by TapTouchListener on the following ACTION_UP.
     */
    public long lastClickTime;
    /**
     * Backing list kept by reference; getItemCount treats null as empty, and items the upvote
     * listeners change in place show their new state on rebind.
     */
    public final ArrayList<TimelineItem> items;
    public final Activity activity;
    public final FirebaseAnalytics analytics;
    public final UserCacheManager userCache;
    public final SharedPreferences preferences;
    /**
     * Read once from default preferences when the adapter is built, with "0" when the key is
     * absent, so this instance does not see later preference changes.
     */
    public final String catId;
    public final String catName;
    /**
     * Both fonts are loaded from assets once and reused on every bind of the upvote label.
     */
    public final Typeface regularFont;
    public final Typeface boldFont;
    /**
     * CSS colour strings built from resource colours with the alpha byte masked off, injected into
     * the HTML of each web view.
     */
    public final String blackColorHex;
    public final String whiteColorHex;

    public AnswerAdapter2(FragmentActivity fragmentActivity, ArrayList arrayList, RecyclerView recyclerView) {
        new DecimalFormat("#.#");
        items = arrayList;
        activity = fragmentActivity;
        analytics = FirebaseAnalytics.getInstance(fragmentActivity);
        userCache = new UserCacheManager(fragmentActivity);
        preferences = PreferenceManager.getDefaultSharedPreferences(fragmentActivity);
        catId = preferences.getString("catId", "0");
        catName = preferences.getString("catName", "0");
        regularFont = Typeface.createFromAsset(fragmentActivity.getAssets(), "fonts/lato_regular.ttf");
        boldFont = Typeface.createFromAsset(fragmentActivity.getAssets(), "fonts/lato_bold.ttf");
        StringBuilder sb = new StringBuilder("#");
        // getColor returns ARGB, the 0xFFFFFF mask keeps RGB, and toHexString drops leading zeros,
        // so opaque black 0xFF000000 becomes 0 and the string "#0", which the bind step later
        // turns into "#000".
        blackColorHex = sb.append(Integer.toHexString(ContextCompat.getColor(fragmentActivity, R.color.pure_black) & 0xFFFFFF)).toString();
        sb = new StringBuilder("#");
        whiteColorHex = sb.append(Integer.toHexString(ContextCompat.getColor(fragmentActivity, R.color.screen_bg_white) & 0xFFFFFF)).toString();
        // Paging needs findLastVisibleItemPosition, so the listener is added only for a
        // LinearLayoutManager; with any other manager the screen's listener never gets onRefresh.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new AnswerScrollListener(this, linearLayoutManager));
        }
        new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        new SimpleDateFormat("MMM dd", Locale.US);
        Calendar.getInstance();
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int position) {
        ViewHolder holder = (ViewHolder) b;
        final TimelineItem item = items.get(position);
        // Only the first row hides its divider; visibility is set both ways because holders are
        // recycled between positions.
        boolean hasExtraData = position == 0;
        if (hasExtraData) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            WebView titleWebView;
            // Images, subscripts and superscripts need HTML layout, so such titles go to the web
            // view when the layout has one, and to the TextView otherwise.
            if (item.getTitle().contains("<img") || item.getTitle().contains("<sub") || item.getTitle().contains("<sup")) {
                titleWebView = (WebView) holder.binding.titleWebView;
                if (titleWebView != null) {
                    // Images get max-width 100% so they scale to the row width; both the
                    // uploadedImage class form and a bare <img src are rewritten.
                    String text = item.getTitle().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                            .replace("<img src", "<img style=\"max-width: 100%\" src")
                            .replaceAll("\"", "\"");

                    holder.binding.titleWebView.setWebViewClient(new TitleWebViewClient(this));
                    holder.binding.titleText.setVisibility(View.GONE);
                    holder.binding.titleWebView.setVisibility(View.VISIBLE);
                    holder.binding.titleWebView.setVerticalScrollBarEnabled(false);
                    // Blanks the recycled web view before the new HTML is loaded.
                    holder.binding.titleWebView.loadUrl("about:blank");

                    // The title is wrapped with the app stylesheet, the two resource colours, a
                    // zero-margin body and bold text.
                    String webData = "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: " +
                            blackColorHex +
                            "; background-color: " +
                            whiteColorHex +
                            ";}</style> <body style='margin: 0; padding: 0'><b>" +
                            text +
                            "</b></body>";

                    // Turns the "#0" that pure black produces (see blackColorHex) into the valid
                    // CSS colour "#000".
                    webData = webData.replace("#0;", "#000;");
                    // The asset base URL lets the relative solution.css link resolve to the app's
                    // assets folder.
                    holder.binding.titleWebView.loadDataWithBaseURL("file:///android_asset/", webData, "text/html; charset=utf-8", "UTF-8", "");
                    // Quick taps on the web view become row clicks; see TapTouchListener.
                    holder.binding.titleWebView.setOnTouchListener(new TitleTouchListener(this, holder));

                } else {
                    // The layout has no title web view, so the TextView shows the parsed HTML as
                    // text instead.
                    holder.binding.titleText.setVisibility(View.VISIBLE);

                    TextView textView = holder.binding.titleText;
                    textView.setText(ListViewUtil.formatText(CommonUtil.Companion.parseHtml(item.getTitle()).toString()));
                    // LinkMovementMethod makes links inside the parsed text respond to taps.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                // A plain title shows the TextView and hides the web view, so HTML from a
                // previously bound row does not stay visible.
                holder.binding.titleText.setVisibility(View.VISIBLE);
                titleWebView = (WebView) holder.binding.titleWebView;
                if (titleWebView != null) {
                    titleWebView.setVisibility(View.GONE);
                }

                TextView textView = holder.binding.titleText;
                textView.setText(ListViewUtil.formatText(CommonUtil.Companion.parseHtml(item.getTitle()).toString()));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            // An empty title clears the text left by a recycled row.
            holder.binding.titleText.setText("");
            if (holder.binding.titleWebView != null) {
                holder.binding.titleWebView.setVisibility(View.GONE);
            }
        }
        // The upvote label, all click listeners, the date and the avatar are set only inside this
        // check, that is only for rows with a non-empty body.
        if (!TextUtils.isEmpty(item.getBody())) {
            ((LinearLayout) holder.binding.upvoteLayout).setVisibility(View.VISIBLE);
            ((LinearLayout) holder.binding.actionsLayout).setVisibility(View.VISIBLE);
            WebView bodyWebView = (WebView) holder.binding.bodyWebView;
            // Only <img sends the body to the web view; unlike the title, <sub and <sup do not.
            if (!item.getBody().contains("<img") || bodyWebView == null) {
                // Strips every opening and closing div tag, then replaces each pair of newlines
                // with one in a single pass: "a\n\nb" becomes "a\nb", and "a\n\n\n\nb" becomes
                // "a\n\nb".
                holder.binding.bodyText.setText(CommonUtil.Companion.parseHtml(item.getBody().replaceAll("</*div.*?>", "")).toString().replaceAll("\n\n", "\n"));
                holder.binding.bodyText.setMovementMethod(LinkMovementMethod.getInstance());
                holder.binding.bodyText.setVisibility(View.VISIBLE);
                if (bodyWebView != null) {
                    bodyWebView.setVisibility(View.GONE);
                }
            } else {
                String webData = item.getBody().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                        .replace("<img src", "<img style=\"max-width: 100%\" src")
                        .replaceAll("\"", "\"");
                // Same HTML preparation as the title path: blank first, then the wrapped body with
                // the stylesheet and colours.
                bodyWebView.setWebViewClient(new BodyWebViewClient(this));
                bodyWebView.setVerticalScrollBarEnabled(false);
                bodyWebView.loadUrl("about:blank");
                webData = "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: " +
                        blackColorHex +
                        "; background-color: " +
                        whiteColorHex +
                        ";}</style> <body style='margin: 0; padding: 0'><b>" +
                        webData +
                        "</b></body>";

                // Same "#0" to "#000" repair as for the title.
                webData = webData.replace("#0;", "#000;");
                ((WebView) holder.binding.bodyWebView).loadDataWithBaseURL("file:///android_asset/", webData, "text/html; charset=utf-8", "UTF-8", "");
                bodyWebView.setVisibility(View.VISIBLE);
                holder.binding.bodyText.setVisibility(View.GONE);
                // Quick taps on the body web view also become row clicks.
                bodyWebView.setOnTouchListener(new BodyTouchListener(this, holder));
            }

            TextView upvoteText = (TextView) holder.binding.upvoteText;
            // An empty count or "0" shows the plain upvote string; otherwise the count is shown in
            // brackets, e.g. "3" gives "Upvoted (3)" when isUpvoted is true and "Upvote (3)" when
            // it is false.
            if (!TextUtils.isEmpty(item.getUpvoteCount()) && !item.getUpvoteCount().equals("0")) {
                if (item.isUpvoted()) {
                    String upvoteCount = item.getUpvoteCount();
                    String countText = "Upvoted (" + upvoteCount + ")";
                    upvoteText.setText(countText);
                } else {
                    String upvoteCount = item.getUpvoteCount();
                    String countText = "Upvote (" + upvoteCount + ")";
                    upvoteText.setText(countText);
                }
            } else {
                upvoteText.setText(R.string.upvote);
            }

            // The row is the user's own answer when its user id equals the cached long id as text,
            // ignoring case; the upvote control is then made non-clickable and grey.
            if (!TextUtils.isEmpty(item.getUserId()) && item.getUserId().equalsIgnoreCase(String.valueOf(userCache.getUserLongId()))) {
                holder.binding.upvoteLayout.setClickable(false);
                holder.binding.upvoteLayout.setFocusable(false);
                upvoteText.setTypeface(regularFont);
                upvoteText.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_grey, 0, 0, 0);
            } else {
                // The listener swaps with the state: an upvoted row gets UpvotedClickListener to
                // take the vote back, any other row gets UpvoteAnswerClickListener.
                if (item.isUpvoted()) {
                    holder.binding.upvoteLayout.setClickable(true);
                    holder.binding.upvoteLayout.setFocusable(true);
                    upvoteText.setTypeface(boldFont);
                    upvoteText.setTextColor(ContextCompat.getColor(activity, R.color.text_Blue));
                    upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_blue, 0, 0, 0);
                    holder.binding.upvoteLayout.setOnClickListener(new UpvotedClickListener(this, item, holder));
                } else {
                    holder.binding.upvoteLayout.setClickable(true);
                    holder.binding.upvoteLayout.setFocusable(true);
                    upvoteText.setTypeface(regularFont);
                    upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_black, 0, 0, 0);
                    upvoteText.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                    holder.binding.upvoteLayout.setOnClickListener(new UpvoteAnswerClickListener(this, item, holder));
                }
            }
            // The row layout and the content layout both open the discussion; the title and body
            // text forward to the row layout's click, so they do the same.
            WriteUpRulesOkListener rulesListener = new WriteUpRulesOkListener(this, item);
            holder.binding.itemLayout.setOnClickListener(rulesListener);
            UserCategoriesCallback contentListener = new UserCategoriesCallback(this, item);
            holder.binding.contentLayout.setOnClickListener(contentListener);
            VideoDialogCancelListener videoListener = new VideoDialogCancelListener(holder);
            holder.binding.titleText.setOnClickListener(videoListener);
            holder.binding.bodyText.setOnClickListener(new BodyTextClickListener(holder));
            // The options control shares the answer.
            OptionsClickListener options = new OptionsClickListener(this, item);
            holder.binding.optionsLayout.setOnClickListener(options);
            // The date is formatted by CommonUtil; an empty date clears any text left by a
            // recycled row.
            if (!TextUtils.isEmpty(item.getDate())) {
                String text = CommonUtil.Companion.formatDate(activity, item.getDate());
                holder.binding.dateText.setText(text);
            } else {
                holder.binding.dateText.setText("");
            }

            // Loads the author's avatar into the row's image view.
            CommonUtil.Companion.loadUserImage(activity, holder.binding.userImage, item.getUserImage(), item.getUserImage(), "u", true);

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int position) {
        ItemDiscussTestBinding binding = null;

        try {
            binding = ItemDiscussTestBinding.inflate(activity.getLayoutInflater(), recyclerView);
        } catch (InflateException e) {
        }

        ViewHolder holder = new ViewHolder(binding.rootLayout);
        // The holder carries the binding, so onBindViewHolder and the listeners reach every view
        // through holder.binding.
        holder.binding = binding;

        return holder;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ItemDiscussTestBinding binding;

        public ViewHolder(View v) {
            super(v);
        }
    }

    // Paging, as the other discussion lists page: a screen that sets listener gets onRefresh when
    // the list is scrolled near its end, and clears loading once the page is in.
    public com.valmerix.callback.RefreshListener listener;
    /**
     * Set to true when a page is requested and cleared by the screen; while it is true, scrolling
     * asks for no more pages.
     */
    public boolean loading;
    /**
     * How many rows before the end of the list paging starts.
     */
    public final int loadThreshold = 5;

    public static final class AnswerScrollListener extends RecyclerView.OnScrollListener {
        public final AnswerAdapter2 adapter;
        public final LinearLayoutManager layoutManager;

        public AnswerScrollListener(AnswerAdapter2 adapter, LinearLayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Asks for a page when the last visible row is within loadThreshold of the end: with
            // 20 rows and the last visible row at position 15, 20 <= 15 + 5, so onRefresh fires;
            // at position 14 it does not.
            int total = layoutManager.getItemCount();
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            if (!adapter.loading && adapter.listener != null && total <= lastVisible + adapter.loadThreshold) {
                // Set before the call so scroll events that arrive while the page loads cannot
                // request the same page again.
                adapter.loading = true;
                adapter.listener.onRefresh();
            }
        }
    }

    /** Opens the discussion of a row. */
    private static void openDiscussion(AnswerAdapter2 adapter, TimelineItem item) {
        // The question id is preferred; a row without one opens by its own id.
        String id = !TextUtils.isEmpty(item.getQuestionId()) ? item.getQuestionId() : item.getId();
        CourseNavigator.openQuestion(adapter.activity, id, false, "TestDiscussion");
    }

    /** Links in the title or body web views: the app's own links open in the app. */
    public static class DiscussionWebViewClient extends android.webkit.WebViewClient {
        public final AnswerAdapter2 adapter;

        public DiscussionWebViewClient(AnswerAdapter2 adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs matching the first host string open in the app as a deep link and return true,
            // so the web view does not load them. Any other URL also returns true, which stops the
            // web view, unless it contains the second host string, in which case false lets the
            // web view load it.
            if (url.contains("learnhub.example")) {
                CommonUtil.Companion.openDeepLink(android.net.Uri.parse(url), adapter.activity, "TestDiscussion");
                return true;
            }
            return !url.contains("learnhub-links.example");
        }
    }

    public static final class TitleWebViewClient extends DiscussionWebViewClient {
        public TitleWebViewClient(AnswerAdapter2 adapter) {
            super(adapter);
        }
    }

    public static final class BodyWebViewClient extends DiscussionWebViewClient {
        public BodyWebViewClient(AnswerAdapter2 adapter) {
            super(adapter);
        }
    }

    /** A quick press and release on the title or body web view counts as a tap on the row. */
    public static class TapTouchListener implements View.OnTouchListener {
        public final AnswerAdapter2 adapter;
        public final ViewHolder holder;

        public TapTouchListener(AnswerAdapter2 adapter, ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, android.view.MotionEvent event) {
            // ACTION_DOWN records the time, and an ACTION_UP within the tap timeout plus 50 ms
            // clicks the row: with a 100 ms timeout, a release 120 ms after the press opens the
            // discussion and one at 200 ms does not.
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                adapter.lastClickTime = System.currentTimeMillis();
            } else if (event.getAction() == android.view.MotionEvent.ACTION_UP
                    && System.currentTimeMillis() - adapter.lastClickTime <= android.view.ViewConfiguration.getTapTimeout() + 50) {
                holder.binding.itemLayout.performClick();
            }
            // Returns false so the web view still handles every event itself, including scrolls
            // and link taps.
            return false;
        }
    }

    public static final class TitleTouchListener extends TapTouchListener {
        public TitleTouchListener(AnswerAdapter2 adapter, ViewHolder holder) {
            super(adapter, holder);
        }
    }

    public static final class BodyTouchListener extends TapTouchListener {
        public BodyTouchListener(AnswerAdapter2 adapter, ViewHolder holder) {
            super(adapter, holder);
        }
    }

    /** A tap on the row opens the discussion. */
    public static final class WriteUpRulesOkListener implements View.OnClickListener {
        public final AnswerAdapter2 adapter;
        public final TimelineItem item;

        public WriteUpRulesOkListener(AnswerAdapter2 adapter, TimelineItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            openDiscussion(adapter, item);
        }
    }

    /** A tap on the row's content opens the discussion. */
    public static final class UserCategoriesCallback implements View.OnClickListener {
        public final AnswerAdapter2 adapter;
        public final TimelineItem item;

        public UserCategoriesCallback(AnswerAdapter2 adapter, TimelineItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            openDiscussion(adapter, item);
        }
    }

    /** A tap on the title text acts as a tap on the row. */
    public static final class VideoDialogCancelListener implements View.OnClickListener {
        public final ViewHolder holder;

        public VideoDialogCancelListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            holder.binding.itemLayout.performClick();
        }
    }

    /** A tap on the body text acts as a tap on the row. */
    public static final class BodyTextClickListener implements View.OnClickListener {
        public final ViewHolder holder;

        public BodyTextClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            holder.binding.itemLayout.performClick();
        }
    }

    /** The row's options button shares the answer (ShareAnswerClickListener). */
    public static final class OptionsClickListener implements View.OnClickListener {
        public final AnswerAdapter2 adapter;
        public final TimelineItem item;

        public OptionsClickListener(AnswerAdapter2 adapter, TimelineItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // A new ShareAnswerClickListener is built for each tap and handed the same view.
            new ShareAnswerClickListener(adapter, item).onClick(view);
        }
    }

    /** A tap on an answer the user has not upvoted upvotes it. */
    public static final class UpvoteAnswerClickListener implements View.OnClickListener {
        public final AnswerAdapter2 adapter;
        public final TimelineItem item;
        public final ViewHolder holder;

        public UpvoteAnswerClickListener(AnswerAdapter2 adapter, TimelineItem item, ViewHolder holder) {
            this.adapter = adapter;
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // The network check comes before any change, so an offline tap leaves the count and
            // state untouched.
            if (!CommonUtil.Companion.isNetworkAvailable(adapter.activity)) {
                CommonUtil.showNoInternetDialog(adapter.activity);
                return;
            }
            // An empty count is taken as 0, and a negative count is clamped to 0 before one is
            // added: "4" becomes "5", "" becomes "1".
            int count = TextUtils.isEmpty(item.getUpvoteCount()) ? 0 : Integer.parseInt(item.getUpvoteCount());
            item.setUpvoteCount(String.valueOf(Math.max(count, 0) + 1));
            item.setUpvoted(true);
            // The item is changed and the row rebound before the request is sent, so the label,
            // the bold blue style and the swapped listener appear at once.
            adapter.notifyItemChanged(holder.getBindingAdapterPosition());
            CommonUtil.upvote(adapter.activity, item.getVoteId());
        }
    }

    /** A tap on an answer the user upvoted takes the upvote back. */
    public static final class UpvotedClickListener implements View.OnClickListener {
        public final AnswerAdapter2 adapter;
        public final TimelineItem item;
        public final ViewHolder holder;

        public UpvotedClickListener(AnswerAdapter2 adapter, TimelineItem item, ViewHolder holder) {
            this.adapter = adapter;
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (!CommonUtil.Companion.isNetworkAvailable(adapter.activity)) {
                CommonUtil.showNoInternetDialog(adapter.activity);
                return;
            }
            // Subtracts one, then floors at zero: "5" becomes "4", "0" stays "0", and an empty
            // count becomes "0".
            int count = TextUtils.isEmpty(item.getUpvoteCount()) ? 0 : Integer.parseInt(item.getUpvoteCount()) - 1;
            item.setUpvoteCount(String.valueOf(Math.max(count, 0)));
            item.setUpvoted(false);
            // The rebind restores the regular black style and gives the row
            // UpvoteAnswerClickListener again.
            adapter.notifyItemChanged(holder.getBindingAdapterPosition());
            CommonUtil.removeUpvote(adapter.activity, item.getVoteId());
        }
    }
}
