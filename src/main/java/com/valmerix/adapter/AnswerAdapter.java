/*
 * Binds forum posts into RecyclerView rows that show a question and, for answer posts, the answer
 * beneath it. onBindViewHolder lays a row out by post type: type 1 shows the post's own content as
 * the question, and type 3 shows the post's question text above its content, with the poster's
 * picture, name and date. Content with image tags (and, for questions, subscript or superscript
 * tags) is rendered as styled HTML in a web view, and anything else becomes plain text in a
 * TextView. Taps on a row's question and answer views become a click on that row's share button
 * through shareRow. Web-view taps are recognised by timing stored in the adapter-wide
 * lastTouchTime, and link clicks in every web view go through one WebViewClient.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.DrawableRes2;
import com.valmerix.databinding.AnswerItemBinding;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.util.CircleTransform;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateUtils;
import com.valmerix.util.ListViewUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder> {
    /**
     * Time of the latest ACTION_DOWN on any row's web view; one value serves the whole adapter
     * rather than one per holder.
     */
    public long lastTouchTime;
    public final Activity context;
    public final ArrayList<ForumPost> answers;
    public final boolean isGroupChat;
    public final int answerType;
    public final String answerTextColor, backgroundColor;

    /**
     * Both colour strings are resolved once here, so every bound row uses the same two values.
     */
    public AnswerAdapter(FragmentActivity activity, ArrayList<ForumPost> answers, int answerType, boolean isGroupChat) {
        this.answerType = answerType;
        this.context = activity;
        this.isGroupChat = isGroupChat;
        this.answers = answers;
        // "#" followed by the colour without its alpha channel, for use in the HTML style
        this.answerTextColor = new StringBuilder("#").append(Integer.toHexString(0xffffff & ContextCompat.getColor(activity, R.color.pure_black))).toString();
        // Same conversion as the text colour: the mask drops the alpha byte and toHexString
        // doesn't pad, so an all-zero RGB becomes "#0", which the HTML builders later widen to
        // "#000".
        this.backgroundColor = new StringBuilder("#").append(Integer.toHexString(0xffffff & ContextCompat.getColor(activity, R.color.screen_bg_white))).toString();
    }

    /**
     * Holds the row's view binding plus four flags that onBindViewHolder resets on every bind.
     */
    public static final class AnswerViewHolder extends RecyclerView.ViewHolder {
        public final AnswerItemBinding binding;
        public boolean isAnswerShown, isTruncated;
        public boolean isQuestionShown;
        public boolean isExpanded;

        public AnswerViewHolder(@NonNull AnswerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        // attachToParent is false because RecyclerView attaches the view itself; viewType is
        // ignored, so every row uses the same layout.
        final AnswerItemBinding binding = AnswerItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AnswerViewHolder(binding);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(final @NonNull AnswerViewHolder holder, final int position) {
        // Holders are reused across positions, so the per-row flags start fresh on each bind.
        holder.isAnswerShown = true;
        holder.isExpanded = false;
        holder.isQuestionShown = true;
        holder.isTruncated = false;

        // Reads the post at the holder's current adapter position rather than the position
        // argument.
        ForumPost post = answers.get(holder.getBindingAdapterPosition());
        AnswerItemBinding binding = holder.binding;
        // Both bars start hidden on every bind, and nothing below shows them again.
        binding.llAllShare.setVisibility(View.GONE);
        binding.llButtonLayout.setVisibility(View.GONE);
        // Type 1 is laid out as a standalone question and type 3 as an answer under its question;
        // any other type only gets the steps after the switch.
        switch (post.getType()) {
            case 1: {
                // In group chat the header holds just the question label with no picture;
                // elsewhere it names the asker and shows their picture.
                if (!isGroupChat) {
                    String name = "";
                    // The name is coloured with answerTextColor and followed by a bullet shrunk by
                    // three nested small tags and "asked"; an empty user name leaves the string
                    // empty, so only the date part can show.
                    if (!TextUtils.isEmpty(post.getUserName()))
                        name = "<font color='" + answerTextColor + "'>" + CommonUtil.Companion.formatUserName(context, post.getUserName()) + "</font> <small><small><small>" + context.getString(R.string.bullet) + "</small></small></small> asked";
                    if (!TextUtils.isEmpty(post.getDate())) {
                        // When timeAgo returns null the date appears as " on " plus
                        // formatMonthDay; otherwise timeAgo is called a second time to get its
                        // text.
                        if (DateUtils.timeAgo(post.getDate()) != null)
                            name = name + " " + DateUtils.timeAgo(post.getDate());
                        else
                            name = name + " on " + DateUtils.formatMonthDay(post.getDate());
                    }
                    binding.tvMainUserName.setText(CommonUtil.Companion.fromHtml(name));
                    if (!TextUtils.isEmpty(post.getUserImage())) {
                        // Spaces in the image URL become "+" before loading, and Picasso shows the
                        // placeholder until the image arrives.
                        RequestCreator requestCreator = Picasso.get().load(post.getUserImage().replace(" ", "+"));
                        requestCreator.placeholder(DrawableRes2.user_icon_placeholder);
                        requestCreator.transform(new CircleTransform(0));
                        requestCreator.into(binding.ivMainUserImage, null);
                    }else{
                        // Setting the placeholder directly replaces any picture a recycled holder
                        // still shows from an earlier row.
                        binding.ivMainUserImage.setImageResource(DrawableRes2.user_icon_placeholder);
                    }
                    binding.ivMainUserImage.setVisibility(View.VISIBLE);
                }else{
                    binding.tvMainUserName.setText(R.string.question);
                    binding.ivMainUserImage.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(post.getContent())) {
                    // Content with image, subscript or superscript tags goes to the web view;
                    // anything else is flattened to text.
                    if (post.getContent().contains("<img") || post.getContent().contains("<sub") || post.getContent().contains("<sup")) {
                        // Caps images at the view width, both through the uploadedImage class and
                        // on every "<img " tag.
                        String text = post.getContent().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"").replace("<img ", "<img style=\"max-width: 100%\" ");
                        text = text.replaceAll("\"", "\"");
                        binding.wvQuestion.setWebViewClient(new AnswerWebClientQuestion(this));
                        binding.tvQuestion.setVisibility(View.GONE);
                        binding.wvQuestion.setVisibility(View.VISIBLE);
                        // Blanking first drops the page the reused web view showed for its
                        // previous row.
                        binding.wvQuestion.loadUrl("about:blank");
                        // Wraps the fragment with the bundled stylesheet link and a body rule
                        // using the adapter's colours, with margins and padding zeroed.
                        text = "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: " + answerTextColor + "; background-color: " + backgroundColor + ";}</style> <body style='margin: 0; padding: 0'>" + text + "</body>";
                        // Widens an all-zero colour: "#0;" in the style rule becomes "#000;".
                        text = text.replace("#0;", "#000;");
                        // The asset base URL lets the relative "solution.css" load from the app's
                        // assets folder.
                        binding.wvQuestion.loadDataWithBaseURL("file:///android_asset/", text, "text/html; charset=utf-8", "UTF-8", "");
                    }else {
                        binding.tvQuestion.setVisibility(View.VISIBLE);
                        binding.wvQuestion.setVisibility(View.GONE);
                        // The HTML is parsed, reduced to plain text with toString, and then passed
                        // through cleanText.
                        binding.tvQuestion.setText(ListViewUtil.cleanText(CommonUtil.Companion.fromHtml(post.getContent()).toString()));
                        binding.tvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                // A question row hides every answer-side view.
                binding.answerSeparator.setVisibility(View.GONE);
                binding.tvAnswer.setVisibility(View.GONE);
                binding.llAnswerUserLayout.setVisibility(View.GONE);
                binding.tvSeeMore2.setVisibility(View.GONE);
                break;
            }
            // In an answer row the poster's picture, name and date go in the answer header, while
            // the main header holds only the question label.
            case 3: {
                if (!TextUtils.isEmpty(post.getUserImage())) {
                    RequestCreator requestCreator = Picasso.get().load(post.getUserImage().replace(" ", "+"));
                    requestCreator.placeholder(DrawableRes2.user_icon_placeholder);
                    requestCreator.transform(new CircleTransform(0));
                    requestCreator.into(binding.ivUserImage, null);
                }else{
                    binding.ivUserImage.setImageResource(DrawableRes2.user_icon_placeholder);
                }
                binding.tvUserName.setText(CommonUtil.Companion.formatUserName(context, post.getUserName()));

                binding.tvMainUserName.setText(R.string.question);
                binding.ivMainUserImage.setVisibility(View.GONE);

                // Shows "answered " plus the relative time or, when timeAgo is null, "answered on
                // " plus the month and day.
                if(DateUtils.timeAgo(post.getDate())!=null)
                    binding.tvPostDate.setText("answered " + DateUtils.timeAgo(post.getDate()));
                else
                    binding.tvPostDate.setText("answered on " + DateUtils.formatMonthDay(post.getDate()));

                if (!TextUtils.isEmpty(post.getQuestion())) {
                    String text = post.getQuestion();
                    // Same HTML handling as a type 1 question, except that only "<img src" gets
                    // the inline width, so an img tag whose first attribute is not src keeps its
                    // size unless it has the uploadedImage class.
                    if (text.contains("<img") || text.contains("<sub") || text.contains("<sup")) {
                        text = text.replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"").replace("<img src", "<img style=\"max-width: 100%\" src");
                        text = text.replaceAll("\"", "\"");
                        binding.wvQuestion.setWebViewClient(new AnswerWebClientAnswer(this));
                        binding.tvQuestion.setVisibility(View.GONE);
                        binding.wvQuestion.setVisibility(View.VISIBLE);
                        binding.wvQuestion.loadUrl("about:blank");
                        text = "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: " + answerTextColor + "; background-color: " + backgroundColor + ";}</style> <body style='margin: 0; padding: 0'>" + text + "</body>";
                        text = text.replace("#0;", "#000;");
                        binding.wvQuestion.loadDataWithBaseURL("file:///android_asset/", text, "text/html; charset=utf-8", "UTF-8", "");
                    } else {
                        binding.tvQuestion.setVisibility(View.VISIBLE);
                        binding.wvQuestion.setVisibility(View.GONE);
                        binding.tvQuestion.setText(ListViewUtil.cleanText(CommonUtil.Companion.fromHtml(post.getQuestion()).toString()));
                        binding.tvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                binding.answerSeparator.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(post.getContent())) {
                    // The answer goes to its web view only when it contains an img tag; subscript
                    // or superscript alone stays in the TextView.
                    if (post.getContent().contains("<img")) {
                        String text = post.getContent().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"").replace("<img src", "<img style=\"max-width: 100%\" src");
                        text = text.replaceAll("\"", "\"");
                        // Removes only the exact declaration "width: calc(100% - 55px);"; other
                        // calc expressions pass through.
                        if(text.contains("calc")){
                            text = text.replace("width: calc(100% - 55px);", "");
                        }
                        binding.wvAnswer.setWebViewClient(new AnswerWebClientSolution(this));
                        binding.wvAnswer.loadUrl("about:blank");
                        text = "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: " + answerTextColor + "; background-color: " + backgroundColor + ";}</style> <body style='margin: 0; padding: 0'>" + text + "</body>";
                        text = text.replace("#0;", "#000;");
                        binding.wvAnswer.loadDataWithBaseURL("file:///android_asset/", text, "text/html; charset=utf-8", "UTF-8", "");
                        binding.wvAnswer.setVisibility(View.VISIBLE);
                        binding.tvAnswer.setVisibility(View.GONE);
                    } else {
                        // Div tags are stripped before parsing, and doubled newlines are collapsed
                        // in a single pass, so "a\n\n\nb" becomes "a\n\nb".
                        binding.tvAnswer.setText(CommonUtil.Companion.fromHtml(post.getContent().replaceAll("</*div.*?>", "")).toString().replaceAll("\n\n", "\n"));
                        binding.tvAnswer.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.tvAnswer.setVisibility(View.VISIBLE);
                        binding.wvAnswer.setVisibility(View.GONE);
                    }
                }
                binding.llAnswerUserLayout.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }

        // A missing count, "0" and 1 all hide the label, and above 1 it reads, for example, "3
        // answers"; the string must parse as an int or parseInt throws.
        if (TextUtils.isEmpty(post.getAnswerCount()) || post.getAnswerCount().equalsIgnoreCase("0"))
            binding.tvAnswerCount.setVisibility(View.GONE);
        else {
            int ansCount = Integer.parseInt(post.getAnswerCount());
            if (ansCount == 1)
                binding.tvAnswerCount.setVisibility(View.GONE);
            else if (ansCount > 1) {
                binding.tvAnswerCount.setVisibility(View.VISIBLE);
                binding.tvAnswerCount.setText(ansCount + " answers");
            }
        }
        // Listeners are set again on every bind so they capture this holder and the adapter.
        binding.wvQuestion.setOnTouchListener(new AnswerTouchListener(this, holder));
        binding.tvQuestion.setOnClickListener(new AnswerClickListener(holder));

        binding.wvAnswer.setOnTouchListener(new AnswerWebTouchListener(this, holder));
        binding.tvAnswer.setOnClickListener(new AnswerShareClickListener(holder));

        // The share button carries this row's post, and shareRow clicks it.
        binding.llGroupChat.setOnClickListener(new SaveClassMessageClickListener(this, post));

        // Relies on the switch having set the question text's visibility; the question's See more
        // link is wired only while the plain-text question is visible.
        if (binding.tvQuestion.getVisibility() == View.VISIBLE) {
            binding.tvQuestion.getViewTreeObserver().addOnGlobalLayoutListener(new ExpandableTextListener(holder));
            binding.tvSeeMore.setOnClickListener(new ExpandTextClickListener(holder));
        } else
            binding.tvSeeMore.setVisibility(View.GONE);

        // The second See more link is used only for type 3 answers that are shown as plain text.
        if (post.getType() == 3) {
            if (TextUtils.isEmpty(post.getContent()) || binding.tvAnswer.getVisibility() != View.VISIBLE)
                binding.tvSeeMore2.setVisibility(View.GONE);
            else {
                binding.tvAnswer.getViewTreeObserver().addOnGlobalLayoutListener(new TextLineCountLayoutListener(holder));
                binding.tvSeeMore2.setOnClickListener(new ExpandSecondaryTextClickListener(holder));
            }
        } else
            binding.tvSeeMore2.setVisibility(View.GONE);

        // New params are built on every bind: full width, wrapped height, 8 dp side margins and 5
        // dp top and bottom margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout . LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ListViewUtil.dpToPx(8), ListViewUtil.dpToPx(5), ListViewUtil.dpToPx(8), ListViewUtil.dpToPx(5) );
        binding.mCardView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return answers == null ? 0 : answers.size();
    }

    // The question and answer views of a row: a tap on either (text or picture-bearing web view)
    // shares the answer into the class, as the row's share button does; links inside the web views
    // open in the app.

    private static void shareRow(AnswerViewHolder holder) {
        // The click goes through the listener last bound to llGroupChat, so it acts on the post
        // this holder currently shows.
        holder.binding.llGroupChat.performClick();
    }

    /** A quick press and release on a web view counts as a tap. */
    private static boolean isTap(AnswerAdapter adapter, android.view.MotionEvent event) {
        // A down only records its time; moves, cancels and other actions never count as taps.
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            adapter.lastTouchTime = System.currentTimeMillis();
            return false;
        }
        // An up counts when it arrives within the tap timeout plus 50 ms of the last down; with a
        // 100 ms timeout, 150 ms passes and 151 ms does not.
        return event.getAction() == android.view.MotionEvent.ACTION_UP
                && System.currentTimeMillis() - adapter.lastTouchTime <= android.view.ViewConfiguration.getTapTimeout() + 50;
    }

    /**
     * Turns a timed tap on the question web view into a share.
     */
    public static final class AnswerTouchListener implements View.OnTouchListener {
        public final AnswerAdapter adapter;
        public final AnswerViewHolder holder;

        public AnswerTouchListener(AnswerAdapter adapter, AnswerViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, android.view.MotionEvent event) {
            if (isTap(adapter, event)) {
                shareRow(holder);
            }
            // Returning false leaves the event to the web view, so scrolling and link handling
            // continue while a tap also shares.
            return false;
        }
    }

    /**
     * Counterpart of AnswerTouchListener for the answer web view, with the same timing and effect.
     */
    public static final class AnswerWebTouchListener implements View.OnTouchListener {
        public final AnswerAdapter adapter;
        public final AnswerViewHolder holder;

        public AnswerWebTouchListener(AnswerAdapter adapter, AnswerViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, android.view.MotionEvent event) {
            if (isTap(adapter, event)) {
                shareRow(holder);
            }
            return false;
        }
    }

    /**
     * Click on the plain-text question shares the row.
     */
    public static final class AnswerClickListener implements View.OnClickListener {
        public final AnswerViewHolder holder;

        public AnswerClickListener(AnswerViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            shareRow(holder);
        }
    }

    /**
     * Click on the plain-text answer does the same as AnswerClickListener.
     */
    public static final class AnswerShareClickListener implements View.OnClickListener {
        public final AnswerViewHolder holder;

        public AnswerShareClickListener(AnswerViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            shareRow(holder);
        }
    }

    /** Links in the question, answer or solution web views: the app's own links open in the app. */
    public static class AnswerWebClient extends android.webkit.WebViewClient {
        public final AnswerAdapter adapter;

        public AnswerWebClient(AnswerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            // Returning true stops the WebView from loading the URL: URLs with the app's host go
            // to openDeepLink with the activity and "Class Answers".
            if (url.contains("learnhub.example")) {
                CommonUtil.Companion.openDeepLink(android.net.Uri.parse(url), adapter.context, "Class Answers");
                return true;
            }
            // Only URLs with the links host load in place; every other URL is consumed without
            // being loaded.
            return !url.contains("learnhub-links.example");
        }
    }

    /**
     * Adds nothing to AnswerWebClient; each of the three subclasses is set on a different web
     * view.
     */
    public static final class AnswerWebClientQuestion extends AnswerWebClient {
        public AnswerWebClientQuestion(AnswerAdapter adapter) {
            super(adapter);
        }
    }

    public static final class AnswerWebClientAnswer extends AnswerWebClient {
        public AnswerWebClientAnswer(AnswerAdapter adapter) {
            super(adapter);
        }
    }

    public static final class AnswerWebClientSolution extends AnswerWebClient {
        public AnswerWebClientSolution(AnswerAdapter adapter) {
            super(adapter);
        }
    }
}
