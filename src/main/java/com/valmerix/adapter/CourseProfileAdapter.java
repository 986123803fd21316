/*
 * Shows courses as rows, each with the course image (or a placeholder when there is no image URL)
 * and the title. The row count comes from itemCount, which the owner sets, not from the list size,
 * so only the first itemCount courses appear. Row taps go through a ClickDispatcher built with
 * this adapter and the row's holder. The two constructors differ in how the tap listener is
 * supplied.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ClickDispatcher;
import com.valmerix.DrawableRes2;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.ui.activities.CourseItemClickListener;
import com.valmerix.ui.activities.NewCompProfileActivity;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * An Adapter to display List of courses
 */
public final class CourseProfileAdapter extends RecyclerView.Adapter {
  public final ArrayList<Course> courses;
  public final ItemClickListener listener;
  public final Context context;
  // Set by the owner; the adapter never derives it from the list.
  public int itemCount;


  public CourseProfileAdapter(NewCompProfileActivity activity, ArrayList arrayList, CourseItemClickListener courseItemClickListener) {
    this.courses = arrayList;
    this.listener = courseItemClickListener;
    this.context = activity;
  }

  @Override
  public int getItemCount() {
    // itemCount must not exceed courses.size(), because onBindViewHolder fetches every position up
    // to itemCount - 1 from the list. For example, with 10 courses and itemCount 3, rows 0 to 2
    // show.
    return itemCount;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CourseProfileViewHolder viewHolder = (CourseProfileViewHolder) holder;
    Course course = courses.get(position);
    // TextUtils.isEmpty treats null and "" alike, so both get the placeholder; the else branch
    // also replaces any image left over from a recycled row.
    if (!(TextUtils.isEmpty(course.getImage())))
    {
      CommonUtil.loadImage(context, viewHolder.image, course.getImage(), course.getImage(),  "c", true);
    }
    else {
      viewHolder.image.setImageResource(DrawableRes2.no_image_icon);
    }
    viewHolder.title.setText(course.getTitle());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_course2_new, parent, false);
    CourseProfileViewHolder viewHolder = new CourseProfileViewHolder(view);
    // Views are looked up once per holder here, so binding does not call findViewById on each
    // scroll.
    viewHolder.title = (TextView) view.findViewById(R.id.tvTitle);
    viewHolder.image = (ImageView) view.findViewById(R.id.ivCourseImage);
    view.setOnClickListener(new ClickDispatcher(9, this, viewHolder));
    return viewHolder;
  }

  public static final class CourseProfileViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView image;

    public CourseProfileViewHolder(View itemView) {
      super(itemView);
    }
  }

  // The profile screen's enrolled-course list.

  /** The enrolled-course list as the profile screen builds it: a tap runs onClick. */
  public CourseProfileAdapter(android.app.Activity activity, ArrayList<Course> courses, final kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
    // This constructor leaves itemCount at its default of 0, so no row shows until setVisibleCount
    // is called.
    this.courses = courses;
    this.context = activity;
    // The position and view are dropped, so every tap runs the same onClick.
    this.listener = new CourseItemClickListener() {
      @Override
      public void onItemClick(int position, View view) {
        onClick.invoke();
      }
    };
  }

  /** The shown-row count under the name the profile screen sets. */
  public int getVisibleCount() {
    return itemCount;
  }

  public void setVisibleCount(int visibleCount) {
    // This only assigns the count; the list changes when the owner next notifies the adapter.
    this.itemCount = visibleCount;
  }
}
