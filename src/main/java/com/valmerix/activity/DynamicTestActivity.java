/*
 * Lets the user build a practice test by picking a question count from a grid and a difficulty
 * from a list. The grid adapter and the difficulty callback write the shared questionCount and
 * difficultyLevel fields, and the create button reads both before it opens TestActivity. The
 * screen also shows a demo dialog on the first two visits and again from the help button. When
 * cached user data exists without a user list, it requests the user's dynamic-test count. The
 * banner opens the payment screen with the category read from preferences.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.Course.ActionClickListener3;
import com.valmerix.R;
import com.valmerix.adapter.DifficultyLevelAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.DialogDynamicTestDemoBinding;
import com.valmerix.databinding.DynamicTestBinding;
import com.valmerix.datamodels.PracticeStats2;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

public class DynamicTestActivity extends BaseActivity {

    public String testName;
    public DynamicTestBinding binding;
    public Typeface typeface;
    public String categoryId, categoryName;
    public AlertDialog dialog;
    public FirebaseAnalytics analytics;
    /**
     * questionCount 0 and difficultyLevel -1 mean "not chosen yet". Level 0 is a real choice
     * (Mixed), which is why the difficulty sentinel is -1.
     */
    public int savedCount, questionCount = 0, difficultyLevel = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.initActivity(this);
        binding = DynamicTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        typeface = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        analytics = FirebaseAnalytics.getInstance(this);

        //------- Reading catId and name from sharedPreference

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Both values fall back to "0" when unset, and they are used only in the payment screen's
        // extras.
        categoryId = sp.getString("catId", "0");
        categoryName = sp.getString("catName", "0");

        UserCacheManager cache = new UserCacheManager(DynamicTestActivity.this);

        final TextView tvListHeader = findViewById(R.id.tvListHeader);
        final TextView tvTitle = findViewById(R.id.tvTitle);

        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.infoButton.setVisibility(View.VISIBLE);
        binding.toolbar.infoButton.setImageResource(R.drawable.ic_question_mark_black);

        // Values 0 and 1 show the dialog and increment the counter, so it appears on the first two
        // launches and is skipped from 2 on. The counter is saved before the dialog shows, so a
        // visit counts even if the dialog is dismissed at once.
        int showAlert = sp.getInt("dynamic_test_alert", 0);
        if (showAlert < 2) {
            sp.edit().putInt("dynamic_test_alert", showAlert + 1).apply();
            DialogDynamicTestDemoBinding binding1 = DialogDynamicTestDemoBinding.inflate(getLayoutInflater());
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DynamicTestActivity.this);
            dialogBuilder.setView(binding1.getRoot());
            dialog = dialogBuilder.create();
            binding1.okayButton.setOnClickListener(new ActionClickListener3(dialog, 19));
            dialog.show();
        }

        // The activity must be started with extras, because getExtras() is dereferenced here
        // without a check.
        final String courseId = getIntent().getExtras().getString("courseId", "");
        final String subCourseId = getIntent().getExtras().getString("subCourseId", "");


        binding.toolbar.userImage.setVisibility(View.GONE);

        binding.toolbar.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each help tap builds a new dialog and replaces the dialog field, so onDestroy
                // dismisses only the latest one.
                DialogDynamicTestDemoBinding binding = DialogDynamicTestDemoBinding.inflate(getLayoutInflater());
                dialog = new AlertDialog.Builder(DynamicTestActivity.this)
                        .setView(binding.getRoot())
                        .create();

                binding.okayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

                // Showing a dialog on a finishing or destroyed activity throws a window token
                // error, so those cases are skipped and any other exception from show() is
                // swallowed.
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        dialog.show();
                    }
                } catch (Exception ignored) {
                }
            }
        });

        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        testName = getIntent().getExtras().getString("name", "");
        TextView tvTestName = findViewById(R.id.tvTestName);
        tvTitle.setText(testName);
        tvTitle.setTextColor(getResources().getColor(R.color.pure_black));

        // Each entry is parsed with Integer.parseInt on tap, so every value here must be a plain
        // decimal integer.
        String[] gridArray = {"5", "10", "15", "20", "25", "30", "35", "40", "45", "50"};
        QuesCountAdapter adapter = new QuesCountAdapter(gridArray);
        binding.gridView.setAdapter(adapter);

        String[] options = {"Easy", "Medium", "Hard", "Mixed"};
        binding.rvDifficultyLevel.setLayoutManager(new LinearLayoutManager(this));
        // Easy, Medium and Hard map to levels 1 to 3, Mixed maps to level 0
        DifficultyLevelCallback optionClickListener = (position, v1) -> {
            analytics.logEvent("DynamicTest_select_ques", null);
            // Positions outside 0 to 3 leave difficultyLevel unchanged. For example, tapping
            // "Hard" at position 2 sets level 3.
            if (position > -1 && position < options.length) {
                switch (position) {
                    case 0:
                        difficultyLevel = 1;
                        break;
                    case 1:
                        difficultyLevel = 2;
                        break;
                    case 2:
                        difficultyLevel = 3;
                        break;
                    case 3:
                        difficultyLevel = 0;
                        break;
                }
                String s = String.valueOf(difficultyLevel);
            }
        };
        DifficultyLevelAdapter difficultyLevelAdapter = new DifficultyLevelAdapter(this, new ArrayList<>(Arrays.asList(options)), optionClickListener);

        binding.tvCreateTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either choice is missing, the tap does nothing and shows no message.
                if (questionCount == 0) {
                    return;
                } else if (difficultyLevel == -1) {
                    return;
                }

                Intent intent = new Intent(DynamicTestActivity.this, TestActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("subCourseId", subCourseId);
                intent.putExtra("count", questionCount);
                intent.putExtra("name", testName);
                intent.putExtra("quesLevel", difficultyLevel);
                // Calling finish() after startActivity drops this screen from the back stack, so
                // leaving the test does not return here. The broadcast goes only to in-process
                // local receivers.
                startActivity(intent);
                finish();
                analytics.logEvent("DynamicTest_start_test_btn_click", null);
                LocalBroadcastManager.getInstance(DynamicTestActivity.this).sendBroadcast(new Intent("dynamic_test_started"));
            }
        });


        binding.rvDifficultyLevel.setAdapter(difficultyLevelAdapter);

        // The string form of the request parameters is passed to the callback along with this
        // activity.
        if (cache.getUserData() != null && !cache.hasUserList()) {
            UserCacheManager manager = new UserCacheManager(DynamicTestActivity.this);
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(manager.getUserId(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            CommonParams commonParams = new CommonParams(builder);
            Call<PracticeStats2> combinedProfileAnalytics = RestClient.getApiService().getUserDynamicTestCount(commonParams.getMap());
            String result = commonParams.toString();
            combinedProfileAnalytics.enqueue(new DynamicTestCountCallback(this, this, result));
        }

        binding.llInfinity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subscription source is saved before the payment screen opens, and courseId
                // is sent as "0" while the category comes from preferences.
                CommonUtil.Companion.saveSubscriptionSource(DynamicTestActivity.this, "Practice Test");
                Bundle b1 = new Bundle();
                b1.putString("catId", categoryId);
                b1.putString("catName", categoryName);
                b1.putString("courseId", "0");
                b1.putString("source", "Practice Test Screen");
                Intent intent = new Intent(DynamicTestActivity.this, PaymentBaseActivity.class);
                intent.putExtras(b1);
                startActivity(intent);
                analytics.logEvent("DynamicTest_unlimited_dyna_test_ad_click", null);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Single-choice grid of question counts. selectedPosition holds the highlighted cell, and -1
     * means no cell is highlighted.
     */
    public class QuesCountAdapter extends BaseAdapter {
        public final String[] items;
        public int selectedPosition = -1;

        public QuesCountAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null array is treated as an empty grid.
            return items == null ? 0 : items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(DynamicTestActivity.this);
                view = inflater.inflate(R.layout.item_view_ques_count, parent, false);
            }

            TextView tvNumber = view.findViewById(R.id.tvNumber);
            CardView cvNumber = view.findViewById(R.id.cvNumber);

            final String item = items[position];
            tvNumber.setText(item);
            tvNumber.setTypeface(typeface);
            // The listener is set again on every bind because views are recycled, so the captured
            // item and position always belong to the current cell.
            cvNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putString("value", item);
                    analytics.logEvent("DynamicTest_select_ques", b);
                    // For example, tapping "15" sets the activity's questionCount to 15 and
                    // records the position. notifyDataSetChanged then rebinds every cell so that
                    // only this one stays highlighted.
                    questionCount = Integer.parseInt(item);
                    selectedPosition = position;
                    notifyDataSetChanged();
                    String s = String.valueOf(questionCount);
                }
            });

            // Both branches set colours because a recycled view may still carry the highlight from
            // another position.
            if (selectedPosition == position) {
                cvNumber.setCardBackgroundColor(getResources().getColor(R.color.text_Blue));
                tvNumber.setTextColor(getResources().getColor(R.color.white_white));
            } else {
                cvNumber.setCardBackgroundColor(getResources().getColor(R.color.dialog_white));
                tvNumber.setTextColor(getResources().getColor(com.payu.payuui.R.color.black));
            }

            return view;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing, so its window does not outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** A tap on a difficulty level (its position in the list), as a lambda-friendly item listener. */
    public interface DifficultyLevelCallback extends ItemClickListener {
        void onLevelClick(int position, View view);

        /**
         * Forwarding to onLevelClick leaves only one abstract method, which lets a lambda
         * implement the listener.
         */
        @Override
        default void onItemClick(int position, View view) {
            onLevelClick(position, view);
        }
    }
}
