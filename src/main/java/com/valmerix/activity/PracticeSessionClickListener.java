/*
 * Opens a "Practice & Revise" bottom sheet when the practice-session control on the test
 * instructions screen is tapped. Each tap inflates a new sheet and writes its views, a fresh map
 * and list, and a new ChapterListAdapter into TestInstructionsActivity fields. Other activity code
 * that uses those fields therefore works on the most recently opened sheet. The upper list shows
 * the activity's availableCourses through RecommendedCourseAdapter, with PracticeCourseCallback
 * receiving this listener for picks, and PracticeDialogKeyListener gets the sheet's key events.
 */
package com.valmerix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.ChapterListAdapter;
import com.valmerix.adapter.RecommendedCourseAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

public final class PracticeSessionClickListener implements View.OnClickListener {
    public final TestInstructionsActivity activity;

    public PracticeSessionClickListener(TestInstructionsActivity testInstructionsActivity) {
        this.activity = testInstructionsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TestInstructionsActivity testInstructionsActivity = this.activity;
        testInstructionsActivity.analytics.logEvent("TestScr_schedule_prctSession", null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(testInstructionsActivity, R.style.AppBottomSheetDialogTheme2);
        // No parent is given, so the sheet's layout parameters come from setContentView rather
        // than from a container.
        View viewInflate = LayoutInflater.from(testInstructionsActivity).inflate(R.layout.bsd_attempt_a_practice_test, null);
        bottomSheetDialog.setContentView(viewInflate);
        bottomSheetDialog.show();
        testInstructionsActivity.videosRecyclerView = (RecyclerView) viewInflate.findViewById(R.id.rvEnrolledCourses2);
        testInstructionsActivity.docsRecyclerView = (RecyclerView) viewInflate.findViewById(R.id.rvChapterList);
        testInstructionsActivity.messageView = (TextView) viewInflate.findViewById(R.id.tv1);
        testInstructionsActivity.messageView.setText("Practice & Revise");
        // New collections replace any left from an earlier opening, so the chapter list starts
        // empty each time the sheet opens.
        testInstructionsActivity.testsByCourse = new HashMap<>();
        testInstructionsActivity.pendingItems = new ArrayList<>();
        // The adapter gets the activity, the two new collections, an empty list, two empty strings
        // and false.
        testInstructionsActivity.listAdapter = new ChapterListAdapter(testInstructionsActivity, testInstructionsActivity.testsByCourse, testInstructionsActivity.pendingItems, new ArrayList<>(), "", "", false);
        testInstructionsActivity.docsRecyclerView.setAdapter(testInstructionsActivity.listAdapter);
        RecyclerView recyclerView = testInstructionsActivity.docsRecyclerView;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal, not
        // reversed, order.
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext(), 1, false));
        // 0 is View.VISIBLE.
        testInstructionsActivity.videosRecyclerView.setVisibility(0);
        RecommendedCourseAdapter recommendedCourseAdapter = new RecommendedCourseAdapter(testInstructionsActivity, testInstructionsActivity.availableCourses, "", new PracticeCourseCallback(this));
        bottomSheetDialog.setOnKeyListener(new PracticeDialogKeyListener(this, bottomSheetDialog));
        testInstructionsActivity.videosRecyclerView.setAdapter(recommendedCourseAdapter);
        testInstructionsActivity.videosRecyclerView.setLayoutManager(new LinearLayoutManager(testInstructionsActivity));
        // The sheet is already showing from the earlier call; this call comes after both adapters
        // and the key listener are attached.
        bottomSheetDialog.show();
    }
}
