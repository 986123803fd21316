package com.valmerix.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public final class CourseDbContract2 {
    /**
     * Authority only. CourseCacheColumns adds "courses" as its single path.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + "com.valmerix.rpsc");
    public static final class CourseCacheColumns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(CourseDbContract2.CONTENT_URI, "courses");
        public static final Uri contentUri = CONTENT_URI;
    }

    /** The named cached lists, kept by ContentPageProvider. */
    public static final class ListEntry implements BaseColumns {
        public static final Uri CONTENT_URI = CourseDbContract.ListEntry.CONTENT_URI;
    }
}
