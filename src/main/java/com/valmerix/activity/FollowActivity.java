/*
 * Shows either a user's rated documents or a followers/following list in one fragment container,
 * choosing by the launching intent's extras. onCreate reads api_type once, and that value drives
 * the toolbar title and the screen name logged when search is tapped. On the list path it also
 * reaches FollowListFragment, because the whole extras bundle becomes that fragment's arguments.
 * The rated path instead builds fresh arguments, with api_type fixed to 1 and the userId extra
 * passed on as user_id.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valmerix.fragment.DocumentListFragment;
import com.valmerix.fragment.FollowListFragment;
import com.valmerix.R;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FollowActivity extends BaseActivity {
  public ImageView backButton;
  public ImageView searchButton;
  public TextView titleView;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    CommonUtil.Companion.prepareActivity(this);

    setContentView(R.layout.activity_follow);
    // Defaults to 0 when the extra is absent. In both the title and the analytics choice, 1 means
    // followers and 2 means following; any other value is logged as My Rated Content.
    final int apiType = getIntent().getIntExtra("api_type", 0);

    searchButton = findViewById(R.id.ivSearch);
    searchButton.setVisibility(View.VISIBLE);
    searchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        FollowActivity followActivity = FollowActivity.this;
        Bundle bundle = new Bundle();
        if (apiType == 1) {
          bundle.putString("Screen_Name", "Followers");
        } else if (apiType == 2) {
          bundle.putString("Screen_Name", "Following");
        } else {
          bundle.putString("Screen_Name", "My Rated Content");
        }
        FirebaseAnalytics.getInstance(followActivity).logEvent("Search_Icon_Click", bundle);
        followActivity.startActivity(new Intent(followActivity, SearchActivity.class));
      }
    });
    titleView = findViewById(R.id.tvTitle);
    backButton = findViewById(R.id.ivBackButton);
    backButton.setVisibility(View.VISIBLE);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        FollowActivity.this.finish();
      }
    });

    // getExtras is used directly, so callers must launch this screen with extras. A missing type
    // reads as empty, and only an exact "rated" selects the document list; every other value falls
    // to the follow list.
    Bundle extras = getIntent().getExtras();

    if (extras.getString("type", "").equals("rated")) {
      titleView.setText(getString(R.string.my_rated_content));
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      int containerId = R.id.frame_container;
      String string = extras.getString("userId");
      Bundle arguments = new Bundle();
      arguments.putInt("api_type", 1);
      arguments.putString("user_id", string);
      DocumentListFragment documentListFragment = new DocumentListFragment();
      documentListFragment.setArguments(arguments);
      transaction.replace(containerId, documentListFragment, null);
      transaction.commit();
    } else {
      // For an api_type other than 1 or 2, no title is set here, so the layout's own text stays.
      if (apiType != 1) {
        if (apiType == 2) {
          titleView.setText(R.string.following);
        }
      } else {
        titleView.setText(R.string.followers);
      }

      FragmentManager supportFragmentManager = getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      int containerId = R.id.frame_container;
      FollowListFragment followListFragment = new FollowListFragment();
      // The launch extras, including api_type and type, are handed over unchanged as the
      // fragment's arguments.
      followListFragment.setArguments(extras);
      transaction.replace(containerId, followListFragment, null);
      transaction.commit();
    }
  }
}
