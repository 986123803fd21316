/*
 * Logs each audio focus change at error level under the tag "tts", as the raw AudioManager focus
 * constant, for example -1 for AUDIOFOCUS_LOSS.
 */
package com.valmerix.contentLearn;

import android.media.AudioManager;
import android.util.Log;

public final class TtsFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int i) {
        int i2 = DocViewerActivity.PERMISSION_REQUEST_CODE;
        Log.e("tts", "tts______focusChnaged =" + i);
    }
}
