/*
 * Shows a store screen with top courses, educators, study packages, a bought-together bundle list,
 * an offer banner with a countdown and a message card. Each list is filled either from a network
 * request or from cached JSON held by DiscussTabViewModel. refreshStore runs on every resume and
 * two seconds after an enrollment broadcast, and it decides from stored timestamps whether to
 * fetch or read the cache. The static setters take the fragment as a parameter and refill the
 * shared lists that onCreateView handed to the adapters, then set each adapter's visibleCount and
 * notify it, so onCreateView must have run before any refresh. Preferences supply the category,
 * offer timers, banner flag, student count and message layout.
 */
package com.valmerix.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.PackageAdapter;
import com.valmerix.adapter.PackageAdapter2;
import com.valmerix.adapter.TopCoursesAdapter2;
import com.valmerix.adapter.TopEducatorAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.BundleItem;
import com.valmerix.datamodels.BundleResponse2;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.Educator;
import com.valmerix.datamodels.StudyPackage;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.databinding.PartnerCourseDialogBinding;
import com.valmerix.databinding.StoreFragmentBinding;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.AppReminderUtil;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

/**
 * Implements OnClickListener so the "view more" card for top courses and the see-all toggle for
 * educators share one onClick.
 */
public class StoreFragment extends Fragment implements View.OnClickListener {


    public StoreFragmentBinding binding;
    public Context context;
    public FirebaseAnalytics analytics;
    public NestedScrollView scrollView;
    /**
     * Gates the study-package step in refreshStore. setStudyPackages sets it false, and after that
     * refreshStore neither requests nor reads cached packages.
     */
    public boolean isFirstLoad = true;
    /**
     * catId is re-read from preferences on each refresh and sent with the bundle request;
     * refreshStore also parses it with Integer.parseInt, so it must hold digits whenever the
     * profile has exam categories.
     */
    public String catId, catName;
    public TopEducatorAdapter educatorsAdapter;
    public TopCoursesAdapter2 topCoursesAdapter;
    public DiscussTabViewModel viewModel;
    /**
     * Passed by reference to TopEducatorAdapter, whose visibleCount decides how many of these rows
     * are drawn.
     */
    public ArrayList<Educator> educators;
    /**
     * TopCoursesAdapter2 holds this same list, so setTopCourses clears and refills it in place
     * instead of building a new adapter.
     */
    public ArrayList<Course> topCourses;

    /**
     * Adapter for the bundle list, created anew by each setBundles call; it stays null until
     * setBundles has run once.
     */
    public PackageAdapter2 studyPackagesAdapter;

