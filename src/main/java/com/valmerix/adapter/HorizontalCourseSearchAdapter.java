/*
 * Fills a horizontal list of search-result courses, each showing its title and its image or a
 * placeholder. onCreateViewHolder looks up the title, image, card and "view all" views once per
 * holder and attaches a CourseSearchClickListener. On a tap, that listener reports the row's
 * current position to the listener given at construction.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableRes2;
import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Course;
import com.valmerix.fragment.SearchCourseSelectListener;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class HorizontalCourseSearchAdapter extends RecyclerView.Adapter {
  /**
   * The list is held by reference, and a null list shows no rows.
   */
  public final ArrayList<Course> courses;
  public final Context context;
  public final ItemClickListener listener;


  public HorizontalCourseSearchAdapter(FragmentActivity activity, ArrayList arrayList, SearchCourseSelectListener searchCourseSelectListener) {
    this.context = activity;
    this.courses = arrayList;
    this.listener = searchCourseSelectListener;
  }

  @Override
  public int getItemCount() {
    if (courses == null)
      return 0;
    else
      return courses.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder rvholder, final int position) {
    HorizontalCourseViewHolder holder = (HorizontalCourseViewHolder) rvholder;
    // Every bind shows the card and hides the "view all" block, which resets a recycled holder's
    // layout before reuse.
    holder.card.setVisibility(View.VISIBLE);
    holder.viewAll.setVisibility(View.GONE);
    final Course course = courses.get(position);
    holder.title.setText(course.getTitle());
    // A null or empty image URL shows the placeholder; otherwise CommonUtil.loadImage receives the
    // course image for both URL arguments.
    if (!TextUtils.isEmpty(course.getImage())) {
      CommonUtil.loadImage(context, holder.image, course.getImage(), course.getImage(), "c",
          false);
    } else {
      holder.image.setImageResource(DrawableRes2.no_image_icon);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates with the adapter's context and attachToRoot false, because RecyclerView attaches
    // the row itself.
    View view = LayoutInflater.from(context).inflate(R.layout.item_view_horizontal_course_search, parent, false);
    HorizontalCourseViewHolder courseViewHolder = new HorizontalCourseViewHolder(view);
    courseViewHolder.title = (TextView) view.findViewById(R.id.tvContentTitle);
    courseViewHolder.image = (ImageView) view.findViewById(R.id.ivIconImage);
    TextView textView = (TextView) view.findViewById(R.id.tvUploadedBy);
    TextView textView2 = (TextView) view.findViewById(R.id.tvContentType);
    TextView textView3 = (TextView) view.findViewById(R.id.tvPageCount);
    TextView textView4 = (TextView) view.findViewById(R.id.tvTotalTime);
    courseViewHolder.card = (CardView) view.findViewById(R.id.mCardView);
    courseViewHolder.viewAll = (LinearLayout) view.findViewById(R.id.llViewAll);
    RelativeLayout rlMain = (RelativeLayout) view.findViewById(R.id.rlMain);
    // One listener per holder, created here rather than on each bind, works because it asks the
    // holder for its position at tap time.
    view.setOnClickListener(new CourseSearchClickListener(this, courseViewHolder));
    return courseViewHolder;
  }

  public static final class HorizontalCourseViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView image;
    public CardView card;
    public LinearLayout viewAll;

    public HorizontalCourseViewHolder(View itemView) {
      super(itemView);
    }
  }

    /** A tap on a course row hands the row's current position to the screen's listener. */
    public static final class CourseSearchClickListener implements android.view.View.OnClickListener {
        public final HorizontalCourseSearchAdapter adapter;
        public final HorizontalCourseViewHolder holder;

        public CourseSearchClickListener(HorizontalCourseSearchAdapter adapter, HorizontalCourseViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(android.view.View view) {
            // The position is read at tap time, so a row moved by later inserts or removals
            // reports where it is now, not where it was bound.
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an adapter item, for example
            // during removal, so the tap is dropped; a null listener also drops it.
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION && adapter.listener != null) {
                adapter.listener.onItemClick(position, view);
            }
        }
    }
}
