/*
 * Fills ListView rows for content items. Each row shows the item's title, a type label and,
 * depending on a one-letter type code, a duration and a question count. The caller assigns the
 * public context and items fields directly. getCount tolerates a null list, but getItem and
 * getView index it, so they need it set.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.datamodels.contentPage.ContentPageList;

import java.util.ArrayList;

public final class ContentPageAdapter extends BaseAdapter {
    /**
     * Used only to inflate rows, so it must be set before the first getView call.
     */
    public Context context;
    public ArrayList<ContentPageList> items;

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so it changes when items are inserted or removed above a
        // row.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, which is why every case below sets the visibility of the duration and
        // question-count views rather than relying on the layout's defaults; otherwise a reused
        // row could still show the previous item's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_view_content_page, parent, false);
        }

        ContentPageList item = items.get(position);

        TextView tvTitle = convertView.findViewById(R.id.tvContentTitle);
        TextView tvType = convertView.findViewById(R.id.tvContentType);
        TextView tvQuestionCount = convertView.findViewById(R.id.tvQuestionCount);
        TextView tvDuration = convertView.findViewById(R.id.tvDuration);

        tvTitle.setText(item.getTitle());

        // The type must be non-null, since a switch on a null String throws NullPointerException.
        // Codes v and c label the row Video, p and t label it Doc, and q labels it Test.
        switch (item.getType()) {
            case "v":
            case "c":
                // For video and document items the duration text is shown exactly as stored, with
                // no unit added.
                if(!TextUtils.isEmpty(item.getDuration())) {
                    tvDuration.setText(item.getDuration());
                    tvDuration.setVisibility(View.VISIBLE);
                } else {
                    tvDuration.setVisibility(View.GONE);
                }
                tvQuestionCount.setVisibility(View.GONE);
                tvType.setText("Video");
                break;

            case "p":
            case "t":
                if(!TextUtils.isEmpty(item.getDuration())) {
                    tvDuration.setText(item.getDuration());
                    tvDuration.setVisibility(View.VISIBLE);
                } else {
                    tvDuration.setVisibility(View.GONE);
                }
                tvQuestionCount.setVisibility(View.GONE);
                tvType.setText("Doc");
                break;

            case "q":
                if(!TextUtils.isEmpty(item.getDuration())) {
                    tvDuration.setVisibility(View.VISIBLE);
                    // The exact string 518400 shows the no-time-limit text; any other value gets a
                    // unit, so 45 becomes "45 min".
                    if(item.getDuration().equals("518400")) {
                        tvDuration.setText(R.string.no_time_limit);
                    } else {
                        tvDuration.setText(("" + item.getDuration() + " min"));
                    }
                } else {
                    tvDuration.setVisibility(View.GONE);
                }
                // A count of 12 shows as "12 ques"; an empty or null count hides the view.
                if(!TextUtils.isEmpty(item.getQuestionCount())) {
                    tvQuestionCount.setText(item.getQuestionCount() + " ques");
                    tvQuestionCount.setVisibility(View.VISIBLE);
                } else {
                    tvQuestionCount.setVisibility(View.GONE);
                }
                tvType.setText("Test");
                break;

            // Unknown types clear the label and hide the duration and question-count views.
            default:
                tvDuration.setVisibility(View.GONE);
                tvQuestionCount.setVisibility(View.GONE);
                tvType.setText("");
        }

        return convertView;
    }
}
