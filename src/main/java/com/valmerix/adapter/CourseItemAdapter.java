/*
 * Lists chapters by name, marks each one as picked or not and treats the last row as a special
 * entry. Picked rows show a red checkmark. Others show a grey add icon, or a grey bordered circle
 * on the last row, whose icon goes into a different image view. The last row also swaps which of
 * two text blocks is visible. A tap on the row's finalPriceText hands this adapter and the holder
 * to MultiActionClickListener.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.Course.MultiActionClickListener;
import com.valmerix.databinding.SpecialOfferBinding;
import com.valmerix.datamodels.Chapter;

import java.util.ArrayList;

public final class CourseItemAdapter extends RecyclerView.Adapter {

    /**
     * Null is allowed and shows an empty list; rows read it at bind time, so replacing it needs a
     * RecyclerView notify call before rows redraw.
     */
    public ArrayList<Chapter> items;
    public ItemClickListener listener;

    public interface ItemClickListener {
    }

    public static final class CourseItemViewHolder extends RecyclerView.ViewHolder {
        public final SpecialOfferBinding binding;

        public CourseItemViewHolder(SpecialOfferBinding itemSpecialOfferBinding) {
            // The binding's root must be a RelativeLayout, matching the cast in
            // onCreateViewHolder.
            super((RelativeLayout) itemSpecialOfferBinding.rootView);
            binding = itemSpecialOfferBinding;
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList<Chapter> list = items;
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, final int position) {
        CourseItemViewHolder holder = (CourseItemViewHolder) b;
        if ((items == null) || items.size() == 0)
            return;

        Chapter item = items.get(position);
        holder.binding.claimOfferText.setText(item.getName());

        if(item.isSelected()){
            // The last position is size minus one; with three items only position 2 takes this
            // branch and puts its icon in unlockBlockImage.
            if(position == items.size()-1) {
                ((ImageView)holder.binding.unlockBlockImage).setImageResource(R.drawable.ic_checkmark_red);
            }
            else
                holder.binding.offerImage.setImageResource(R.drawable.ic_checkmark_red);
        }
        else{
            if(position == items.size()-1){
                ((ImageView)holder.binding.unlockBlockImage).setImageResource(R.drawable.circle_grey_border);
            }
            else
                holder.binding.offerImage.setImageResource(R.drawable.ic_add_grey);
        }

        // Same last-row test. That row hides unlockCourseText and shows strikePriceText, and every
        // other row does the reverse. Both are set each time because these holders are recycled.
        if(position == items.size() - 1){
            ((LinearLayout)holder.binding.unlockCourseText).setVisibility(View.GONE);
            ((LinearLayout)holder.binding.strikePriceText).setVisibility(View.VISIBLE);
        }
        else {
            ((LinearLayout)holder.binding.unlockCourseText).setVisibility(View.VISIBLE);
            ((LinearLayout)holder.binding.strikePriceText).setVisibility(View.GONE);
        }

        ((RelativeLayout)holder.binding.finalPriceText).setOnClickListener(new MultiActionClickListener(3,this,holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent only for layout params and left unattached, since RecyclerView
        // adds the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_chappter, parent, false);
        int viewId = R.id.ivArrow;
        ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
        if (arrowImage != null) {
            viewId = R.id.ivallCourse;
            ImageView allCourseImage = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
            if (allCourseImage != null) {
                // The inflated root itself must be a RelativeLayout, or this cast throws.
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                viewId = R.id.lrAllcourse;
                LinearLayout allCourseLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                if (allCourseLayout != null) {
                    viewId = R.id.lrMainItem;
                    LinearLayout mainItemLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                    if (mainItemLayout != null) {
                        viewId = R.id.tvCourseName;
                        TextView courseNameView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                        if (courseNameView != null) {
                            SpecialOfferBinding viewHolder = new SpecialOfferBinding(relativeLayout, arrowImage, allCourseImage, relativeLayout, allCourseLayout, mainItemLayout, courseNameView);
                            return new CourseItemViewHolder(viewHolder);
                        }
                    }
                }
            }
        }
        // viewId is advanced before each lookup, so the message names the first child that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    // The screen the list sits on, which the chapter-row listener
    // (MultiActionClickListener) drives.
    public android.content.Context context;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // context stays null until the adapter is attached, and is then taken from the
        // RecyclerView.
        context = recyclerView.getContext();
    }
}
