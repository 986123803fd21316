package com.valmerix.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.FragmentCourseSubBinding;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.payu.payuui.Widget.MonthYearPickerDialog;
import com.razorpay.Razorpay;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The course screen's body inside CourseActivity_Depricated: it loads the course's details
 * (CourseDetailsResolver), shows them with the enroll, rating, offer and card-payment parts, opens
 * locked content through the payment screen and shares the course by a created web link
 * (CreateWebUrlResolver). The listeners and resolvers of this package reach its state through the
 * public fields below; several fields are one thing under the names those callers use (analytics
 * and firebaseAnalytics; prefs, preferences, sharedPreferences and defaultPreferences;
 * userCacheManager, userCache and userSession).
 */
public class CourseSubFragment extends HiltCourseSubFragment {

    /** Request code of the payment screen; the activity reloads the course on its result. */
    public static final int PAYMENT_REQUEST = 200;

    public FragmentCourseSubBinding binding;
    public MainRepository mainRepository;
    public FragmentActivity activity;

    public FirebaseAnalytics analytics;
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;
    public SharedPreferences defaultPreferences;
    public UserCacheManager userCacheManager;
    public UserCacheManager userCache;
    public UserCacheManager userSession;
    public UserViewModel userViewModel;
    public MessageDialog dialogHelper;
    public final Gson gson = new Gson();
    public final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public String courseId = "0";
    public String baseCourseId = "0";
    public String subCourseId = "0";
    public String catId = "0";
    public String catName = "";
    public String quizId = "";
    public String courseTitle = "";
    public String chatGroupId = "";
    public String chatGroupName = "";
    public String orderId = "";
    public int bundleId;
    public boolean isInfinity;
    public boolean isPurchased;
    public boolean isEnrolled;
    public boolean hasAccess;

    public CourseDetailsObject courseDetails;
    public CourseDetailsObject courseData;
    public Course courseInfo;
    public Uri courseUri;
    public int retryCount;

    public ArrayList<ContentItem2> contentItems = new ArrayList<>();
    public final ArrayList<ContentItem2> pendingItems = new ArrayList<>();
    public ArrayList<ContentPageList> contentPages = new ArrayList<>();
    public ArrayList<String> recentCourseIds = new ArrayList<>();
    public ArrayList<Object> recentlyViewedList = new ArrayList<>();
    public ArrayList<Object> subSectionList = new ArrayList<>();
    public final ContentPaymentRequest infinityRequest = new ContentPaymentRequest();

    public String shareUrl = "";
    public String webUrl = "";
    public int shareType;
    public Dialog shareDialog;
    public BottomSheetDialog bottomSheetDialog;
    public Dialog courseDialog;
    public Dialog dialog;
    public Dialog progressDialog;

    public float selectedRating;
    public long remainingSeconds;
    public Bundle purchaseBundle = new Bundle();
    /** The card payment's Razorpay client, set when a payment order with its key is created. */
    public Razorpay razorpay;
    public MonthYearPickerDialog datePickerDialog = new MonthYearPickerDialog();
    public DatePickerDialog.OnDateSetListener onDateSetListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = requireActivity();
        analytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics = analytics;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        preferences = prefs;
        sharedPreferences = prefs;
        defaultPreferences = prefs;
        userCacheManager = UserCacheManager.getInstance(context);
        userCache = userCacheManager;
        userSession = userCacheManager;
        dialogHelper = new MessageDialog(activity);
        userViewModel = new ViewModelProvider(activity).get(UserViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The course comes with the activity's extras; the arguments win where both are given.
        Bundle extras = activity != null && activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        readArguments(extras);
        readArguments(getArguments());
        baseCourseId = courseId;
        // The card form's expiry field fills itself from the month/year picker, which gives the
        // month in the third argument and the year in the fourth.
        onDateSetListener = (picker, unused, month, year) -> {
            if (binding != null) {
                ((android.widget.TextView) binding.layoutCardPayment.etExpiry)
                        .setText(String.format(Locale.ENGLISH, "%02d/%02d", month, year % 100));
            }
        };
    }

