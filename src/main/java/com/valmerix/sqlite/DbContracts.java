package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class DbContracts {
    /**
     * Base URI. Each nested class appends one path segment to it; for example, FeedTable ends in
     * "/activity_feed_offline".
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + "com.valmerix.rpsc" + "activity_feed");
    public static final class FeedTable implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(DbContracts.CONTENT_URI, "activity_feed_offline");
        public static final Uri contentUri = CONTENT_URI;
    }
    public static final class TimelineDocVideo implements BaseColumns{
        public static final Uri CONTENT_URI = Uri.withAppendedPath(DbContracts.CONTENT_URI, "timeline_doc_video");
    }
    public static final class TimelineQuestion implements BaseColumns{
        public static final Uri CONTENT_URI = Uri.withAppendedPath(DbContracts.CONTENT_URI, "timeline_question");
    }
}
