/*
 * Lets the user search study content and lists the results in a RecyclerView. A search starts in
 * three ways: a tap on the search icon, the keyboard search action, or typed text that ends in a
 * space. Each one passes through performSearch, which records lastQuery, so the same query
 * (ignoring case) is not sent twice in a row. performSearch runs the request on an IO thread,
 * fills the shared results list on the main thread, and then shows either a new adapter or the
 * no-data layout. The subscriptions it collects are cleared in onDestroy.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.adapter.StudyContentAdapter;
import com.valmerix.databinding.SearchCourseBinding;
import com.valmerix.datamodels.StudyHistoryItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SearchStudyAcivity extends BaseActivity {

    public SearchCourseBinding binding;
    public UserCacheManager cacheManager;
    /**
     * Raw list that is cleared and refilled on each response, then handed to a new
     * StudyContentAdapter.
     */
    public ArrayList results;
    /**
     * Empty until the first search; the else branch in afterTextChanged resets it, so the same
     * query can be sent again later.
     */
    public String lastQuery = "";
    public FirebaseAnalytics analytics;
    private final CompositeDisposable searchDisposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        // Clearing disposes pending searches, so their callbacks do not touch the views once the
        // screen is destroyed.
        searchDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        analytics = FirebaseAnalytics.getInstance(this);
        CommonUtil.Companion.setupActivity(SearchStudyAcivity.this);
        cacheManager = new UserCacheManager(this);

        results = new ArrayList();
        binding.suggestionsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        binding.backButton.setOnClickListener(v -> {
            finish();
        });

        binding.searchIcon.setOnClickListener(v -> {
            String searckKey = binding.searchInput.getText().toString().trim();
            // Needs at least four characters and a query different from lastQuery: "abcd"
            // searches, "abc" shows the toast, and repeating lastQuery does nothing at all.
            if(!searckKey.isEmpty() && searckKey.length()>3 && !lastQuery.equalsIgnoreCase(searckKey)){
                performSearch(searckKey);
            }
            else if(searckKey.length()<4) {
                Toast.makeText(this, "Please enter atleast four character.", Toast.LENGTH_SHORT).show();
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The hint and category name are hidden once text appears, and nothing here shows
                // them again; only the icon switches back when the text is empty.
                if(s.length()!=0){
                    binding.hintText.setVisibility(View.GONE);
                    binding.categoryNameText.setVisibility(View.GONE);
                    binding.searchIcon.setImageDrawable(ContextCompat.getDrawable(SearchStudyAcivity.this, R.drawable.ic_close_black_24dp));

                } else {
                    binding.searchIcon.setImageDrawable(ContextCompat.getDrawable(SearchStudyAcivity.this, R.drawable.ic_search_black));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchOnEmpty = editable.toString().trim();

                // Searches automatically when the text ends in a space and has at least three
                // trimmed characters, so "math " sends "math". Any other edit hides the no-data
                // and icon layouts and clears lastQuery.
                if(editable.length()>0 && searchOnEmpty.length()>=3 && editable.charAt(editable.length()-1)==' ') {
                    if (!lastQuery.equalsIgnoreCase(searchOnEmpty)) {
                        performSearch(searchOnEmpty);
                    }
                }
                else {
                    binding.noDataLayout.setVisibility(View.GONE);
                    binding.searchIconLayout.setVisibility(View.GONE);
                    lastQuery = "";
                }
                // Emptying the field also hides the result area.
                if(editable.toString().trim().isEmpty()){
                    binding.contentLayout.setVisibility(View.GONE);
                }
            }
        });

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed by returning true; other actions return false
                // and keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String searckKey = binding.searchInput.getText().toString().trim();
                    if(!searckKey.isEmpty() && searckKey.length()>3 && !lastQuery.equalsIgnoreCase(searckKey))
                        performSearch(searckKey);
                    else if(searckKey.length()<4) {
                        Toast.makeText(SearchStudyAcivity.this, "Please enter atleast four characters.", Toast.LENGTH_SHORT).show();
                    }
                    return true;}
                return false;
            }
        });

    }


    public void performSearch(String query) {
        // Set before the request starts, so triggering the same query again while it loads is
        // ignored.
        lastQuery = query;
        binding.progressBar.setIndeterminate(true);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(cacheManager.getUserId(), "token");
        builder.putParam(query, "searchData");
        CommonParams params = new CommonParams(builder);

        // The request runs on an IO thread and its callbacks run on the main thread, which lets
        // them update views.
        RestClient.getApiService().getStudySearhResult(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StudyHistoryItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose of the request.
                        searchDisposables.add(d);
                    }

                    @Override
                    public void onNext(StudyHistoryItem response) {
                        // Cleared on each response, so a null response or an empty data list
                        // leaves no results.
                        results.clear();
                        if (response != null && response.getDataList().size() != 0) {
                            results.addAll(response.getDataList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress bar and result area are hidden and the no-data
                        // layout is shown.
                        hideKeyboard();
                        binding.progressBar.setIndeterminate(false);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.GONE);
                        binding.searchIconLayout.setVisibility(View.GONE);
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                        hideKeyboard();

                        // A non-empty list gets a new adapter on every search, while an empty list
                        // shows the no-data layout.
                        if (results.size() != 0) {
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            binding.searchIconLayout.setVisibility(View.GONE);
                            binding.noDataLayout.setVisibility(View.GONE);

                            StudyContentAdapter adapter = new StudyContentAdapter(SearchStudyAcivity.this,results,analytics, true);

                            binding.suggestionsList.setAdapter(adapter);
                        }
                        else{
                            binding.contentLayout.setVisibility(View.GONE);
                            binding.searchIconLayout.setVisibility(View.GONE);
                            binding.noDataLayout.setVisibility(View.VISIBLE);
                        }
                        binding.progressBar.setIndeterminate(false);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = this.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