    private void readArguments(Bundle args) {
        if (args == null) {
            return;
        }
        courseId = args.getString("courseId", courseId);
        catId = args.getString("catId", catId);
        catName = args.getString("catName", catName);
        bundleId = args.getInt("bundleId", bundleId);
        isInfinity = args.getBoolean("isInfinity", isInfinity);
        subCourseId = args.getString("subCourseId", subCourseId);
        quizId = args.getString("quizId", quizId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCourseSubBinding.inflate(inflater, container, false);
        binding.enrollButton.setOnClickListener(v -> enroll());
        binding.unenrollOverlay.setOnClickListener(new CourseSubFragment$UnenrollAction(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCourse(false);
    }

    // ------------------------------------------------------------------ course details

    /** Shows the loader and fetches the course; refresh asks the server past its cache. */
    public void loadCourse(boolean refresh) {
        if (binding == null) {
            return;
        }
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        retryCount = 0;
        fetchCourseDetails(refresh);
    }

    /** Asks for the course's details; CourseDetailsResolver binds them or retries. */
    public void fetchCourseDetails(boolean refresh) {
        FragmentActivity host = getActivity();
        if (host == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(host)) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userCacheManager.getToken(), "token");
        builder.add(courseId, "courseId");
        builder.add(refresh, "userTriggered");
        CommonParams params = builder.build();
        // A signed-out user asks for the public details, as the sub course screen does.
        (TextUtils.isEmpty(userCacheManager.getToken())
                ? RestClient.getApiService().getCourseDetailsLogout(params.getMap())
                : RestClient.getApiService().getAllCourseDetails(params.getMap()))
                .enqueue(new CourseDetailsResolver(this, host, params.toString(), refresh));
    }

    /** Keeps the details and binds the course part of them. */
    public void bindCourseDetails(CourseDetailsObject details) {
        if (details == null) {
            return;
        }
        courseDetails = details;
        courseData = details;
        if (details.getCourseInfo() != null) {
            courseInfo = details.getCourseInfo();
        }
        bundleId = details.getBundleId() != 0 ? details.getBundleId() : bundleId;
        if (details.getCourse() != null) {
            bindCourse(details.getCourse());
        }
    }

    /** Shows the course's title and its enroll and purchase state. */
    public void bindCourse(Course course) {
        if (course == null || binding == null) {
            return;
        }
        if (!TextUtils.isEmpty(course.getTitle())) {
            courseTitle = course.getTitle();
        }
        isEnrolled = course.isEnrolled || course.enrolled;
        isPurchased = course.isPurchased();
        hasAccess = isPurchased || (isInfinity && userCacheManager.isSubscribed());
        binding.enrolledLayout.setVisibility(isEnrolled ? View.VISIBLE : View.GONE);
        binding.enrollButton.setVisibility(isEnrolled ? View.GONE : View.VISIBLE);
        binding.enrollContainer.setVisibility(isEnrolled ? View.GONE : View.VISIBLE);
    }

    /** Binds details the activity already holds and shows the content. */
    public void showCourseDetails(CourseDetailsObject details) {
        bindCourseDetails(details);
        updateUi();
    }

    /** Shows the loaded course: content visible, loader and error hidden, ratings line. */
    public void updateUi() {
        if (binding == null) {
            return;
        }
        binding.loadingLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.shimmer.enrollView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        if (courseInfo != null && !TextUtils.isEmpty(courseInfo.getRating())) {
            binding.ratingsText.setText(CommonUtil.fromHtml("<b>" + courseInfo.getRating() + "</b>/5 ratings"));
            binding.ratingLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Loads the course again, as after a purchase or an attempted test. */
    public void reloadContent() {
        loadCourse(true);
    }

    /** The sub sections the course lists, kept and shown with the content. */
    public void showSubSections(ArrayList<Object> sections) {
        subSectionList = sections == null ? new ArrayList<>() : sections;
        if (binding != null) {
            binding.contentLayout.setVisibility(subSectionList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** Enrolls the user in this course; EnrollResolver shows the result. */
    public void enroll() {
        FragmentActivity host = getActivity();
        if (host == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(host)) {
            CommonUtil.showNoInternetDialog(host);
            return;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.add(courseId, "CourseIdListCommaSeprated");
        CommonParams params = builder.build();
        analytics.logEvent("CourseScr_enroll_click", null);
        RestClient.getApiService().enrollMultipleCourses(params.getMap())
                .enqueue(new EnrollResolver(this, host, params.toString()));
    }

    // ------------------------------------------------------------------ locked content, payment

    /** Opens the payment screen for a locked item of this course. */
    public void openLockedContent(String contentType, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("catId", catId);
        bundle.putInt("bundleId", bundleId);
        bundle.putBoolean("isInfinity", isInfinity);
        bundle.putString("contentType", contentType);
        bundle.putString("type", type);
        openWithBundle(bundle);
    }

    /** Starts the payment screen with the given purchase bundle. */
    public void openWithBundle(Bundle bundle) {
        FragmentActivity host = getActivity();
        if (host == null) {
            return;
        }
        purchaseBundle = bundle;
        Intent intent = new Intent(host, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, PAYMENT_REQUEST);
    }

    /** Starts the payment screen for the items the request names. */
    public void showContentPayment(ContentPaymentRequest request) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putInt("bundleId", request.bundleId);
        bundle.putBoolean("isInfinity", request.infinity);
        StringBuilder ids = new StringBuilder();
        for (ContentItem2 item : request.items) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(item.getId());
        }
        bundle.putString("contentIds", ids.toString());
        openWithBundle(bundle);
    }

    // ------------------------------------------------------------------ rating

    /** Sends the user's rating of this course with the optional feedback text. */
    public void submitRating(String feedback, float rating) {
        FragmentActivity host = getActivity();
        if (host == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(host)) {
            CommonUtil.showNoInternetDialog(host);
            return;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.add(courseId, "courseId");
        builder.add(String.valueOf(rating), "rating");
        builder.add(feedback == null ? "" : feedback, "comment");
        CommonParams params = builder.build();
        RestClient.getApiService().updateCourseRating(params.getMap())
                .enqueue(new retrofit2.Callback<com.valmerix.datamodels.ApiResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<com.valmerix.datamodels.ApiResponse> call,
                                           retrofit2.Response<com.valmerix.datamodels.ApiResponse> response) {
                        if (isAdded() && binding != null) {
                            if (!response.isSuccessful()) {
                                Toast.makeText(requireActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            binding.rateCourseLayout.setVisibility(View.GONE);
                            Toast.makeText(requireActivity(), R.string.thank_you_for_valuable_feedback, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<com.valmerix.datamodels.ApiResponse> call, Throwable t) {
                        if (isAdded()) {
                            Toast.makeText(requireActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // ------------------------------------------------------------------ sharing

    public void setShareType(int type) {
        shareType = type;
    }

    /** Has the server create the course's web link; CreateWebUrlResolver shares it when asked. */
    public void createShareLink(int shareTarget, int linkType, boolean shareAfterLoad) {
        FragmentActivity host = getActivity();
        if (host == null) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(host)) {
            CommonUtil.showNoInternetDialog(host);
            return;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        builder.add(courseId, "Id");
        builder.add(shareType, "type");
        builder.add(userCacheManager.getUserId(), "userId");
        builder.add(catId, "catId");
        builder.add(catName, "catName");
        builder.add(linkType, "linkType");
        CommonParams params = builder.build();
        RestClient.getApiService().createWebUrl(params.getMap())
                .enqueue(new CreateWebUrlResolver(this, host, params.toString(), shareAfterLoad, shareTarget));
    }

    /** Shares the link: target 1 through WhatsApp, any other through the share sheet. */
    public void shareLink(int shareTarget, String url) {
        FragmentActivity host = getActivity();
        if (host == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, (TextUtils.isEmpty(courseTitle) ? "" : courseTitle + "\n") + url);
        if (shareTarget == 1) {
            send.setPackage("com.whatsapp");
            try {
                startActivity(send);
                return;
            } catch (ActivityNotFoundException e) {
                send.setPackage(null);
            }
        }
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }

    /** The created link arrived: keep it and share it to the target it was made for. */
    public void handleWebUrl(int shareTarget, String url) {
        shareUrl = url;
        shareLink(shareTarget, url);
    }

    /** The created link arrived without a share to do: keep it for the next share. */
    public void showWebUrl() {
        shareUrl = webUrl;
    }

    // The share sheet's listeners call the same steps under other names.
    public void shareCourse(int shareTarget, int linkType, boolean shareAfterLoad) {
        createShareLink(shareTarget, linkType, shareAfterLoad);
    }

    public void shareCourseWithUrl(int shareTarget, String url) {
        shareLink(shareTarget, url);
    }

    public void updateTab(int type) {
        setShareType(type);
    }

    public void loadCourses(int shareTarget, int linkType, boolean shareAfterLoad) {
        createShareLink(shareTarget, linkType, shareAfterLoad);
    }

    public void loadCourseById(int shareTarget, String url) {
        shareLink(shareTarget, url);
    }

    public String getShareCourseId() {
        return shareUrl;
    }

    // ------------------------------------------------------------------ view actions

    /** The floating action: shares the course through the share sheet. */
    public void onActionClick() {
        if (TextUtils.isEmpty(shareUrl)) {
            createShareLink(0, 16, true);
        } else {
            shareLink(0, shareUrl);
        }
    }

    /** The error layout's button: loads the course again. */
    public void onButtonClick() {
        loadCourse(true);
    }

    /** The action a dispatcher runs for this fragment. */
    public static final class ActionListener {
        public final CourseSubFragment fragment;

        public ActionListener(CourseSubFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** The button handler a dispatcher runs for this fragment. */
    public static final class ClickHandler {
        public final CourseSubFragment owner;

        public ClickHandler(CourseSubFragment owner) {
            this.owner = owner;
        }
    }

    /** The items of this course to unlock in one purchase, with the plan they belong to. */
    public static final class ContentPaymentRequest {
        public boolean infinity;
        public int bundleId;
        public ArrayList<ContentItem2> items = new ArrayList<>();

        public void setInfinity(boolean infinity) {
            this.infinity = infinity;
        }

        public void setBundleId(int bundleId) {
            this.bundleId = bundleId;
        }

        public void setItems(ArrayList<ContentItem2> items) {
            this.items = new ArrayList<>(items);
        }
    }

    /** The signed-in user's profile as the course screen last received it. */
    public static final class UserViewModel extends ViewModel {
        public final MutableLiveData<UserProfile> userProfile = new MutableLiveData<>();

        public void setUserProfile(UserProfile profile) {
            userProfile.setValue(profile);
        }
    }
}
