/*
 * Shows the categories the user is enrolled in and lets them change, remove or add a class or
 * exam, or explore courses. onCreate picks the labels from the stored "catName" value, wires each
 * card to its next screen, and requests the enrolled list asynchronously through
 * EnrolledCoursesCallback. CategoryAdapter draws the first visibleCount entries of categories, and
 * the view-more toggle changes that count. Both the toolbar back button and system back go through
 * submitChanges, which reads hasChanges and removedCategoryIds. Whatever records a removal must
 * set both fields before the user leaves.
 */
package com.valmerix.activity;

import com.valmerix.leaderboardgroupchat.DialogDismissClickListener;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.DrawableRes2;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityChangeAddRemoveClassBinding;
import com.valmerix.databinding.BottomSheetWatchVideoBinding;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import retrofit2.Call;

public class ChangeAddRemoveClassActivity extends BaseActivity {
    public SharedPreferences preferences;
    public FirebaseAnalytics analytics;
    public UserCacheManager userCacheManager;
    /**
     * Backing list for CategoryAdapter, which reads it by position. It must hold at least
     * visibleCount entries whenever the list is rebound.
     */
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categories;
    public com.valmerix.activity.ChangeAddRemoveClassActivity.CategoryAdapter categoryAdapter;
    public ActivityChangeAddRemoveClassBinding binding;
    public String categoryName;
    /**
     * Read only by the add-class click: when it is zero, the join screen also gets
     * removed_all_courses set to true.
     */
    public int removedCount;
    /**
     * Decides whether leaving the screen sends a removal request or simply finishes the activity.
     */
    public boolean hasChanges;
    /**
     * Starts empty. The same string is sent as the removecatid request parameter and as the
     * categoriesRemovedList extra to the join screen.
     */
    public String removedCategoryIds = "";

