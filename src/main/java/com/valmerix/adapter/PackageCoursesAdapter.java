/*
 * Shows the courses included in a plan, one card per PlanItem, with title, first description
 * clipped to four lines, author, weekly learner count, a cover image and a nested list of
 * specialities. onCreateViewHolder looks up each required child view, wraps them in a binding and
 * makes the card root clickable. onBindViewHolder then fills that binding from the item at the
 * row's position. The constructor stores the caller's list itself, so changes the caller makes to
 * it show once the adapter is notified.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.MultiActionClickListener;
import com.valmerix.DrawableRes2;
import com.valmerix.R;
import com.valmerix.databinding.ItemViewIncludedCourseBinding;
import com.valmerix.datamodels.plans.PlanItem;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public final class PackageCoursesAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * May be null, in which case the list has no rows.
     */
    public final ArrayList<PlanItem> items;

    public static final class PackageCoursesViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewIncludedCourseBinding binding;

        public PackageCoursesViewHolder(ItemViewIncludedCourseBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public PackageCoursesAdapter(Activity activity, ArrayList<PlanItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows.
        ArrayList<PlanItem> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b, int i) {
        PackageCoursesViewHolder packageCoursesViewHolder = (PackageCoursesViewHolder) b;
        ArrayList<PlanItem> arrayList = this.items;
        // Leaves the views untouched when there are no items, so get(i) never runs on an empty
        // list.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        PlanItem planItem = arrayList.get(i);
        ItemViewIncludedCourseBinding binding = packageCoursesViewHolder.binding;
        binding.tvCourseName.setText(planItem.getTitle());
        // Only the first description is shown; when there is none the text view is cleared so a
        // recycled holder does not keep its last text.
        if (planItem.getDescriptions() != null && planItem.getDescriptions().size() != 0) {
            binding.tvDescription.setText((CharSequence) planItem.getDescriptions().get(0));
        } else {
            binding.tvDescription.setText("");
        }
        TextView textView = binding.tvDescription;
        // Limits the description to four lines followed by a "...more" link; this runs on every
        // bind because the text was just replaced.
        CommonUtil.Companion.makeTextViewResizable(textView, 4, "...more", true, false);
        TextView textView2 = binding.tvUserName;
        // An author named Ana gives "by Ana".
        String byLine = ("" + "by " + planItem.getAuthorName());
        textView2.setText(byLine);
        // A learner count of 120 gives "120 students learning this week".
        binding.tvUserLearning.setText(("" + planItem.getLearnerCount() + " students learning this week"));
        Activity activity = this.activity;
        // No image load is started once the activity is finishing or destroyed; the image view
        // then keeps whatever it showed before.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // fit() scales the download to the view's measured size and centerCrop() fills it,
            // cropping the excess; no_image_icon shows until the image arrives.
            RequestCreator requestCreator = Picasso.get().load(planItem.getImageUrl());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.placeholder(DrawableRes2.no_image_icon);
            requestCreator.into(binding.ivCourseImage, null);
        }
        List<String> specialities = planItem.getSpecialities();
        LinearLayout linearLayout = binding.llSpeciality;
        // A non-empty speciality list shows the section and gives the nested RecyclerView a new
        // vertical DescriptionAdapter on every bind; a null or empty list hides the whole section.
        if (specialities != null && !planItem.getSpecialities().isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);
            DescriptionAdapter descriptionAdapter = new DescriptionAdapter(activity, planItem.getSpecialities());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            RecyclerView recyclerView = binding.rvDescription;
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(descriptionAdapter);
            return;
        }
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Passing the parent without attaching lets the row take layout params from the
        // RecyclerView, which still adds the row itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_view_included_course, recyclerView, false);
        // Each lookup first stores its id in id, so the exception below names the first view the
        // layout lacks.
        int id = R.id.ivCourseImage;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, id);
        if (roundedImageView != null) {
            id = R.id.llSpeciality;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
            if (linearLayout != null) {
                id = R.id.rvDescription;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
                if (recyclerView2 != null) {
                    id = R.id.tvCourseName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (textView != null) {
                        id = R.id.tvDescription;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (textView2 != null) {
                            id = R.id.tvUserLearning;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (textView3 != null) {
                                id = R.id.tvUserName;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (textView4 != null) {
                                    // The binding and holder are built only once all seven child
                                    // views are found; the card root then gets a
                                    // MultiActionClickListener that holds this adapter and the
                                    // holder.
                                    PackageCoursesViewHolder packageCoursesViewHolder = new PackageCoursesViewHolder(new ItemViewIncludedCourseBinding((LinearLayout) inflate, roundedImageView, linearLayout, recyclerView2, textView, textView2, textView3, textView4));
                                    ((LinearLayout) inflate).setOnClickListener(new MultiActionClickListener(5, this, packageCoursesViewHolder));
                                    return packageCoursesViewHolder;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /** The included courses the rows show (the row click opens the tapped one). */
    public final ArrayList<PlanItem> getCourses() {
        // Returns the same list the adapter renders, not a copy.
        return items;
    }
}
