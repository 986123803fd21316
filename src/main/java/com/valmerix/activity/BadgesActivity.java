/*
 * Shows achievement badges for documents viewed and tests attempted, plus counters read from the
 * bundle keys "3x", "5x" and "7x". onCreate reads those counts from a nested "dd" bundle in the
 * intent extras, then shows or hides badge rows and progress overlays using the thresholds 10, 50
 * and 100, and fills in the tier labels. Click listeners then call showBadgeSheet, which inflates
 * a bottom sheet and picks its wording by matching the type string. A tier counts as earned when
 * its overlay view is GONE, and the labels written in onCreate are read back as showBadgeSheet's
 * arguments.
 */
package com.valmerix.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Bundle;

import com.valmerix.R;
import com.valmerix.databinding.BadgesActivityBinding;
import com.valmerix.databinding.LatestAchievementsBinding;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BadgesActivity extends BaseActivity {
    public BadgesActivityBinding binding;
    /**
     * These counts stay 0 when the intent has no extras, which leads onCreate down its "nothing
     * earned" paths.
     */
    public int totalDocs;
    public int totalTests;
    public int threeTimesCount;
    public int fiveTimesCount;
    public int sevenTimesCount;

    /**
     * Starts from a default layout in which the count sits in secondSection next to textTwo and
     * firstSection is hidden. The two exact-match branches flip that layout to firstSection; the
     * two tier branches keep it. Branches are tried in order, so the first match wins, and the
     * else branch takes every other type, such as the test tier labels passed in from onCreate.
     */
    public static void showBadgeSheet(BadgesActivity activity, String count, String type) {
        LatestAchievementsBinding binding = LatestAchievementsBinding.inflate(activity.getLayoutInflater());
        BottomSheetDialog behavior = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        behavior.setContentView(binding.getRoot());

        binding.secondSection.setText(count);
        binding.secondSection.setVisibility(VISIBLE);
        binding.textTwo.setVisibility(VISIBLE);
        binding.firstSection.setVisibility(GONE);

        // Only the docs progress badges pass this string, together with a literal count such as
        // "10".
        if (type.equals(activity.getString(R.string.docs_amp_videos_viewed))) {
            binding.titleText.setText(count + " " + activity.getString(R.string.docs_videos_viewed_n));
            binding.thirdSection.setText(activity.getString(R.string.congratulations_only) + " " + CommonUtil.Companion.getUserName(activity) + "! " + activity.getString(R.string.you_have_completed) + " " + count + " " + activity.getString(R.string.docs_amp_videos));
            binding.firstSection.setText(count);
            binding.firstSection.setVisibility(VISIBLE);
            binding.secondSection.setVisibility(GONE);
            binding.textTwo.setVisibility(GONE);
        } else if (type.equals("Tests Attempted")) {
            binding.titleText.setText(count + " " + activity.getString(R.string.tests_attempted_n));
            binding.thirdSection.setText(activity.getString(R.string.congratulations_only) + " " + CommonUtil.Companion.getUserName(activity) + "! " + activity.getString(R.string.you_have_completed) + " " + count + " " + activity.getString(R.string.tests));
            binding.firstSection.setText(count);
            binding.firstSection.setVisibility(VISIBLE);
            binding.secondSection.setVisibility(GONE);
            binding.textTwo.setVisibility(GONE);
        } else if (type.contains("Docs") || type.equals(activity.getString(R.string.ten_docs)) || type.equals(activity.getString(R.string.fifty_docs)) || type.equals(activity.getString(R.string.hundred_docs))) {
            binding.textTwo.setText(activity.getString(R.string.docs));
            binding.titleText.setText(type + " " + activity.getString(R.string.viewed));
            binding.thirdSection.setText(activity.getString(R.string.congratulations_only) + " " + CommonUtil.Companion.getUserName(activity) + "! " + activity.getString(R.string.you_have_completed) + " " + type);
        } else {
            binding.titleText.setText(type + " " + activity.getString(R.string.tests_attempted_1));
            binding.thirdSection.setText(activity.getString(R.string.congratulations_only) + " " + CommonUtil.Companion.getUserName(activity) + "! " + activity.getString(R.string.you_have_completed) + " " + type);
        }

        // The listener is handed the dialog so that a tap on this view can close the sheet.
        binding.textOne.rootView.setOnClickListener(new BadgeSheetDismissListener(behavior));

        behavior.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        binding = BadgesActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Extras are expected to carry the counts inside a bundle under "dd"; the keys are read
        // directly from that inner bundle.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("dd");
            totalDocs = bundle.getInt("totalDocs");
            totalTests = bundle.getInt("totalTests");
            threeTimesCount = bundle.getInt("3x");
            fiveTimesCount = bundle.getInt("5x");
            sevenTimesCount = bundle.getInt("7x");
        }

        // With no docs and no tests, the section title and both tier badge rows are hidden.
        if (totalDocs == 0 && totalTests == 0) {
            binding.tvltsachvmntTitle.setVisibility(GONE);
            binding.lrTestsbadge.setVisibility(GONE);
            binding.lrDocadge.setVisibility(GONE);
        }

        // The docs row is shown only from 10 docs upward. When totalDocs is 0 but totalTests is
        // not, this block is skipped and the row keeps its layout visibility.
        if (totalDocs != 0) {
            if (totalDocs >= 10) {
                binding.tvltsachvmntTitle.setVisibility(VISIBLE);
                binding.lrDocadge.setVisibility(VISIBLE);
            } else {
                binding.lrDocadge.setVisibility(GONE);
            }
        }

        // The shared title is made visible when either count reaches 10, so one earned category is
        // enough to show it.
        if (totalTests >= 10) {
            binding.tvltsachvmntTitle.setVisibility(VISIBLE);
            binding.lrTestsbadge.setVisibility(VISIBLE);
        } else {
            binding.lrTestsbadge.setVisibility(GONE);
        }

        // These overlay states are final only when totalTests is below 10; from 10 upward the tier
        // block further down sets them again.
        if (totalTests >= 50) {
            binding.v50prgrssTest.setVisibility(GONE);
        } else binding.v50prgrssTest.setVisibility(VISIBLE);

        if (totalTests >= 100) {
            binding.v100prgrssTest.setVisibility(GONE);
        } else binding.v100prgrssTest.setVisibility(VISIBLE);

        // Singular wording is used for exactly 1 and plural above 1, so 4 gives "4 " plus the
        // plural string. A count of 0 or less shows the zero_time text and keeps the v3x view
        // visible.
        if (threeTimesCount > 0) {
            binding.v3x.setVisibility(GONE);
            binding.lr3x.setVisibility(VISIBLE);
            if (threeTimesCount > 1) {
                binding.tx3X.setText(threeTimesCount + " " + getString(R.string.times));
            } else {
                binding.tx3X.setText(threeTimesCount + " " + getString(R.string.time));

            }
        } else {
            binding.tx3X.setText(getString(R.string.zero_time));
            binding.v3x.setVisibility(VISIBLE);
        }

        // Same pattern as the 3x counter; this block also sets the root view visible.
        if (fiveTimesCount > 0) {
            binding.getRoot().setVisibility(VISIBLE);
            binding.v5x.setVisibility(GONE);
            binding.lr5x.setVisibility(VISIBLE);
            if (fiveTimesCount > 1) {
                binding.tx5X.setText(fiveTimesCount + " " + getString(R.string.times));
            } else
                binding.tx5X.setText(fiveTimesCount + " " + getString(R.string.time));
        } else {
            binding.tx5X.setText(getString(R.string.zero_time));
            binding.v5x.setVisibility(VISIBLE);
        }

        if (sevenTimesCount > 0) {
            binding.getRoot().setVisibility(VISIBLE);
            binding.v7x.setVisibility(GONE);
            binding.lr7x.setVisibility(VISIBLE);
            if (sevenTimesCount > 1) {
                binding.tx7X.setText(sevenTimesCount + " " + getString(R.string.times));
            } else
                binding.tx7X.setText(sevenTimesCount + " " + getString(R.string.time));
        } else {
            binding.tx7X.setText(getString(R.string.zero_time));
            binding.v7x.setVisibility(VISIBLE);
        }

        // Only the highest tier reached applies. Reached tiers lose their overlay, while higher
        // tiers keep theirs. For 60 docs, the labels become fifty and fifty_docs, v100prgrssDoc
        // stays visible, and v50 and v10 are hidden. Below 10 no branch runs, so the labels and
        // overlays keep their layout state.
        if (totalDocs >= 100) {
            binding.tvDocCount1.setText(getString(R.string.hundred));
            binding.tvDocCount2.setText(getString(R.string.hundred_docs));
            binding.v100prgrssDoc.setVisibility(GONE);
            binding.v50prgrssDoc.setVisibility(GONE);
            binding.v10prgresDoc.setVisibility(GONE);
        } else if (totalDocs >= 50) {
            binding.tvDocCount1.setText(getString(R.string.fifty));
            binding.tvDocCount2.setText(getString(R.string.fifty_docs));
            binding.v100prgrssDoc.setVisibility(VISIBLE);
            binding.v50prgrssDoc.setVisibility(GONE);
            binding.v10prgresDoc.setVisibility(GONE);
        } else if (totalDocs >= 10) {
            binding.tvDocCount1.setText(getString(R.string.ten));
            binding.tvDocCount2.setText(getString(R.string.ten_docs));
            binding.v100prgrssDoc.setVisibility(VISIBLE);
            binding.v50prgrssDoc.setVisibility(VISIBLE);
            binding.v10prgresDoc.setVisibility(GONE);
        }

        // Same tiering as for docs; from 10 tests upward this overrides the v50 and v100 states
        // set earlier.
        if (totalTests >= 100) {
            binding.tvTestCount1.setText(getString(R.string.hundred));
            binding.tvTestCount2.setText(getString(R.string.hundred_tests));
            binding.v100prgrssTest.setVisibility(GONE);
            binding.v50prgrssTest.setVisibility(GONE);
            binding.v10prgrssTest.setVisibility(GONE);
        } else if (totalTests >= 50) {
            binding.tvTestCount1.setText(getString(R.string.fifty));
            binding.tvTestCount2.setText(getString(R.string.fifty_tests));
            binding.v100prgrssTest.setVisibility(VISIBLE);
            binding.v50prgrssTest.setVisibility(GONE);
            binding.v10prgrssTest.setVisibility(GONE);
        } else if (totalTests >= 10) {
            binding.tvTestCount1.setText(getString(R.string.ten));
            binding.tvTestCount2.setText(getString(R.string.ten_tests));
            binding.v100prgrssTest.setVisibility(VISIBLE);
            binding.v50prgrssTest.setVisibility(VISIBLE);
            binding.v10prgrssTest.setVisibility(GONE);
        }

        // Passes whatever the tier labels currently hold as count and type. For tests those labels
        // normally reach showBadgeSheet's else branch.
        binding.lrTestsbadge.setOnClickListener(v ->
                showBadgeSheet(BadgesActivity.this, binding.tvTestCount1.getText().toString(), binding.tvTestCount2.getText().toString()));

        binding.lrDocadge.setOnClickListener(v ->
                showBadgeSheet(BadgesActivity.this, binding.tvDocCount1.getText().toString(), binding.tvDocCount2.getText().toString()));

        // A progress badge opens its sheet only once its overlay is GONE, that is, only when
        // onCreate has marked the tier as reached; otherwise the tap does nothing.
        binding.lr10DocsPrgrsbadge.setOnClickListener(v -> {
            if (binding.v10prgresDoc.getVisibility() == GONE)
                showBadgeSheet(BadgesActivity.this, "10", getString(R.string.docs_amp_videos_viewed));

        });
        binding.lr50DocsPrgrsbadge.setOnClickListener(v -> {
            if (binding.v50prgrssDoc.getVisibility() == GONE) {
                showBadgeSheet(BadgesActivity.this, "50", getString(R.string.docs_amp_videos_viewed));
            }
        });
        binding.lr100DocsPrgrsbadge.setOnClickListener(v -> {
            if (binding.v100prgrssDoc.getVisibility() == GONE) {
                showBadgeSheet(BadgesActivity.this, "100", getString(R.string.docs_amp_videos_viewed));
            }
        });
        // The literal "Tests Attempted" matches showBadgeSheet's second branch, which shows the
        // count in firstSection.
        binding.lr10TestsPrgrsbadge.setOnClickListener(v -> {
            if (binding.v10prgrssTest.getVisibility() == GONE)
                showBadgeSheet(BadgesActivity.this, "10", "Tests Attempted");
        });
        binding.lr50TestsPrgrsbadge.setOnClickListener(v -> {
            if (binding.v50prgrssTest.getVisibility() == GONE)
                showBadgeSheet(BadgesActivity.this, "50", "Tests Attempted");
        });
        binding.lr100TestsPrgrsbadge.setOnClickListener(v -> {
            if (binding.v100prgrssTest.getVisibility() == GONE)
                showBadgeSheet(BadgesActivity.this, "100", "Tests Attempted");
        });
    }
}