    @Override
    @SuppressLint("CommitPrefEdits")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);
        binding = ActivityChangeAddRemoveClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        analytics = FirebaseAnalytics.getInstance(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        categories = new ArrayList<>();

        userCacheManager = new UserCacheManager(this);
        // A missing key yields "0", which is non-empty and contains no "class", so it gets the
        // exam labels. The combined class/exam labels need a stored empty value.
        categoryName = preferences.getString("catName", "0");

        if (!TextUtils.isEmpty(categoryName)) {
            // The match is case-sensitive on these two spellings only: "Class 10" or "class 10"
            // gets class labels, while "CLASS 10" falls to the exam labels.
            if (categoryName.contains("Class") || categoryName.contains("class")) {
                binding.toolbar.titleView.setText(getString(R.string.my_exams));
                binding.tvChangeClass.setText(getString(R.string.change_class));
                binding.tvRemoveClass.setText(getString(R.string.remove_class));
                binding.tvAddClass.setText(getString(R.string.add_class));

            } else {
                binding.toolbar.titleView.setText(getString(R.string.my_exams));
                binding.tvChangeClass.setText(getString(R.string.change_exam));
                binding.tvRemoveClass.setText(getString(R.string.remove_exam));
                binding.tvAddClass.setText(getString(R.string.add_exam));
            }


        } else {
            binding.toolbar.titleView.setText(getString(R.string.my_exams));
            binding.tvChangeClass.setText(getString(R.string.change_class_exam));
            binding.tvRemoveClass.setText(getString(R.string.remove_class_exam));
            binding.tvAddClass.setText(getString(R.string.add_class_exam));
        }

        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        // The change and remove cards both open LeaveCategoryActivity. They differ only by the
        // title extra, which copies the label currently shown on the card.
        binding.cvChangeClass.setOnClickListener(v -> {
            analytics.logEvent("ChooseCat_ChangeExam_click", null);
            Intent intent1 = new Intent(ChangeAddRemoveClassActivity.this, LeaveCategoryActivity.class);
            intent1.putExtra("leaveCategoryActivityTitle", binding.tvChangeClass.getText().toString());
            startActivity(intent1);
        });

        binding.tvAddClass.setOnClickListener(v -> {
            analytics.logEvent("ChooseCat_AddExam_click", null);
            // Cached data is cleared before the join screen opens, so that screen does not start
            // from the previous selection.
            CommonUtil.Companion.clearCachedData(preferences, getContentResolver());
            Intent intent12 = new Intent(ChangeAddRemoveClassActivity.this, JoinNewCourseActivity.class);
            intent12.putExtra("isFromLeaveActivity", true);
            intent12.putExtra("show_all_courses", false);
            intent12.putExtra("default_selection", false);
            intent12.putExtra("category_notification", false);
            intent12.putExtra("categoriesRemovedList", removedCategoryIds);
            // When removedCount is non-zero the extra is left out rather than set to false.
            if (removedCount == 0) {
                intent12.putExtra("removed_all_courses", true);
            }
            startActivity(intent12);
        });

        binding.cvRemoveClass.setOnClickListener(v -> {
            analytics.logEvent("ChooseCat_RemoveExam_click", null);
            Intent intent13 = new Intent(ChangeAddRemoveClassActivity.this, LeaveCategoryActivity.class);
            intent13.putExtra("leaveCategoryActivityTitle", binding.tvRemoveClass.getText().toString());
            startActivity(intent13);
        });

        binding.cvExploreCourse.setOnClickListener(v -> {
            analytics.logEvent("ExploreCourses_view", null);
            Bundle bundle = new Bundle();
            bundle.putBoolean("default_selection", false);
            bundle.putBoolean("show_all_courses", true);
            bundle.putBoolean("show_category_courses", true);
            startActivity(new Intent(ChangeAddRemoveClassActivity.this, JoinNewCourseActivity.class).putExtras(bundle));
        });

        // The list hands no scroll gestures to its parent and moves with the surrounding layout.
        binding.rvEnrolled.setNestedScrollingEnabled(false);
        binding.rvEnrolled.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter has visibleCount 0, so the list shows nothing until something raises that
        // count.
        categoryAdapter = new com.valmerix.activity.ChangeAddRemoveClassActivity.CategoryAdapter();
        binding.rvEnrolled.setAdapter(categoryAdapter);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userCacheManager.getUserId(), "UserId");
        builder.add(0, "ShowCourseProgress");
        builder.add(userCacheManager.getToken(), "token");

        CommonParams commonParams = new CommonParams(builder);
        // The call runs asynchronously. The activity is passed to the callback twice, along with
        // the parameter string, and the callback handles the response.
        Call<CourseDictionary> call = RestClient.getApiService().getEnrolledCourses(commonParams.getMap());
        call.enqueue(new EnrolledCoursesCallback(ChangeAddRemoveClassActivity.this, ChangeAddRemoveClassActivity.this, commonParams.toString()));

        binding.toolbar.backButton.setOnClickListener(v -> submitChanges());

        userCacheManager = new UserCacheManager(this);
        // The count is read before it is incremented, so it is 0 only on the very first visit.
        int visited = this.preferences.getInt(AppConstants.CHANGE_CLASS_VISIT_COUNT, 0);
        // The dialog is built on every onCreate, whether or not the help icon is ever shown. Its
        // content is replaced by the inflated tutorial sheet further down.
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme3);
        dialog.setContentView(R.layout.activity_video_watch_dialog);
        View bottomSheetView = LayoutInflater.from(ChangeAddRemoveClassActivity.this).inflate(R.layout.bottom_sheet_watch_video, null);
        BottomSheetWatchVideoBinding dialogBinding = BottomSheetWatchVideoBinding.bind(bottomSheetView);
        // API 24 and above use the flagged overload; older versions need the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialogBinding.textView20.setText(Html.fromHtml("tutorial on <b>How to Change exam?</b>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            dialogBinding.textView20.setText(Html.fromHtml("tutorial on <b>How to Change exam?</b>"));
        }

        // Logs the tap, starts the tutorial video and closes the sheet.
        dialogBinding.watchVideo.setOnClickListener(v -> {
            analytics.logEvent("ChangeExam_dialogvid_tutorial_click", null);
            CommonUtil.Companion.playVideo(com.valmerix.activity.ChangeAddRemoveClassActivity.this, "-0Z9rSrIJlA");
            dialog.dismiss();

        });

        dialog.setContentView(dialogBinding.getRoot());

        binding.videoTab.setOnClickListener(new ChangeTutorialClickListener());
        binding.videoTab.setOnClickListener(v -> {
            analytics.logEvent("ChangeExam_vid_tutorial_click", null);
            CommonUtil.Companion.playVideo(com.valmerix.activity.ChangeAddRemoveClassActivity.this, "-0Z9rSrIJlA");

        });

        // The tutorial card is shown only on the first visit; later the toolbar help icon opens the video dialog
        if (visited == 0)
        {
            binding.videoTab.setVisibility(View.VISIBLE);
        }
        else {
            binding.toolbar.searchButton.setVisibility(View.VISIBLE);
            ((ImageView) binding.toolbar.searchButton).setImageResource(R.drawable.ic_ques_mark);
            binding.videoTab.setVisibility(View.GONE);
        }
        // The incremented count is stored with apply on every onCreate, so any recreation of the
        // activity also counts as a visit.
        visited++;
        this.preferences.edit().putInt(AppConstants.CHANGE_CLASS_VISIT_COUNT, visited).apply();
        Log.d("visits", "onCreate: the number of visists" + visited);
        // The help icon is made visible only from the second visit onward, and tapping it opens
        // the tutorial sheet built above.
        binding.toolbar.searchButton.setOnClickListener(new VideoDialogClickListener(dialog, dialogBinding));


        binding.tvViewMoreExam.setOnClickListener(v -> {
            // The label text holds the toggle state: when it reads view_less the list is expanded
            // and a tap collapses it. With 5 categories, collapsing sets visibleCount to 3 and
            // shows "View 2 more exams". With 4, it shows "View 1 more exam".
            if (binding.tvViewMoreExam.getText().toString().equalsIgnoreCase(getString(R.string.view_less))) {
                if (categories.size() > 3)
                    categoryAdapter.visibleCount = 3;
                else
                    categoryAdapter.visibleCount = categories.size();
                if (categories.size() - 3 == 1)
                    binding.tvViewMoreExam.setText("View " + (categories.size() - 3) + " more exam");
                else
                    binding.tvViewMoreExam.setText("View " + (categories.size() - 3) + " more exams");
            }
            else {
                // Expanding shows every category and switches the label to view_less.
                categoryAdapter.visibleCount = categories.size();
                binding.tvViewMoreExam.setText(getString(R.string.view_less));
            }
            // A full rebind is needed because the item count itself changed.
            categoryAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public final void onBackPressed() {
        submitChanges();
    }

    public final void submitChanges() {
        // Only the no-change branch calls finish. With changes the screen stays open behind the
        // progress dialog.
        if (hasChanges) {
            // Both flags are cleared before the request is sent, whatever the request's outcome.
            this.preferences.edit().putBoolean("removeCategoryBannerShown", false).apply();
            this.preferences.edit().putBoolean("ISEXPLORE_API_CALL", false).apply();
            String categoriesRemovedList = removedCategoryIds;


            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add(userCacheManager.getToken(), "token");
            builder.add("YOUR_API_KEY", "apiKey");
            // An empty addcatid and removeall of 0 make this request carry only the removed ids.
            builder.add("", "addcatid");
            builder.add(categoriesRemovedList, "removecatid");
            builder.add(0, "removeall");
            CommonParams commonParams = new CommonParams(builder);
            Log.e("llllll req removeEnr", "" + categoriesRemovedList);
            // The progress dialog is shown before the call is enqueued and is not dismissed
            // anywhere in this method.
            ProgressDialogHelper.show(ChangeAddRemoveClassActivity.this, "Updating your account...");
            RestClient.getApiService().changeAddRemoveCategory(commonParams.getMap())
                    .enqueue(new LeaveCategoryResolver2(ChangeAddRemoveClassActivity.this, ChangeAddRemoveClassActivity.this, commonParams.toString()));
            // The cache is cleared right after enqueueing, not after the response arrives.
            CommonUtil.Companion.clearCachedData(preferences, getContentResolver());
        } else {
            finish();
        }
    }

    /**
     * Inflates the join-exam sheet and looks up its four views by hand. Yes triggers the add-class
     * flow; No dismisses the sheet.
     */
    public final void showJoinExamSheet() {
        ChangeAddRemoveClassActivity context = this;
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.bottom_sheet_join_exam, null, false);
        // i always holds the id being looked up, so the exception names the first view that is
        // missing. If tvNo is absent, i is R.id.tvNo when the lookup falls through.
        int i = R.id.tvJoinExamTitle;
        TextView tvJoinExamTitle = (TextView) ViewBindings.findChildViewById(dialogView, i);
        if (tvJoinExamTitle != null) {
            i = R.id.tvNo;
            TextView tvNo = (TextView) ViewBindings.findChildViewById(dialogView, i);
            if (tvNo != null) {
                i = R.id.tvRemoveMessage;
                TextView tvRemoveMessage = (TextView) ViewBindings.findChildViewById(dialogView, i);
                if (tvRemoveMessage != null) {
                    i = R.id.tvYes;
                    TextView tvYes = (TextView) ViewBindings.findChildViewById(dialogView, i);
                    if (tvYes != null) {
                        ConstraintLayout rootView = (ConstraintLayout) dialogView;

                        BottomSheetDialog dialog = new BottomSheetDialog(context);
                        dialog.setContentView(rootView);
                        dialog.setCancelable(true);

                        // Yes reuses the add-class click path through performClick, so it logs the
                        // same event and sends the same extras.
                        tvYes.setOnClickListener(view -> {
                            binding.tvAddClass.performClick();
                            dialog.dismiss();
                        });

                        tvNo.setOnClickListener(new DialogDismissClickListener(dialog));


                        // The sheet is shown only while the activity is alive and not finishing,
                        // so it is never attached to a window that is going away.
                        if (!context.isDestroyed() && !context.isFinishing())
                        {
                            dialog.show();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. It turns the id into its resource name for the
        // message.
        String missingId = dialogView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The item count comes from visibleCount rather than from the list size. visibleCount must
     * never exceed categories.size(), or get(position) throws during binding.
     */
    public final class CategoryAdapter extends RecyclerView.Adapter {
        public int visibleCount;

        CategoryAdapter() {
        }

        @Override
        public final int getItemCount() {
            return visibleCount;
        }

        public final class CategoryViewHolder extends RecyclerView.ViewHolder {
            public ImageView categoryImageView;
            public TextView categoryNameView;
            public LinearLayout subCategoryLayout;

            public CategoryViewHolder(View parent) {
                super(parent);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ChangeAddRemoveClassActivity.this).inflate(R.layout.item_remove_category, parent, false);
            CategoryViewHolder holder = new CategoryViewHolder(view);
            // The row's parent layout is looked up but not stored, since only these three views
            // are kept on the holder.
            holder. subCategoryLayout = (LinearLayout) view.findViewById(R.id.llSubCategoryName);
            RelativeLayout rlParent = (RelativeLayout) view.findViewById(R.id.rlParent);
            holder. categoryNameView = (TextView) view.findViewById(R.id.cbCategory);
            holder. categoryImageView = (ImageView) view.findViewById(R.id.ivPackageImg);
            return holder;

        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoryViewHolder holder1 = (CategoryViewHolder) holder;

            // When the list is empty the row is left unbound and keeps whatever it showed before.
            if (categories.size() > 0) {
                CourseDictionary.UserCategoriesOfInterest categoryModel = categories.get(position);
                holder1.categoryNameView.setText(categoryModel.getCategoryName());
                com.squareup.picasso.RequestCreator creator = com.squareup.picasso.Picasso.get().load(categoryModel.getImageUrl());
                creator.fit();
                // Picasso fits the image to the view's size and shows the placeholder until the
                // download finishes.
                creator.placeholder(DrawableRes2.user_icon_placeholder);
                creator.into(holder1.categoryImageView, null);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, which makes the
                // sub-category row full width.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
                holder1.subCategoryLayout.setLayoutParams(p);
                // A new listener is built on each bind, carrying the adapter, the bound model and
                // its position, so a recycled row acts on the category it currently shows.
                RemoveCategoryClickListener listener = new RemoveCategoryClickListener(this, categoryModel, position);
                holder1.categoryNameView.setOnClickListener(listener);
            }
        }

        /** The activity that holds this adapter, for listeners built outside the class. */
        public final ChangeAddRemoveClassActivity getActivity() {
            return ChangeAddRemoveClassActivity.this;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The shared static fields on CommonUtil are nulled when this screen is destroyed, so they
        // no longer refer to objects from it.
        CommonUtil.retainedCallback = null;
        CommonUtil.retainedListener = null;
        CommonUtil.retainedData = null;
    }
}
