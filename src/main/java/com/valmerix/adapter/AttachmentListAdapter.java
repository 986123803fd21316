package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.datamodels.Content;

import java.util.ArrayList;

/**
 * The attach-document search results: one row per document or video, with its title and detail.
 * A tap asks the server for the content's web link and hands it to the answer being written.
 */
public final class AttachmentListAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<Content> contents;

    @Override
    public int getCount() {
        return contents == null ? 0 : contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_attach_content, parent, false);
        Content content = contents.get(position);
        ((TextView) row.findViewById(R.id.tvAttachTitle)).setText(content.getTitle());
        TextView detail = row.findViewById(R.id.tvAttachDetail);
        String text = !TextUtils.isEmpty(content.getCountText()) ? content.getCountText() : content.getChapterName();
        detail.setText(text);
        detail.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // "v" marks a video; everything else is shown as a document.
        boolean video = "v".equalsIgnoreCase(content.getContentType());
        ((ImageView) row.findViewById(R.id.ivAttachIcon)).setImageResource(video ? R.drawable.ic_video_get_started : R.drawable.ic_doc_icon);
        row.setOnClickListener(new AttachDocumentClickListener(this, position));
        return row;
    }
}
