/*
 * Downloads an apk from the url passed in the intent extras into the app's files/download folder,
 * shows the progress as a percentage and then opens the system installer on the finished file.
 * onCreate checks or requests the storage permissions on Android 6 to 10, and starts the download
 * straight away on other versions. Whenever the download does start, it begins in startDownload,
 * either from onCreate or from the grant path in onRequestPermissionsResult. DownloadTask writes
 * into apkFile, and it updates the bytesDownloaded and totalLength fields that the activity shares
 * with it. cancelDownload stops the task and deletes the file on back, on destroy and before each
 * new download.
 */
package com.valmerix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.valmerix.R;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.commondialog.MessageDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadApkActivity extends BaseActivity {

    public TextView progressText;
    public ProgressBar progressBar;
    /**
     * Running byte count, reset to zero at the start of each transfer; it is a long, so
     * bytesDownloaded * 100 is computed in long arithmetic.
     */
    public long bytesDownloaded = 0;
    /**
     * Length reported by the server, or -1 when it gives none, in which case no percentage is
     * published.
     */
    public int totalLength;
    public final String apkFileName = "rpsc534.apk";
    public File downloadDir;
    public File apkFile;
    public String downloadDirPath, apkUrl;
    /**
     * Kept so cancelDownload can stop the transfer; it stays null until startDownload runs.
     */
    public AsyncTask downloadTask;

    /**
     * Requested together under request code 17, which onRequestPermissionsResult checks again.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_apk);
        apkUrl = getIntent().getExtras().getString("url", "");
        progressBar = findViewById(R.id.pb);
        progressText = findViewById(R.id.tvProgress);
        // the apk goes into the app's own files dir; the storage permissions are declared (and asked) only up to Android 10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // a rationale is shown as soon as any of the permissions asks for one
            boolean showRationale = false;
            // Once one permission asks for a rationale, the remaining ones are not queried.
            for (String permission : PERMISSIONS) {
                if (!showRationale) {
                    showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                }
            }
            if (showRationale) {
                new MessageDialog(this).showDialog(null,
                        "Permissions are required for storage.", getString(R.string.ok),
                        false, new StoragePermissionRationaleListener(this));
            } else {
                // The answer comes back in onRequestPermissionsResult under this same code 17.
                androidx.core.app.ActivityCompat.requestPermissions(this, PERMISSIONS, 17);
            }
        } else {
            // Below Android 6 permissions come with the install, and from Android 11 on none are
            // asked, so the download starts at once.
            startDownload();
        }
    }


    /**
     * Prepares an empty apk file and runs DownloadTask with the url read in onCreate.
     */
    public final void startDownload() {
        downloadDirPath = getFilesDir() + "/download/";
        downloadDir = new File(downloadDirPath);
        // If the folder can't be made, createNewFile throws IOException, which is only printed, so
        // no task is started.
        if (!downloadDir.exists()) downloadDir.mkdirs();
        apkFile = new File(downloadDir, apkFileName);
        // An older file of the same name goes through cancelDownload, which also cancels any task
        // still running before the file is made again.
        if (apkFile.exists()) {
            cancelDownload();
        }
        try {
            apkFile.createNewFile();
            // execute hands apkUrl to doInBackground as objects[0].
            downloadTask =new DownloadTask().execute(apkUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Stops the transfer and removes the partial file before leaving the screen.
        cancelDownload();
        super.onBackPressed();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        cancelDownload();
        super.onDestroy();
    }

    /**
     * Cancels the task with interruption and deletes the apk file, whatever state the download is
     * in; the local named downloadDir points at the apk file, not the folder.
     */
    public final void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        final File downloadDir = new File(getFilesDir() + "/download/" + apkFileName);
        if (downloadDir.exists()) {
            downloadDir.delete();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        if (permsRequestCode == 17) {
            boolean permissionDenied = false;
            // An empty result array, as when the request is interrupted, is treated as a denial
            // and goes to the dialog.
            if (grantResults.length >= 1) {
                for (int result : grantResults) {
                    // One denied permission is enough to skip the download.
                    if (PackageManager.PERMISSION_GRANTED != result) {
                        permissionDenied = true;
                        break;
                    }
                }
                if (!permissionDenied) {
                    startDownload();
                    return;
                }
            }
            new DoubleButtonDialog(this).showDoubleDialog(null,
                    "Permissions denied. Please grant permission for storage in the Setting.",
                    getString(R.string.yes), getString(R.string.no),
                    false, new DoubleButtonDialog.DoubleDialogCallback() {

                @Override
                public final void onPositive() {
                    // The positive button closes this screen without downloading.
                    finish();
                }

                @Override
                public final void onNegative() {
                    // The negative button opens this app's details page in system settings, where
                    // storage can be granted; NO_HISTORY and EXCLUDE_FROM_RECENTS keep that page
                    // out of the history stack and the recents list.
                    Context context = DownloadApkActivity.this;
                    if (context != null) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Runs the transfer on a worker thread, sends percent strings to the main thread and hands the
     * file, or null on failure, to onPostExecute.
     */
    public final class DownloadTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressText.setText(getString(R.string.downloading));
        }

        @Override
        public final Object doInBackground(Object[] objects) {
            try {
                int count;
                URL url = new URL((String) objects[0]);
                // This connection is used only to read the content length; the body comes from
                // url.openStream below, a second request to the same url.
                URLConnection connection = url.openConnection();

                connection.connect();
                totalLength = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(apkFile);

                // Reads 1 KB at a time from the stream, which is buffered in 8 KB blocks.
                byte[] data = new byte[1024];
                bytesDownloaded = 0;
                // download
                while ((count = input.read(data)) != -1) {
                    // Bytes are counted before they are written; for example, 512000 of 2048000
                    // bytes gives 512000 * 100 / 2048000 = 25, published as the string "25".
                    bytesDownloaded += count;
                    // the share done is shown only when the server gave the length
                    if (totalLength > 0) publishProgress((int) (bytesDownloaded * 100 / totalLength) + "");
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                // Returning the file tells onPostExecute that the download succeeded.
                return apkFile;
            } catch (Exception e) {
                // Any failure, such as a bad url or a broken read, ends here and leads to the null
                // return.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object o) {
            // a download that failed (no file back) is not offered for install
            if (o == null) {
                progressText.setText(getString(R.string.something_went_wrong));
                return;
            }
            progressText.setText(getString(R.string.download_completed));
            // install apk
            install(DownloadApkActivity.this);
        }

        @Override
        public final void onProgressUpdate(Object[] values) {
            // The percent string is parsed back to an int for the bar, and the text reads the
            // downloading string followed by, for example, 25%.
            progressBar.setProgress(Integer.parseInt((String) values[0]));
            progressText.setText(getString(R.string.downloading) + Integer.parseInt((String) values[0]) + "%");
        }
    }

    /**
     * Passes the apk to the installer as a content uri built by FileProvider under the authority
     * packageName + ".provider"; getUriForFile throws IllegalArgumentException if that provider's
     * paths don't cover the file. The read grant lets the installer open the uri.
     */
    private void install(Activity activity) {
        Intent promptInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE).setData(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", apkFile));
        promptInstall.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(promptInstall);
    }
}
