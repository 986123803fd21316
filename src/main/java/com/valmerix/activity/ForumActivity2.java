/*
 * Shows a screen where the user picks a category for a question passed in by the launching intent,
 * then sends that question to one of three server calls chosen by the caseAskQ extra. onCreate
 * inflates and checks the layout, copies the extras into fields, wires the toolbar and list, and
 * starts a category-list request whose callback is given this activity. The adapter shares the
 * items list, so whatever fills items is what the list draws. A row tap records the category and
 * dispatches on caseAskQ, postForumQuestion builds the forum post used by both case 1 and the
 * private-post button, and onDestroy closes dialogs still showing.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.AdBannerBinding;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.datamodels.CategoryModel;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

import retrofit2.Call;

public class ForumActivity2 extends BaseActivity
{
  public int demandType;
  public long contentId;
  /**
   * courseId starts empty, so case 3 sends an empty SuggestedCourseId when no extras arrive;
   * question stays null in that case.
   */
  public String question, courseId = "";
  public ArrayList<CategoryModel> items;
  public CategoryAdapter adapter;
  public String categoryId;
  public AlertDialog alertDialog;
  public UserCacheManager userCacheManager;
  public MessageDialog commonDialog;
  /**
   * caseAskQ picks what a row tap does (1, 2 or 3; 0 or any other value does nothing), and a
   * non-zero classId shows the private-post controls.
   */
  public int caseAskQ = 0, classId;
  public AdBannerBinding binding;
  /**
   * Refers to this same activity; it is passed as the second argument to the discuss and demand
   * callbacks.
   */
  public ForumActivity2 activityInstance;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activityInstance = this;
    CommonUtil.Companion.setup(this);
    View rootView = getLayoutInflater().inflate(R.layout.activity_forum2, null, false);

    // Views are looked up one by one; the first one that is missing ends in an exception.
    int missingId;
    // missingId holds the id being checked, so a break leaves it naming the absent view, while
    // reaching the end resets it to 0. Example: if lvCategory is absent, the block exits with
    // missingId equal to R.id.lvCategory and the exception names that resource.
    findViews:
    {
      missingId = R.id.llOr;
      LinearLayout llOr = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
      if (llOr == null) break findViews;
      missingId = R.id.lvCategory;
      ListView lvCategory = (ListView) ViewBindings.findChildViewById(rootView, missingId);
      if (lvCategory == null) break findViews;
      missingId = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, missingId);
      if (toolbarView == null) break findViews;
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
      missingId = R.id.tvAskOnly;
      TextView tvAskOnly = (TextView) ViewBindings.findChildViewById(rootView, missingId);
      if (tvAskOnly == null) break findViews;
      missingId = R.id.tvCategoryHeader;
      TextView tvCategoryHeader = (TextView) ViewBindings.findChildViewById(rootView, missingId);
      if (tvCategoryHeader == null) break findViews;
      // The root is cast to ScrollView without a check, so the layout's root must be a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;
      binding = new AdBannerBinding(scrollView, llOr, lvCategory, toolbar, tvAskOnly, tvCategoryHeader);
      // The content view is set only after every required view has been found.
      setContentView(scrollView);
      missingId = 0;
    }
    if (missingId != 0) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    userCacheManager = new UserCacheManager(this);
    commonDialog = new MessageDialog(this);
    androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
    items = new ArrayList<>();
    // Without extras every field keeps its default: caseAskQ 0 makes row taps do nothing and
    // classId 0 leaves the private-post controls hidden.
    if (getIntent().getExtras() != null) {
      courseId = getIntent().getExtras().getString("courseId", "");
      demandType = getIntent().getExtras().getInt("DemandType", 0);
      contentId = getIntent().getExtras().getLong("conId", 0);
      caseAskQ = getIntent().getExtras().getInt("caseAskQ", 0);
      question = getIntent().getExtras().getString("question_string", "");
      classId = getIntent().getExtras().getInt("classId", 0);
    }

    ((ToolbarBinding) binding.adLayout).backButton.setVisibility(View.VISIBLE);
    ((ToolbarBinding) binding.adLayout).backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    ((ToolbarBinding) binding.adLayout).titleView.setText(R.string.ask_a_doubt);
    // The adapter keeps a reference to items itself, not a copy, so later changes to items are
    // what the list shows.
    adapter = new CategoryAdapter(this, items);
    ((ListView) binding.hideIcon).setAdapter(adapter);
    ListViewUtil.setListViewHeight((ListView) binding.hideIcon);

    ((ListView) binding.hideIcon).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen category is stored in the field, but only case 1 sends it; cases 2 and 3
        // ignore which row was tapped.
        categoryId = items.get(position).getCategoryId();
        String tags = items.get(position).getCategoryName();
        switch (caseAskQ)
          {
            case 1:
              postForumQuestion(question, tags, categoryId);
              break;

            case 2:
              // Case 2 sends the question together with the content id from the conId extra to
              // discussContent.
              CommonParams.Builder builder = new CommonParams.Builder();
              builder.putParam(userCacheManager.getUserId(), "token");
              builder.putParam("YOUR_API_KEY", "apiKey");
              builder.putParam(contentId, "ContentId");
              builder.putParam(question, "QuestionText");
              CommonParams params = new CommonParams(builder);
              RestClient.getApiService()
                  .discussContent(params.getMap())
                  .enqueue(
                      new DiscussContentResolver(ForumActivity2.this, activityInstance, params.toString()));
              break;

            case 3:
              // Case 3 files a demand: the question becomes the Topic, with an empty Description,
              // DemandType and SuggestedCourseId taken from the extras, and SuggestedContentId
              // fixed to "0".
              builder = new CommonParams.Builder();
              builder.putParam(userCacheManager.getUserId(), "token");
              builder.putParam("YOUR_API_KEY", "apiKey");
              builder.putParam(question, "Topic");
              builder.putParam("", "Description");
              builder.putParam(demandType, "DemandType");
              builder.putParam(courseId, "SuggestedCourseId");
              builder.putParam("0", "SuggestedContentId");
              params = new CommonParams(builder);
              RestClient.getApiService()
                  .saveDemand(params.getMap())
                  .enqueue(
                      new DemandCallback(ForumActivity2.this, activityInstance, params.toString()));
              break;

            default:
              break;
          }
      }
    });

    // A non-zero classId shows three extra views, one of which posts the question privately
    // without going through the list.
    if (classId != 0) {
      ((TextView) binding.adText).setVisibility(View.VISIBLE);
      ((LinearLayout) binding.root).setVisibility(View.VISIBLE);
      ((TextView) binding.adImage).setVisibility(View.VISIBLE);

      ((TextView) binding.adImage).setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The private post skips category selection and sends fixed tags and category
              // values.
              postForumQuestion(question, "Private", "141");
            }
          });
    }

    // The category-list request carries only the token and key; both the params object and its
    // string form go to the callback.
    CommonParams.Builder builder = new CommonParams.Builder();
    builder.putParam(userCacheManager.getUserId(), "token");
    builder.putParam("YOUR_API_KEY", "apiKey");
    CommonParams params = new CommonParams(builder);
    Call<ArrayList<CategoryModel>> call = RestClient.getApiService().getChatGroupList(params.getMap());

    call.enqueue(
        new ChatGroupListCallback(this, this, params.toString(), params));
  }

  /**
   * Sends query as the Post with the given tags and category id and forumType fixed to "1" to
   * saveForumPost; the callback receives this activity and the request's string form.
   */
  public final void postForumQuestion(
      String query, String tags, String categoryId) {
    CommonParams.Builder builder = new CommonParams.Builder();
    builder.putParam(userCacheManager.getUserId(), "token");
    builder.putParam("YOUR_API_KEY", "apiKey");

    builder.putParam(query, "Post");
    builder.putParam(tags, "Tags");
    builder.putParam("1", "forumType");
    builder.putParam(categoryId, "ChatForumCategoryId");
    CommonParams params = new CommonParams(builder);

    RestClient.getApiService()
        .saveForumPost(params.getMap())
        .enqueue(new SaveForumPostResolver(this, this, params.toString()));
  }

  /**
   * Renders str as HTML and swaps each link span for a ClickableSpan over the same range and with
   * the same flags, so a tap opens the URL through CommonUtil and then finishes this activity and
   * dismisses alertDialog rather than following the link's default handling.
   */
  public final void setLinkedHtmlText(TextView textView, String str) {
    Spanned spanned = Html.fromHtml(str);

    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);

    // getSpans returns a new array holding every link span, so replacing spans inside the loop
    // does not disturb the iteration.
    URLSpan[] urls = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);

    for (final URLSpan span : urls) {
      int start = spannableStringBuilder.getSpanStart(span);
      int end = spannableStringBuilder.getSpanEnd(span);
      int flags = spannableStringBuilder.getSpanFlags(span);

      ClickableSpan clickableSpan =
          new ClickableSpan() {
            @Override
            public void onClick(View widget) {

              CommonUtil.Companion.openUri(Uri.parse(span.getURL()), ForumActivity2.this, "");
              finish();
              if (alertDialog != null) alertDialog.dismiss();
            }
          };
      // The new span is added before the URLSpan is removed, using the positions and flags read
      // before either change.
      spannableStringBuilder.setSpan(clickableSpan, start, end, flags);
      spannableStringBuilder.removeSpan(span);
    }

    textView.setText(spannableStringBuilder);
    // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpans.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public final void onDestroy() {
    Typeface tfRegular = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
    Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
    // The progress dialog and alertDialog are closed before super.onDestroy so no dialog window
    // stays attached to the finishing activity.
    ProgressDialogHelper.hide();
    if (alertDialog != null) alertDialog.dismiss();
    super.onDestroy();
  }

  /**
   * Lists categories by name; getCount treats a null list as empty, but getItem and getView expect
   * a non-null list and an in-range position.
   */
  public static final class CategoryAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<CategoryModel> items;

    public CategoryAdapter(Activity activity, ArrayList<CategoryModel> items) {
      this.activity = activity;
      this.items = items;
    }

    @Override
    public int getCount() {
      return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int pos) {
      return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
      // The row id is simply its position.
      return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup arg2) {
      CategoryModel currentNote = this.items.get(pos);
      // A recycled row view is reused and only its text is replaced; a new row is inflated only
      // when none is supplied.
      if(view == null)
        view = LayoutInflater.from(activity).inflate(R.layout.item_view_category_list, null);
      ((TextView)view.findViewById(R.id.tvOption)).setText(currentNote.getCategoryName().trim());
      return view;
    }
  }
}
