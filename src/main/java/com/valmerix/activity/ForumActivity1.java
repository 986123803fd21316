/*
 * Runs the ask-a-doubt screen, where the user types a question that is cleaned up and
 * length-checked before it goes to a search screen, an AI answer screen or a category screen.
 * Below the input it shows questions from an attempted test, fetched page by page with RxJava,
 * plus a bottom sheet for picking one filter option. A preference counter gives non-subscribers a
 * limited number of AI asks; once it runs out, the AI button shows a lock and opens the payment
 * screen. The search and category screens both use request code 1578, and a RESULT_OK from either
 * one closes this screen with RESULT_OK as well.
 */
package com.valmerix.activity;

import com.valmerix.util.ListViewUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.adapter.DiscussQuestionCallback;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityForum1Binding;
import com.valmerix.databinding.DialogAskFilterBinding;
import com.valmerix.databinding.FilterBottomSheetBinding;
import com.valmerix.datamodels.AttemptedQuestionsResponse;
import com.valmerix.datamodels.CategoryModel;
import com.valmerix.datamodels.ForumItem;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.truecaller.android.sdk.oAuth.TcSdk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class ForumActivity1 extends BaseActivity implements View.OnClickListener {
    public ForumActivity1 activity;
    /**
     * screenName decides which analytics event a submit logs ("group", "feed" or anything else)
     * and defaults to empty, so the equalsIgnoreCase checks never see null.
     */
    public String screenName="", quizId;
    public SharedPreferences prefs;
    public ActivityForum1Binding binding;
    public com.valmerix.adapter.DiscussQuestionAdapter questionAdapter;
    public LinearLayoutManager layoutManager;
    public com.valmerix.adapter.SingleChoiceOptionAdapter filterAdapter;
    public ArrayList<QuizItem> questions;
    public ArrayList<ForumItem> forumItems;
    public ArrayList<String> filterOptions;
    public ArrayList<CategoryModel> categories;
    /**
     * Index of the option picked in the filter sheet; it stays 0 until a filter row is tapped.
     */
    public int selectedFilterIndex;
    public FirebaseAnalytics analytics;
    /**
     * Page sent by loadQuestions; page 0 replaces the question list and any other page appends to
     * it.
     */
    public int pageNumber = 0;
    /**
     * Paging flags; loadQuestions resets isLoading and copies hasMore from each response that has
     * a non-null list.
     */
    public boolean isLoading = false, hasMore = true;
    public UserCacheManager userCacheManager;

    /**
     * Backs rvSuggestions; clearing it is the first thing both back paths do before the screen can
     * be left.
     */
    public ArrayList<ForumPost> suggestions;
    public com.valmerix.adapter.SimilarQuestionAdapter suggestionsAdapter;
    public int classId;
    public int reserved1, reserved2;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Builds the views and adapters, wires every listener, shows the intro once, then starts the
     * shimmer and requests the test filters. The question list itself is only filled later by
     * loadQuestions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        CommonUtil.Companion.applyScreenOrientation(this);

        binding = ActivityForum1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // "screenName" and "classId" (the class group the doubt is asked from, handed on to the
        // category screen) are kept; the other reads discard their values, so "catId" and "catName" have no effect.
        if (getIntent().getExtras() != null) {
            screenName = getIntent().getExtras().getString("screenName", "");
            classId = getIntent().getExtras().getInt("classId", 0);
            getIntent().getExtras().getString("catId", "");
            getIntent().getExtras().getString("catName", "");
        }

        analytics = FirebaseAnalytics.getInstance(this);

        categories = new ArrayList<>();
        forumItems = new ArrayList<>();
        suggestions = new ArrayList<>();
        filterOptions = new ArrayList<>();
        questions = new ArrayList<>();

        binding.ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With text in the field, the toolbar back arrow clears the text and the
                // suggestions and stays on the screen; a second tap on the now-empty field goes
                // through onBackPressed.
                if(!TextUtils.isEmpty(binding.etQuestion.getText().toString())){
                    binding.etQuestion.setText("");
                    suggestions.clear();
                    suggestionsAdapter.notifyDataSetChanged();
                }else {
                    onBackPressed();
                }
            }

        });
        userCacheManager = new UserCacheManager(this);

        // The "ask_a_doubt" flag is set before the intro is shown, so the intro appears only on
        // the first visit even if it is dismissed early.
        if (!prefs.getBoolean("ask_a_doubt", false)) {
            prefs.edit().putBoolean("ask_a_doubt", true).apply();

            CommonUtil.Companion.showAskDoubtIntro(activity);
        }

        // Tapping a question builds the token, apiKey, QuizId and QuestionId params and enqueues
        // the discussQuestion call; DiscussQuestionCallback receives the activity twice and the
        // params string to handle the reply.
        questionAdapter = new com.valmerix.adapter.DiscussQuestionAdapter(this, questions, new ForumCallback() {
            @Override
            public void onItemClick(int position, View view) {
                // The bounds check drops taps whose position is no longer in the list, such as -1
                // or an index from a list that has since been cleared.
                if (position > -1 && position < questions.size()) {
                    analytics.logEvent("Discuss_HeaderAsk_attempted_discuss_btn",null);
                    String questionId = questions.get(position).getQuestionId();
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.putParam(userCacheManager.getToken(), "token");
                    builder.putParam("YOUR_API_KEY", "apiKey");
                    builder.putParam(quizId, "QuizId");
                    builder.putParam(questionId, "QuestionId");
                    CommonParams commonParams = new CommonParams(builder);
                    RestClient.getApiService().discussQuestion(commonParams.getMap()).enqueue(new DiscussQuestionCallback(activity, activity, commonParams.toString()));
                }
            }
        });

        // The filter sheet adapter is created once and shared by every sheet opened from tvFilter,
        // so the highlighted option stays the same between openings.
        filterAdapter = new com.valmerix.adapter.SingleChoiceOptionAdapter(this, filterOptions, new ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (position > -1 && position < filterOptions.size()) {
                    // The index is written both here and into the adapter so the confirm step and
                    // the row highlight agree; notifyDataSetChanged redraws every row so the old
                    // choice loses its highlight.
                    selectedFilterIndex = position;
                    filterAdapter.selectedIndex = position;
                    filterAdapter.notifyDataSetChanged();
                }
            }
        });

        questionAdapter.listener = new QuestionClickListener(this) {
        };

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvQuestions.setLayoutManager(layoutManager);
        binding.rvQuestions.setAdapter(questionAdapter);
        binding.rvQuestions.setNestedScrollingEnabled(false);

        suggestionsAdapter = new com.valmerix.adapter.SimilarQuestionAdapter(this, suggestions);
        binding.rvSuggestions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvSuggestions.setAdapter(suggestionsAdapter);

        binding.etQuestion.setFilters(new InputFilter[]{ListViewUtil.textFilter});
        binding.etQuestion.setOnFocusChangeListener(new QuestionFocusListener());
        binding.etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button appears at 15 raw characters and is never hidden here again.
                // Submit checks the cleaned-up text instead, so "a" plus 13 spaces plus "b" (15
                // raw) shows the button but becomes "a b" (3 chars) and is rejected.
                if(s.length() >= 15){
                    binding.tvSubmit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first branch needs more than 3 characters and a matching last character;
                // only an empty field clears the suggestions and hides the overlay.
                if (s.length() > 0 && s.length() > 3 && (s.charAt(s.length() - 1) == ' ' || s.charAt(s.length() - 1) == 63)) {
                    // A word was just completed; suggestions are kept as they are.
                } else if (s.length() == 0) {
                    suggestions.clear();
                    suggestionsAdapter.notifyDataSetChanged();
                    binding.transOverlay.setVisibility(View.GONE);
                }
            }
        });

          // Lock the AI button once the free attempts are used up by a non-subscriber.
          if (!userCacheManager.getUserData().isSubscribed() && prefs.getInt("freeAttemptsForAi", 15) <= 0) {
              // If the counter has never been stored, it reads as 15, so a new non-subscriber
              // starts with an unlocked AI button.
              binding.tvSubmitAi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_3, 0, 0, 0);
          } else {
              binding.tvSubmitAi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
          }

        // The overlay, the submit buttons, Ask, Filter and Category all go to this activity's
        // onClick, which tells them apart by view id.
        binding.transOverlay.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.tvSubmitAi.setOnClickListener(this);

        binding.tvAsk.setOnClickListener(this);
        binding.tvFilter.setOnClickListener(this);
        binding.tvCategory.setOnClickListener(this);
        binding.tvQuotes.setText(CommonUtil.Companion.getQuote(activity));

        // The shimmer runs until loadQuestions gets a response; its onNext hides and stops it, and
        // its onError stops it through CommonUtil.
        CommonUtil.Companion.startShimmer(binding.shimmerLayout);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCacheManager.getUserId(), "UserId");
        builder.putParam(userCacheManager.getToken(), "token");
        CommonParams commonParams = new CommonParams(builder);
        commonParams.toString();

        // The filter request runs on the io scheduler and is delivered on the main thread, so
        // AttemptedFiltersObserver can update views directly.
        RestClient.getApiService()
                .getAttemptedTestFilters(commonParams.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AttemptedFiltersObserver(this));

        binding.rvQuestions.addOnScrollListener(new QuestionsScrollListener(this));
    }

    /**
     * Hides the list, requests the current page for quizId, and shows the list again whether the
     * call succeeds or fails. Because onSubscribe ignores its Disposable, a reply can arrive after
     * the screen has gone.
     */
    public final void loadQuestions() {
        binding.rvQuestions.setVisibility(View.GONE);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(quizId, "testId");
        builder.putParam(pageNumber, "pageNumber");
        builder.putParam(userCacheManager.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getApiService()
                .getAttemptedTestFiltersQuestions(commonParams.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AttemptedQuestionsResponse>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull AttemptedQuestionsResponse questionsList) {
                        questionsList.hasMore();
                        String.valueOf(questionsList.getQuestionList());
                        binding.shimmerLayout.setVisibility(View.GONE);
                        binding.shimmerLayout.stopShimmer();
                        binding.progressbarsmallnew.setVisibility(View.GONE);
                        // A null list leaves isLoading, hasMore and the question list unchanged,
                        // and rvQuestions stays hidden.
                        if (questionsList.getQuestionList() != null) {
                            isLoading  = false;
                            hasMore = questionsList.hasMore();
                            // For example, a response for page 0 holding 10 questions replaces the
                            // old list with those 10, and a later page holding 10 more gives 20.
                            if(pageNumber==0){
                                questions.clear();
                            }
                            if (questionsList.getQuestionList().size() != 0) {
                                questions.addAll(questionsList.getQuestionList());
                            }
                            binding.rvQuestions.setVisibility(View.VISIBLE);
                            questionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        e.toString();
                        // On failure the list and submit button are shown again and the filter bar
                        // is hidden, so asking still works without the attempted-test list.
                        binding.rvQuestions.setVisibility(View.VISIBLE);
                        CommonUtil.Companion.stopShimmer(binding.shimmerLayout);
                        binding.tvSubmit.setVisibility(View.VISIBLE);
                        binding.llFilter.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }


    /**
     * Collapses every whitespace run into one space and every run of dots into one dot, then
     * accepts only 15 to 499 characters. isChatGPT true opens AskValmerixAi; false opens
     * SearchResultActivity for a result. Rejected input gets a dialog and the field takes focus
     * again.
     */
    public final void submitQuestion(boolean isChatGPT) {
        binding.etQuestion.setError(null);
        // "  Why is  it so.... hot " becomes "Why is it so. hot" (17 chars), so it passes the
        // 15-character minimum.
        String question = binding.etQuestion.getText().toString().trim().replaceAll("\\s+", " ").replaceAll("\\.+", ".");
        if (!TextUtils.isEmpty(question) && question.length() >= 15) {



            // The upper bound is exclusive: 499 characters is accepted, 500 gets the too-long
            // dialog.
            if (question.length() < 500) {
                hideKeyboard();
                // With no network nothing is logged or launched, and only a snackbar is shown.
                // That branch returns, so the field does not take focus again.
                if (CommonUtil.Companion.isNetworkConnected(this)) {
                    // Exactly one analytics event is logged per accepted submit, picked by
                    // screenName with case ignored.
                    if (screenName.equalsIgnoreCase("group")) {
                        analytics.logEvent("Study_Group_ask_ques_ask_submit",null);
                    }else if (screenName.equalsIgnoreCase("feed")) {
                        analytics.logEvent("Discuss_HeaderAsk_ask_submit", null);
                    } else {
                        analytics.logEvent("gp_ask_askQues_btn", null);
                    }

                    hideKeyboard();

                    // The AI screen is started without a result code, so its outcome never reaches
                    // onActivityResult and this screen stays open.
                    if(TextUtils.isEmpty(question) || isChatGPT) {
                        Bundle bundle = new Bundle();
                        bundle.putString("question", question);
                        bundle.putInt("caseAskQ", 1);
                        bundle.putBoolean("isFromQuestion", true);
                        Intent intent = new Intent(this, AskValmerixAi.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return;
                    }


                    Bundle bundle = new Bundle();
                    bundle.putString("query", question);
                    bundle.putInt("caseAskQ", 1);
                    bundle.putBoolean("isFromQuestion", true);
                    Intent intent = new Intent(this, SearchResultActivity.class);
                    intent.putExtras(bundle);
                    // Request code 1578 is the one onActivityResult checks, to clear the field and
                    // possibly finish.
                    startActivityForResult(intent, 1578);
                    return;

                } else {
                    Snackbar.make(binding.rootLayout, binding.rootLayout.getResources().getText(R.string.error_internet_connection), Snackbar.LENGTH_LONG).show();
                    return;
                }
            } else {
                MessageDialog msgDialog = new MessageDialog(this);
                msgDialog.showDialog(null, "Your question is too long!", getString(R.string.okay), false,
                        new ShortConfirmHandler());
            }
        } else {
            MessageDialog msgDialog = new MessageDialog(this);
            msgDialog.showDialog(null, "Your question must be atleast 15 characters long", getString(R.string.okay), false,
                    new ShortConfirmHandler());
        }
        // Only the two dialog branches reach this line, because every accepted path returns first.
        binding.etQuestion.requestFocus();
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view;
     * DEFAULT_FLAG 0 passes no extra hide flags.
     */
    public final void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), DEFAULT_FLAG);
            }
        }
    }

    /**
     * Code 1578 comes from the search and category screens, and any result clears the field and
     * re-enables submit. Only RESULT_OK passes success on to the caller and closes this screen.
     * Code 100 is passed to the TcSdk instance.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1578) {
            binding.etQuestion.setText("");
            binding.tvSubmit.setEnabled(true);
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (requestCode == 100) {
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the suggestion list and overlay. A second press then
        // applies the unsaved-text check.
        if(suggestions.size() != 0) {
            suggestions.clear();
            suggestionsAdapter.notifyDataSetChanged();
            binding.transOverlay.setVisibility(View.GONE);

        }
        else if (!TextUtils.isEmpty(binding.etQuestion.getText().toString().trim()) && binding.etQuestion.getText().toString().trim().length() > 1) {
            // The dialog appears only when the trimmed text is longer than 1 character; a single
            // typed character leaves without asking.
            DoubleButtonDialog dialog = new DoubleButtonDialog(this);
            dialog.showDoubleDialog(null, "Do you want to exit without posting your question?", "Yes", "No", false,
                    new DoubleButtonDialog.DoubleDialogCallback() {
                        @Override
                        public void onPositive() {
                            analytics.logEvent("DiscussScr_ask_exit_popup_no_click",null);
                        }

                        @Override
                        public void onNegative() {
                            analytics.logEvent("DiscussScr_ask_exit_popup_yes_click",null);
                            // The qualified super call is needed inside the anonymous callback,
                            // and it leaves directly without running this override's checks again.
                            // onPositive only logs and keeps the screen open.
                            ForumActivity1.super.onBackPressed();
                        }
                    });
        } else {
            // Nothing pending, so back works as usual.
            super.onBackPressed();
        }
    }

    /**
     * The branches are separate ifs rather than else-ifs; each view id matches at most one of
     * them, so each tap runs a single action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCategory) {
            // Only a question that passes Ask's checks is handed on; submitQuestion tells why another is not.
            String question = binding.etQuestion.getText().toString().trim().replaceAll("\\s+", " ").replaceAll("\\.+", ".");
            if (question.length() < 15 || question.length() >= 500) {
                submitQuestion(false);
                return;
            }
            hideKeyboard();
            Intent intent = new Intent(this, ForumActivity2.class);
            Bundle bundle = new Bundle();
            // Categories travel as a Gson JSON string, so the category screen must parse the same
            // CategoryModel shape.
            bundle.putString("CategoryList", new Gson().toJson(categories));
            // The category screen posts the typed question to the forum under the category picked.
            bundle.putInt("caseAskQ", 1);
            bundle.putString("question_string", question);
            bundle.putInt("classId", classId);
            intent.putExtras(bundle);
            // Shares code 1578 with the search screen, so a RESULT_OK from category posting also
            // closes this screen.
            startActivityForResult(intent, 1578);
        }

        // Ask and Submit behave the same and always go to the search flow, never to AI.
        if (v.getId() == R.id.tvAsk || v.getId() == R.id.tvSubmit) {
            userCacheManager.getUserData();
            submitQuestion(false);
        }
        if (v.getId() == R.id.tvSubmitAi) {
            // A missing counter reads as 15. Subscribers pass whatever the count is, but the check
            // only lets non-subscribers through while it is above 0.
            int freeAttemptsForAi = prefs.getInt("freeAttemptsForAi", 15);
            if(freeAttemptsForAi > 0 || userCacheManager.getUserData().isSubscribed()) {
                submitQuestion(true);
                // The count drops after submitQuestion returns, whichever path it took, so a
                // rejected or offline AI submit still uses an attempt. With 1 left, a tap stores 0
                // and the icon below switches to the lock.
                prefs.edit().putInt("freeAttemptsForAi", freeAttemptsForAi - 1).apply();
            }else {
                // With no attempts left, the payment screen opens with a bundleId of 0, a loader
                // message and its loader icon hidden.
                Bundle bundle = new Bundle();
                bundle.putInt("bundleId", 0);
                bundle.putString("loader", "Attempt Again \nFeature of Learnora Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Intent intent = new Intent(activity, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            // The lock is checked again after every AI tap, so the icon matches the counter just
            // written.
            if (!userCacheManager.getUserData().isSubscribed() && prefs.getInt("freeAttemptsForAi", 15) <= 0) {
                binding.tvSubmitAi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_3, 0, 0, 0);
            } else {
                binding.tvSubmitAi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        if (v.getId() == R.id.tvFilter) {
            analytics.logEvent("Discuss_HeaderAsk_attempted_filter_btn",null);
            // Each Filter tap builds a new sheet with a transparent window background, so its own
            // layout draws the rounded shape; the list inside reuses filterAdapter.
            BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2);
            DialogAskFilterBinding bottomSheetBinding = DialogAskFilterBinding.inflate(getLayoutInflater());
            sheetDialog.setContentView(bottomSheetBinding.getRoot());
            sheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            bottomSheetBinding.rvFilters.setLayoutManager(layoutManager2);
            bottomSheetBinding.rvFilters.setAdapter(filterAdapter);
            bottomSheetBinding.rvFilters.setNestedScrollingEnabled(false);
            FilterBottomSheetBinding headerBinding = bottomSheetBinding.headerForFilters;
            headerBinding.tvTextTitle.setText(getResources().getString(R.string.confirm));
            if (filterAdapter != null) {
                filterAdapter.notifyDataSetChanged();
            }
            // Confirm gets both the activity and the sheet, which lets it read selectedFilterIndex
            // and then close the sheet; the content title only closes it.
            headerBinding.tvTextTitle.setOnClickListener(new FilterConfirmListener(this, sheetDialog));
            headerBinding.contentTitle.setOnClickListener(new FilterCloseListener(sheetDialog));
            try {
                // A dialog shown for an activity that is finishing or destroyed can fail, so it is
                // skipped then, and any other exception from show is caught and printed.
                if (!isFinishing() && !isDestroyed()) {
                    sheetDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface tfRegular = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");

        // The static ProgressDialogHelper's dialog is dismissed before super.onDestroy, so it is
        // not left open after the activity goes.
        ProgressDialogHelper.dismissDialog();
        super.onDestroy();
    }

    /** The question list's tap listener: a tapped question's discussion is asked for. */
    public interface ForumCallback extends ItemClickListener, com.valmerix.callback.AdapterCallback {
        /** A result that is a row's position is that row's tap; the screen handles taps in onItemClick. */
        @Override
        default void onResult(Object result) {
            // Results that are not Integers are dropped. The view passed on is null, so
            // onItemClick must not use it, and the activity's handler only reads the position.
            if (result instanceof Integer) {
                onItemClick((Integer) result, null);
            }
        }
    }

    /** The question list's extra card: a tap on it opens the ask-a-question button of [outer]. */
    public static class QuestionClickListener implements com.valmerix.adapter.DiscussQuestionAdapter.DiscussListener {
        /**
         * Kept so the adapter listener can reach the screen; it is final and set only in the
         * constructor.
         */
        public final ForumActivity1 outer;

        /**
         * The activity passes itself when it sets questionAdapter.listener in onCreate.
         */
        public QuestionClickListener(ForumActivity1 outer) {
            this.outer = outer;
        }
    }
}
