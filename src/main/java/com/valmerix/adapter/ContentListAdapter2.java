/*
 * Binds a list of content rows (tests, live classes and study material) into a RecyclerView,
 * choosing what each row shows from the item's numeric type. onCreateViewHolder inflates the item
 * layout and looks up its views into a ContentItemBinding2 held by a ContentViewHolder.
 * onBindViewHolder reads the item at the holder's position in filteredItems and sets text and
 * visibility by type: 3 for a dynamic test, 4 for a live class, 2 for a test and 1 for other
 * content. filteredItems is the list that both counting and binding read; updateItems and
 * updateList replace it and redraw the list, while items keeps the list given to the constructor.
 * Taps on a row's card go to the click listener with the position captured at bind time.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ContentStateListener;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.databinding.ContentItemBinding2;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ContentListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public ContentStateListener contentStateListener;
    public final Activity activity;
    public final ArrayList<ContentItem2> items;
    public ArrayList<ContentItem2> filteredItems;

    public int totalQuestions;

    public final ItemClickListener clickListener;
    public final boolean isLiveMode;
    /**
     * When true, the unlock labels stay hidden, and dynamic tests show the no-time-limit text
     * instead of their unlock label.
     */
    public final boolean hideStats;

    /**
     * filteredItems starts as the same list object as items, so until a new list is set, changes
     * to one show in the other.
     */
    public ContentListAdapter2(FragmentActivity context, ItemClickListener clickListener, ArrayList<ContentItem2> items, boolean hideStats) {
        this.activity = context;
        this.items = items;
        filteredItems = items;
        this.clickListener = clickListener;
        isLiveMode = false;
        this.hideStats = hideStats;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        // The position is taken from the holder rather than the position parameter, and the same
        // index is captured by the click listener below.
        final int adapterPosition = holder.getBindingAdapterPosition();

        final ContentItem2 contentItem = filteredItems.get(adapterPosition);
        int contentSubType = contentItem.getItemType();
        ContentItemBinding2 binding = holder.binding;
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        binding.tvContentTitle.setText(contentItem.getTitle() + "");

        if (isLiveMode) {
            binding.tvNumber.setVisibility(View.GONE);
            binding.ivIconImage.setVisibility(View.VISIBLE);
            binding.rlVidIcon.setVisibility(View.GONE);
        }
        // getUnlock must hold an integer string, because Integer.parseInt throws
        // NumberFormatException for null or non-numeric text and the bind aborts. A value above
        // zero shows both unlock labels unless hideStats is set.
        if (Integer.parseInt(contentItem.getUnlock()) > 0 && !hideStats) {
            binding.tvUnlock.setVisibility(View.VISIBLE);
            binding.tvUnlockLive.setVisibility(View.VISIBLE);
        } else {
            binding.tvUnlock.setVisibility(View.GONE);
            binding.tvUnlockLive.setVisibility(View.GONE);
        }

        // Only the exact string "1" marks the row as viewed; the emptiness check comes first so
        // equals is never called on null.
        if (!TextUtils.isEmpty(contentItem.getViewed()) && contentItem.getViewed().equals("1")) {
            binding.tvViewed.setVisibility(View.VISIBLE);
            binding.tvViewed.setText(R.string.viewed);
        } else {
            binding.tvViewed.setVisibility(View.GONE);
        }

        // Each case sets the visibility of the views it uses, because a recycled holder keeps
        // whatever state the previous row left. A type with no case leaves those views untouched.
        switch (contentSubType) {
            case 3:
                // The count is appended as stored, so a count of 20 shows "20 ques".
                binding.tvQuestionCount.setText(contentItem.getQuestionCount() + " ques");
                binding.tvQuestionCount.setVisibility(View.VISIBLE);
                binding.rlVidIcon.setVisibility(View.GONE);
                binding.tvContentType.setText(R.string.dynamic_test);
                // With stats hidden the row shows the no-time-limit text in place of its unlock
                // label; otherwise the time is hidden and the unlock label is shown.
                if (hideStats) {
                    binding.tvTotalTime.setText(R.string.no_time_limit);
                    binding.tvTotalTime.setVisibility(View.VISIBLE);
                    binding.tvUnlockDynamic.setVisibility(View.GONE);
                }
                else {
                    binding.tvTotalTime.setVisibility(View.GONE);
                    binding.tvUnlockDynamic.setVisibility(View.VISIBLE);
                }
                binding.ivIconTestImage.setVisibility(View.VISIBLE);
                binding.ivIconImage.setVisibility(View.GONE);
                binding.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                binding.llLiveStats.setVisibility(View.GONE);
                binding.llContentStats.setVisibility(View.VISIBLE);
                binding.tvLiveDateSubCourse.setVisibility(View.GONE);
                binding.tvLiveDate.setVisibility(View.GONE);
                binding.ivIconImage.setImageResource(R.drawable.ic_recom_tests);
                break;
            // A live class replaces the content stats with the date column and the live labels,
            // and hides both icons.
            case 4: {
                binding.rlVidIcon.setVisibility(View.GONE);
                binding.llLiveStats.setVisibility(View.VISIBLE);
                binding.llContentStats.setVisibility(View.GONE);
                binding.tvLiveDateSubCourse.setVisibility(View.VISIBLE);
                binding.tvLiveDate.setVisibility(View.GONE);
                binding.ivIconImage.setVisibility(View.GONE);
                binding.ivIconTestImage.setVisibility(View.GONE);

                Date date = null;
                String startTime = contentItem.getStartDate();
                // The start date must match "MM/dd/yyyy hh:mm:ss a", for example "03/15/2024
                // 05:30:00 PM". Parsing uses the US locale, so the AM/PM marker is read in its
                // English form whatever the device language.
                DateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                try {
                    // A null start date skips parsing, so the labels are empty, just as after a
                    // failed parse.
                    if (startTime != null)
                        date = df.parse(startTime);
                } catch (ParseException e) {
                    // After a failed parse date is still null, and the labels below are left
                    // empty.
                    e.printStackTrace();
                }
                // These three formatters use the device's default locale, so the month
                // abbreviation follows the device language. For a start at 05:30:00 PM, "dd" gives
                // the two-digit day, "MMM" the short month name and df4 gives "05:30 PM".
                DateFormat df2 = new SimpleDateFormat("dd");
                DateFormat df3 = new SimpleDateFormat("MMM");
                DateFormat df4 = new SimpleDateFormat("hh:mm a");
                String date1 = date != null ? df2.format(date) : "";
                String dateLabel = date != null ? df3.format(date) : "";
                String time = date != null ? df4.format(date) : "";
                // The month name goes on the first line and the day on the second, after a leading
                // space.
                binding.tvLiveDateSubCourse.setText(dateLabel + "\n " + date1);

                boolean end = false;
                Calendar calendar = Calendar.getInstance();
                String current = contentItem.getEndDate();
                // The current time is formatted and parsed back with the same pattern, so both
                // sides of the comparison have whole-second precision. For example, a current time
                // with 450 ms becomes the same second with 0 ms.
                SimpleDateFormat usDatetimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
                String strDate = usDatetimeFormat.format(calendar.getTime());

                try {
                    Date currentDT = usDatetimeFormat.parse(strDate);
                    Date endDT = usDatetimeFormat.parse(current);
                    // The class counts as ended only when its end time is strictly before now. An
                    // end time equal to now, or one that fails to parse, leaves end false and the
                    // row is shown as live.
                    if (endDT != null && endDT.before(currentDT))
                        end = true;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The ended text reuses the start time, so a class that started at 05:30 PM reads
                // "Live class ended at 05:30 PM", and all labels switch to the muted tag colour.
                if (end) {
                    binding.tvLive.setTypeface(null, Typeface.NORMAL);
                    binding.tvLive.setText("Live class ended at " + time);
                    binding.tvLiveTime.setVisibility(View.GONE);

                    binding.tvLiveDateSubCourse.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    binding.tvLiveTime.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    binding.tvLive.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    binding.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));

                } else {
                    // A class not yet ended gets a bold red live label with its start time shown
                    // as "at 05:30 PM".
                    binding.tvLive.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.tvLive.setText(R.string.live);
                    binding.tvLiveTime.setVisibility(View.VISIBLE);
                    binding.tvLiveTime.setText("at " + time);

                    binding.tvLiveDateSubCourse.setTextColor(ContextCompat.getColor(activity, R.color.text_Blue));
                    binding.tvLiveTime.setTextColor(ContextCompat.getColor(activity, R.color.gray_text2));
                    binding.tvLive.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    binding.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                }
                break;
            }
            // A test row shows its question count, time limit, and either a result or a test
            // label.
            case 2:
                binding.llLiveStats.setVisibility(View.GONE);
                binding.llContentStats.setVisibility(View.VISIBLE);
                binding.tvLiveDate.setVisibility(View.GONE);
                binding.tvLiveDateSubCourse.setVisibility(View.GONE);
                binding.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                // The count is shown only when it is non-empty and does not contain "null". It is
                // then parsed and added to totalQuestions, so any other non-numeric text throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(contentItem.getQuestionCount()) && !contentItem.getQuestionCount().contains("null")) {
                    totalQuestions += Integer.parseInt(contentItem.getQuestionCount());
                    binding.tvQuestionCount.setVisibility(View.VISIBLE);
                    binding.tvQuestionCount.setText(contentItem.getQuestionCount() + " ques");
                }
                // getTotalTime must be non-null, since equals is called on it. The string "518400"
                // is shown the same as the no-time-limit flag; any other value is shown in
                // minutes, so "45" becomes "45 min".
                if (contentItem.isNoTimeLimit() || contentItem.getTotalTime().equals("518400"))
                    binding.tvTotalTime.setText(R.string.no_time_limit);
                else
                    binding.tvTotalTime.setText(contentItem.getTotalTime() + " min");

                // An attempted test shows the result label and the attempted marker, and hides its
                // time and count; this replaces the viewed marker set earlier.
                if (contentItem.isAttempted()) {
                    binding.tvContentType.setText(R.string.result);
                    binding.tvTotalTime.setVisibility(View.GONE);
                    binding.tvQuestionCount.setVisibility(View.GONE);
                    binding.tvViewed.setText(R.string.attempted);
                    binding.tvViewed.setVisibility(View.VISIBLE);
                }
                else {
                    binding.tvContentType.setText(R.string.test);
                    binding.tvTotalTime.setVisibility(View.VISIBLE);
                    binding.tvViewed.setVisibility(View.GONE);
                }
                binding.rlVidIcon.setVisibility(View.GONE);
                binding.ivIconTestImage.setVisibility(View.VISIBLE);
                binding.ivIconImage.setVisibility(View.GONE);

                // A count of exactly "0" overrides the label set above with "Scheduled Test" and
                // hides the count, whether or not the test was attempted.
                if (contentItem.getQuestionCount() != null && contentItem.getQuestionCount().equals("0")) {
                    binding.tvQuestionCount.setVisibility(View.GONE);
                    binding.tvContentType.setText("Scheduled Test");
                }

                // A total time of "0" hides the time even on the not-attempted path that made it
                // visible.
                if (contentItem.getTotalTime().equals("0")) {
                    binding.tvTotalTime.setVisibility(View.GONE);
                }
                break;
            // For other content the label comes from getContentType, which must be non-null: "c"
            // or "v" in any case means video, "f" means flash card, and anything else is shown as
            // a document.
            case 1:
                binding.tvQuestionCount.setVisibility(View.GONE);

                String contentType = contentItem.getContentType();
                if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                    binding.tvContentType.setText(R.string.video);
                }
                else if (contentType.equalsIgnoreCase("f")) {
                    binding.tvContentType.setText(R.string.flash_Card);
                }
                else {
                    binding.tvContentType.setText(R.string.doc);
                }

                // The duration text is shown as stored, and an empty duration hides the time view.
                if (!TextUtils.isEmpty(contentItem.getDuration())) {
                    binding.tvTotalTime.setText(contentItem.getDuration());
                    binding.tvTotalTime.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTotalTime.setVisibility(View.GONE);
                }
                binding.ivIconTestImage.setVisibility(View.GONE);
                binding.ivIconImage.setVisibility(View.VISIBLE);
                binding.tvContentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));

                binding.llLiveStats.setVisibility(View.GONE);
                binding.llContentStats.setVisibility(View.VISIBLE);
                binding.tvLiveDate.setVisibility(View.GONE);
                binding.tvLiveDateSubCourse.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(contentItem.getContentType())) {
                    if (contentItem.getContentType().equalsIgnoreCase("v") || contentItem.getContentType().equalsIgnoreCase("c")) { // Video Contents
                        binding.rlVidIcon.setVisibility(View.VISIBLE);
                        // Rows of type "c" also pass "v", so both kinds of video load their image
                        // the same way and show the video icon.
                        CommonUtil.Companion.loadContentImage(activity, binding.ivIconImage, contentItem.getImageUrl(), contentItem.getIconUrl(), "v", true);
                    }
                    else {
                        binding.rlVidIcon.setVisibility(View.GONE);
                        CommonUtil.Companion.loadContentImage(activity, binding.ivIconImage, contentItem.getImageUrl(), contentItem.getIconUrl(), contentItem.getContentType(), true);
                    }
                } else { // Document Contents
                    if (contentItem.getContentType().equalsIgnoreCase("f")) { // Is Flash Card
                        binding.rlVidIcon.setVisibility(View.VISIBLE);
                        CommonUtil.Companion.loadContentImage(activity, binding.ivIconImage, contentItem.getImageUrl(), contentItem.getIconUrl(), "f", true);
                    }
                    else {
                        binding.rlVidIcon.setVisibility(View.GONE);
                        binding.ivIconImage.setImageResource(R.drawable.ic_doc_new_content_big);
                    }
                }
        }

        // A new listener is attached on each bind so it carries this row's position, replacing the
        // one a recycled card had.
        ContentItemClickListener itemClick = new ContentItemClickListener(holder, adapterPosition);
        binding.mCardView.setOnClickListener(itemClick);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so layout params from the
        // root of the XML are applied.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_content, parent, false);
        // id always holds the view currently being looked up, so when a lookup fails and the block
        // is left, the message below names that view.
        int id = R.id.ivIconImage;
        // Look up every view of the item layout; a missing one ends in the exception below
        missingId: {
            RoundedImageView ivIconImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconImage == null) break missingId;
            id = R.id.ivIconTestImage;
            RoundedImageView ivIconTestImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconTestImage == null) break missingId;
            id = R.id.llContentStats;
            LinearLayout llContentStats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContentStats == null) break missingId;
            id = R.id.llLiveStats;
            LinearLayout llLiveStats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLiveStats == null) break missingId;
            id = R.id.mCardView;
            CardView mCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (mCardView == null) break missingId;
            id = R.id.rlVidIcon;
            RelativeLayout rlVidIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlVidIcon == null) break missingId;
            id = R.id.tvContentTitle;
            TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) break missingId;
            id = R.id.tvContentType;
            TextView tvContentType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentType == null) break missingId;
            id = R.id.tvLive;
            TextView tvLive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLive == null) break missingId;
            id = R.id.tvLiveDate;
            TextView tvLiveDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLiveDate == null) break missingId;
            id = R.id.tvLiveDateSubCourse;
            TextView tvLiveDateSubCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLiveDateSubCourse == null) break missingId;
            id = R.id.tvLiveTime;
            TextView tvLiveTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTime == null) break missingId;
            id = R.id.tvNumber;
            TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) break missingId;
            id = R.id.tvPremium;
            // tvPremium must exist in the layout, but it is not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.tvQuestionCount;
            TextView tvQuestionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionCount == null) break missingId;
            id = R.id.tvTotalTime;
            TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) break missingId;
            id = R.id.tvUnlock;
            TextView tvUnlock = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnlock == null) break missingId;
            id = R.id.tvUnlockDynamic;
            TextView tvUnlockDynamic = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockDynamic == null) break missingId;
            id = R.id.tvUnlockLive;
            TextView tvUnlockLive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockLive == null) break missingId;
            id = R.id.tvViewed;
            TextView tvViewed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewed == null) break missingId;

            // The layout root must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            LinearLayout root = (LinearLayout) rootView;
            ContentItemBinding2 binding = new ContentItemBinding2(root,
                    ivIconImage, ivIconTestImage, llContentStats, llLiveStats, mCardView,
                    rlVidIcon, tvContentTitle, tvContentType, tvLive, tvLiveDate,
                    tvLiveDateSubCourse, tvLiveTime, tvNumber, tvQuestionCount, tvTotalTime,
                    tvUnlock, tvUnlockDynamic, tvUnlockLive, tvViewed);
            ContentViewHolder holder = new ContentViewHolder(root);
            holder.binding = binding;
            return holder;
        }
        // Reached only through a break; getResourceName turns the failing id into its resource
        // name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Forwards a card tap to the adapter's click listener with the holder, the position fixed when
     * the listener was made, and 0 as the third argument.
     */
    private class ContentItemClickListener implements View.OnClickListener {
        private final ContentViewHolder _holder;
        private final int position;

        ContentItemClickListener(ContentViewHolder holder, int pos) {
            _holder = holder;
            position = pos;
        }

        @Override
        public final void onClick(View v) {
            clickListener.onItemClick(_holder, position, 0);
        }
    }

    /**
     * Replaces only filteredItems, leaving items as given to the constructor. The whole list is
     * redrawn, so no item animations run.
     */
    public final void updateItems(ArrayList<ContentItem2> items) {
        filteredItems = items;
        notifyDataSetChanged();
    }

    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentItemBinding2 binding;
        public ContentViewHolder(View rootView) {
            super(rootView);
        }
    }

    @Override
    public final int getItemCount() {
        // A null filteredItems counts as an empty list instead of throwing.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public final Filter getFilter() {
        // A new ContentFilter is made on each call and given this adapter.
        return new ContentFilter(this);
    }

    /** Shows the given contents again (clearing a viewed/not-viewed filter) and redraws. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    public final void updateList(ArrayList<ContentItem2> contents) {
        filteredItems = contents;
        notifyDataSetChanged();
    }

    /** A row tap given as a lambda (DocumentFragment). */
    public ContentListAdapter2(FragmentActivity context, com.valmerix.callback.RowClickListener clickListener, ArrayList<ContentItem2> items, boolean hideStats) {
        // The listener must also implement ItemClickListener, otherwise this cast throws
        // ClassCastException when the adapter is constructed.
        this(context, (ItemClickListener) clickListener, items, hideStats);
    }
}
