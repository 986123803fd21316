/*
 * Shows a list of onboarding steps, each with a title and an icon that turns into a done mark once
 * the step is complete. An item with an image URL counts as complete when the server flag or a
 * preference keyed by its title is true. Until then its icon is loaded from the URL with Picasso.
 * An item without a URL picks a fixed icon by its type (1 to 6) and checks one user_activation_*
 * preference instead. Holders are built by looking up each child view by id into an
 * EnrolledCourseBinding. Taps pass through GetStartedClickListener, which uses the adapter-wide
 * lastClickTime to drop repeated taps.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.EnrolledCourseBinding;
import com.valmerix.datamodels.StartedBlockData;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public final class GetStartedAdapter extends RecyclerView.Adapter
{
    /**
     * Time in milliseconds of the last accepted tap on any row; one value is shared by all rows,
     * so the debounce covers the whole list.
     */
    public Long lastClickTime = 0L;
    public final ItemClickListener itemClickListener;
    /**
     * May be null, in which case the list shows no rows.
     */
    public List<StartedBlockData.ActivationItem> items;
    /**
     * Default shared preferences of the activity; completion flags are read from it on every bind,
     * so a changed flag shows only after the row is rebound.
     */
    public final SharedPreferences preferences;

    /**
     * The binding is assigned right after construction in onCreateViewHolder and stays null before
     * that.
     */
    public static final class GetStartedViewHolder extends RecyclerView.ViewHolder
    {
        public EnrolledCourseBinding binding;
        public GetStartedViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The context is used only to obtain the preferences; the raw list is stored by reference, not
     * copied.
     */
    public GetStartedAdapter(FragmentActivity context, ItemClickListener itemClickListener, List list)
    {
        this.items = list;
        this.itemClickListener = itemClickListener;
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount()
    {
        List<StartedBlockData.ActivationItem> list = this.items;
        // A null list reports zero rows, so onBindViewHolder is never called with a null list.
        return list == null ? 0 : list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        GetStartedViewHolder viewHolder = (GetStartedViewHolder)holder;
        StartedBlockData.ActivationItem activationItem = this.items.get(position);
        // A recycled holder keeps the rules set by its previous bind, so each bind removes
        // CENTER_HORIZONTAL and adds CENTER_VERTICAL on the icon container; the later branches
        // repeat the same two rules.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.binding.rlIcons.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        viewHolder.binding.rlIcons.setLayoutParams(layoutParams);
        // Both title views get the same text, and the branches below decide which one is visible;
        // type 2 later overwrites the content title with fixed text.
        viewHolder.binding.tvContentTitle.setText(activationItem.getTitle());
        viewHolder.binding.tvExploreTitle.setText(activationItem.getTitle());
        // TextUtils.isEmpty is true for both null and "", so either value takes the type-based
        // branch.
        if (!TextUtils.isEmpty(activationItem.getImageUrl()))
        {
            viewHolder.binding.tvExploreTitle.setVisibility(View.GONE);
            viewHolder.binding.tvContentTitle.setVisibility(View.VISIBLE);
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            viewHolder.binding.rlIcons.setLayoutParams(layoutParams);
            // Either source marks the step done: an item titled "Read a doc" shows the done icon
            // if isCompleted() is true or the preference "Read a doc" holds true.
            if(activationItem.isCompleted() || this.preferences.getBoolean(activationItem.getTitle(), false)) {
                viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_done_get_started);
            }
            else
            {
                String url = activationItem.getImageUrl();
                if (url != null && url.contains("http:")) {
                    url = url.replace("http:", "https:");
                }
                // Picasso loads the image asynchronously, and the null callback means nothing is
                // notified on success or failure; the icon is made visible only on this path.
                com.squareup.picasso.Picasso.get().load(url).into(viewHolder.binding.ivIconImage, null);
                viewHolder.binding.ivIconImage.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // All six flags are read on each bind, but each type checks only one: 1 doc, 2 test, 3
            // video, 4 user_activation_course, 5 dynamic test, 6 explore course.
            boolean docRead = this.preferences.getBoolean("user_activation_read_doc", false);
            boolean testAttempted = this.preferences.getBoolean("user_activation_attempt_test", false);
            boolean videoWatched = this.preferences.getBoolean("user_activation_watch_video", false);
            boolean dynamicTestDone = this.preferences.getBoolean("user_activation_dynamic_test", false);
            boolean courseExplored = this.preferences.getBoolean("user_activation_explore_course", false);
            boolean courseDone = this.preferences.getBoolean("user_activation_course", false);
            // A type outside 1 to 6 matches no case, so this block changes neither the icon nor
            // which title is visible.
            switch(activationItem.getType())
            {
                case 1:
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    viewHolder.binding.rlIcons.setLayoutParams(layoutParams);
                    viewHolder.binding.tvExploreTitle.setVisibility(View.GONE);
                    viewHolder.binding.tvContentTitle.setVisibility(View.VISIBLE);
                    if(!docRead) {
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_doc_get_started_old);
                    } else {
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_done_get_started);
                    }
                    break;
                case 2:
                    // Type 2 shows this fixed title in place of the item's own title set above.
                    viewHolder.binding.tvContentTitle.setText("Take a Practice test");
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    viewHolder.binding.rlIcons.setLayoutParams(layoutParams);
                    viewHolder.binding.tvExploreTitle.setVisibility(View.GONE);
                    viewHolder.binding.tvContentTitle.setVisibility(View.VISIBLE);
                    if(!testAttempted) {
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_test_get_started);
                    } else {
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_done_get_started);
                    }
                    break;
                case 3:
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    viewHolder.binding.rlIcons.setLayoutParams(layoutParams);
                    viewHolder.binding.tvExploreTitle.setVisibility(View.GONE);
                    viewHolder.binding.tvContentTitle.setVisibility(View.VISIBLE);
                    if(!videoWatched) {
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_video_get_started);
                    } else {
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_done_get_started);
                    }
                    break;
                case 4:
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    viewHolder.binding.rlIcons.setLayoutParams(layoutParams);
                    viewHolder.binding.tvExploreTitle.setVisibility(View.GONE);
                    viewHolder.binding.tvContentTitle.setVisibility(View.VISIBLE);
                    if(!courseDone) {
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.cap_course_new);
                    } else {
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_done_get_started);
                    }
                    break;
                case 5:
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    viewHolder.binding.rlIcons.setLayoutParams(layoutParams);
                    viewHolder.binding.tvExploreTitle.setVisibility(View.GONE);
                    viewHolder.binding.tvContentTitle.setVisibility(View.VISIBLE);
                    if(!dynamicTestDone) {
                        // Type 5 reuses the practice-test icon of type 2, but its done state comes
                        // from the dynamic test flag.
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_test_get_started);
                    } else {
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_done_get_started);
                    }
                    break;
                case 6:
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    viewHolder.binding.rlIcons.setLayoutParams(layoutParams);
                    viewHolder.binding.tvExploreTitle.setVisibility(View.GONE);
                    viewHolder.binding.tvContentTitle.setVisibility(View.VISIBLE);
                    if(!courseExplored) {
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_explore_get_started);
                    } else {
                        viewHolder.binding.ivIconImage.setImageResource(R.drawable.ic_done_get_started);
                    }
                    break;
            }
        }
        // A new listener is attached on each bind and keeps the holder, so the row's position is
        // looked up at tap time, not at bind time.
        viewHolder.binding.rlRoot.setOnClickListener(new GetStartedClickListener(this, viewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_get_started, parent, false);
        // id always holds the last id looked up, so the exception at the end names the first
        // required view that was not found.
        int id = R.id.ivIconImage;
        RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, id);
        if (imageView != null)
        {
            // The layout's root view must be a RelativeLayout, because it is cast to one here.
            RelativeLayout relativeLayout = (RelativeLayout)inflate;
            id = R.id.rlIcons;
            RelativeLayout iconLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, id);
            if (iconLayout != null)
            {
                id = R.id.tvContentTitle;
                TextView contentTextView = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (contentTextView != null)
                {
                    id = R.id.tvExploreTitle;
                    TextView exploreTextView = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (exploreTextView != null)
                    {
                        EnrolledCourseBinding binding = new EnrolledCourseBinding(relativeLayout, imageView, iconLayout, contentTextView, exploreTextView);
                        GetStartedViewHolder viewHolder = new GetStartedViewHolder(relativeLayout);
                        viewHolder.binding = binding;
                        return viewHolder;
                    }
                }
            }
        }
        // Reached only when one of the four child lookups returns null; the message carries that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /** A tap on a step row hands the row's current position to the screen's listener. */
    public static final class GetStartedClickListener implements android.view.View.OnClickListener {
        /**
         * Holds the adapter for its shared lastClickTime and its item listener.
         */
        public final GetStartedAdapter adapter;
        public final GetStartedViewHolder holder;

        public GetStartedClickListener(GetStartedAdapter adapter, GetStartedViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(android.view.View view) {
            // A second tap within a second is ignored.
            long now = System.currentTimeMillis();
            // For example, a tap at 5000 ms is accepted and stored, a tap at 5800 ms is dropped
            // because 800 < 1000, and a tap at 6000 ms is accepted because 1000 is not less than
            // 1000; dropped taps do not move the stored time.
            if (now - adapter.lastClickTime < 1000) {
                return;
            }
            adapter.lastClickTime = now;
            // The current adapter position can differ from the one at bind time; it is NO_POSITION
            // while the row is being removed or the list update is pending.
            int position = holder.getBindingAdapterPosition();
            // With a null listener the tap still updates lastClickTime, so it still blocks other
            // taps for a second, but it does nothing else.
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION && adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(position, view);
            }
        }
    }
}
