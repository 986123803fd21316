package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class CourseDbContract {
    /**
     * Base URI for the offline tables. Each nested class appends one segment, and only
     * ContentContract lacks the BaseColumns _ID constant.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + "com.valmerix.rpsc" + "content_page");
    public static final class ContentPageOffline implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(CourseDbContract.CONTENT_URI, "content_page_offline");
    }

    public static final class ContentContract {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(CourseDbContract.CONTENT_URI, "discuss_offline");
        /** The named lists' table (discuss_offline), that the list cache reads and logout empties. */
        public static final Uri contentUri = CONTENT_URI;

        /** The named lists (list_name, list_data) of the same table. */
        public static final class ListEntry implements BaseColumns {
            public static final Uri CONTENT_URI = CourseDbContract.ListEntry.CONTENT_URI;
        }
    }

    public static final class QuestionsOffline implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(CourseDbContract.CONTENT_URI, "questions_offline");
    }

    /** The saved content pages, the table that logout empties under this name. */
    public static final Uri contentUri = ContentPageOffline.CONTENT_URI;

    /** A saved content page (content_id, content_page_data, scroll position, highlights). */
    public static final class ContentEntry implements BaseColumns {
        public static final Uri CONTENT_URI = ContentPageOffline.CONTENT_URI;
    }

    /** A named cached list (list_name, list_data). */
    public static final class ListEntry implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(CourseDbContract.CONTENT_URI, "discuss_offline");
    }

    /** The cached course details (course_id, course_string, course_date), kept by CourseProvider. */
    public static final class CourseEntry implements BaseColumns {
        public static final Uri CONTENT_URI = CourseDbContract2.CourseCacheColumns.CONTENT_URI;
    }
}
