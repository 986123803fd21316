/*
 * Response handler that turns per-difficulty question counts into practice-test entries for a
 * SubCourseFragment. Each level with at least 5 questions gets a ContentItem2 stored in testCounts
 * under key 1, 2 or 3, and its icon in the practice-levels card is made visible. Click listeners
 * on the three icons open the stored entry through openPracticeTest. The card is hidden when no
 * level qualifies. Errors are ignored, leaving the card as it was.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.databinding.DifficultyLevelBinding;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.TestCountResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SubCourseTestCountResolver extends ResponseResolver<TestCountResponse> {
    public final SubCourseFragment fragment;

    public SubCourseTestCountResolver(SubCourseFragment fragment, FragmentActivity activity, String message) {
        super(activity, "GetSubCourseQuestionsCount", message);
        this.fragment = fragment;
    }

    @Override
    public void success(TestCountResponse response) {
        // Counts the levels that qualified: it starts at 1 for easy and drops to 0 if easy fails,
        // then medium and hard each add one.
        int i = 1;
        // A count under 5 skips the level; the zero check is already covered by the under-5 test.
        if (response.getEasyCount() == 0 || response.getEasyCount() < 5) {
            i = 0;
        } else {
            int easyQCount = response.getEasyCount();
            // Counts of 10 or more are rounded down to a multiple of 10, then capped at 30: 8
            // stays 8, 27 becomes 20, and 45 becomes 40 and then 30.
            if (easyQCount >= 10) {
                easyQCount = (easyQCount / 10) * 10;
            }
            int easyCount = Math.min(easyQCount, 30);
            ContentItem2 easyContent = new ContentItem2();
            easyContent.setTitle(fragment.hierarchy + " Test - Level 1 (Easy)");
            easyContent.setQuestionCount(String.valueOf(easyCount));
            easyContent.markAsTest();
            easyContent.setDifficulty("Easy");
            easyContent.markAsPractice();
            // Keys 1, 2 and 3 match the easy, medium and hard icon listeners below.
            fragment.testCounts.put(1, easyContent);
            ((ImageView) ((DifficultyLevelBinding) fragment.binding.practiceLevels).easyIcon).setVisibility(View.VISIBLE);
        }
        // Same threshold, rounding and cap as the easy level.
        if (response.getMediumCount() != 0 && response.getMediumCount() >= 5) {
            int mediumQCount = response.getMediumCount();
            if (mediumQCount >= 10) {
                mediumQCount = (mediumQCount / 10) * 10;
            }
            int mediumCount = Math.min(mediumQCount, 30);
            ContentItem2 mediumContent = new ContentItem2();
            mediumContent.setTitle(fragment.hierarchy + " Test - Level 2 (Medium)");
            mediumContent.setQuestionCount(String.valueOf(mediumCount));
            mediumContent.markAsTest();
            mediumContent.setDifficulty("Medium");
            mediumContent.markAsPractice();
            fragment.testCounts.put(2, mediumContent);
            ((ImageView) ((DifficultyLevelBinding) fragment.binding.practiceLevels).mediumIcon).setVisibility(View.VISIBLE);
            i++;
        }
        // Same threshold, rounding and cap as the easy level.
        if (response.getHardCount() != 0 && response.getHardCount() >= 5) {
            int hesQCount = response.getHardCount();
            if (hesQCount >= 10) {
                hesQCount = (hesQCount / 10) * 10;
            }
            int hesCount = Math.min(hesQCount, 30);
            ContentItem2 hesContent = new ContentItem2();
            hesContent.setTitle(fragment.hierarchy + " Test - Level 3 (Hard)");
            hesContent.setQuestionCount(String.valueOf(hesCount));
            hesContent.markAsTest();
            hesContent.markAsPractice();
            hesContent.setDifficulty("Hard");
            fragment.testCounts.put(3, hesContent);
            ((ImageView) ((DifficultyLevelBinding) fragment.binding.practiceLevels).hardIcon).setVisibility(View.VISIBLE);
            i++;
        }
        ((ImageView) ((DifficultyLevelBinding) fragment.binding.practiceLevels).easyIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.firebaseAnalytics.logEvent("SubCourse_allTab_PrctRev_easy", null);
                SubCourseFragment.openPracticeTest(fragment, fragment.testCounts.get(1));
            }
        });
        ((ImageView) ((DifficultyLevelBinding) fragment.binding.practiceLevels).mediumIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.firebaseAnalytics.logEvent("SubCourse_allTab_PrctRev_med", null);
                SubCourseFragment.openPracticeTest(fragment, fragment.testCounts.get(2));
            }
        });
        ((ImageView) ((DifficultyLevelBinding) fragment.binding.practiceLevels).hardIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.firebaseAnalytics.logEvent("SubCourse_allTab_PrctRev_hard", null);
                SubCourseFragment.openPracticeTest(fragment, fragment.testCounts.get(3));
            }
        });
        // No level qualified, so the whole practice-levels card is hidden.
        if (i == 0) {
            ((CardView) ((DifficultyLevelBinding) fragment.binding.practiceLevels).rootView).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(APIError error) {
    }
}
