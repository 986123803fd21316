/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the "image_list" intent extra,
 * with a row of dot indicators and a close button that finishes the activity. onCreate builds the
 * view binding by hand, connects ImagePagerAdapter to the ViewPager and draws the dots for page 0.
 * After that, each page change calls updateDots, which rebuilds the whole dot row. The adapter
 * loads each page's image with Picasso and attaches a pinch-to-zoom touch listener. imageList and
 * dotSpacing are set in onCreate before the first updateDots call, which reads both.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.customViews.pinchtozoom.PinchToZoomListener;
import com.valmerix.databinding.ActivityImageViewerBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ListViewUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageViewerActivity extends AppCompatActivity {
    public static final int defaultPosition = 0;
    public ActivityImageViewerBinding binding;
    public ArrayList<String> imageList;
    public int dotSpacing;

    /**
     * Rebuilds the indicator from scratch on every call. All old dots are removed, one gray bullet
     * TextView per image is added with dotSpacing pixels of right padding, and then only the dot
     * at selectedPosition is recolored white. With three images and position 1, the row ends gray,
     * white, gray.
     */
    public final void updateDots(int selectedPosition) {
        TextView[] dots = new TextView[imageList.size()];
        ((LinearLayout) binding.layoutDots).removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(ImageViewerActivity.this);
            CommonUtil.setHtmlText("&#8226;", dots[i]);
            dots[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            dots[i].setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
            dots[i].setPadding(0, 0, dotSpacing, 0);
            ((LinearLayout) binding.layoutDots).addView(dots[i]);
        }

        // An empty image list adds no dots, and this check then skips the recolor so no array slot
        // is read.
        if (dots.length > 0) {
            dots[selectedPosition].setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_image_viewer, null, false);
        // missingId always holds the ID of the view being looked up, so when a lookup returns null
        // the exception below names that view. For example, a layout without layoutDots fails with
        // the resource name of R.id.layoutDots.
        int missingId = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (ivClose != null) {
            missingId = R.id.layoutDots;
            LinearLayout layoutDots = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (layoutDots != null) {
                missingId = R.id.view_pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, missingId);
                if (viewPager != null) {
                    LinearLayout rootView = (LinearLayout) view;
                    binding = new ActivityImageViewerBinding(rootView, ivClose, layoutDots, viewPager);
                    setContentView(rootView);

                    // Five dp converted to pixels, used as the gap to the right of each dot.
                    dotSpacing = ListViewUtil.dpToPx(5);
                    imageList = getIntent().getStringArrayListExtra("image_list");

                    ((ImageView) binding.ivClose).setOnClickListener(v -> finish());

                    binding.viewPager.setAdapter(new ImagePagerAdapter(this, imageList));
                    binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public final void onPageSelected(int position) {
                            updateDots(position);
                        }
                    });

                    // Highlights the first dot for the starting page before any swipe has
                    // happened.
                    updateDots(0);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Pages are inflated views. instantiateItem adds the view to the container and returns that
     * same view as the page key, isViewFromObject matches by identity, and destroyItem removes the
     * view again.
     */
    public final class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        public final Context context;
        public final ArrayList<String> images;

        public ImagePagerAdapter(Context context, ArrayList<String> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            ArrayList<String> imageCount = this.images;
            // A null list reports zero pages instead of failing.
            return imageCount == null ? 0 : imageCount.size();
        }

        @Override
        @SuppressLint({"ClickableViewAccessibility"})
        public final Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(ImageViewerActivity.this).inflate(R.layout.item_full_image, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.ivImage);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            container.addView(view);
            // The progress bar is handed to ProgressBarCallback, which Picasso calls when the load
            // completes or fails.
            Picasso.get().load(this.images.get(position)).into(imageView, new ProgressBarCallback(progressBar));

            // Any exception from building or attaching the zoom listener is caught and ignored, so
            // the page still shows the image but without zooming. maxScale caps zoom at four
            // times.
            try {
                PinchToZoomListener pinchZoom = new PinchToZoomListener(this.context);
                pinchZoom.maxScale = 4.0F;
                imageView.setOnTouchListener(pinchZoom);
            } catch (Exception ex) {

            }

            return view;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
