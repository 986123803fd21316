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
    // The logout paths clear the feed database's two other tables under these names.
    /** The offline documents and videos of the timeline, as the logout clears them. */
    public static final class ProgressTable implements BaseColumns {
        public static final Uri CONTENT_URI = TimelineDocVideo.CONTENT_URI;
    }
    /** The offline questions of the timeline, as the logout clears them. */
    public static final class ReviewTable implements BaseColumns {
        public static final Uri CONTENT_URI = TimelineQuestion.CONTENT_URI;
    }
    /** The offline documents and videos of the timeline (the older home screen's name). */
    public static final class SavedTable implements BaseColumns {
        public static final Uri CONTENT_URI = TimelineDocVideo.CONTENT_URI;
    }
    /** The offline questions of the timeline (the older home screen's name). */
    public static final class RecentTable implements BaseColumns {
        public static final Uri CONTENT_URI = TimelineQuestion.CONTENT_URI;
    }
}
