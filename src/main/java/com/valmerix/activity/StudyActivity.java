/*
 * Shows the user's study history as a paged list backed by a remote API. onCreate binds the
 * layout, wires the toolbar and placeholder buttons, reads optional "sdate"/"edate" extras and
 * starts the first load when the network is available. prepareDateRange works out which dates to
 * request: a range reaching DAYS_IN_WEEK days back for the default path, or a single day for an
 * existing item. It then counts the attempt and calls loadPage. loadPage runs the request on an IO
 * thread and handles the reply on the main thread, appending items and requesting streak data, or
 * merging one day into an existing item. ConnectivityReceiver, registered between onResume and
 * onPause, shares offlineDialog and historyItems with this class.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.ViewClickDispatcher;
import com.valmerix.adapter.StudyParentAdapter;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.LatestAchievementsBinding;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.databinding.QuotesBinding;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.datamodels.StudyHistoryItem;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class StudyActivity extends BaseActivity {

  /**
   * Builds the view binding by hand and wires all listeners; the first load or the no-internet
   * placeholder is chosen at the end.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.activity_study, null, false);
    // id always holds the view being looked up, so a missing view makes the method throw an
    // exception naming that resource.
    int id = R.id.llPlaceHolder;
    View placeholderView = ViewBindings.findChildViewById(view, id);
    if (placeholderView != null) {
      NoInternetBinding2 placeholderBinding = NoInternetBinding2.bind(placeholderView);
      id = R.id.lrNoSTUDY;
      LinearLayout noStudyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (noStudyLayout != null) {
        id = R.id.progressbarsmallnew;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
          id = R.id.rvStudyHistory;
          RecyclerView studyHistoryView = (RecyclerView) ViewBindings.findChildViewById(view, id);
          if (studyHistoryView != null) {
            id = R.id.shimmerStudy;
            View shimmerView = ViewBindings.findChildViewById(view, id);
            if (shimmerView != null) {
              QuotesBinding shimmerBinding = QuotesBinding.bind(shimmerView);
              id = R.id.toolbar;
              View toolbarView = ViewBindings.findChildViewById(view, id);
              if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                id = R.id.tvStartLearning;
                TextView startLearningText = (TextView) ViewBindings.findChildViewById(view, id);
                if (startLearningText != null) {
                  binding = new com.valmerix.databinding.ActivityStudyBinding((RelativeLayout) view, placeholderBinding,
                      noStudyLayout, progressBar, studyHistoryView, shimmerBinding, toolbarBinding,
                      startLearningText);
                  CommonUtil.Companion.setupWindow(this);
                  setContentView(binding.rootLayout);

                  analytics = FirebaseAnalytics.getInstance(this);
                  analytics.logEvent("StudyScr_view", null);
                  // apiDateFormat formats the dates sent to the server; displayDateFormat parses
                  // the dates stored on history items in the paging path.
                  apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                  displayDateFormat = new SimpleDateFormat("dd-MM-yy", Locale.US);
                  dateIndexMap = new HashMap<>();

                  ImageView backButton = findViewById(R.id.ivBackButton);
                  backButton.setVisibility(View.VISIBLE);
                  backButton.setOnClickListener(new ViewClickDispatcher(this, 6));

                  binding.textTwo.titleView.setText(R.string.study_activity);
                  binding.textTwo.infoButton.setVisibility(View.VISIBLE);

                  binding.textTwo.notificationLayout.setVisibility(View.GONE);
                  prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                  binding.textTwo.infoButton.setOnClickListener(
                      new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          new MessageDialog(StudyActivity.this).showDialog("Study Activity", getString(R.string.study_info_message), getString(R.string.okay), false, new androidx.privacysandbox.ads.adservices.java.internal.a(7));
                        }
                      });

                  binding.titleText.setOnClickListener(
                      new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          Intent intent = new Intent(StudyActivity.this, HomeActivity.class);
                          intent.addFlags(
                              Intent.FLAG_ACTIVITY_SINGLE_TOP
                                  | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                  | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                          // apply() updates the in-memory preferences at once and writes to disk
                          // in the background, so the flag is already set when the home screen
                          // starts.
                          prefs.edit().putBoolean("isfromstartlearning", true).apply();
                          startActivity(intent);
                        }
                      });

                  binding.textTwo.searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      analytics.logEvent("StudyScr_search_click", null);
                      startActivity(new Intent(StudyActivity.this, SearchStudyAcivity.class));
                    }
                  });

                  userCacheManager = new UserCacheManager(this);
                  Bundle bdl = getIntent().getExtras();
                  // Empty defaults let prepareDateRange fall back to the current date; getString
                  // can also return null for a missing key, which TextUtils.isEmpty treats as
                  // empty.
                  startDate = "";
                  endDate = "";
                  if ((bdl != null)) {
                    startDate = bdl.getString("sdate");
                    endDate = bdl.getString("edate");

                  }
                  layoutManager = new LinearLayoutManager(StudyActivity.this);
                  // thirdSection is the history list: it gets the layout manager here and the
                  // scroll listener below.
                  binding.thirdSection.setLayoutManager(layoutManager);
                  binding.thirdSection.setHasFixedSize(true);

                  // Without a network the request is not attempted at all; the no-internet
                  // placeholder is shown, and its try-again text below starts the same default
                  // load.
                  if(CommonUtil.Companion.isNetworkAvailable(this)){
                    prepareDateRange(DEFAULT_VALUE, DEFAULT_VALUE);
                  }
                  else{
                    binding.imageView.rootScrollView.setVisibility(View.VISIBLE);
                    binding.imageView.noInternetLayout.setVisibility(View.VISIBLE);
                  }

                  binding.imageView.tryAgainText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      prepareDateRange(DEFAULT_VALUE, DEFAULT_VALUE);
                    }
                  });

                  binding.imageView.downloadsCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      startActivity(new Intent(StudyActivity.this, OfflineContentActivity.class));
                    }
                  });

                  // Scroll events on the list are passed to PaginationScrollListener, which is
                  // given this activity.
                  binding.thirdSection.addOnScrollListener(new PaginationScrollListener(this));
                  return;
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public LinearLayoutManager layoutManager;
  public FirebaseAnalytics analytics;

  /**
   * Final so the same list instance is kept; ConnectivityReceiver checks its size to decide
   * whether to reload, and loadPage appends to it or merges into it by index.
   */
  public final ArrayList<StudyHistoryItem> historyItems = new ArrayList<>();
  public String startDate, endDate;
  /**
   * The one-day range used when loadPage gets a positive item count; set only by the paging branch
   * of prepareDateRange.
   */
  public String weekStartDate, weekEndDate;
  private String rangeBaseDate;
  public SimpleDateFormat apiDateFormat, displayDateFormat;
  final SimpleDateFormat DBformat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
  /**
   * Number of days the default range reaches back from endDate.
   */
  private final int DAYS_IN_WEEK = 11;
  /**
   * Zero serves two roles: it selects the default-range path in prepareDateRange, and it is the
   * pageNumber sent for that request.
   */
  public static final int DEFAULT_VALUE = 0;
  public UserCacheManager userCacheManager;
  public HashMap<String, Integer> dateIndexMap;
  public StudyParentAdapter adapter;
  public boolean isFirstLoad = false, hasMorePages = true;
  /**
   * loadedItemCount sums the counts returned by the server; loadCount counts requests started
   * through prepareDateRange and drives the fourth-load analytics event and the retry limit in
   * onError.
   */
  public int loadedItemCount = 0, loadCount = 0;
  public int currentItems, totalItems, scrollOutItems;

  /**
   * startCount equal to DEFAULT_VALUE requests a whole range; any other value re-requests the
   * single day of historyItems[index]. The result is passed to loadPage.
   */
  public final void prepareDateRange(int startCount, int index) {
      Calendar calendar = Calendar.getInstance();
      int dateCount = historyItems.size();
      if (startCount == DEFAULT_VALUE) {
          if(TextUtils.isEmpty(startDate)) {
              calendar.setTime(new Date());
          }else {
              // If parsing fails the calendar keeps the current time from getInstance, so the
              // range is computed from today.
              try {
                  calendar.setTime(apiDateFormat.parse(startDate));
              } catch (ParseException e) {
                  e.printStackTrace();
              }
          }
          // With an empty list the end is pushed one day ahead, and the quotes text gets a title
          // while loading.
          if (dateCount == 0) {
              calendar.add(Calendar.DAY_OF_MONTH, 1);
              binding.textOne.quotesText.setText(CommonUtil.Companion.getTitleText(this));
          }
          // startDate is overwritten here. A later default call after a successful one therefore
          // starts from the computed start date, which moves the window 11 days further back. The
          // previous value is kept so that a failed range can be requested again.
          rangeBaseDate = startDate;
          // Example: empty startDate and empty list give endDate = tomorrow and startDate =
          // tomorrow minus 11 days, i.e. 10 days before today.
          endDate = apiDateFormat.format(calendar.getTime());
          calendar.add(Calendar.DATE, -1 * DAYS_IN_WEEK);
          startDate = apiDateFormat.format(calendar.getTime());
      } else {
          // Paging: request the single day of the item at index
          try {
              // A date that fails to parse leaves the calendar at now, so the request covers today
              // instead.
              calendar.setTime(displayDateFormat.parse(historyItems.get(index).getDate()));
          } catch (ParseException e) {
              e.printStackTrace();
          }
          // The range runs from the item's own day to the following day.
          weekStartDate = apiDateFormat.format(calendar.getTime());
          calendar.add(Calendar.DATE, 1);
          weekEndDate = apiDateFormat.format(calendar.getTime());
      }
      // After the server reports no more pages, default-range calls stop loading, but a non-zero
      // startCount (a single-day refresh) still goes through.
      if (hasMorePages) {
          loadCount += 1;
          loadPage(startCount, index);
      } else if (startCount != 0) {
          loadCount += 1;
          loadPage(startCount, index);
      }
  }

  /**
   * itemCount above zero switches the request to the one-day range and is also sent as pageNumber;
   * index is the item to merge into in that case.
   */
  public final void loadPage(int itemCount, int index) {
      // Fires only on exactly the fourth load, not on later ones.
      if (loadCount == 4) {
          analytics.logEvent("StudyScr_scroll_4th_time", null);
      }
      String _sDate = startDate;
      String _eDate = endDate;
      if (itemCount > 0) {
          _sDate = weekStartDate;
          _eDate = weekEndDate;
      }
      // Builder.add takes the value first and the key second, as with "token" below.
      CommonParams.Builder builder = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey");
      builder.add(userCacheManager.getToken(), "token").add(_sDate, "startDate");
      builder.add(_eDate, "endDate");
      builder.add(itemCount, "pageNumber");
      CommonParams params = new CommonParams(builder);
      params.toString();
      // The blocking Retrofit execute() runs on the IO scheduler and the result comes back on the
      // main thread; in RxJava 3 a null body from fromCallable is delivered to onError as a
      // NullPointerException.
      io.reactivex.rxjava3.core.Observable.fromCallable(() -> RestClient.getApiService().getStudyContentCall(params.getMap()).execute().body()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                  @Override
                  public void onSubscribe(Disposable disposable) {

                  }

                  @Override
                  public void onNext(Object response) {
                      CommonResponse response1 = (CommonResponse) response;
                      binding.textOne.rootView.setVisibility(View.GONE);
                      binding.secondSection.setVisibility(View.GONE);
                      if (response1.getData() != null) {
                          // Counts accumulate across all responses, paged ones included.
                          loadedItemCount += response1.getCount();
                          // Both flags are set together so the adapter-facing copy matches the one
                          // prepareDateRange checks.
                          hasMorePages = response1.hasMore();
                          hasMoreData = hasMorePages;
                          // A zero count shows the empty-state layout only if nothing was loaded
                          // before, so a later empty page leaves existing items visible.
                          if (response1.getCount() == 0) {
                              if (historyItems.isEmpty()) binding.firstSection.setVisibility(View.VISIBLE);
                          } else if (response1.getData().size() > 0) {
                              // A default-range reply appends its items and then asks for streak
                              // data for the same startDate and endDate; StreakDataSubscriber
                              // receives this activity.
                              if (itemCount == DEFAULT_VALUE) {
                                  historyItems.addAll(response1.dataAs(StudyHistoryItem.class));
                                  String _sDate = startDate;
                                  String _eDate = endDate;
                                  CommonParams.Builder streakBuilder = new CommonParams.Builder();
                                  streakBuilder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                                  streakBuilder.add(_sDate, "startDate");
                                  streakBuilder.add(_eDate, "endDate");
                                  CommonParams streakParams = new CommonParams(streakBuilder);
                                  io.reactivex.rxjava3.core.Observable.fromCallable(() -> RestClient.getApiService().getStreakDataForDates(streakParams.getMap()).execute().body()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreakDataSubscriber(StudyActivity.this));
                              } else {
                                  // Only the first returned item is used: start and end times are
                                  // replaced, the three counts are added to the existing ones and
                                  // its items are appended, then only that one row is redrawn.
                                  StudyHistoryItem responseList = response1.dataAs(StudyHistoryItem.class).get(0);
                                  historyItems.get(index).setStartTime(responseList.getStartTime());
                                  historyItems.get(index).setEndTime(responseList.getEndTime());
                                  historyItems.get(index).setVideoCount(historyItems.get(index).getVideoCount() + responseList.getVideoCount());
                                  historyItems.get(index).setDocCount(historyItems.get(index).getDocCount() + responseList.getDocCount());
                                  historyItems.get(index).setQuizCount(historyItems.get(index).getQuizCount() + responseList.getQuizCount());
                                  historyItems.get(index).getItems().addAll(responseList.getItems());
                                  adapter.notifyItemRangeChanged(index, 1, null);
                              }
                          }
                          ((com.valmerix.util.ProgressWheel) binding.imageView.progressWheel).stopSpinning();
                          binding.imageView.rootScrollView.setVisibility(View.GONE);
                      } else {
                          // A reply with null data changes the screen only when nothing is loaded
                          // yet.
                          if (historyItems.size() == 0) {
                              ((com.valmerix.util.ProgressWheel) binding.imageView.progressWheel).stopSpinning();
                              binding.imageView.placeholderText.setText(getString(R.string.no_study_activity));
                          }
                      }
                      // Example: counts of 12 and then 9 reach 21, so from the second reply on the
                      // info button is replaced by search.
                      if (loadedItemCount >= 20) {
                          binding.textTwo.infoButton.setVisibility(View.GONE);
                          binding.textTwo.searchButton.setVisibility(View.VISIBLE);
                      }
                  }

                  @Override
                  public void onError(Throwable e) {
                      binding.secondSection.setVisibility(View.GONE);
                      binding.textOne.rootView.setVisibility(View.GONE);
                      // Only a default-range request moved startDate, so only then is it restored
                      // before a retry.
                      if (itemCount == DEFAULT_VALUE) {
                          startDate = rangeBaseDate;
                      }
                      // Retries automatically only while fewer than two loads were started: a
                      // first failure leaves loadCount at 1 and retries, and the retry raises it
                      // to 2, so a second failure ends with the spinner stopped. The retry always
                      // takes the default path, even when a one-day request failed.
                      if (loadCount < 2) {
                          prepareDateRange(DEFAULT_VALUE, DEFAULT_VALUE);
                      } else {
                          ((com.valmerix.util.ProgressWheel) binding.imageView.progressWheel).stopSpinning();
                          if (historyItems.isEmpty()) {
                              binding.imageView.rootScrollView.setVisibility(View.VISIBLE);
                              binding.imageView.noInternetLayout.setVisibility(View.VISIBLE);
                          }
                      }
                      e.getMessage();
                  }

                  @Override
                  public void onComplete() {
                      // Hides the same loading views as onNext, so they are gone once the stream
                      // ends even if onNext never ran.
                      binding.secondSection.setVisibility(View.GONE);
                      binding.textOne.rootView.setVisibility(View.GONE);
                  }
              });
  }

  public com.valmerix.databinding.ActivityStudyBinding binding;
  public SharedPreferences prefs;

  /**
   * Owned by this activity but created, replaced and dismissed by ConnectivityReceiver.
   */
  public Dialog offlineDialog;

  /**
   * One receiver instance is reused, so each onResume registers it and each onPause unregisters
   * it.
   */
  public final ConnectivityReceiver connectivityReceiver =
      new ConnectivityReceiver(this);

  @Override
  public final void onPause() {
    super.onPause();
    // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
    // failure is caught and printed instead of crashing the pause.
    try {
      unregisterReceiver(connectivityReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    final IntentFilter connFilter = new IntentFilter();
    connFilter.addAction("com.valmerix.CONNECTIVITY_CHANGE");
    // RECEIVER_NOT_EXPORTED keeps other apps from delivering this app-defined action to the
    // receiver.
    ContextCompat.registerReceiver(this, connectivityReceiver, connFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  /** Whether more history pages remain, as the history adapter reads it (kept with hasMorePages). */
  public boolean hasMoreData = true;
}
