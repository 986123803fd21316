/*
 * Lists a bundle's teachers in a RecyclerView from the public facultyList, which callers assign
 * directly, along with context, before binding. A null list shows no rows. Each row shows the
 * teacher's name and picture, and shows the description line only when it has text.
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

import com.valmerix.R;
import com.valmerix.datamodels.BundleDetails;
import com.valmerix.util.CommonUtil;

import java.util.List;

/** The teachers of a bundle on its purchase screen: picture, name and a line about each. */
public final class FacultyAdapter extends RecyclerView.Adapter<FacultyAdapter.FacultyViewHolder> {
    public Context context;
    public List<BundleDetails.Faculty> facultyList;

    @Override
    public int getItemCount() {
        return facultyList == null ? 0 : facultyList.size();
    }

    @Override
    public FacultyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; image loading uses the context field instead.
        return new FacultyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_educator, parent, false));
    }

    @Override
    public void onBindViewHolder(FacultyViewHolder holder, int position) {
        BundleDetails.Faculty faculty = facultyList.get(position);
        holder.name.setText(faculty.getName());
        holder.info.setText(faculty.getDescription());
        // Hidden when the description is null or empty, so no blank gap is left. It is set on
        // every bind because recycled rows keep their last visibility.
        holder.info.setVisibility(TextUtils.isEmpty(faculty.getDescription()) ? View.GONE : View.VISIBLE);
        CommonUtil.Companion.loadProfileImage(context, holder.image, faculty.getImage(), faculty.getImage(), "u", true);
    }

    /**
     * Looks up the row's three views once per inflated row, so binding does no view lookups.
     */
    public static final class FacultyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView info;

        public FacultyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivEducatorImage);
            name = view.findViewById(R.id.tvEducatorName);
            info = view.findViewById(R.id.tvEducatorInfo);
        }
    }
}
