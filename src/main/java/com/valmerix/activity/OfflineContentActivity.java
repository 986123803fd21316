/*
 * Shows the user's downloaded items in a list. onCreate checks that the layout's required views
 * exist and wires the toolbar and ListView to an adapter backed by the shared contents list. It
 * then observes OfflineContentViewModel's content list. Each emission is reversed and filtered:
 * type t items are added, and type p items only when their file exists on storage; then the
 * adapter is refreshed or a placeholder is shown. ContentAdapter builds one row per item,
 * labelling its type, showing a page count and thumbnail, and opening the item on tap.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.R;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.contentLearn.model.ContentDetails;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.util.CommonUtil;
import com.valmerix.utilsk.AppToast;
import com.valmerix.viewmodels.OfflineContentViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class OfflineContentActivity extends BaseActivity {

  /**
   * Shared with ContentAdapter by reference, so items the observer adds appear in the list after
   * notifyDataSetChanged.
   */
  public ArrayList<Content> contents;
  public ContentAdapter adapter;
  /**
   * Shown in place of the list when no item qualifies.
   */
  public RelativeLayout placeholderLayout;
  public TextView placeholderText;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CommonUtil.Companion.initActivity(this);
    // Inflated without a parent so it can become the content view itself; its root must be a
    // RelativeLayout for the cast further down.
    View root = getLayoutInflater().inflate(R.layout.activity_offline_content, null, false);
    // Each required view is checked in turn; the id of the first missing one is reported
    int missingId = R.id.lvOfflineContent;
    if ((ListView) ViewBindings.findChildViewById(root, missingId) != null) {
      missingId = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, missingId);
      if (toolbar != null) {
        // ToolbarBinding.bind throws if the toolbar lacks its own required views; the binding it
        // returns is not kept.
        ToolbarBinding.bind(toolbar);
        missingId = R.id.tvOfflineStatement;
        if ((TextView) ViewBindings.findChildViewById(root, missingId) != null) {
          setContentView((RelativeLayout) root);
          contents = new ArrayList<>();
          TextView tvTitle = findViewById(R.id.tvTitle);
          tvTitle.setText(R.string.downloads);
          ImageView ivBackButton = findViewById(R.id.ivBackButton);
          ivBackButton.setVisibility(View.VISIBLE);
          ivBackButton.setOnClickListener(v -> finish());

          ListView lvOfflineContent = findViewById(R.id.lvOfflineContent);
          placeholderLayout = findViewById(R.id.rlPlaceholder);
          placeholderText = findViewById(R.id.tvPlaceholder);
          adapter = new ContentAdapter(this, contents);
          lvOfflineContent.setAdapter(adapter);

          OfflineContentViewModel model = new OfflineContentViewModel(this);
          // The observer is tied to this activity's lifecycle and runs on each new list; a null
          // list skips filtering but still updates the placeholder.
          model.getContentList().observe(this, response -> {
            if (response != null) {
              // Reverses the emitted list in place before filtering, so rows appear in the
              // opposite order to the view model's list.
              Collections.reverse(response);
              for (ContentDetails c : response) {
                if (c != null && c.getContentType() != null && c.getContentType().equalsIgnoreCase("t")) {
                  // A missing id becomes 0, and a missing description or URL becomes an empty
                  // string; TextUtils.isEmpty treats null as empty.
                  contents.add(new Content(c.getTitle(), c.getContentType(),
                    TextUtils.isEmpty(c.getId()) ? 0 : Long.parseLong(c.getId()), c.getSubtitle(), TextUtils.isEmpty(c.getDescription()) ? "" : c.getDescription(),
                    TextUtils.isEmpty(c.getUrl()) ? "" : c.getUrl()));
                } else {
                  // Type p items are kept only if their downloaded file exists; every other type,
                  // and any null item or type, is skipped.
                  if (c !=null && c.getContentType() !=null && c.getContentType().equalsIgnoreCase("p")) {
                    File dir = Environment.getExternalStorageDirectory();
                    // The file name is sanitized before it is joined under the ValmeRix folder, on
                    // both storage paths.
                    File file = new File(dir, "/ValmeRix/".concat(CommonUtil.Companion.sanitizeFileName(c.getFilePath())));
                    // On Android 11 (API 30) and later, the path is rebuilt under this app's
                    // external Downloads folder instead of the storage root.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                      dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                      file = new File(dir.toString() + "/ValmeRix/" + CommonUtil.Companion.sanitizeFileName(c.getFilePath()));
                    }
                    if (file.exists()) {
                      contents.add(new Content(c.getTitle(), c.getContentType(),
                        TextUtils.isEmpty(c.getId()) ? 0 : Long.parseLong(c.getId()), c.getSubtitle(), TextUtils.isEmpty(c.getDescription()) ? "" : c.getDescription(),
                        TextUtils.isEmpty(c.getUrl()) ? "" : c.getUrl()));
                    }
                  }
                }
              }
            }
            // The adapter is notified only when something qualified; with nothing, the placeholder
            // shows the offline_instructions text.
            if (contents.size() != 0) {
              placeholderLayout.setVisibility(View.GONE);
              adapter.notifyDataSetChanged();
            } else {
              placeholderLayout.setVisibility(View.VISIBLE);
              placeholderText.setText(R.string.offline_instructions);
            }
          });
          return;
        }
      }
    }
    // Reached only when a required view is missing; getResourceName gives the full name of that id
    // for the exception message.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Read-only list adapter over the activity's contents; each getView call inflates a fresh row
   * and does not reuse convertView.
   */
  public final class ContentAdapter extends BaseAdapter {

    public final Activity activity;
    public final ArrayList<Content> contents;

    public ContentAdapter(Activity activity, ArrayList<Content> contents) {
      this.activity = activity;
      this.contents = contents;
    }

    @Override
    public final int getCount() {
      // A null list counts as empty.
      return contents == null ? 0 : contents.size();
    }

    @Override
    public final Object getItem(int position) {
      return contents.get(position);
    }

    @Override
    public final long getItemId(int position) {
      // Row ids are positions, so they change when the list order changes.
      return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
      LayoutInflater inflater = OfflineContentActivity.this.getLayoutInflater();
      View root = inflater.inflate(R.layout.item_view_offline_document, parent, false);
      // Each required view is checked in turn; the id of the first missing one is reported
      int missingId = R.id.ivIconImage;
      RoundedImageView ivIconImage = (RoundedImageView) ViewBindings.findChildViewById(root, missingId);
      if (ivIconImage != null) {
        missingId = R.id.llContentStats;
        if ((LinearLayout) ViewBindings.findChildViewById(root, missingId) != null) {
          missingId = R.id.mCardView;
          CardView mCardView = (CardView) ViewBindings.findChildViewById(root, missingId);
          if (mCardView != null) {
            missingId = R.id.tvContentType;
            TextView tvContentType = (TextView) ViewBindings.findChildViewById(root, missingId);
            if (tvContentType != null) {
              missingId = R.id.tvTitle;
              TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, missingId);
              if (tvTitle != null) {
                missingId = R.id.tvTotalTime;
                TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(root, missingId);
                if (tvTotalTime != null) {
                  // The root is cast to LinearLayout, so the row layout must have one at its root.
                  LinearLayout layout = (LinearLayout) root;
                  Content content = contents.get(position);

                  tvTitle.setText(content.getTitle());
                  String contentType = content.getContentType();
                  // Label matching ignores case: c or v shows video, f shows flash card, and
                  // anything else shows doc.
                  if (contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
                    tvContentType.setText(R.string.video);
                  } else {
                    if (contentType.equalsIgnoreCase("f")) {
                      tvContentType.setText(R.string.flash_Card);
                    } else {
                      tvContentType.setText(R.string.doc);
                    }
                  }
                  // Page count text is shown only when set; for example, "12" becomes "12 Pages".
                  if (!TextUtils.isEmpty(content.getPageCount())) {
                    tvTotalTime.setText(content.getPageCount() + " Pages");
                    tvTotalTime.setVisibility(View.VISIBLE);
                  } else {
                    tvTotalTime.setVisibility(View.GONE);
                  }
                  // This switch is case-sensitive and covers c, f, p, t and v. c uses a fixed
                  // drawable and the others load the content's thumbnail, while any other code
                  // leaves the row's default image.
                  switch (contentType) {
                    case "c":
                      ivIconImage.setImageResource(R.drawable.icon_vimeo_video);
                      break;
                    case "f":
                      CommonUtil.Companion.loadThumbnail(OfflineContentActivity.this, ivIconImage, content.getThumbnail(), content.getThumbnail(), contentType, true);
                      break;
                    case "p":
                    case "t":
                      CommonUtil.Companion.loadThumbnail(OfflineContentActivity.this, ivIconImage, content.getThumbnail(), content.getThumbnail(), contentType, true);
                      break;
                    case "v":
                      CommonUtil.Companion.loadThumbnail(OfflineContentActivity.this, ivIconImage, content.getThumbnail(), content.getThumbnail(), "v", true);
                      break;
                  }
                  // A type f tap only shows an AppToast with the content and download ids. Every
                  // other type opens DocViewerActivity with its id, its type and My Downloads as
                  // the source, and both paths log the click.
                  mCardView.setOnClickListener(v -> {
                            if (content.getContentType().equals("f")) {
                              AppToast.show(activity, String.valueOf(content.getContentId()),String.valueOf(content.getDownloadId()));
                            } else {
                              Bundle bundle = new Bundle();
                              bundle.putLong("conId", content.getContentId());
                              bundle.putString("contentType", content.getContentType());
                              bundle.putString("click_src", "My Downloads");
                              bundle.putString("click_src_name", "My Downloads");
                              Intent i = new Intent(activity, DocViewerActivity.class);
                              i.putExtras(bundle);
                              activity.startActivity(i);
                            }
                            CommonUtil.Companion.logClick(OfflineContentActivity.this, "My Downloads", content.getContentType());

                  });
                  return layout;
                }
              }
            }
          }
        }
      }
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }
}
