package com.valmerix.callback;

/**
 * Given to the chapter-wise test lists by their screen.
 */
public interface ChapterWiseTestsCallback {
}
