/*
 * Renders a chat list in which a null entry becomes an indeterminate progress row and a non-null
 * entry becomes a message bubble. Messages whose sender id matches the cached user id are aligned
 * to the end with dark text on a light card, and all others are aligned to the start with white
 * text on a blue card. A scroll listener, added in the constructor only when the RecyclerView uses
 * NpaLinearLayoutManager, calls loadMoreListener.onLoadMore near the end of the list and sets
 * isLoading to stop repeat calls. A date header is shown by comparing each message's timestamp
 * with the entry at the next index.
 */
package com.valmerix.adapter;

import com.valmerix.util.DateUtils;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.RefreshListener;
import com.valmerix.datamodels.ChatMessage;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.NpaLinearLayoutManager;
import com.valmerix.util.UserCacheManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The caller's list is stored, not copied, so its later changes show up in getItemCount and
     * later binds.
     */
    public final ArrayList<ChatMessage> messages;

    /**
     * May be null, and the scroll check tolerates that.
     */
    public RefreshListener loadMoreListener;
    public boolean isLoading;
    public int totalItemCount;

    public ChatAdapter(Context context, ArrayList<ChatMessage> list, RecyclerView recyclerView) {
        this.context = context;
        this.messages = list;
        // With any other layout manager, or none, no scroll listener is added and onLoadMore is
        // never requested.
        if (recyclerView.getLayoutManager() instanceof NpaLinearLayoutManager) {
            NpaLinearLayoutManager layoutManager = (NpaLinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int i, int i1) {
                    totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Requests more messages once the end is within 5 items
                    if (!isLoading) {
                        // For example, 20 items with item 15 last visible gives 20 <= 20 and
                        // triggers, while item 14 gives 20 <= 19 and does not.
                        if (totalItemCount <= lastVisibleItem + 5) {
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore();
                            }
                            // Set even when no listener is attached, which blocks further triggers
                            // until isLoading is reset elsewhere.
                            isLoading = true;
                        }
                    }
                }
            });
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // View type 1 marks a real message, and 0 marks a null placeholder, used as the loading
        // row.
        return messages.get(i) != null ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any view type other than 1 gets the progress layout.
        if (i == 1) {
            View viewI = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_message, viewGroup, false);
            ChatMessageViewHolder chatMessageViewHolder = new ChatMessageViewHolder(viewI);
            chatMessageViewHolder.cardView = viewI.findViewById(R.id.cvChat);
            chatMessageViewHolder.chatLayout = viewI.findViewById(R.id.llChatItemLayout);
            chatMessageViewHolder.messageText = viewI.findViewById(R.id.tvMessage);
            chatMessageViewHolder.timeText = viewI.findViewById(R.id.tvTime);
            chatMessageViewHolder.dateText = viewI.findViewById(R.id.tvDate);
            return chatMessageViewHolder;
        }
        View viewI2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_progress_bar, viewGroup, false);
        ProgressViewHolder progressViewHolder = new ProgressViewHolder(viewI2);
        progressViewHolder.progressBar = viewI2.findViewById(R.id.progressBar);
        return progressViewHolder;
    }

    @Override
    public final int getItemCount() {
        ArrayList<ChatMessage> arrayList = this.messages;
        // A null list reports zero rows instead of throwing.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        if (b instanceof ChatMessageViewHolder) {
            ChatMessage chatMessage = messages.get(i);

            // The sender id string is compared with the cached user id converted by
            // String.valueOf.
            if (chatMessage.getSenderId().equals(String.valueOf(UserCacheManager.Companion.getInstance(context).getUserId()))) {

                ((ChatMessageViewHolder) b).chatLayout.setGravity(Gravity.END);

                // Fresh LayoutParams are built on each bind, so a holder recycled from the other
                // side loses its old margin, and the sender side keeps only a 50px start margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.setMarginStart(50);

                ((ChatMessageViewHolder) b).dateText.setPaddingRelative(0, 0, 50, 0);


                ((ChatMessageViewHolder) b).chatLayout.setLayoutParams(params);

                ((ChatMessageViewHolder) b).timeText.setTextColor(ContextCompat.getColor(context, R.color.pure_black));
                ((ChatMessageViewHolder) b).messageText.setTextColor(ContextCompat.getColor(context, R.color.pure_black));
                ((ChatMessageViewHolder) b).cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dialog_white));


            } else {
                ((ChatMessageViewHolder) b).chatLayout.setGravity(Gravity.START);

                // Mirror of the sender branch: only a 50px end margin, and the date padding is
                // moved to the start.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.setMarginEnd(50);

                ((ChatMessageViewHolder) b).dateText.setPaddingRelative(50, 0, 0, 0);

                ((ChatMessageViewHolder) b).chatLayout.setLayoutParams(params);

                ((ChatMessageViewHolder) b).cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.text_Blue));
                ((ChatMessageViewHolder) b).timeText.setTextColor(ContextCompat.getColor(context, R.color.white));
                ((ChatMessageViewHolder) b).messageText.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            ((ChatMessageViewHolder) b).messageText.setText(CommonUtil.Companion.fromHtml(chatMessage.getMessage() + " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"));
            ((ChatMessageViewHolder) b).messageText.setMovementMethod(LinkMovementMethod.getInstance());

            // Input is parsed in Locale.US, and the output uses the default locale, so a time of
            // 4:05:06 PM is shown as 04:05 PM.
            String inputPattern = "MM/dd/yyyy hh:mm:ss a";
            String outputPattern = "hh:mm a";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

            Date date;
            // If parsing fails, str stays null and the time view is given null text, which shows
            // as empty.
            String str = null;
            try {
                date = inputFormat.parse(chatMessage.getDate());
                str = outputFormat.format(date);

            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ChatMessageViewHolder) b).timeText.setText(str);

            // Every row except the last is compared with the entry at index i + 1, while the last
            // row shows its formatted date whenever its date string is not empty.
            if (i < messages.size() - 1) {
                boolean showDate = false;
                ChatMessage previousMessage = messages.get(i + 1);
                ChatMessage currentMessage = messages.get(i);
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                try {
                    Date previousDate = sdf.parse(previousMessage.getDate());
                    Date currentDate = sdf.parse(currentMessage.getDate());
                    long diff = currentDate.getTime() - previousDate.getTime();
                    // Elapsed time is measured, not calendar days: a 23-hour gap across midnight
                    // hides the header, a 25-hour gap shows it, and a negative gap hides it.
                    showDate = diff >= TimeUnit.DAYS.toMillis(1);
                    if (showDate) {
                        ((ChatMessageViewHolder) b).dateText.setText(DateUtils.formatDateWithYear(currentMessage.getDate()));
                        ((ChatMessageViewHolder) b).dateText.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatMessageViewHolder) b).dateText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // An unparseable date on either message hides the header.
                    e.printStackTrace();
                    ((ChatMessageViewHolder) b).dateText.setVisibility(View.GONE);
                }
            } else if (i == messages.size() - 1 && !TextUtils.isEmpty(chatMessage.getDate())) {
                ((ChatMessageViewHolder) b).dateText.setText(DateUtils.formatDateWithYear(chatMessage.getDate()));
                ((ChatMessageViewHolder) b).dateText.setVisibility(View.VISIBLE);
            } else {
                ((ChatMessageViewHolder) b).dateText.setVisibility(View.GONE);
            }
        } else {
            ((ProgressViewHolder) b).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Fields are filled by onCreateViewHolder, not by the constructor.
     */
    public static final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView timeText;
        public TextView dateText;
        public LinearLayout chatLayout;
        public TextView messageText;

        public ChatMessageViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for null placeholder rows, and its bar is made indeterminate on bind.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
        }
    }
}
