/*
 * Turns a tap on a notification row into navigation. The row's position is read when the tap
 * happens and used to index the adapter's notification list. The item's non-empty url takes
 * precedence, so a notification with both a url and an App_updated name opens the url.
 */
package com.valmerix.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.NotificationItem;
import com.valmerix.util.CourseNavigator;

/**
 * A notification row's tap: a notification that carries a link opens it; the "app updated" row
 * opens the app's store page. Other rows are information only. The resolved content type is
 * kept for the link's screen.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final NotificationAdapter.NotificationViewHolder holder;
    public final String contentType;

    public NotificationClickListener(NotificationAdapter adapter, NotificationAdapter.NotificationViewHolder holder, String contentType) {
        this.adapter = adapter;
        this.holder = holder;
        this.contentType = contentType;
    }

    @Override
    public void onClick(View view) {
        // The position is read at tap time rather than at bind, so a row that has moved still
        // opens its own item. NO_POSITION, a null list or an index past the list's end ends the
        // tap with nothing done.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || adapter.notifications == null || position >= adapter.notifications.size()) {
            return;
        }
        NotificationItem item = adapter.notifications.get(position);
        if (!TextUtils.isEmpty(item.url)) {
            CourseNavigator.openLink(adapter.activity, item.url);
        } else if (item.getName() != null && item.getName().contains("App_updated")) {
            String pkg = adapter.activity.getPackageName();
            // The market scheme is tried first; when no app handles it, startActivity throws
            // ActivityNotFoundException and the same package's store page is opened in the browser
            // instead.
            try {
                adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
            } catch (ActivityNotFoundException e) {
                adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            }
        }
    }
}
