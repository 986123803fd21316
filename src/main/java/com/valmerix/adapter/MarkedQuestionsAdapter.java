/*
 * Lists marked questions in a RecyclerView. Each row renders the question and its options as HTML
 * in one WebView and the solution in another. Options are coloured by the answer status and the
 * correct answer. The Discuss and Remove areas are wired to the click listeners that send
 * requests. If the WebView row layout fails to inflate, a fallback row is created whose okay card
 * opens a store page. A row's question and buttons appear only when revealRow runs, and revealing
 * row 0 also stops the activity's shimmer. Context, items and cacheManager are public so the
 * listeners can use them.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.MarkedForReviewActivity;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public final class MarkedQuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both click listeners cast this to Activity and revealRow casts it to
     * MarkedForReviewActivity, so the adapter must be built with that activity.
     */
    public final Context context;
    /**
     * Read by position in onBindViewHolder; getItemCount reports 0 when this is null.
     */
    public final ArrayList<QuizItem> items;
    /**
     * Built from the context here and read by the click listeners for the user id they send.
     */
    public final UserCacheManager cacheManager;
    /**
     * Page background for both WebViews, in the same '#'-prefixed hex form as textColorHex.
     */
    public final String backgroundColorHex;
    public final String textColorHex;

    public MarkedQuestionsAdapter(Context context, ArrayList<QuizItem> items) {
        this.context = context;
        this.items = items;
        this.cacheManager = new UserCacheManager(context);

        int textColor = ContextCompat.getColor(context, R.color.pure_black);
        // Masking with 0xffffff drops the alpha byte, and toHexString does not pad with zeros, so
        // a colour whose RGB part is 0 becomes '#0'. The '#0;' replacements made while building
        // the HTML widen that to '#000;'.
        textColorHex = "#" + Integer.toHexString(textColor & 0xffffff);

        int bgColor = ContextCompat.getColor(context, R.color.screen_bg_white);
        backgroundColorHex = "#" + Integer.toHexString(bgColor & 0xffffff);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any exception while inflating the WebView layout switches to the layout without
        // WebViews. That holder's constructor looks nothing up, so okayCard is set here.
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.item_view_marked_for_review,
                    parent, false);
            return new SolutionViewHolder(view);
        } catch (Exception e) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_view_solution_no_webview,
                    parent, false);
            NoWebViewViewHolder holder = new NoWebViewViewHolder(view);
            holder.okayCard = view.findViewById(R.id.cvOkay);
            return holder;
        }
    }

    /**
     * Looks up each row view once, so rebinding a recycled row does not search the view tree
     * again.
     */
    public static final class SolutionViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout discussLayout;
        public final ConstraintLayout removeLayout;
        public final WebView questionWebView;
        public final WebView solutionWebView;
        public final LinearLayout buttonLayout;
        public final TextView solutionText;
        public final View separatorView;
        public final TextView quizNameText;
        public final TextView markedStatementText;

        public SolutionViewHolder(@NonNull View itemView) {
            super(itemView);
            separatorView = itemView.findViewById(R.id.viewTestSeparator);
            questionWebView = itemView.findViewById(R.id.wvQuestion);
            discussLayout = itemView.findViewById(R.id.clDiscuss);
            removeLayout = itemView.findViewById(R.id.clRemove);
            TextView discussButton = itemView.findViewById(R.id.btnDiscuss);
            TextView removeButton = itemView.findViewById(R.id.btnRemove);
            solutionWebView = itemView.findViewById(R.id.wvSolution);
            buttonLayout = itemView.findViewById(R.id.llButtonl);
            solutionText = itemView.findViewById(R.id.tvSolution);
            quizNameText = itemView.findViewById(R.id.tvQuizName);
            markedStatementText = itemView.findViewById(R.id.tvMarkedForReviewStatement);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder antholder, int position) {
        // Both holder types share view type 0, so they are told apart here by instanceof rather
        // than by view type.
        if (antholder instanceof SolutionViewHolder) {
            final SolutionViewHolder holder = (SolutionViewHolder) antholder;

            final QuizItem item = items.get(position);
            // Each visibility is set on both branches because a recycled holder keeps whatever the
            // previous row left.
            if (!TextUtils.isEmpty(item.getQuizName())) {
                holder.quizNameText.setVisibility(View.VISIBLE);
                holder.quizNameText.setText(item.getQuizName());
            } else {
                holder.quizNameText.setVisibility(View.GONE);
            }

            /*
             * Hide the separator below the last item
             */
            if (position == items.size() - 1) {
                holder.separatorView.setVisibility(View.GONE);
            } else {
                holder.separatorView.setVisibility(View.VISIBLE);
            }

            /*
             ** Setting the color of the Options: the chosen option takes the answer status color,
             ** the correct answer is then marked green
             */
            String correctOption = (item.getSelectedOption() == null ? "" : item.getSelectedOption());
            // correctOption actually holds the selected option, or an empty string when that is
            // null. Answer status 5 gives #08BD80, the same green used for correct answers below,
            // and 55 gives #EB5757. Any other status keeps the text colour, so the selected option
            // then looks unmarked.
            String statusColor;
            String colorA = textColorHex;
            String colorB = textColorHex;
            String colorC = textColorHex;
            String colorD = textColorHex;
            String colorE = textColorHex;
            if (item.getAnswerStatus() == 5)
                statusColor = "#08BD80";
            else if (item.getAnswerStatus() == 55)
                statusColor = "#EB5757";
            else
                statusColor = textColorHex;

            // Matching is a case-insensitive substring test and stops at the first letter found in
            // the order A to E, so at most one option takes the status colour. For example, a
            // selection of 'c' colours only colorC, and an empty selection colours none.
            if (correctOption.contains("A") || correctOption.contains("a")) {
                colorA = statusColor;
            } else if (correctOption.contains("B") || correctOption.contains("b")) {
                colorB = statusColor;
            } else if (correctOption.contains("C") || correctOption.contains("c")) {
                colorC = statusColor;
            } else if (correctOption.contains("D") || correctOption.contains("d")) {
                colorD = statusColor;
            } else if (correctOption.contains("E") || correctOption.contains("e")) {
                colorE = statusColor;
            }

            // These checks are independent, so every letter in the correct answer turns green, and
            // green overwrites the status colour. Example: selected 'B' with status 55 and correct
            // answer 'D' leaves b red and d green; if the selection is 'D' too, d ends green.
            // Unlike the selection, this value is not null-guarded, so it must be non-null.
            String correctAnswer = item.getCorrectAnswer();
            if (correctAnswer.contains("A") || correctAnswer.contains("a")) {
                colorA = "#08BD80";
            }
            if (correctAnswer.contains("B") || correctAnswer.contains("b")) {
                colorB = "#08BD80";
            }
            if (correctAnswer.contains("C") || correctAnswer.contains("c")) {
                colorC = "#08BD80";
            }
            if (correctAnswer.contains("D") || correctAnswer.contains("d")) {
                colorD = "#08BD80";
            }
            if (correctAnswer.contains("E") || correctAnswer.contains("e")) {
                colorE = "#08BD80";
            }

            // The question comes first in bold. The body rule gives the WebView the text and
            // background colours read from the resources.
            String wvData = "<style> body {color: " + textColorHex + "; background-color: " + backgroundColorHex + ";}</style> <b style='line-height: 1.5'>" + item.getQuestion() + "</b>";
            // An option is added only when non-empty. An option that holds an image and has a
            // colour other than the text colour is framed by a border in that colour; any other
            // option gets its text coloured instead. The regex removes every tag whose name starts
            // with p or /p, and newlines are dropped, so '<p>x</p>' becomes 'x' inside the single
            // paragraph added here.
            if (!TextUtils.isEmpty(item.getOptionA())) {
                if (item.getOptionA().contains("<img") && !colorA.equalsIgnoreCase(textColorHex)) {
                    String add = "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + colorA + ";'>a. &nbsp;";

                    wvData += add + item.getOptionA().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>";
                } else {
                    String add = "<p style='margin-left: 5px; color:" + colorA + "'>a. &nbsp;";
                    wvData += add + item.getOptionA().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>";
                }
            }

            // Options b to e follow the same steps as option a, each with its own letter and
            // colour.
            if (!TextUtils.isEmpty(item.getOptionB())) {
                if (item.getOptionB().contains("<img") && !colorB.equalsIgnoreCase(textColorHex)) {
                    String add = "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + colorB + ";'>b. &nbsp;";

                    wvData += add + item.getOptionB().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>";
                } else {
                    String add = "<p style='margin-left: 5px; color:" + colorB + "'>b. &nbsp;";
                    wvData += add + item.getOptionB().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>";
                }
            }

            if (!TextUtils.isEmpty(item.getOptionC())) {
                if (item.getOptionC().contains("<img") && !colorC.equalsIgnoreCase(textColorHex)) {
                    String add = "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + colorC + ";'>c. &nbsp;";

                    wvData += add + item.getOptionC().replaceAll("</*p.*?>", "")
                            .replaceAll("\n", "") + "</p>";
                } else {
                    String add = "<p style='margin-left: 5px; color:" + colorC + "'>c. &nbsp;";
                    wvData += add + item.getOptionC().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>";
                }
            }

            if (!TextUtils.isEmpty(item.getOptionD())) {
                if (item.getOptionD().contains("<img") && !colorD.equalsIgnoreCase(textColorHex)) {
                    String add = "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + colorD + ";'>d. &nbsp;";

                    wvData += add + item.getOptionD().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>";
                } else {
                    String add = "<p style='margin-left: 5px; color:" + colorD + "'>d. &nbsp;";
                    wvData += add + item.getOptionD().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>";
                }
            }

            if (!TextUtils.isEmpty(item.getOptionE())) {
                if (item.getOptionE().contains("<img") && !colorE.equalsIgnoreCase(textColorHex)) {
                    String add = "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + colorE + ";'>e. &nbsp;";

                    wvData += add + item.getOptionE().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>";
                } else {
                    String add = "<p style='margin-left: 5px; color:" + colorE + "'>e. &nbsp;";
                    wvData += add + item.getOptionE().replaceAll("</*p.*?>", "").replaceAll("\n", "") + "</p>";
                }
            }

            // Caps every image at the WebView width so wide images scale down instead of
            // overflowing.
            wvData = wvData.replace("<img ", "<img style='max-width: 100%' ");
            wvData = wvData.replaceAll("\"", "\"");
            // Widens the unpadded '#0' from the colour conversion wherever it is followed by a
            // semicolon.
            wvData = wvData.replaceAll("#0;", "#000;");

            wvData = "<link rel='stylesheet' type='text/css' href='solution.css' />" + wvData;


            // No client is set on the question WebView here, so its load does not reveal the row.
            // Only the solution WebView's onPageFinished or the no-solution branch calls
            // revealRow.
            holder.questionWebView.loadDataWithBaseURL("file:///android_asset/", wvData, "text/html; charset=utf-8", "UTF-8", null);
            // The client is set on every bind, replacing any earlier one on a recycled holder, and
            // before the solution load starts, so the finish callback is not missed. position is
            // captured from this bind, so a late callback reveals using the position the holder
            // had when it was bound.
            holder.solutionWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    holder.solutionWebView.setVisibility(View.VISIBLE);
                    revealRow(holder, position);
                }
            });

            // When there is no solution, both solution views are hidden, so onPageFinished never
            // fires for that WebView and the reveal step runs directly in the else branch.
            if (!TextUtils.isEmpty(item.getSolution())) {
                // The solution gets the same stylesheet and colours as the question, plus a 1.5
                // line height for paragraphs.
                String wvSolution = item.getSolution();
                wvSolution = wvSolution.replace("<img ", "<img style='max-width: 100%' ");
                wvSolution = wvSolution.replaceAll("\"", "\"");

                wvSolution = "<link rel='stylesheet' type='text/css' href='solution.css' />" +
                        "<style> p {\n" +
                        "  line-height: 1.5;\n" +
                        "} body {color: " + textColorHex + "; background-color: " + backgroundColorHex + ";}</style>" + wvSolution;

                // Runs after the style block is prepended, so a '#0' text colour inside that block
                // is widened too.
                wvSolution = wvSolution.replaceAll("#0;", "#000;");
                holder.solutionWebView.loadDataWithBaseURL("file:///android_asset/", wvSolution, "text/html; charset=utf-8", "UTF-8", "");
                // The solution view is shown at once, but the question and buttons wait until
                // onPageFinished calls revealRow.
                holder.solutionWebView.setVisibility(View.VISIBLE);
                holder.solutionText.setVisibility(View.VISIBLE);
            } else {
                holder.solutionText.setVisibility(View.GONE);
                holder.solutionWebView.setVisibility(View.GONE);
                revealRow(holder, position);
            }

            /*
             ** Discuss Layout of Each Marked for Review Holder
             * */
            holder.discussLayout.setOnClickListener(new DiscussClickListener(this, item));

            /*
             ** Remove Layout of Each Marked for Review Holder
             * */
            holder.removeLayout.setOnClickListener(new MarkReviewClickListener(this, item, antholder));

            /*
            ** The marked for review statement stays hidden for every item
            * */
            if (position == items.size() - 1) {
                holder.markedStatementText.setVisibility(View.GONE);
            } else {
                holder.markedStatementText.setVisibility(View.GONE);
            }
        } else if (antholder instanceof NoWebViewViewHolder) {
            ((NoWebViewViewHolder) antholder).okayCard.setOnClickListener(new View.OnClickListener() {
                // Opens the store listing in the URL only if some installed app can handle it;
                // otherwise it shows a toast.
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        final PackageManager packageManager = context.getPackageManager();
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview"));
                        // resolveActivity returns null when no installed app handles the view
                        // intent. Checking first avoids startActivity throwing
                        // ActivityNotFoundException.
                        if (intent.resolveActivity(packageManager) != null) {
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // On any failure the screen is closed; this cast requires the context to
                        // be an Activity.
                        e.printStackTrace();
                        ((Activity) context).finish();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, so a recycled holder of either kind can be handed to any
        // position, and onBindViewHolder handles both.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return null == items ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so a row's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    // Only row 0 being revealed stops the shimmer and shows the content, so the screen stays on
    // the shimmer until the first row renders. The cast requires the context to be
    // MarkedForReviewActivity.
    private void revealRow(SolutionViewHolder holder, int position) {
        if (position == 0) {
            MarkedForReviewActivity activity = (MarkedForReviewActivity) context;
            CommonUtil.Companion.stopShimmer((ShimmerFrameLayout) activity.binding.shimmerView);
            activity.binding.contentView.setVisibility(View.VISIBLE);
        }
        // Every revealed row shows its question and buttons; the adapter makes them visible
        // nowhere else.
        holder.questionWebView.setVisibility(View.VISIBLE);
        holder.buttonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Row used when the WebView layout fails to inflate. Its only control is the okay card, wired
     * in onBindViewHolder.
     */
    public static final class NoWebViewViewHolder extends RecyclerView.ViewHolder {
        public CardView okayCard;

        public NoWebViewViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
