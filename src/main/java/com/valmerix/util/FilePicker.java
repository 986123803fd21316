package com.valmerix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Shrinks picked images before upload: each file in {@link #files} is scaled to fit within
 * maxWidth x maxHeight and re-encoded as JPEG at {@link #quality} into the cache folder; the
 * listener then gets the new files, or an error message.
 */
public class FilePicker {
    public float maxWidth = 1000f;
    public float maxHeight = 1000f;
    public int quality = 80;
    public final ArrayList<File> files = new ArrayList<>();
    public FileSelectListener listener;
    /** The same listener under the name ImageCompressor's callers use. */
    public FileSelectListener callback;
    private final Context context;

    public FilePicker(Context context) {
        this.context = context;
    }

    /** Told the compressed files (the screens name the hook differently), or why there are none. */
    public interface FileSelectListener {
        default void onFilesSelected(ArrayList<File> files) {
            onImagesSelected(files);
        }

        default void onImagesSelected(ArrayList<File> files) {
            onImagesPicked(files);
        }

        default void onImagesPicked(ArrayList<File> files) {
        }

        void onError(String message);
    }

    private FileSelectListener target() {
        return listener != null ? listener : callback;
    }

    private File compress(File source) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + source.getName());
        }
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        Bitmap scaled = scale < 1f
                ? Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true)
                : bitmap;
        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + "_" + source.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        return out;
    }

    /** Compresses the given files off the main thread and reports to the listener on it. */
    public class ImageTask extends AsyncTask<File, Void, ArrayList<File>> {
        private String error;

        @Override
        protected ArrayList<File> doInBackground(File... params) {
            ArrayList<File> result = new ArrayList<>();
            try {
                for (File file : params) {
                    result.add(compress(file));
                }
                return result;
            } catch (Exception e) {
                error = e.getMessage() != null ? e.getMessage() : "Could not compress the image";
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<File> result) {
            FileSelectListener l = target();
            if (l == null) {
                return;
            }
            if (result == null || result.isEmpty()) {
                l.onError(error != null ? error : "No files added");
            } else {
                l.onFilesSelected(result);
            }
        }
    }

    public class CompressTask extends ImageTask {
    }
}
