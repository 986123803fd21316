/*
 * Shows partner courses as cards with an image and a title. Views are looked up once when a holder
 * is created, and the click listener, built from this adapter and that holder, is attached to the
 * whole item view there rather than on each bind. Each bind styles the card and loads the course
 * image, falling back to a bundled drawable when the course has no image url.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseDialogClickListener;
import com.valmerix.DrawableRes2;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.fragment.ItemClickHandler;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class PartnerCourseAdapter extends RecyclerView.Adapter<PartnerCourseAdapter.PartnerCourseViewHolder> {
    public final ArrayList<Course> items;
    /**
     * The hosting activity, used as the context for image loading.
     */
    public final Context context;
    /**
     * Typed as ItemClickListener but filled from an ItemClickHandler, which must implement that
     * interface for the assignment to compile.
     */
    public final ItemClickListener listener;

    public static final class PartnerCourseViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView courseImage;
        public CardView cardView;

        public PartnerCourseViewHolder(View view) {
            super(view);
        }
    }

    public PartnerCourseAdapter(FragmentActivity fragmentActivity, ArrayList<Course> arrayList, ItemClickHandler itemClickHandler) {
        this.items = arrayList;
        this.listener = itemClickHandler;
        this.context = fragmentActivity;
    }

    @NonNull
    @Override
    public PartnerCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.partner_course_itemview, parent, false);
        PartnerCourseViewHolder viewHolder = new PartnerCourseViewHolder(inflate);
        viewHolder.title = (TextView) inflate.findViewById(R.id.tvTitle);
        viewHolder.courseImage = (ImageView) inflate.findViewById(R.id.ivCourseImage);
        viewHolder.cardView = (CardView) inflate.findViewById(R.id.llMain);

        // Set once per holder rather than per bind, so it is given the holder and not a bound
        // position.
        inflate.setOnClickListener(new CourseDialogClickListener(4,this,viewHolder));

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        ArrayList<Course> arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(PartnerCourseViewHolder courseViewHolder, final int i) {
        PartnerCourseViewHolder courseViewHolder2 = courseViewHolder;
        final Course course = this.items.get(i);

        final CardView cv = courseViewHolder2.cardView;
        // Elevation and radius are in pixels; compat padding makes the card reserve room for its
        // shadow on every API level.
        cv.setCardElevation(8f);
        cv.setRadius(16f);
        cv.setUseCompatPadding(true);

        // A null or empty url shows the no-image drawable; any other url is loaded through
        // CommonUtil.
        if (!TextUtils.isEmpty(course.getImage())) {
            String x = course.getImage();
            String x2 = course.getImage();
            ImageView imageView = courseViewHolder2.courseImage;
            CommonUtil.Companion.loadImage(this.context, imageView, x, x2, "c", true);
        } else {
            courseViewHolder2.courseImage.setImageResource(DrawableRes2.no_image_icon);
        }

        courseViewHolder2.title.setText(course.getTitle());
    }
}
