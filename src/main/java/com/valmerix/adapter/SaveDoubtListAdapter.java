/*
 * Lists saved doubts. Each row gets a header with the asker names and the asked date, and a
 * question body. The header bolds up to two display names from a comma-separated name string,
 * colors it and adds a relative or month-day date. A question containing img, sub or sup tags is
 * rendered in a WebView with colors and an asset stylesheet; any other question is shown as
 * formatted text in a TextView. Holders are built by looking up each child view by id into a
 * FormBinding. The WebView's touch listener uses the adapter's itemIdOffset to time a press and
 * turns short presses into clicks on the row's root.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.FormBinding;
import com.valmerix.model.SaveDoubtList;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateUtils;
import com.valmerix.util.ListViewUtil;

import java.util.List;

public final class SaveDoubtListAdapter extends RecyclerView.Adapter {
    /**
     * CSS color strings inserted into the HTML and the header span exactly as stored.
     */
    public String backgroundColor;
    /**
     * Time in milliseconds of the last ACTION_DOWN on any question web view, shared by all rows.
     */
    public long itemIdOffset;
    public Context context;
    public String textColor;
    /**
     * Must not be null, because getItemCount calls size() on it directly.
     */
    public List<SaveDoubtList> items;

    public final class SaveDoubtViewHolder extends RecyclerView.ViewHolder
    {
        public FormBinding binding;
        public SaveDoubtViewHolder(View view) {
            super(view);
        }
    }


    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Ids are the positions themselves, so an item's id changes whenever items before it are
        // added or removed.
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        SaveDoubtViewHolder itemViewHolder = (SaveDoubtViewHolder) b;
        // The item is looked up by the holder's binding adapter position rather than by the
        // position argument.
        SaveDoubtList saveDoubtList = this.items.get(itemViewHolder.getBindingAdapterPosition());
        // A name list with fewer than two parts after splitting is shown as it is
        String userName = saveDoubtList.getUserName();
        // Without a comma, the single display name is bolded; the null and non-null branches run
        // the same code.
        if (saveDoubtList.getUserName() == null || !saveDoubtList.getUserName().contains(",")) {
            if (saveDoubtList.getUserName() != null) {
                Context context = this.context;
                CommonUtil.Companion companion = CommonUtil.Companion;
                String name = saveDoubtList.getUserName();
                companion.getClass();
                userName = "<b>" + CommonUtil.Companion.getDisplayName(context, name) + "</b>";
            } else {
                Context context = this.context;
                CommonUtil.Companion companion = CommonUtil.Companion;
                String name = saveDoubtList.getUserName();
                companion.getClass();
                userName = "<b>" + CommonUtil.Companion.getDisplayName(context, name) + "</b>";
            }
        } else {
            // split drops trailing empty parts, so "Ana," gives one part and the raw string is
            // kept, per the rule noted above.
            String[] names = saveDoubtList.getUserName().split(",");
            // For example, "Ana,Ben" gives two parts and the header "<b>Ana</b> & <b>Ben</b>",
            // with each name passed through getDisplayName first.
            if (names.length == 2) {
                Context context = this.context;
                CommonUtil.Companion companion = CommonUtil.Companion;
                String firstName = names[0];
                companion.getClass();
                String firstDisplayName = CommonUtil.Companion.getDisplayName(context, firstName);
                String secondName = names[1];
                companion.getClass();
                userName = "<b>" + firstDisplayName + "</b> & <b>" + CommonUtil.Companion.getDisplayName(context, secondName) + "</b>";
            } else if (names.length > 2) {
                // Three parts leave exactly one other: "Ana,Ben,Cy" gives the two bold names
                // followed by "&  1 other", with two spaces before the 1.
                if (names.length - 2 == 1) {
                    Context context = this.context;
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    String firstName = names[0];
                    companion.getClass();
                    String firstDisplayName = CommonUtil.Companion.getDisplayName(context, firstName);
                    String secondName = names[1];
                    companion.getClass();
                    userName = "<b>" + firstDisplayName + "</b>, <b>" + CommonUtil.Companion.getDisplayName(context, secondName) + "</b> &  1 other";
                } else {
                    Context context = this.context;
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    String firstName = names[0];
                    companion.getClass();
                    String firstDisplayName = CommonUtil.Companion.getDisplayName(context, firstName);
                    String secondName = names[1];
                    companion.getClass();
                    String secondDisplayName = CommonUtil.Companion.getDisplayName(context, secondName);
                    // For example, "A,B,C,D,E" has five parts, so othersCount is 5 - 2 = 3 and the
                    // text ends "& 3 others".
                    int othersCount = names.length - 2;
                    userName = "<b>" + firstDisplayName + "</b>, <b>" + secondDisplayName + "</b> & " + othersCount + " others";
                }
            }
        }
        // Any % is doubled because this text becomes part of a String.format pattern below.
        String timeAgo = ("<span style='color:" + this.textColor + ";'>" + userName + "</span>").replace("%", "%%");
        FormBinding formBinding = itemViewHolder.binding;
        // timeAgo is called again inside the branch; when it returns null, the date is formatted
        // with formatMonthDay instead.
        if (DateUtils.timeAgo(saveDoubtList.getAskedDate()) != null) {
            TextView userNameView = formBinding.tvUserName;
            // The result reads "<names> · <date>", with the date filling the single %s.
            String pattern = timeAgo + " \u00b7 %s";
            Object[] args = new Object[1];
            args[0] = DateUtils.timeAgo(saveDoubtList.getAskedDate());
            String formatted = String.format(pattern, args);
            CommonUtil.Companion companion = CommonUtil.Companion;
            companion.getClass();
            userNameView.setText(CommonUtil.Companion.fromHtml(formatted));
        } else {
            TextView userNameView = formBinding.tvUserName;
            String pattern = timeAgo + " \u00b7 %s";
            Object[] args = new Object[1];
            args[0] = DateUtils.formatMonthDay(saveDoubtList.getAskedDate());
            String formatted = String.format(pattern, args);
            CommonUtil.Companion companion = CommonUtil.Companion;
            companion.getClass();
            userNameView.setText(CommonUtil.Companion.fromHtml(formatted));
        }
        formBinding.tvQuestion.setOnClickListener(new SavedDoubtQuestionClickListener(this, itemViewHolder));
        // The separator is GONE (8) only on the first row and VISIBLE (0) on all others.
        if (itemViewHolder.getBindingAdapterPosition() == 0) {
            formBinding.viewSeparator.setVisibility(8);
        } else {
            formBinding.viewSeparator.setVisibility(0);
        }
        if (!TextUtils.isEmpty(saveDoubtList.getQuestion())) {
            WebView webView = (WebView) formBinding.wvQuestion;
            // The web view is used only for questions containing img, sub or sup tags, which plain
            // text could not show.
            if ((saveDoubtList.getQuestion().contains("<img") || saveDoubtList.getQuestion().contains("<sub") || saveDoubtList.getQuestion().contains("<sup")) && webView != null) {
                // Every image gets a max-width of 100% so it never overflows the row width.
                String replace = saveDoubtList.getQuestion().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"").replace("<img src", "<img style=\"max-width: 100%\" src").replaceAll("\"", "\"");
                webView.setWebViewClient(new SolutionWebViewClient(this));
                formBinding.tvQuestion.setVisibility(8);
                webView.setVisibility(0);
                webView.setVerticalScrollBarEnabled(false);
                webView.loadUrl("about:blank");
                String html = "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: " + this.textColor + "; background-color: " + this.backgroundColor + ";}</style> <body style='margin: 0; padding: 0'><b>" + replace + "</b></body>";
                // This widens a one-digit color: a textColor of "#0" produces "color: #0;", which
                // becomes "color: #000;"; the replace also applies to the question HTML.
                String fixedHtml = html.replace("#0;", "#000;");
                ((WebView) formBinding.wvQuestion).loadDataWithBaseURL("file:///android_asset/", fixedHtml, "text/html; charset=utf-8", "UTF-8", "");
                // The web view consumes every touch, so short taps on it reach the row through
                // SolutionTouchListener.
                webView.setOnTouchListener(new SolutionTouchListener(this, itemViewHolder));
            } else {
                formBinding.tvQuestion.setVisibility(0);
                if (webView != null) {
                    webView.setVisibility(8);
                }
                CommonUtil.Companion companion = CommonUtil.Companion;
                String question = saveDoubtList.getQuestion();
                companion.getClass();
                // The question HTML is reduced to plain text with fromHtml(...).toString() and
                // then passed through ListViewUtil.formatText.
                formBinding.tvQuestion.setText(ListViewUtil.formatText(CommonUtil.Companion.fromHtml(question).toString()));
                formBinding.tvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            // An empty or null question clears the text view and hides the web view, so a recycled
            // holder shows no old question.
            formBinding.tvQuestion.setText("");
            formBinding.tvQuestion.setVisibility(0);
            formBinding.wvQuestion.setVisibility(8);
        }
        ((ConstraintLayout) formBinding.clRoot).setOnClickListener(new SavedDoubtClickListener(this, saveDoubtList));
        ((ImageView) formBinding.ivDotMenu).setOnClickListener(new ContentMenuAdapter(this, itemViewHolder, saveDoubtList));
    }


    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Rows are inflated with the adapter's context rather than the parent's, and attachToRoot
        // is false because RecyclerView attaches them.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.save_doubt_items, parent, false);
        // id always holds the last id looked up, so the exception names the first required view
        // that was not found.
        int id = R.id.ivDotMenu;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (imageView != null) {
            id = R.id.tvQuestion;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (textView != null) {
                id = R.id.tvUserName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (textView2 != null) {
                    id = R.id.viewSeparator;
                    View separator = ViewBindings.findChildViewById(inflate, id);
                    if (separator != null) {
                        id = R.id.wvQuestion;
                        WebView webView = (WebView) ViewBindings.findChildViewById(inflate, id);
                        if (webView != null) {
                            // The root view must be a ConstraintLayout; it is passed twice, as the
                            // binding root and as clRoot.
                            FormBinding formBinding = new FormBinding((ConstraintLayout) inflate, (ConstraintLayout) inflate, imageView, textView, textView2, separator, webView);
                            SaveDoubtViewHolder itemViewHolder = new SaveDoubtViewHolder(inflate);
                            itemViewHolder.binding = formBinding;
                            return itemViewHolder;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }


    /** A quick press and release on a saved doubt's web view counts as a tap on the row. */
    public static final class SolutionTouchListener implements View.OnTouchListener {
        /**
         * Times presses through the adapter's shared itemIdOffset and clicks on this holder's
         * clRoot.
         */
        public final SaveDoubtListAdapter adapter;
        public final SaveDoubtViewHolder holder;

        public SolutionTouchListener(SaveDoubtListAdapter adapter, SaveDoubtViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, android.view.MotionEvent event) {
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                // Only the press time is recorded here, and it is overwritten by the next press on
                // any row.
                adapter.itemIdOffset = System.currentTimeMillis();
            } else if (event.getAction() == android.view.MotionEvent.ACTION_UP
                    && System.currentTimeMillis() - adapter.itemIdOffset <= android.view.ViewConfiguration.getTapTimeout() + 50) {
                // If getTapTimeout() returns 100, the limit is 150 ms: a press at 1000 released at
                // 1120 clicks the row, one released at 1200 does not.
                holder.binding.clRoot.performClick();
            }
            // Returning true for every event, moves included, keeps the web view from handling any
            // touch itself.
            return true;
        }
    }
}