    /**
     * Listens for the local "enrolled_partner_course" broadcast registered in onCreate and
     * refreshes the store two seconds later, but only if the fragment is still added by then.
     */
    public final BroadcastReceiver courseEnrolledReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The Handler binds to the looper of the thread the broadcast arrives on, which for
            // LocalBroadcastManager is the main thread, so refreshStore touches views on the UI
            // thread.
            new Handler().postDelayed(() ->
            {
                if (isAdded()) {
                    refreshStore();
                }
            }, 2000);
        }

    };
    public FragmentActivity activity;
    public UserCacheManager userCache;
    public SharedPreferences prefs;
    public UserProfile userProfile;
    public BottomSheetDialog welcomeDialog;
    /**
     * At most one countdown runs at a time: refreshStore cancels any previous timer before
     * starting another, and onDestroy cancels the last one.
     */
    private CountDownTimer offerTimer;


    /**
     * The receiver is unregistered here, pairing with its registration in onCreate, so it stays
     * registered across view recreation for the fragment's whole life.
     */
    @Override
    public void onDestroy() {
        if (offerTimer != null) {
            offerTimer.cancel();
        }
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(courseEnrolledReceiver);
        }
        super.onDestroy();
    }

    /**
     * Starts true and is set false by refreshStore once the stored catId matches one of the
     * profile's exam categories; nothing in this class sets it back to true.
     */
    public boolean showPlaceholder = true;

    /**
     * Re-reads preferences and reruns the fetch-or-cache decision on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshStore();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StoreFragmentBinding.inflate(inflater);
        scrollView = binding.scrollView;
        educators = new ArrayList<>();
        topCourses = new ArrayList<>();
        if((activity = getActivity()) != null){
            analytics = FirebaseAnalytics.getInstance(getActivity());
        }
        userCache = new UserCacheManager(getActivity());
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Scoped to this fragment, so the view model's cached LiveData survives configuration
        // changes but is not shared with other screens.
        viewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
        // A missing cached profile is replaced by an empty one, so refreshStore can read its exam
        // categories without a null profile.
        userProfile = userCache.getUserData();
        if (userProfile == null) {
            userProfile = new UserProfile();
        }
        // Tapping the top courses label opens a bottom sheet about partner courses; the block
        // below leaves the label clickable only when "walletIconVisible" is true.
        binding.tvTopCoursesLabel.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"SetTextI18n", "CutPasteId"})
            @Override
            public void onClick(View v) {
                PartnerCourseDialogBinding partnerCourseDialogBinding = PartnerCourseDialogBinding.inflate(getLayoutInflater());
                partnerCourseDialogBinding.tvMessage.setText("Welcome! This is a Learnova \n Partner Course");

                welcomeDialog = new BottomSheetDialog(requireContext());
                welcomeDialog.setContentView(partnerCourseDialogBinding.llContainer);
                welcomeDialog.setCancelable(true);
                DialogCancelClickListener cancelListener = new DialogCancelClickListener(StoreFragment.this);
                partnerCourseDialogBinding.btnClose.setOnClickListener(cancelListener);
                // The popup event is logged just before show.
                try {
                    // Showing a dialog on a finishing or destroyed activity fails with a window
                    // error, so the show and its event are skipped then; any other exception is
                    // only printed.
                    if(!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                        analytics.logEvent("pt_tab_intro_popup", null);
                        welcomeDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
         binding.tvTopCoursesLabel.setClickable(true);
        // Without the flag the label loses its drawable and its clickability, which turns off the
        // popup above.
        if(!prefs.getBoolean("walletIconVisible",false)){
            binding.tvTopCoursesLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvTopCoursesLabel.setClickable(false);
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        new ArrayList<>();
        // Top courses and educators scroll with the outer NestedScrollView. The study package row
        // scrolls horizontally, so it keeps nested scrolling.
        binding.rvTopCourses.setNestedScrollingEnabled(false);
        binding.rvStudyPackages.setNestedScrollingEnabled(true);
        binding.rvTopCourses.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        topCoursesAdapter = new TopCoursesAdapter2(getActivity(), new ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
                    // The bounds check ignores a click whose position no longer exists, for
                    // example after setTopCourses cleared and refilled the list.
                    if (position > -1 && position < topCourses.size()) {
                        analytics.logEvent("Store_TopCourse_click", null);
                        Course course = topCourses.get(position);
                        // A non-zero bundle id opens the payment screen with that bundle, the
                        // current catId, a null catName and courseId "0"; a zero bundle id opens
                        // the course directly through CourseNavigator.
                        if (course.getBundleId() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("catId", catId);
                            bundle.putString("catName", null);
                            bundle.putInt("bundleId", course.getBundleId());
                            bundle.putString("courseId", "0");

                            Intent intent = new Intent(getActivity(), PaymentBaseActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            analytics.logEvent("PackageScr_BuyPackage", null);

                        } else {
                            CourseNavigator.openCourse(getActivity(),course.getCourseId());
                        }
                    }
                }else{
                    CommonUtil.showNoInternetDialog(requireActivity());
                }
            }
        }, topCourses);
        binding.rvTopCourses.setAdapter(topCoursesAdapter);
        binding.rvTopEducators.setNestedScrollingEnabled(false);
        binding.rvTopEducators.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        educatorsAdapter = new TopEducatorAdapter(getActivity(), educators);
        binding.rvTopEducators.setAdapter(educatorsAdapter);


        binding.rvStudyPackages.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if ((v.getChildAt(v.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY())) == 0) {
                if (!isLoading) {
                    isLoading = true;
                } else {
                    return;
                }
            }
        });
        // Retry on the placeholder simply reruns the whole refresh.
        binding.placeholder.btnRetry.setOnClickListener(v -> refreshStore());
        // Raises the bundle adapter's visibleCount from 5 to the full list and hides itself;
        // setBundles shows it again only when there are more than five bundles.
        binding.tvViewallBuyTogether.setOnClickListener(v -> {

            try {
                binding.tvViewallBuyTogether.setVisibility(View.GONE);
                studyPackagesAdapter.visibleCount = bundles.size();
                studyPackagesAdapter.notifyDataSetChanged();


            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        binding.cvViewMore1.setOnClickListener(this);
        binding.tvViewAll4.setOnClickListener(this);

        // The offer banner opens the payment screen with bundle id 0 and a fixed invite code, and
        // logs its click.
        binding.llBanner.cvOffer.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), PaymentBaseActivity.class);
            intent.putExtra("bundleId", 0);
            intent.putExtra("inviteCode", "VALMERIX200");
            analytics.logEvent("Store_offerAvailable_bnr_click", null);
            startActivity(intent);
        });
        return binding.getRoot();
    }




    public boolean isDataLoaded = false;

    /**
     * The stored context is the host activity. refreshStore uses it for the network check and the
     * string resources and casts it to LifecycleOwner, and the bundle callback uses it to write
     * the cache.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onClick(View v) {
        // The "view more" card is only made visible by TopEducatorsObserver when there are more than five
        // courses, so index 4 exists here. Its divider is turned back on once all rows show.
        if (v.getId() == R.id.cvViewMore1) {
            if (!topCourses.isEmpty()) {
                analytics.logEvent("Store_TopCourse_viewMore", null);
                binding.cvViewMore1.setVisibility(View.GONE);
                topCourses.get(4).setShowDivider(true);
                topCoursesAdapter.visibleCount = topCourses.size();
                topCoursesAdapter.notifyDataSetChanged();
            }
        }
        // The educator list toggles between five rows and all rows, choosing by whether the button
        // currently reads see_all.
        if (v.getId() == R.id.tvViewAll4) {
            if (binding.tvViewAll4.getText().equals(getString(R.string.see_all))) {
                binding.tvViewAll4.setText(R.string.see_less);
                educatorsAdapter.visibleCount = educators.size();
            } else {
                binding.tvViewAll4.setText(R.string.see_all);
                educatorsAdapter.visibleCount = 5;
            }
            educatorsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * getActivity is non-null by onCreate because the fragment is already attached, so the
     * receiver can be registered here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(courseEnrolledReceiver,
                new IntentFilter("enrolled_partner_course"));
    }

    /**
     * Works in three steps: load or fetch the lists, load or fetch study packages on the first
     * load, then restyle the banner, countdown and message card from preferences.
     */
    public void refreshStore() {
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Both category values default to "0" when the preferences lack them.
        catId =  prefs.getString("catId", "0");
        String catNameTemp = prefs.getString("catName", "0");
        // catName changes only when the stored name differs, ignoring case, from the current one.
        if (catNameTemp != null && !catNameTemp.equalsIgnoreCase(catName)) {
            catName = catNameTemp;
        }
        if (isAdded()) {
            // difference is the age in milliseconds of the stored bundle timestamp; 604800000 ms
            // is 7 × 24 × 3600 × 1000, one week. With a non-zero timestamp, a stale cache and no
            // network, the cache branch still runs.
            long difference = System.currentTimeMillis() - prefs.getLong("store_api_hit_date", 0);
            prefs.getLong("store_api_hit_date", 0);
            // A zero timestamp means none has been stored yet, so both lists are fetched without
            // first checking the network.
            if (prefs.getLong("store_api_hit_date", 0) == 0) {
                fetchTopClasses();
                fetchBundlesBoughtTogether();
            } else if (difference >= 604800000 && CommonUtil.Companion.isNetworkAvailable(context)) {
                // cached store data older than a week is fetched again
                fetchTopClasses();
                fetchBundlesBoughtTogether();
            }else {
                // Otherwise the cached JSON is loaded. An empty or missing cache falls back to a
                // network fetch inside the observers. The observers are tied to this fragment and
                // replaced on each call.
                viewModel.loadCache("top_classes");
                viewModel.loadCache("BundlesBoughtTogether");
                viewModel.bundlesData.removeObservers(this);
                viewModel.bundlesData.observe(this, response -> {
                    Objects.toString(response);
                    // A cached response without data triggers a network fetch; on success that
                    // fetch writes the cache and the timestamp again.
                    if (response==null || response.data == null) {
                        fetchBundlesBoughtTogether();
                    }else {
                        setBundles(this, response);
                    }
                });
                viewModel.topClassesData.removeObservers(this);
                viewModel.topClassesData.observe(this, response -> {
                    Objects.toString(response);
                    if (isAdded()) {
                        // An empty top-classes cache also refetches. A non-empty list is pushed
                        // synchronously into TopEducatorsObserver through Observable.just, with
                        // this fragment passed in.
                        if (response == null || response.isEmpty()) {
                            fetchTopClasses();
                        } else {
                            Observable.just(response).subscribe(new TopEducatorsObserver(this));
                        }
                    }
                });
            }
            if (isFirstLoad) {
                // Study packages are requested when no hit time is stored or AppReminderUtil
                // reports the stored one as older than 72 hours; otherwise the cached list goes to
                // setStudyPackages, which clears isFirstLoad.
                if (TextUtils.isEmpty(prefs.getString("study_package_api_hit", "")) || (!TextUtils.isEmpty(prefs.getString("study_package_api_hit", "")) && AppReminderUtil.isOlderThan72Hours(prefs.getString("study_package_api_hit", "")))) {
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.putParam("YOUR_API_KEY", "apiKey");
                    builder.putParam(userCache.getUserId(), "token");
                    CommonParams commonParams = new CommonParams(builder);
                    Call<ArrayList<StudyPackage>> call = RestClient.getApiService().getStudyPackages(commonParams.getMap());
                    call.enqueue(new StudyPackagesResolver(this, requireActivity(), commonParams.toString()));
                } else {
                    viewModel.loadCache("StudyPackages");
                    // The observer's owner is the host activity cast to LifecycleOwner, not this
                    // fragment.
                    viewModel.studyPackagesData.observe((LifecycleOwner) context,  list -> {
                            setStudyPackages(this, list);
                    });
                }
            }
        }


        // BANNER_VISIBLE_ON_LEARN shows or hides the offer banner together with its divider.
        if (!prefs.getBoolean("BANNER_VISIBLE_ON_LEARN", false)) {
            binding.layoutOfferBanner.setVisibility(View.GONE);
            binding.vTopCourse1.setVisibility(View.GONE);
        } else {
            binding.layoutOfferBanner.setVisibility(View.VISIBLE);
            binding.vTopCourse1.setVisibility(View.VISIBLE);

            // The count key is the category id followed by "includedCoursesSize". For category
            // "12" it reads "12includedCoursesSize", and with no value stored the text is
            // "Includes 30+ Courses".
            binding.llBanner.tvIncludedCourses.setText(new StringBuilder().append("Includes ").append(prefs.getString(prefs.getString("catId", "") + "includedCoursesSize", "30")).append("+ Courses").toString());
        }
        catId = prefs.getString("catId", "0");
        prefs.getString("catName", "0");
        new ArrayList<>();
        // showPlaceholder turns false when catId equals a chosen category by integer value, so
        // "07" matches "7"; with no categories it keeps its current value.
        if (userProfile.getExamCategories() == null || userProfile.getExamCategories().size() == 0) {
        } else {
            List<com.valmerix.datamodels.ExamCategory> chosenExamsList = userProfile.getExamCategories();

            for (int i = 0; i < chosenExamsList.size(); i++) {
                if (catId != null && !catId.isEmpty() && (Integer.parseInt(catId) == Integer.parseInt(chosenExamsList.get(i).getCategoryId()))) {
                    showPlaceholder = false;
                    break;
                }
            }
        }
        // When both the flash-sale and LPS timers are set, the LPS icon wins because it is applied
        // second. Both branches below set the same drawable, and ContextCompat is used below API
        // 24.
        if (prefs.getLong("timerForFlashSale", 0) != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.llBanner.ivOfferIcon.setImageResource(R.drawable.ic_flash_sale);
            } else {
                binding.llBanner.ivOfferIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.drawable.ic_flash_sale));
            }
        }
        if (prefs.getLong("timerForLps", 0) != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.llBanner.ivOfferIcon.setImageResource(R.drawable.ic_lps);
            } else {
                binding.llBanner.ivOfferIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.drawable.ic_lps));
            }
            // diffForLps is the time left until the stored end time. With an end 90,061,000 ms
            // ahead, the first tick shows 25:01:01, because hours are a total and are not reduced
            // modulo a day.
            long diffForLps = prefs.getLong("timerForLps", 0) - System.currentTimeMillis();
            if (offerTimer != null) {
                offerTimer.cancel();
            }
            offerTimer = new CountDownTimer(diffForLps, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Minutes and seconds are remainders after the whole hours and whole minutes
                    // are removed. The bold tags are rendered by Html.fromHtml.
                    String text = String.format(Locale.ENGLISH, "Offer ends in:<b> %02d:%02d:%02d</b>", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    Spanned result = Html.fromHtml(text);
                    binding.llBanner.tvOfferTimer.setText(result);
                    binding.llBanner.tvOfferTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer_lps, 0, 0, 0);
                }

                // When the countdown ends, the last tick's text stays on screen.
                @Override
                public void onFinish() {
                }
            }.start();
        }

        // Only unsubscribed users get the message card. WATERMARK_INDEX picks one of three layouts
        // and defaults to 1; any other value leaves the card as it is.
        if (!userCache.isSubscribed()) {
            int watermarkIndex = prefs.getInt("WATERMARK_INDEX", 1);
            if (watermarkIndex == 1) {
                long studentEnroll = prefs.getLong("enrolled_student_count", 0L);
                // Counts of 100,000 or more are shown as hundreds of thousands. For example,
                // 250,000 gives 2 and then "200,000+", and 1,234,567 gives "1,200,000+".
                long studentEnrolled = studentEnroll / 100000;
                String strStudents;

                if(studentEnrolled != 0) {
                    strStudents = String.format(Locale.ENGLISH, "%,d+", studentEnrolled * 100000);
                }else{
                    // Below 100,000 the count is shown in whole thousands, so 45,678 gives
                    // "45,000+". Below 1,000, studentEnroll is zeroed and the fixed fallback text
                    // is used.
                    studentEnrolled = studentEnroll / 1000;
                    strStudents = studentEnrolled + ",000+";
                    if(studentEnrolled == 0) {
                        studentEnroll = 0;
                    }

                }
                String text = "Learnova stands for Learning Innovation. Trusted by "+strStudents+" students for "+prefs.getString("catName", "") + " exam preparation.\n View Plans";

                Spannable spannableString = new SpannableString(text);
                if(studentEnroll == 0) spannableString = new SpannableString("Learnova stands for Learning Innovation. Trusted by 1.4 Crore+ students for exam preparation.\n View Plans");


                ViewPlansSpan clickableSpan = new ViewPlansSpan(this);

                // The span covers the last ten characters, which read "View Plans" in both texts,
                // so both texts must keep that ending for the link to land on it.
                spannableString.setSpan(clickableSpan, spannableString.length() - 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.watermark.tvMessage.setText(spannableString);
                binding.watermark.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                binding.watermark.llWatermark.setOnClickListener(new com.valmerix.Course.ClickHandler(StoreFragment.this,7));
            } else if (watermarkIndex == 2) {
                // Uses the same rounding as layout 1. A zero count switches to the fixed text, and
                // the action button shows the offer string and opens the claim-offer handler.
                long studentEnroll = prefs.getLong("enrolled_student_count", 0L);
                long studentEnrolled = studentEnroll / 100000;
                String strStudents;

                if(studentEnrolled != 0) {
                    strStudents = String.format(Locale.ENGLISH, "%,d+", studentEnrolled * 100000);
                }else{
                    studentEnrolled = studentEnroll / 1000;
                    strStudents = studentEnrolled + ",000+";
                    if(studentEnrolled == 0) {
                        studentEnroll = 0;
                    }
                }

                if (studentEnroll > 0) {
                    StringBuilder ss = new StringBuilder();
                    ss.append(studentEnroll);
                    String toShow = ss.toString();

                }
                String text = strStudents + " students are preparing for " + prefs.getString("catName", "") + " exam using Learnova Infinity.";
                if(studentEnroll == 0) text = "Learnova stands for Learning Innovation. Trusted by 1.4 Crore+ students for exam preparation.";


                binding.watermark.btnAction.setVisibility(View.VISIBLE);
                binding.watermark.tvMessage.setText(text);
                binding.watermark.tvActionText.setText(getString(R.string.off_valmerix_inifinity));
                binding.watermark.btnAction.setOnClickListener(new ClaimOfferClickListener(this));
            }  else if (watermarkIndex == 3) {
                // The span covers the last nine characters of refer_with_friend1 as rendered from
                // HTML, so the link depends on how that resource ends.
                Spanned spannedText;
                spannedText = Html.fromHtml(context.getString(R.string.refer_with_friend1));
                Spannable spannableString = new SpannableString(spannedText);
                binding.watermark.btnAction.setVisibility(View.VISIBLE);
                binding.watermark.tvActionText.setText(context.getString(R.string.refer_with_friend));
                binding.watermark.btnAction.setVisibility(View.GONE);
                ReferEarnSpan clickableSpan = new ReferEarnSpan(this);
                spannableString.setSpan(clickableSpan, spannableString.length() - 9, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.watermark.tvMessage.setText(spannableString);
                binding.watermark.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Shows at most five courses until "view more" is tapped. With seven courses the card reads
     * "View 2 more", and the fifth row's divider is hidden because that row ends the visible list;
     * onClick turns the divider back on.
     */
    public static void setTopCourses(StoreFragment fragment, ArrayList<Course> response) {
        if (response.size() != 0) {
            HashMap<String, Integer> hm = new HashMap<>();
            ArrayList<String> streamList = new ArrayList<>();
            for (Course course : response) {
                if (!TextUtils.isEmpty(course.getStream()) && !streamList.contains(course.getStream())) {
                    streamList.add(course.getStream());
                }
                if (TextUtils.isEmpty(course.getStream()) || TextUtils.isEmpty(course.getTitle())) {
                    continue;
                }
                // Counts courses per non-empty stream, skipping untitled ones, and keeps the
                // stream with the highest count; on a tie the first entry the HashMap yields is
                // kept.
                int count = (hm.get(course.getStream()) == null) ? 0 : hm.get(course.getStream());
                hm.put(course.getStream(), ++count);
            }
            Map.Entry<String, Integer> max = null;
            for (Map.Entry<String, Integer> entry : hm.entrySet()) {
                if (max == null || entry.getValue().compareTo(max.getValue()) > 0) {
                    max = entry;
                }
            }
            String maxEntry = max == null ? "0" : max.getKey();
            maxEntry = maxEntry.split("\\+")[0];


            // The list is refilled in place because the adapter holds this same instance.
            fragment.topCourses.clear();
            int size = 5;
            if (response.size() <= 5) {
                fragment.binding.cvViewMore1.setVisibility(View.GONE);
                size = response.size();
            } else {
                fragment.binding.cvViewMore1.setVisibility(View.VISIBLE);
                int remaining = response.size() - 5;
                response.get(4).setShowDivider(false);
                fragment.binding.tvViewMore1.setText(String.format(Locale.ROOT, "View %1$s more", remaining));
            }
            fragment.topCourses.addAll(response);
            fragment.topCoursesAdapter.visibleCount = size;
            fragment.topCoursesAdapter.notifyDataSetChanged();
            fragment.binding.llTopCourses.setVisibility(View.VISIBLE);
        } else {
            // An empty response hides the section, its divider and the view-more card.
            fragment.binding.cvViewMore1.setVisibility(View.GONE);
            fragment.binding.llTopCourses.setVisibility(View.GONE);
            fragment.binding.vTopCourse.setVisibility(View.GONE);
        }
    }

    /**
     * Final list shared with PackageAdapter2. setBundles clears and refills it, and the view-all
     * click reads its size.
     */
    public final ArrayList<BundleItem> bundles = new ArrayList<>();

    /**
     * With showPlaceholder true, a placeholder package goes first, both on its own for an empty or
     * null response and in front of real packages. With it false, an empty response hides the
     * section.
     */
    public static void setStudyPackages(StoreFragment fragment, ArrayList<StudyPackage> response) {
        if (response == null || response.size() == 0) {
            ArrayList<StudyPackage> mystList = new ArrayList<>();
            if (fragment.showPlaceholder) {
                StudyPackage myStudyPackage = new StudyPackage();
                myStudyPackage.setPlaceholderTitle();
                myStudyPackage.setPlaceholderSubtitle();
                myStudyPackage.setPlaceholderImage();
                mystList.add(0, myStudyPackage);
                fragment.binding.llPackages.setVisibility(View.VISIBLE);
                // The adapter's last argument is the inverse of showPlaceholder.
                PackageAdapter packageAdapter = new PackageAdapter("Store", fragment.getActivity(), mystList, !fragment.showPlaceholder);
                fragment.binding.rvStudyPackages.setAdapter(packageAdapter);
                // A single card gets a top margin of the _26sdp dimension when the top courses
                // section above it is hidden.
                if (mystList.size() == 1) {
                    packageAdapter.singleItem = true;
                    if (fragment.binding.llTopCourses.getVisibility() == View.GONE) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.binding.llPackages.getLayoutParams();
                        int bottom = (int) fragment.getResources().getDimension(com.intuit.sdp.R.dimen._26sdp);
                        params.setMargins(0, bottom, 0, 0);
                        fragment.binding.llPackages.setLayoutParams(params);
                    }
                }
            } else {
                fragment.binding.llPackages.setVisibility(View.GONE);
            }

        } else {
            if (fragment.showPlaceholder) {
                StudyPackage myStudyPackage = new StudyPackage();
                myStudyPackage.setPlaceholderTitle();
                myStudyPackage.setPlaceholderSubtitle();
                myStudyPackage.setPlaceholderImage();
                // The placeholder is inserted into the response list itself, so the caller's list
                // grows by one.
                response.add(0, myStudyPackage);
            }
            fragment.binding.llPackages.setVisibility(View.VISIBLE);
            PackageAdapter packageAdapter = new PackageAdapter("Store", fragment.getActivity(), response, !fragment.showPlaceholder);
            fragment.binding.rvStudyPackages.setAdapter(packageAdapter);
            if (response.size() == 1) {
                packageAdapter.singleItem = true;
                if (fragment.binding.llTopCourses.getVisibility() == View.GONE) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.binding.llPackages.getLayoutParams();
                    int bottom = (int) fragment.getResources().getDimension(com.intuit.sdp.R.dimen._26sdp);
                    params.setMargins(0, bottom, 0, 0);
                    fragment.binding.llPackages.setLayoutParams(params);
                }
            }
        }
        // Runs on every path, so the next refresh neither requests nor loads study packages.
        fragment.isFirstLoad = false;
    }

    public boolean isLoading = false;

    /**
     * The result is handled by StoreTopClassesResolver, which is given this fragment.
     */
    public void fetchTopClasses() {
        // Sends the API key and the user id as token, the same parameters as the study package
        // request.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCache.getUserId(), "token");
        CommonParams commonParams = new CommonParams(builder);
        Call<ArrayList<Course>> call = RestClient.getApiService().getDataTopClasses(commonParams.getMap());
        call.enqueue(new StoreTopClassesResolver(this, getActivity(), commonParams.toString()));
    }
    /**
     * Shows the shimmer, requests bundles for the current catId on the io scheduler and handles
     * the result on the main thread.
     */
    public void fetchBundlesBoughtTogether() {
        binding.lrShimmer.setVisibility(View.VISIBLE);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCache.getUserId(), "token");
        builder.putParam(catId, "catId");
        CommonParams commonParams = new CommonParams(builder);
        commonParams.toString();
        Observable<BundleResponse2> call = RestClient.getApiService().getDataBuyTogethrContent(commonParams.getMap());

        call.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BundleResponse2>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BundleResponse2 response) {
                        if (response != null) {
                            // Only a non-null response stamps store_api_hit_date, which keeps
                            // later refreshes on the cache for a week. The response is then saved
                            // as JSON under the key that refreshStore loads.
                            prefs.edit().putLong("store_api_hit_date", System.currentTimeMillis()).apply();
                            setBundles(StoreFragment.this, response);
                            CommonUtil.Companion.saveCache(context, "BundlesBoughtTogether", new Gson().toJson(response));
                        }else{
                            binding.lrShimmer.setVisibility(View.GONE);
                            binding.llBuyTogether.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the shimmer and the whole bundle section; the
                        // next refresh with a zero timestamp or an empty cache tries again.
                        binding.lrShimmer.setVisibility(View.GONE);
                        binding.llBuyTogether.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Always hides the shimmer first. It clears the shared list, colors each item and builds a new
     * PackageAdapter2 around that list.
     */
    public static void setBundles(StoreFragment fragment, BundleResponse2 response) {
        fragment.binding.lrShimmer.setVisibility(View.GONE);
        ArrayList<BundleItem> bundles = fragment.bundles;
        if (bundles != null) bundles.clear();
        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(R.color.infinityColor1);
        colorList.add(R.color.infinityColor2);
        colorList.add(R.color.infinityColor3);
        if (response == null || response.data == null || response.data.size() == 0) {
            fragment.binding.llBuyTogether.setVisibility(View.GONE);
        } else {
            fragment.binding.rvBuyTogether.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment.binding.rvBuyTogether.getContext(), 1, false));
            // Colors cycle through the three entries by position, so items 0 to 4 get colors 1, 2,
            // 3, 1, 2.
            int colorLocation = 0;
            // bundle cards cycle through the three colors
            for (BundleItem bundleItem : response.data) {
                if (colorLocation > 2) {
                    colorLocation = 0;
                }
                bundleItem.setColor(colorList.get(colorLocation));
                colorLocation++;
                bundles.add(bundleItem);
            }

                fragment.studyPackagesAdapter = new PackageAdapter2(fragment.activity, bundles, new com.valmerix.callback.ItemClickListener() {
                });
                // With more than five bundles only five show at first, plus the view-all control;
                // with eight bundles, view-all later raises visibleCount from 5 to 8.
                if (bundles.size() > 5) {
                    fragment.binding.tvViewallBuyTogether.setVisibility(View.VISIBLE);
                    fragment.studyPackagesAdapter.visibleCount = 5;
                } else {
                    fragment.binding.tvViewallBuyTogether.setVisibility(View.GONE);
                    fragment.studyPackagesAdapter.visibleCount = bundles.size();
                }

                fragment.binding.rvBuyTogether.setAdapter(fragment.studyPackagesAdapter);
            if(bundles.size() == 0){
                fragment.binding.llBuyTogether.setVisibility(View.GONE);
            }
        }
    }

}
