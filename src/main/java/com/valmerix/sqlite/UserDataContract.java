package com.valmerix.sqlite;

import android.net.Uri;

/**
 * The saved user data that UserDataProvider exposes.
 */
public final class UserDataContract {
    public static final Uri CONTENT_URI = Uri.parse("content://" + "com.valmerix.rpsc.userdata" + "/user_data");
    public static final Uri contentUri = CONTENT_URI;
}
