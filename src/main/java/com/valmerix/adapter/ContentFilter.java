package com.valmerix.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.valmerix.datamodels.ContentItem2;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters a course content list. The chapter tabs' viewed/attempted filters pass "1" (items viewed
 * or attempted) or "0" (items not yet viewed or attempted); any other query keeps the items whose
 * title contains it, ignoring case, and an empty query keeps every item. The result goes back to
 * the adapter through its updateItems.
 */
public class ContentFilter extends Filter {
    private final ArrayList<ContentItem2> source;
    private final java.util.function.Consumer<ArrayList<ContentItem2>> sink;

    public ContentFilter(ContentListAdapter2 adapter) {
        this(adapter.items, adapter::updateItems);
    }

    public ContentFilter(CourseContentAdapter adapter) {
        this(new ArrayList<>(adapter.contents), adapter::updateItems);
    }

    public ContentFilter(ArrayList<ContentItem2> source, java.util.function.Consumer<ArrayList<ContentItem2>> sink) {
        this.source = source;
        this.sink = sink;
    }

    /** Viewed ("1" in viewed), marked viewed, or attempted. */
    static boolean isDone(ContentItem2 item) {
        return "1".equals(item.getViewed()) || item.markedViewed || item.isAttempted();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<ContentItem2> result = new ArrayList<>();
        if (source != null) {
            String query = constraint == null ? "" : constraint.toString().trim();
            if (TextUtils.isEmpty(query)) {
                result.addAll(source);
            } else if (query.equals("0") || query.equals("1")) {
                boolean wantDone = query.equals("1");
                for (ContentItem2 item : source) {
                    if (item != null && isDone(item) == wantDone) {
                        result.add(item);
                    }
                }
            } else {
                query = query.toLowerCase(Locale.ROOT);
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
        sink.accept(results.values == null ? new ArrayList<>() : (ArrayList<ContentItem2>) results.values);
    }
}
