/*
 * Turns a list of Content items into study cards. onCreateViewHolder inflates item_childstudy,
 * looks up each required child by ID and wraps them in an ItemChildstudyBinding, throwing if any
 * child is missing. onBindViewHolder fills the card from the item at that position. Item type 1 is
 * laid out by its content-type letter; every other item type gets the test layout. After filling
 * the card, it attaches a StudyContentClickListener that holds this adapter and the item.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.Content;
import com.valmerix.databinding.ItemChildstudyBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.LatoRegularText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public final class StudyContentAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Content> contents;
    public final FirebaseAnalytics analytics;
    public final boolean enabled;

    /**
     * The list reference is kept as given, so later changes to it show only after the RecyclerView
     * is notified.
     */
    public StudyContentAdapter(Context context, ArrayList<Content> contents, FirebaseAnalytics analytics, boolean enabled) {
        this.context = context;
        this.contents = contents;
        this.analytics = analytics;
        this.enabled = enabled;
    }

    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public ItemChildstudyBinding binding;

        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view=LayoutInflater.from(context).inflate(R.layout.item_childstudy, parent, false);
        // i always holds the ID currently being looked up. When a lookup fails, the error message
        // below names that ID.
        int i = R.id.ivTest;
        RoundedImageView viewViewHolder = (RoundedImageView) ViewBindings.findChildViewById(view, i);
        if (viewViewHolder != null) {

            i=R.id.ivTestIcon;
            ImageView imageView= (ImageView) ViewBindings.findChildViewById(view, i);
            if(imageView!=null)
            {
                i=R.id.llUnAttempted;
                LinearLayout linearLayout= (LinearLayout) ViewBindings.findChildViewById(view, i);
                if(linearLayout!=null)
                {
                    i=R.id.rlImgIcon;
                    RelativeLayout rlImgIcon= (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (rlImgIcon!=null)
                    {
                        i=R.id.rlVidIcon;
                        RelativeLayout rlVidIcon= (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (rlVidIcon!=null)
                        {
                            i=R.id.tvQuizTitle;
                            TextView textView= (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView!=null)
                            {
                                i=R.id.tvTotalQuestion;
                                LatoRegularText latoRegularText= (LatoRegularText) ViewBindings.findChildViewById(view, i);
                                if(latoRegularText!=null) {
                                    i=R.id.tvTotalTime;
                                    LatoRegularText latoRegularText1= (LatoRegularText) ViewBindings.findChildViewById(view, i);
                                    if (latoRegularText1!=null)
                                    {
                                        i=R.id.vDivider;
                                        View vDivider= ViewBindings.findChildViewById(view, i);
                                        if (vDivider!=null)
                                        {
                                            // The same root view is passed as both the binding
                                            // root and cardView, so the layout's root must be a
                                            // CardView or this cast throws.
                                            ItemChildstudyBinding listViewBinding=new ItemChildstudyBinding((CardView) view,viewViewHolder,imageView,(CardView) view,rlImgIcon,rlVidIcon,textView,latoRegularText,latoRegularText1,vDivider);
                                            ContentViewHolder contentViewHolder=new ContentViewHolder(view);
                                            contentViewHolder.binding=listViewBinding;
                                            return contentViewHolder;
                                        }
                                    }

                                }



                            }
                        }

                    }

                }
            }
        }
        // Example: if tvQuizTitle is absent, i is still R.id.tvQuizTitle, and the message names
        // that resource.
        String missingId=view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContentViewHolder viewHolder=(ContentViewHolder)holder;
        final Content content=contents.get(position);
        viewHolder.binding.tvQuizTitle.setText(content.getTitle());

        // Rows are recycled, so the video overlay is hidden first and shown again only by the "v"
        // case.
        viewHolder.binding.rlVidIcon.setVisibility(View.GONE);

        String str=content.getContentType();

        TextView latoRegularText=viewHolder.binding.tvTotalTime;
        TextView latoRegularText1=viewHolder.binding.tvTotalQuestion;
        RoundedImageView imageViewHolder=viewHolder.binding.ivTest;
        // Item type 1 is study content and uses the content-type switch. Any other value is drawn
        // as a test.
        if(content.getItemType()==1)
        {
            viewHolder.binding.ivTestIcon.setVisibility(View.GONE);
            viewHolder.binding.rlImgIcon.setVisibility(View.VISIBLE);
            viewHolder.binding.ivTest.setVisibility(View.VISIBLE);
            viewHolder.binding.vDivider.setVisibility(View.VISIBLE);
            // Switching on a String throws NullPointerException when it is null, so type-1 items
            // need a content type. An unmatched letter leaves the recycled text and image in
            // place.
            switch (str)
            {
                // Shown as "Video" with an empty time text and an invisible divider. The image is
                // loaded with the "v" flag.
                case "c":
                    String imageUrl=content.getImageUrl();
                    String str1=content.getThumbnailUrl();
                    CommonUtil.Companion.loadImage(context, imageViewHolder, imageUrl, str1, "v", true);
                    viewHolder.binding.rlVidIcon.setVisibility(View.GONE);
                    latoRegularText1.setText("Video");
                    latoRegularText.setText("");
                    viewHolder.binding.vDivider.setVisibility(View.INVISIBLE);

                    break;
                case "v":
                    viewHolder.binding.rlVidIcon.setVisibility(View.VISIBLE);
                    latoRegularText1.setText("Video");
                    latoRegularText.setText(content.getDetail());
                    // With neither an image nor a thumbnail URL, the play overlay is hidden again.
                    if(TextUtils.isEmpty(content.getImageUrl()) && TextUtils.isEmpty(content.getThumbnailUrl()))
                        viewHolder.binding.rlVidIcon.setVisibility(View.GONE);

                    CommonUtil.Companion.loadImage(context, viewHolder.binding.ivTest, content.getImageUrl(), content.getThumbnailUrl(), "v", true);
                    break;
                // There is no break here, so the "t" code also runs: the row reads "Doc" and the
                // page count, and the thumbnail or the default doc drawable is then loaded into
                // the same view.
                case "p":
                    CommonUtil.Companion.loadImage(context, viewHolder.binding.ivTest, content.getImageUrl(), content.getThumbnailUrl(), "p", true);

                case "t":
                    latoRegularText1.setText("Doc");
                    // Example: detail "12" gives "12 pages". A null detail gives "null pages"
                    // through string concatenation.
                    latoRegularText.setText(content.getDetail() + " pages");
                    if (context != null && !TextUtils.isEmpty(content.getThumbnailUrl()))
                        CommonUtil.Companion.loadImage(context, viewHolder.binding.ivTest, content.getThumbnailUrl(), content.getThumbnailUrl(), "c", true);
                    else
                        imageViewHolder.setImageResource(R.drawable.ic_doc_get_started);

                    break;
                case "f":
                    // With no card count, the divider and time text are cleared. Otherwise detail
                    // "20" shows "20 cards".
                    if (content.getDetail() == null || TextUtils.isEmpty(content.getDetail())) {
                        viewHolder.binding.vDivider.setVisibility(View.GONE);
                        latoRegularText.setText("");
                    } else {
                        viewHolder.binding.vDivider.setVisibility(View.VISIBLE);
                        latoRegularText.setText(content.getDetail() + " cards");
                    }

                    CommonUtil.Companion.loadImage(context, viewHolder.binding.ivTest, content.getImageUrl(), content.getThumbnailUrl(), "f", true);
                    latoRegularText1.setText("Flashcard");

                    break;
            }
        }
        else
        {
            //for test

            viewHolder.binding.ivTestIcon.setVisibility(View.VISIBLE);
            // This is the test row. The time text is set only when getTotalTime is non-null, and a
            // null time clears it.
            viewHolder.binding.rlImgIcon.setVisibility(View.GONE);

            // Example: a total time of 15 shows "15 min".
            if(content.getTotalTime()!=null)
                latoRegularText.setText(content.getTotalTime()+" min");
            else
                latoRegularText.setText("");

            // Example: 10 questions shows "10 Ques".
            latoRegularText1.setText(content.getTotalQuestions() + " Ques");

            // Loads a fixed drawable through Picasso, with a placeholder while it loads. fit waits
            // until the image view has a size, then centerInside scales the drawable to fit
            // without cropping. No callback is passed.
            RequestCreator requestCreator=Picasso.get().load(R.drawable.ic_recom_tests);
            requestCreator.placeholder(R.drawable.ic_doc_new_content_big);
            requestCreator.fit();
            requestCreator.centerInside();
            requestCreator.into(imageViewHolder, null);


        }

        // A new listener is made on every bind, so each click reports the item bound to this row
        // at that moment.
        StudyContentClickListener clickListener=new StudyContentClickListener(this,content);

        viewHolder.binding.cardView.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        // contents must not be null, or this call throws.
        return contents.size();
    }
}
