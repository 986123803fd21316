/*
 * Stores a list of feed rows as Gson JSON in the "feed_data" column of the feed table row with id
 * 1, through the activity's content resolver. It runs on a separate thread started by
 * DiscussFeedFragment.showFeed.
 */
package com.valmerix.fragment;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.valmerix.sqlite.DbContracts;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class FeedSaveTask implements Runnable {
    public final DiscussFeedFragment fragment;
    public final ArrayList items;

    public FeedSaveTask(DiscussFeedFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        DiscussFeedFragment fragment = this.fragment;
        Gson gson = new Gson();
        String json = gson.toJson(items);
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", String.valueOf(1));
        contentValues.put("feed_data", json);
        // Every save targets id 1, so each call overwrites the previously saved list rather than
        // adding to it.
        Uri updateUri = Uri.withAppendedPath(DbContracts.FeedTable.contentUri, String.valueOf(1));
        // Update the stored feed row if it exists, otherwise insert it
        Cursor count = fragment.getActivity().getContentResolver().query(updateUri, new String[]{"feed_data"}, null, null, null);
        // A null cursor or an empty result means the row does not exist yet, so it is inserted;
        // otherwise the row is updated in place. The cursor is closed on both paths.
        if (count == null || count.getCount() == 0) {
            if (count != null) {
                count.close();
            }
            fragment.getActivity().getContentResolver().insert(DbContracts.FeedTable.contentUri, contentValues);
            return;
        }
        if (count != null) {
            count.close();
        }
        fragment.getActivity().getContentResolver().update(updateUri, contentValues, null, null);

    }
}
