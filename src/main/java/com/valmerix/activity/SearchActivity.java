/*
 * onCreate binds the views, wires three adapters, chooses where the categories come from, and then
 * requests the top search queries. Categories pass through showCategories into either the
 * expandable group list or the two-column grid. A tap in either one calls openCategory, which
 * hands the sub-category request to SubCategoriesResolver. A tap in the horizontal strip runs
 * showSubCategoryCourses, which hands the courses request to SearchResultsObserver. The adapters
 * read the activity's lists directly, so those lists must be changed in place and then followed by
 * a refresh. Typed searches leave this screen for SearchResultActivity.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmerix.adapter.CourseAdapter3;
import com.valmerix.databinding.ActivitySearchBinding;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryGroup;
import com.valmerix.datamodels.CategoryListResponse;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Search and explore: the exam categories (grouped or as a grid), a category's sub-categories, and
 * the courses found for a sub-category or a typed query, and the most searched queries (a tap
 * searches one). The search icons of the home, sidebar and notification screens open it.
 */
public class SearchActivity extends BaseActivity {
    public ActivitySearchBinding binding;

    // views, under the names the loaders use
    public RecyclerView categoryRecycler;
    public RecyclerView subCategoryRecycler;
    public RecyclerView trendingRecycler;
    public ExpandableListView categoryGroupList;
    public NestedScrollView scrollView;
    public View emptyView;
    public View emptyStateView;
    public View loadingView;

    // lists: the grid shows categoryList, the strip subCategoryList (also named subCategories)
    public final ArrayList<Category> categoryList = new ArrayList<>();
    /**
     * This is the same list object as categoryList, not a copy, so a change made through either
     * name shows in the grid.
     */
    public final ArrayList<Category> displayedItems = categoryList;
    public final ArrayList<Category> subCategoryList = new ArrayList<>();
    /**
     * This is an alias of subCategoryList, and the strip adapter holds this same list.
     */
    public final ArrayList<Category> subCategories = subCategoryList;
    public final ArrayList<Category> selectedCategories = new ArrayList<>();
    public final ArrayList<Course> courseList = new ArrayList<>();
    public final ArrayList<Object> searchResults = new ArrayList<>();
    public final ArrayList<String> queries = new ArrayList<>();
    /**
     * Backs the two-column grid (isStrip false), where a tap opens the category.
     */
    public SubCategoryAdapter categoryAdapter;
    /**
     * Backs the horizontal strip (isStrip true), where a tap loads that sub-category's courses.
     */
    public SubCategoryAdapter subCategoryAdapter;
    public CourseAdapter3 courseAdapter;
    public boolean isSubCategoryView;
    public boolean isGrouped;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is the same Handler as handler, on the main looper, so runnables posted to either name
     * touch views on the UI thread.
     */
    public final Handler timeoutHandler = handler;
    public final Runnable loadingRunnable = () -> loadingView.setVisibility(View.VISIBLE);
    public final Runnable longWaitRunnable = () -> showMessage("This is taking a bit longer, please wait...");
    public final Runnable retryRunnable = () -> fetchCategories();
    public final Runnable timeoutRunnable = () -> loadingView.setVisibility(View.GONE);
    public int retryCount;
    public String redirectUrl;
    public SharedPreferences sharedPreferences;
    public FirebaseAnalytics analytics;
    public UserCacheManager userCache;
    /**
     * Holds the category request's subscription so that onDestroy can drop it.
     */
    private final CompositeDisposable categoryDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        categoryRecycler = binding.categoryRecycler;
        subCategoryRecycler = binding.subCategoryRecycler;
        trendingRecycler = binding.trendingRecycler;
        categoryGroupList = binding.categoryGroupList;
        scrollView = binding.scrollView;
        emptyView = binding.emptyView;
        emptyStateView = binding.noResultsView;
        loadingView = binding.loadingView;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        analytics = FirebaseAnalytics.getInstance(this);
        userCache = new UserCacheManager(this);
        // Passed on unchanged as sourceUrl with every typed search, and null when the caller gave
        // none.
        redirectUrl = getIntent().getStringExtra("redirectUrl");

