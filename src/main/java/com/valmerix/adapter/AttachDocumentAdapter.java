/*
 * Fills a vertical list with content rows that show a title, an optional author, a view count, a
 * star rating, and either a type icon or a video preview chosen by the content's type string.
 * onCreateViewHolder inflates item_view_attach_document, resolves each required child view and
 * packs them into an ItemViewAttachDocumentBinding that the holder carries. onBindViewHolder then
 * reads one Content from the shared list and writes every field through that binding. A tap
 * anywhere on the card goes to a SendMessageClickListener built with this adapter and the row's
 * Content.
 */
package com.valmerix.adapter;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.ItemViewAttachDocumentBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class AttachDocumentAdapter extends RecyclerView.Adapter
{
    /**
     * Within this class it is used only for image loading; when it is null, thumbnails and
     * previews are not loaded, and type "t"/"p" rows fall back to the generic document icon.
     */
    public final Activity activity;
    public final int layoutType;
    /**
     * The list is held by reference, not copied, so changes the owner makes appear once the owner
     * notifies the adapter.
     */
    public final ArrayList<Content> contents;

    public AttachDocumentAdapter(FragmentActivity activity, ArrayList doubts, int layoutType)
    {
        super();
        this.activity = activity;
        this.layoutType = layoutType;
        this.contents = doubts;
        FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public int getItemCount()
    {
        // A null list gives an empty list instead of a crash, so the owner may pass null before
        // data arrives.
        return contents == null ? 0 : contents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvholder, int position)
    {
        AttachDocumentViewHolder holder = (AttachDocumentViewHolder)rvholder;
        Content content = contents.get(position);
        holder.binding.tvTitle.setText(content.getTitle());
        // Null and "" both hide the author line; otherwise it reads "by " plus the name. Each
        // branch sets visibility explicitly because holders are reused and may still show the
        // previous row's state.
        if(!TextUtils.isEmpty(content.getAuthorName())) {
            holder.binding.tvUploadedBy.setText("by "+content.getAuthorName());
            holder.binding.tvUploadedBy.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvUploadedBy.setVisibility(View.GONE);
        }
        // Zero or negative counts hide the label; a positive count is shortened by
        // CommonUtil.formatCount before " views" is appended.
        if(content.getViewCount() > 0)
        {
            holder.binding.tvContentViews.setText(CommonUtil.formatCount(content.getViewCount())+" views");
            holder.binding.tvContentViews.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.binding.tvContentViews.setVisibility(View.GONE);
        }
        // The rating follows the same show-or-hide rule, and its value is appended unformatted
        // before " stars".
        if(content.getRatingStars() > 0)
        {
            holder.binding.tvContentRating.setText(content.getRatingStars()+" stars");
            holder.binding.tvContentRating.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.binding.tvContentRating.setVisibility(View.GONE);
        }
        // Each listed type sets the visibility of both the icon and the preview, so a recycled row
        // that switches between a video and a non-video type never shows both.
        switch(content.getContentType())
        {
            case "c":
                holder.binding.ivIconImage.setImageResource(R.drawable.icon_vimeo_video);
                holder.binding.ivIconImage.setVisibility(View.VISIBLE);
                holder.binding.rlVideoPreview.setVisibility(View.GONE);
                break;
            case "t":
            case "p":
                // A thumbnail is loaded only when there is an activity and a non-empty thumbnail
                // URL; otherwise the generic document icon is shown.
                if(activity != null && content.getThumbnailUrl() != null && !content.getThumbnailUrl().equalsIgnoreCase("")) {
                    CommonUtil.loadImage(activity, holder.binding.ivIconImage, content.getThumbnailUrl(), content.getImageUrl(), "v", true);
                } else {
                    holder.binding.ivIconImage.setImageResource(R.drawable.icon_doc_new);
                }
                holder.binding.ivIconImage.setVisibility(View.VISIBLE);
                holder.binding.rlVideoPreview.setVisibility(View.GONE);
                break;
            case "v":
                // The preview block is made visible even when the image load is skipped because
                // the activity is null.
                if(activity != null)
                {
                    CommonUtil.loadImage(activity, holder.binding.ivVideoPreview, content.getThumbnailUrl(), content.getImageUrl(), "v", true);
                }
                holder.binding.rlVideoPreview.setVisibility(View.VISIBLE);
                holder.binding.ivIconImage.setVisibility(View.GONE);
                break;
        }
        // A new listener is attached on each bind, so a tap always carries the Content now in this
        // row, not one from an earlier bind.
        holder.binding.mCardView.setOnClickListener(new SendMessageClickListener(this, content));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with attachToRoot false applies the parent's layout parameters to the root
        // without adding it, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_attach_document, parent, false);
        // id is reassigned before each lookup and the lookups stop at the first null, so the
        // exception below names the first required view that is missing.
        int id = R.id.ivIconImage;
        RoundedImageView ivIconImage = (RoundedImageView)ViewBindings.findChildViewById(v, id);
        if (ivIconImage != null)
        {
            id = R.id.ivVideoPreview;
            RoundedImageView ivVideoPreview = (RoundedImageView)ViewBindings.findChildViewById(v, id);
            if (ivVideoPreview != null)
            {
                // The cast assumes the layout root is a LinearLayout; both the binding and the
                // holder use this root.
                LinearLayout root = (LinearLayout)v;
                id = R.id.mCardView;
                CardView mCardView = (CardView)ViewBindings.findChildViewById(v, id);
                if (mCardView != null)
                {
                    id = R.id.rlVideoPreview;
                    RelativeLayout rlVideoPreview = (RelativeLayout)ViewBindings.findChildViewById(v, id);
                    if (rlVideoPreview != null)
                    {
                        id = R.id.tvContentRating;
                        TextView tvContentRating = (TextView)ViewBindings.findChildViewById(v, id);
                        if (tvContentRating != null)
                        {
                            id = R.id.tvContentViews;
                            TextView tvContentViews = (TextView)ViewBindings.findChildViewById(v, id);
                            if (tvContentViews != null)
                            {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView)ViewBindings.findChildViewById(v, id);
                                if (tvTitle != null)
                                {
                                    id = R.id.tvUploadedBy;
                                    TextView tvUploadedBy = (TextView)ViewBindings.findChildViewById(v, id);
                                    if (tvUploadedBy != null)
                                    {
                                        ItemViewAttachDocumentBinding binding = new ItemViewAttachDocumentBinding(root, ivIconImage, ivVideoPreview, mCardView, rlVideoPreview, tvContentRating, tvContentViews, tvTitle, tvUploadedBy);
                                        AttachDocumentViewHolder holder = new AttachDocumentViewHolder(root);
                                        holder.binding = binding;
                                        return holder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The holder's binding is filled once in onCreateViewHolder and read by every later bind.
     */
    public static final class AttachDocumentViewHolder extends RecyclerView.ViewHolder
    {
        public ItemViewAttachDocumentBinding binding;

        public AttachDocumentViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
