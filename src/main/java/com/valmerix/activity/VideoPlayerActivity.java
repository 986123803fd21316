package com.valmerix.activity;

/**
 * The video player a Learn tab activation card opens with conId and contentType: the content
 * screen for that kind (ContentViewActivity hands the extras on to it).
 */
public class VideoPlayerActivity extends ContentViewActivity {
}
