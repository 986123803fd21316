package com.valmerix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.datamodels.Content;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CourseNavigator;

/**
 * A tap on a study card of StudyContentAdapter. Item type 1 cards are contents and open in the
 * viewer for their content type (documents, flash cards, videos), as the content lists open them;
 * every other card is a test and opens the test.
 */
public final class StudyContentClickListener implements View.OnClickListener {
    public final StudyContentAdapter adapter;
    public final Content content;

    public StudyContentClickListener(StudyContentAdapter adapter, Content content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        if (content.getItemType() != 1) {
            CourseNavigator.openTest(context, content.getQuizId(), content.getTitle(), content.getCourseId());
            return;
        }
        String type = content.getContentType();
        Intent intent;
        if ("p".equalsIgnoreCase(type) || "t".equalsIgnoreCase(type)) {
            intent = new Intent(context, DocViewerActivity.class);
        } else if ("f".equalsIgnoreCase(type)) {
            intent = new Intent(context, FlashCardActivityNew.class);
            intent.putExtra("content_ID", String.valueOf(content.getContentId()));
            intent.putExtra("content_TYPE", content.getType());
        } else {
            intent = new Intent(context, ContentDisplayActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("conId", content.getContentId());
        bundle.putString("contentType", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
