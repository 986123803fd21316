/*
 * Lets the user pick enrolled categories to leave, either removing them directly through the API
 * or handing the selection to JoinNewCourseActivity to choose replacements. onCreate binds the
 * layout, sets the title and the action button's text from an intent extra or the stored "catName"
 * preference, wires the back and action buttons, and requests the enrolled courses, passing the
 * activity to the callback. CategoryAdapter renders the shared categories list, and each row's
 * checkbox gets a CategoryToggleListener tied to that category and view holder. The action button
 * reads selectedCategoryNames and categories at click time, and removeMode, set once in onCreate,
 * decides which path it takes.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.PlayStoreRatingBinding;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public class LeaveCategoryActivity extends BaseActivity {
    public CategoryAdapter categoryAdapter;
    /**
     * Backing list for CategoryAdapter, created empty in onCreate; its size is compared with
     * selectedCategoryNames to tell whether every category was chosen.
     */
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categories;
    public String categoryName;
    public RelativeLayout statementLayout;
    public PlayStoreRatingBinding binding;
    /**
     * Names of the checked categories; they are joined with commas and sent as the removed ids.
     */
    public ArrayList<String> selectedCategoryNames;
    public UserCacheManager userCacheManager;
    public SharedPreferences preferences;
    /**
     * True only when the intent title contains "Remove"; it switches the action button from
     * opening the join screen to calling the remove API.
     */
    public boolean removeMode;

    @Override
    public void onBackPressed() {
        // An open statement panel is closed first, together with the binding's second view, so one
        // back press dismisses the panel and only the next one leaves the activity.
        if (statementLayout.getVisibility() == View.VISIBLE) {
            statementLayout.setVisibility(View.GONE);
            ((TextView) binding.secondView).setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_leave_category, null, false);
        // i always holds the id of the view looked up last, so when any lookup returns null the
        // exception at the end of onCreate names exactly that view.
        int i = R.id.mScroll;
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, i);
        if (nestedScrollView != null) {
            i = R.id.rlStatement;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
            if (relativeLayout != null) {
                i = R.id.rvEnrolledCategories;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (recyclerView != null) {
                    i = R.id.rvLeaveCategories;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                    if (recyclerView2 != null) {
                        i = R.id.toolbar;
                        View t = ViewBindings.findChildViewById(inflate, i);
                        if (t != null) {
                            ToolbarBinding.bindToolbar(t);
                            i = R.id.tvEnroll;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView != null) {
                                i = R.id.tvLeave;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView2 != null) {
                                    i = R.id.tvProceed;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView3 != null) {
                                        i = R.id.tvStatement;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView4 != null) {
                                            // The binding is built only after every required view
                                            // was found, and later code reads its first and second
                                            // views as the heading and the action button.
                                            this.binding = new PlayStoreRatingBinding((RelativeLayout) inflate, textView, textView3, 0);
                                            setContentView(inflate);

                                            selectedCategoryNames = new ArrayList<>();

                                            userCacheManager = new UserCacheManager(this);

                                            categories = new ArrayList<>();
                                            TextView tvTitle = findViewById(R.id.tvTitle);
                                            preferences = PreferenceManager.getDefaultSharedPreferences(this);
                                            // The default is "0", which is not empty, so with no
                                            // stored value the title falls to the exam branch
                                            // below (change_exam) rather than change_class_exam.
                                            categoryName = preferences.getString("catName", "0");
                                            // An intent title wins over the stored category name;
                                            // the preference is used only when no non-empty title
                                            // extra was passed.
                                            if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("leaveCategoryActivityTitle", ""))) {
                                                String title = getIntent().getExtras().getString("leaveCategoryActivityTitle", "");
                                                if (!title.isEmpty()) {
                                                    tvTitle.setText(title);
                                                }
                                                // The match is case-sensitive: a title such as
                                                // "Remove Classes" enables removeMode and the
                                                // proceed text with no drawable, while "remove
                                                // classes" gets next_step instead.
                                                if (title.contains("Remove")) {
                                                    removeMode = true;
                                                    ((TextView) binding.secondView).setText(R.string.proceed);
                                                    ((TextView) binding.secondView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                                } else {
                                                    removeMode = false;
                                                    ((TextView) binding.secondView).setText(R.string.next_step);
                                                }
                                            } else if (!TextUtils.isEmpty(categoryName)) {
                                                // Both capitalisations are checked, so "Class 10"
                                                // and "class 10" both pick the class wording;
                                                // anything else, including the "0" default, gets the
                                                // exam wording.
                                                boolean hasClass = categoryName.contains("Class");
                                                if (!hasClass && !categoryName.contains("class")) {
                                                    tvTitle.setText(R.string.change_exam);
                                                } else {
                                                    tvTitle.setText(R.string.change_your_class);
                                                }
                                            } else {
                                                tvTitle.setText(R.string.change_class_exam);
                                            }
                                            TextView tvLeave = findViewById(R.id.tvLeave);
                                            TextView tvEnroll = findViewById(R.id.tvEnroll);
                                            statementLayout = findViewById(R.id.rlStatement);
                                            ImageView ivBack = findViewById(R.id.ivBackButton);
                                            ivBack.setVisibility(View.VISIBLE);
                                            ivBack.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    LeaveCategoryActivity activity = LeaveCategoryActivity.this;
                                                    // Mirrors onBackPressed so the toolbar arrow and the
                                                    // system back key behave the same.
                                                    if (activity.statementLayout.getVisibility() == View.VISIBLE) {
                                                        activity.statementLayout.setVisibility(View.GONE);
                                                        ((TextView) activity.binding.secondView).setVisibility(View.GONE);
                                                    } else {
                                                        activity.finish();
                                                    }
                                                }
                                            });
                                            RecyclerView rvEnrolledCategories = findViewById(R.id.rvEnrolledCategories);

                                            // Nested scrolling is disabled because the list sits
                                            // inside a NestedScrollView, which then scrolls the
                                            // whole page.
                                            rvEnrolledCategories.setNestedScrollingEnabled(false);
                                            rvEnrolledCategories.setLayoutManager(new LinearLayoutManager(LeaveCategoryActivity.this));
                                            categoryAdapter = new CategoryAdapter();
                                            rvEnrolledCategories.setAdapter(categoryAdapter);
                                            ((TextView) binding.secondView).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    LeaveCategoryActivity activity = LeaveCategoryActivity.this;
                                                    // For example a selection of "A" and "B" becomes
                                                    // "A,B"; an empty selection becomes an empty string.
                                                    String removedIds = TextUtils.join(",", activity.selectedCategoryNames);
                                                    int size = activity.categories.size();
                                                    int selectedSize = activity.selectedCategoryNames.size();
                                                    // Example: with 3 categories and 3 selected this is
                                                    // 1, with 2 selected it is 0.
                                                    int removeAll = size == selectedSize ? 1 : 0;
                                                    // The API is called only in remove mode with a
                                                    // partial selection, so the removeall value sent
                                                    // here is always 0; choosing every category, or not
                                                    // being in remove mode, goes to the join screen
                                                    // instead.
                                                    if (activity.removeMode && activity.selectedCategoryNames.size() != activity.categories.size()) {
                                                        CommonParams.Builder builder = new CommonParams.Builder();
                                                        builder.putParam(activity.userCacheManager.getToken(), "token");
                                                                builder.putParam("YOUR_API_KEY", "apiKey");
                                                        builder.putParam("", "addcatid");
                                                        builder.putParam(removedIds, "removecatid");
                                                        builder.putParam(removeAll, "removeall");
                                                        CommonParams requestParams = new CommonParams(builder);
                                                        ProgressDialogHelper.showProgressDialog(activity, "Updating your account...");
                                                        RestClient.getApiService().changeAddRemoveCategory(requestParams.getMap())
                                                                .enqueue(new RemoveCategoriesCallback(activity, activity, requestParams.toString()));
                                                    } else {
                                                        // The join screen gets the comma-joined ids and
                                                        // whether every category was selected, e.g. 3 of 3
                                                        // gives removed_all_courses true.
                                                        Intent intent = new Intent(activity, JoinNewCourseActivity.class);
                                                        intent.putExtra("isFromLeaveActivity", true);
                                                        intent.putExtra("show_all_courses", false);
                                                        intent.putExtra("default_selection", false);
                                                        intent.putExtra("category_notification", false);
                                                        intent.putExtra("categoriesRemovedList", removedIds);
                                                        intent.putExtra("removed_all_courses",
                                                                activity.selectedCategoryNames.size() == activity.categories.size());
                                                        activity.startActivity(intent);
                                                    }
                                                }
                                            });

                                            // Uses the same class/exam test as the title so the
                                            // heading and the title agree.
                                            if (!TextUtils.isEmpty(categoryName)) {
                                                boolean hasClass = categoryName.contains("Class");
                                                if (!hasClass && !categoryName.contains("class")) {
                                                    ((TextView) binding.firstView).setText(R.string.select_exams);
                                                } else {
                                                    ((TextView) binding.firstView).setText(R.string.select_class);
                                                }
                                            } else {
                                                ((TextView) binding.firstView).setText(R.string.select_category);
                                            }
                                            // ShowCourseProgress is sent as 0 here, while
                                            // LeaveCourseActivity sends 1 for the same call.
                                            CommonParams.Builder builder = new CommonParams.Builder().putParam("YOUR_API_KEY", "apiKey");
                                            builder.putParam(userCacheManager.getUserLongId(), "UserId");
                                            builder.putParam(0, "ShowCourseProgress");
                                            CommonParams requestParams = builder.putParam(userCacheManager.getToken(), "token").build();

                                            // The request is asynchronous; the callback receives
                                            // the activity twice and the request text as built
                                            // above.
                                            RestClient.getApiService().getEnrolledCourses(requestParams.getMap())
                                                    .enqueue(new EnrolledCategoriesCallback(this, this, requestParams.toString()));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view id is absent from the layout, so the activity fails at
        // startup instead of later with a bare null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final class CategoryAdapter extends RecyclerView.Adapter {

        public final LeaveCategoryActivity activity = LeaveCategoryActivity.this;

        @Override
        public final int getItemCount() {
            // Guards a null list, although onCreate sets it before the adapter is attached.
            ArrayList<CourseDictionary.UserCategoriesOfInterest> arrayList = categories;
            if (arrayList == null) {
                return 0;
            }
            return arrayList.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            // Reads the activity's list directly, so any change to categories must be followed by
            // a notify call on this adapter to keep positions valid.
            CourseDictionary.UserCategoriesOfInterest userCat = categories.get(i);
            holder.categoryCheckBox.setText(userCat.getCategoryName());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sub-category row spans the item
            // width and grows with its text.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            holder.subCategoryLayout.setLayoutParams(layoutParams);
            CheckBox cb = holder.categoryCheckBox;
            // Two minimum lines keep rows the same height whether a category name wraps or not.
            cb.setMinLines(2);
            // A new listener is set on each bind, so a recycled holder never acts on the category
            // it showed before.
            cb.setOnClickListener(new CategoryToggleListener(this, userCat, holder));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Inflating with the parent but attachToRoot false lets the item's layout params apply
            // without adding it twice; RecyclerView attaches it.
            View inflate = LayoutInflater.from(LeaveCategoryActivity.this).inflate(R.layout.item_view_leave_category, parent, false);
            CategoryViewHolder holder = new CategoryViewHolder(inflate);
            // The views are looked up once here and cached in the holder, so binding avoids
            // repeated findViewById calls.
            holder.subCategoryLayout = inflate.findViewById(R.id.llSubCategoryName);
            holder.parentLayout = inflate.findViewById(R.id.rlParent);
            holder.categoryCheckBox = inflate.findViewById(R.id.cbCategory);
            return holder;
        }

        public final class CategoryViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout subCategoryLayout;
            public RelativeLayout parentLayout;
            public CheckBox categoryCheckBox;

            public CategoryViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
