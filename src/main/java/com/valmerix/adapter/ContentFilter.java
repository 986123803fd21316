package com.valmerix.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.valmerix.datamodels.ContentItem2;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters ContentListAdapter2's rows by title: an empty query shows every item, otherwise the
 * items whose title contains the query, ignoring case.
 */
public final class ContentFilter extends Filter {
    private final ContentListAdapter2 adapter;

    public ContentFilter(ContentListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<ContentItem2> result = new ArrayList<>();
        ArrayList<ContentItem2> source = adapter.items;
        if (source != null) {
            if (TextUtils.isEmpty(constraint)) {
                result.addAll(source);
            } else {
                String query = constraint.toString().trim().toLowerCase(Locale.ROOT);
                for (ContentItem2 item : source) {
                    String title = item == null ? null : item.getTitle();
                    if (title != null && title.toLowerCase(Locale.ROOT).contains(query)) {
                        result.add(item);
                    }
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.updateItems(results.values == null ? new ArrayList<>() : (ArrayList<ContentItem2>) results.values);
    }
}