        // Each adapter is given the list object itself, so later clear and addAll calls on these
        // lists change what is drawn once the adapter is notified.
        categoryAdapter = new SubCategoryAdapter(categoryList, false);
        categoryRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        categoryRecycler.setAdapter(categoryAdapter);
        subCategoryAdapter = new SubCategoryAdapter(subCategoryList, true);
        subCategoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        subCategoryRecycler.setAdapter(subCategoryAdapter);
        courseAdapter = new CourseAdapter3(this, courseList);
        binding.courseRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.courseRecycler.setNestedScrollingEnabled(false);
        binding.courseRecycler.setAdapter(courseAdapter);
        // Children of the grouped list open their category the same way a grid tap does, and
        // returning true marks the click as handled.
        categoryGroupList.setOnChildClickListener((parent, v, group, child, id) -> {
            Category category = (Category) parent.getExpandableListAdapter().getChild(group, child);
            openCategory(this, category.getId(), category.getName());
            return true;
        });
        binding.backButton.setOnClickListener(v -> finish());
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a search; returning false for any other
            // action leaves it to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });

        // The categories come from the stored explore list when the caller says the explore call
        // was made already (SearchCategoryObserver refreshes it after six hours), else from the
        // server.
        if (getIntent().getBooleanExtra("is_explore_api_call", false)) {
            DiscussTabViewModel viewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
            viewModel.fetchExploreCategories("ExploreScreenCategories");
            viewModel.getCategoryLiveData().observe(this, new SearchCategoryObserver(this, viewModel));
        } else {
            fetchCategories();
        }
        // The top search queries are requested on every creation, whichever source the categories
        // come from.
        CommonParams trending = baseParams().build();
        RestClient.getApiService().getTopSearchQueries(trending.getMap()).enqueue(new TopSearchQueriesResolver(this, this, trending.toString()));
        analytics.logEvent("Search_screen_view", null);
    }

    /**
     * Every request on this screen starts from these two parameters, and each caller adds its own
     * on top.
     */
    private CommonParams.Builder baseParams() {
        return new CommonParams.Builder()
                .add(userCache.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey");
    }

    /** Asks the server for the explore categories and shows them. */
    public void fetchCategories() {
        // Shown here, and hidden again by showCategories on success or by onError.
        loadingView.setVisibility(View.VISIBLE);
        CommonParams params = baseParams().add(userCache.getUserId(), "userId").build();
        RestClient.getApiService().getExploreScreenCategories(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryListResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so that onDestroy's clear disposes it, and the reply cannot reach
                        // this screen's views after the screen is gone.
                        categoryDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull CategoryListResponse response) {
                        // The stamp is written before the categories show, at minute precision
                        // with a 24-hour clock; Locale.ENGLISH keeps the digits and format fixed
                        // whatever the device language.
                        sharedPreferences.edit().putString("EXPLORESCREENCATEGORY_API_CALL_DATE",
                                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date())).apply();
                        showCategories(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        // A throwable without a message falls back to a fixed text, so the toast
                        // never shows null.
                        showMessage(e.getMessage() == null ? "Something went wrong" : e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Shows the explore categories: an expandable list of groups, or one group's grid. */
    public void showCategories(CategoryListResponse response) {
        loadingView.setVisibility(View.GONE);
        // The groups are turned into CategoryGroup objects by a Gson round trip to JSON and back,
        // and a null group list becomes an empty one.
        ArrayList<CategoryGroup> groups = response.getGroups() == null ? new ArrayList<>()
                : new Gson().fromJson(new Gson().toJson(response.getGroups()), new TypeToken<ArrayList<CategoryGroup>>() { }.getType());
        // Two or more groups show as the expandable list, and each group is expanded so its
        // categories are visible at once; for example, 3 groups give 3 open titles. One group
        // fills the grid with its categories, while no groups empty the grid and show emptyView.
        if (groups.size() > 1) {
            isGrouped = true;
            CategoryGroupAdapter groupAdapter = new CategoryGroupAdapter(groups);
            categoryGroupList.setVisibility(View.VISIBLE);
            categoryGroupList.setAdapter(groupAdapter);
            for (int i = 0; i < groupAdapter.getGroupCount(); i++) {
                categoryGroupList.expandGroup(i);
            }
        } else {
            isGrouped = false;
            categoryGroupList.setVisibility(View.GONE);
            categoryList.clear();
            // A single group whose categories are null also leaves the grid empty.
            if (!groups.isEmpty() && groups.get(0).getCategories() != null) {
                categoryList.addAll(groups.get(0).getCategories());
            }
            categoryAdapter.refresh();
            emptyView.setVisibility(categoryList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** Opens a category: loads its sub-categories (grouped or flat). */
    public static void openCategory(SearchActivity activity, String categoryId, String categoryName) {
        // Marks that the sub-category view is active, and stores the catId and catName pair in the
        // default preferences on each open.
        activity.isSubCategoryView = true;
        activity.sharedPreferences.edit().putString("catId", categoryId).putString("catName", categoryName).apply();
        CommonParams params = activity.baseParams().add(categoryId, "categoryId").build();
        // The strip is filled by the resolver, not here. The method is static and takes the
        // activity, so the grouped list's listener and the grid adapter can both call it.
        RestClient.getApiService().getDividedSubCategoriesList(params.getMap())
                .enqueue(new SubCategoriesResolver(activity, activity, params.toString(), "1", params));
        Bundle bundle = new Bundle();
        bundle.putString("category_name", categoryName);
        activity.analytics.logEvent("Search_category_open", bundle);
    }

    /** Loads the courses of the sub-category at position in the strip. */
    public void showSubCategoryCourses(int position) {
        // position must lie inside subCategoryList or get throws; the strip adapter passes the
        // position it read at click time.
        Category category = subCategoryList.get(position);
        loadingView.setVisibility(View.VISIBLE);
        // Always asks for the first page, and passes position to SearchResultsObserver so it knows
        // which strip entry asked.
        CommonParams params = baseParams().add(category.getId(), "categoryId").add(1, "pageNumber").build();
        RestClient.getApiService().getExploreCourseSubcategoryCourseList_Pagination(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchResultsObserver(this, position));
    }

    /** Searches for the typed words: the search results (SearchResultActivity) list the courses, docs and tests found. */
    public void search(String query) {
        // Empty input does nothing. The editor listener has already trimmed the text, so input of
        // only spaces also counts as empty.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("search_term", query);
        analytics.logEvent("Search_query_submit", bundle);
        startActivity(new Intent(this, SearchResultActivity.class).putExtra("query", query).putExtra("sourceUrl", redirectUrl));
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // clear disposes the pending category request, so its observer stops calling into this
        // destroyed screen.
        categoryDisposables.clear();
        super.onDestroy();
    }

    /**
     * A row of categories; the selected one is marked. A tap in the grid opens the category, a tap
     * in the sub-category strip loads its courses.
     */
    public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.Holder> {
        public final ArrayList<Category> items;
        public final boolean isStrip;
        /**
         * -1 means nothing has been picked yet, and then every row is drawn at full opacity.
         */
        public int selectedPosition = -1;

        public SubCategoryAdapter(ArrayList<Category> items, boolean isStrip) {
            this.items = items;
            this.isStrip = isStrip;
        }

        public void refresh() {
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is the platform's single-text layout, and Holder finds its text1 view.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Category category = items.get(position);
            holder.text.setText(category.getName());
            holder.itemView.setSelected(position == selectedPosition);
            // Once a row is picked, the others are dimmed; for example, with selectedPosition 2,
            // rows 0 and 1 draw at 0.6 and row 2 at 1.
            holder.text.setAlpha(selectedPosition == -1 || position == selectedPosition ? 1f : 0.6f);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time because the bound position can be stale after
                // list changes; NO_POSITION means the row is on its way out, so the tap is
                // ignored.
                int at = holder.getBindingAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = at;
                // A full refresh redraws both the previously selected row and the newly selected
                // one.
                notifyDataSetChanged();
                if (isStrip) {
                    showSubCategoryCourses(at);
                } else {
                    // In the grid, items is categoryList, so the tapped category opens exactly as
                    // in the grouped list.
                    openCategory(SearchActivity.this, items.get(at).getId(), items.get(at).getName());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final TextView text;

            public Holder(View view) {
                super(view);
                text = view.findViewById(android.R.id.text1);
            }
        }
    }

    /** The category groups (title, then its categories) of the grouped explore list. */
    public class CategoryGroupAdapter extends BaseExpandableListAdapter {
        public final ArrayList<CategoryGroup> groups;

        public CategoryGroupAdapter(ArrayList<CategoryGroup> groups) {
            this.groups = groups;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group with null categories counts as having no children, so getChild is never
            // called for that group.
            ArrayList<Category> categories = groups.get(groupPosition).getCategories();
            return categories == null ? 0 : categories.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).getCategories().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds returns false, so the list makes no
            // assumptions about identity across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given, else the platform layout is inflated;
            // the title is set every time because a reused row still holds its old text.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            ((TextView) view.findViewById(android.R.id.text1)).setText(groups.get(groupPosition).getTitle());
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            Category category = (Category) getChild(groupPosition, childPosition);
            ((TextView) view.findViewById(android.R.id.text1)).setText(category.getName());
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for the child click listener set in onCreate to fire.
            return true;
        }
    }
}
