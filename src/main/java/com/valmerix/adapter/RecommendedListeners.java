package com.valmerix.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.valmerix.datamodels.ChatList;

/**
 * The follow label of a recommended person: the screen's item listener gets the row's position,
 * and the screen decides what follows.
 */
final class RecommendedClickListener implements View.OnClickListener {
    private final RecommendedPeopleAdapter adapter;
    private final ChatList contact;
    private final RecommendedPeopleAdapter.RecommendedPeopleViewHolder holder;

    RecommendedClickListener(RecommendedPeopleAdapter adapter, ChatList contact, RecommendedPeopleAdapter.RecommendedPeopleViewHolder holder) {
        this.adapter = adapter;
        this.contact = contact;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = adapter.chatList == null ? -1 : adapter.chatList.indexOf(contact);
        if (position < 0) position = holder.getBindingAdapterPosition();
        if (position >= 0 && adapter.listener != null) {
            adapter.listener.onItemClick(position, v);
        }
    }
}

/** The list row's tap-hint animation: nothing is left to do when it ends. */
final class LottieEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
    }
}

/** The grid card's tap-hint animation: nothing is left to do when it ends. */
final class LottieEndListenerGrid extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
