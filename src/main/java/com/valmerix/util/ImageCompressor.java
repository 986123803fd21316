package com.valmerix.util;

import android.content.Context;

/** The question screen's name for {@link FilePicker}; it reports to {@code callback}. */
public class ImageCompressor extends FilePicker {
    public ImageCompressor(Context context) {
        super(context);
    }
}
