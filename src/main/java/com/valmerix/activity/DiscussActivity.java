/*
 * Builds the messaging screen, which has four lists: joined groups, contacts with past messages,
 * contacts not yet messaged, and recommended people. Each list shows at most three rows until its
 * view-all label is tapped. onCreate first reads a stored content count. A count from 1 to 7 shows
 * a limit panel and ends setup there, while -1 or 0 asks the server for the level and carries on.
 * List data then arrives from a DiscussTabViewModel through LiveData observers, and every observer
 * also calls a static loader that enqueues a network request handled by a resolver object. Tapping
 * a contact opens a chat, or opens the payment screen when the user cache has no user list.
 */
package com.valmerix.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.datamodels.CategoryModel;
import com.valmerix.datamodels.ChatContact;
import com.valmerix.datamodels.ChatList;
import com.valmerix.datamodels.LevelDetails;
import com.valmerix.home.HomeActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.ListViewUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.truecaller.android.sdk.oAuth.TcSdk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class DiscussActivity extends BaseActivity implements View.OnClickListener {
    /**
     * groupsTempLayout and contactsTempLayout are the loading placeholders that loadGroups and
     * loadContacts show, but only while their list is still empty.
     */
    public LinearLayout groupsTempLayout;
    public LinearLayout contactsTempLayout;
    public LinearLayout messageLayout;
    public LinearLayout discussLimitLayout;
    public Button okButton1;
    public Button okButton2;

    public CardView goToLearnCard;

    /**
     * Rows passed to recommendedAdapter at construction. The adapter's click handler indexes into
     * this list, so it must hold the same order the adapter shows.
     */
    public ArrayList<ChatList> recommendedPeople;
    public com.valmerix.adapter.RecommendedPeopleAdapter recommendedAdapter;

    public ProgressWheel groupsProgress;
    public ProgressWheel contactsProgress;
    public TextView groupsErrorMessage;
    public TextView contactsErrorMessage;
    public LinearLayout noInternetLayout, startChatLayout, groupsLayout, contactsLayout;
    public RelativeLayout placeholderLayout;
    public ListView groupsListView, contactsListView, startChatListView;
    public CardView demoContactCard;
    public SwipeRefreshLayout refreshLayout;

    public FirebaseAnalytics firebaseAnalytics;
    public LinearLayout recommendedPeopleLayout;
    public TextView viewAllGroupsText, viewAllContactsText, viewAllRecommendedText, viewAllStartChatText;
    public static final int DEFAULT_POSITION = 0;
    public com.valmerix.adapter.ContactsAdapter contactsAdapter;
    public com.valmerix.adapter.ContactsAdapter startChatAdapter;
    /**
     * contacts and startChatUsers split one emitted contact list. startChatUsers takes entries
     * with neither a last message nor a last message date, and contacts takes the rest.
     */
    public ArrayList<ChatContact> contacts;
    public ArrayList<ChatContact> startChatUsers;
    public com.valmerix.adapter.StudyGroupListAdapter groupsAdapter;
    public ArrayList<CategoryModel> groups;
    public UserCacheManager userCacheManager;
    /**
     * Holds -1 when the user_level preferences have no "content" entry (the getInt default).
     * Values below 8 other than -1 and 0 lock the screen behind the limit panel.
     */
    public int contentCount = -1;
    /**
     * Read from default preferences, falling back to "0" when absent. They are only forwarded to
     * the payment screen when an upgrade is required.
     */
    public String catId, catName;
    /**
     * Preferences file "user_level", where loadUserLevel stores the content, test and
     * correct_answers counts that onCreate reads on later launches.
     */
    public SharedPreferences userLevelPrefs;

    /**
     * Reloads the contact lists when a "chat_deleted" broadcast arrives. onCreate registers it
     * differently by API level, so a sender must broadcast the same way for the receiver to hear
     * it.
     */
    public final BroadcastReceiver chatDeletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadContacts(DiscussActivity.this);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.initActivity(this);
        setContentView(R.layout.activity_discuss);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.my_messages);
        userCacheManager = new UserCacheManager(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // catId and catName come from default shared preferences, not from the "user_level" file
        // used further down.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        catId = preferences.getString("catId", "0");
        catName = preferences.getString("catName", "0");
        // The lists are created before the adapters at the lines below because each adapter is
        // constructed with one of them. Later updates clear and refill these same list objects
        // instead of replacing them.
        groups = new ArrayList<>();
        recommendedPeople = new ArrayList<>();
        contacts = new ArrayList<>();
        startChatUsers = new ArrayList<>();

        ImageView backButton = findViewById(R.id.ivBackButton);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        okButton1 = findViewById(R.id.btnOk1);
        okButton2 = findViewById(R.id.btnOk2);
        Button doneButton2 = findViewById(R.id.btnDone2);
        groupsProgress = findViewById(R.id.progress1);
        contactsProgress = findViewById(R.id.progress2);
        groupsErrorMessage = findViewById(R.id.tvErrorMessage1);
        contactsErrorMessage = findViewById(R.id.tvErrorMessage2);
        TextView tryAgain = findViewById(R.id.tvTryAgain);
        placeholderLayout = findViewById(R.id.rlPlaceholder);
        messageLayout = findViewById(R.id.llMessageLayout);
        noInternetLayout = findViewById(R.id.llNoInternet);
        discussLimitLayout = findViewById(R.id.llDiscussLimit);
        groupsLayout = findViewById(R.id.llGroups);
        contactsLayout = findViewById(R.id.llContacts);
        startChatLayout = findViewById(R.id.llStartChat);
        recommendedPeopleLayout = findViewById(R.id.llRecommendedPeople);
        demoContactCard = findViewById(R.id.cvDemoContact);
        goToLearnCard = findViewById(R.id.cvGoToLearnTab);
        CardView inviteCard = findViewById(R.id.cvInvite);
        // Shares the invite_link string as plain text through the system chooser.
        inviteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareBody = getString(R.string.invite_link);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
            }
        });

        groupsListView = findViewById(R.id.lvGroups);
        contactsListView = findViewById(R.id.lvContacts);
        startChatListView = findViewById(R.id.lvStartChat);
        RecyclerView rcv = findViewById(R.id.rvRecommendedPeople);

        groupsAdapter = new com.valmerix.adapter.StudyGroupListAdapter(this, groups);
        contactsAdapter = new com.valmerix.adapter.ContactsAdapter(this, contacts);
        startChatAdapter = new com.valmerix.adapter.ContactsAdapter(this, startChatUsers);
        // The click callback checks the position against recommendedPeople before indexing, so a
        // stale position after a refill is ignored. A valid tap passes that ChatList's id to
        // CourseNavigator.openCourse.
        recommendedAdapter = new com.valmerix.adapter.RecommendedPeopleAdapter(this, recommendedPeople, new ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (position > -1 && position < recommendedPeople.size()) {
                    CourseNavigator.openCourse(DiscussActivity.this, recommendedPeople.get(position).getId());
                }
            }
        });

        groupsListView.setAdapter(groupsAdapter);
        contactsListView.setAdapter(contactsAdapter);
        startChatListView.setAdapter(startChatAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(recommendedAdapter);
        groupsTempLayout = findViewById(R.id.llTempLayout1);
        contactsTempLayout = findViewById(R.id.llTempLayout2);
        refreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        // Progress colours cycle through colorPrimary and red.
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.red);
        viewAllGroupsText = findViewById(R.id.tvViewAll1);
        viewAllContactsText = findViewById(R.id.tvViewAll2);
        viewAllRecommendedText = findViewById(R.id.tvViewAll3);
        viewAllStartChatText = findViewById(R.id.tvViewAll4);

        // A pull-to-refresh calls the three static loaders directly and does not go through the
        // ViewModel.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGroups(DiscussActivity.this);
                loadContacts(DiscussActivity.this);
                loadRecommendedPeople(DiscussActivity.this);
            }
        });

        // Tapping a contact goes one of two ways. With no user list in the cache, it reports an
        // upgrade with source "My Contacts" and opens PaymentBaseActivity with courseId "0".
        // Otherwise it opens ContactChatActivity with the contact's id, name, image and block
        // setting.
        contactsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!userCacheManager.hasUserList()) {
                    String source = "My Contacts";
                    CommonUtil.Companion.onUpgradeRequired(DiscussActivity.this, source);
                    Bundle bundle = new Bundle();
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("courseId", "0");
                    bundle.putString("source", source);
                    Intent intent = new Intent(DiscussActivity.this, PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // The index is checked against contacts because the list view can still report
                    // a row after the list has been cleared or shrunk. Out-of-range taps do
                    // nothing.
                    if (i < contacts.size()) {
                        String chatUserId = contacts.get(i).getUserId();
                        String chatUserName = contacts.get(i).getUserName();
                        String chatUserImage = contacts.get(i).getUserImage();
                        String blockStatus = contacts.get(i).getBlockSetting();
                        Bundle bundle = new Bundle();
                        bundle.putString("chat_user_id", chatUserId);
                        bundle.putString("chat_user_name", chatUserName);
                        bundle.putString("chat_user_image", chatUserImage);
                        bundle.putString("chat_block_setting", blockStatus);
                        Intent intent = new Intent(DiscussActivity.this, ContactChatActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Only taps on the contacts list log this analytics event. The start-chat
                        // list below logs none.
                        firebaseAnalytics.logEvent("My_Contacts_Click", null);
                    }
                }
            }
        });

        // Follows the same upgrade-or-chat flow as the contacts list, but labels the source "Start
        // a Chat" and reads from startChatUsers.
        startChatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!userCacheManager.hasUserList()) {
                    String source = "Start a Chat";
                    CommonUtil.Companion.onUpgradeRequired(DiscussActivity.this, source);
                    Bundle bundle = new Bundle();
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    bundle.putString("courseId", "0");
                    bundle.putString("source", source);
                    Intent intent = new Intent(DiscussActivity.this, PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    if (i < startChatUsers.size()) {
                        String chatUserId = startChatUsers.get(i).getUserId();
                        String chatUserName = startChatUsers.get(i).getUserName();
                        String chatUserImage = startChatUsers.get(i).getUserImage();
                        String blockStatus = startChatUsers.get(i).getBlockSetting();
                        Bundle bundle = new Bundle();
                        bundle.putString("chat_user_id", chatUserId);
                        bundle.putString("chat_user_name", chatUserName);
                        bundle.putString("chat_user_image", chatUserImage);
                        bundle.putString("chat_block_setting", blockStatus);
                        Intent intent = new Intent(DiscussActivity.this, ContactChatActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });

        // All view-all labels and buttons route to onClick, which tells them apart by view id.
        viewAllGroupsText.setOnClickListener(this);
        viewAllContactsText.setOnClickListener(this);
        viewAllRecommendedText.setOnClickListener(this);
        viewAllStartChatText.setOnClickListener(this);
        okButton1.setOnClickListener(this);
        okButton2.setOnClickListener(this);
        doneButton2.setOnClickListener(this);
        tryAgain.setOnClickListener(this);
        // Only the contacts label is given its starting text here. onClick decides whether to
        // expand or collapse by comparing each label's text with view_all.
        viewAllContactsText.setText(R.string.view_all);

        // The stored content count picks one of three paths. For example, -1 (never stored) or 0
        // calls loadUserLevel and still continues setup, 5 shows the limit panel and returns, and
        // 12 shows the message layout.
        userLevelPrefs = DiscussActivity.this.getSharedPreferences("user_level", Context.MODE_PRIVATE);
        contentCount = userLevelPrefs.getInt("content", -1);
        Log.e("helloCountMessage33", "" + contentCount);
        if (contentCount == -1 || contentCount == 0) {
            loadUserLevel();
        } else if (contentCount < 8) {
            messageLayout.setVisibility(View.GONE);
            Log.e("helloCountMessage11", "" + contentCount);
            discussLimitLayout.setVisibility(View.VISIBLE);
            // Sends the user to HomeActivity at tab index 0 and closes this screen.
            goToLearnCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DiscussActivity.this, HomeActivity.class);
                    intent.putExtra("tab_index", 0);
                    // FLAG_ACTIVITY_REORDER_TO_FRONT is set only when REORDER_TASKS is granted.
                    // Otherwise a new HomeActivity launch is requested without flags.
                    if (ContextCompat.checkSelfPermission(DiscussActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    }
                    startActivity(intent);
                    finish();
                }
            });
            // Returning here means chatDeletedReceiver is never registered on this path, while
            // onDestroy still attempts to unregister it.
            return;
        } else {
            // Counts of 8 or more unlock messaging: the limit panel is hidden and the message
            // layout is shown.
            Log.e("helloCountMessage22", "" + contentCount);
            discussLimitLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.VISIBLE);
        }

        // Initialize ViewModel
        com.valmerix.viewmodels.DiscussTabViewModel viewModel =
                new ViewModelProvider(this).get(com.valmerix.viewmodels.DiscussTabViewModel.class);

        // Load data
        viewModel.loadData("group_list");
        // Loading is requested before the observers attach. LiveData delivers its latest value to
        // an observer when it starts observing, so a result that arrives first is still shown.
        viewModel.loadData("contact_list");
        viewModel.loadData("recommended_people");

        // Observe Groups
        viewModel.groupsLiveData.observe(this, data -> {
            // A null emission leaves the groups section as it is, and only the loader call at the
            // end runs.
            if (data != null) {
                if (data.size() != 0) {
                    groupsLayout.setVisibility(View.VISIBLE);

                    // Caps visible rows at three. For example, 2 groups give count 2 with view-all
                    // hidden, while 7 groups give count 3 with view-all shown.
                    if (data.size() <= 3) {
                        groupsAdapter.count = data.size();
                        viewAllGroupsText.setVisibility(View.GONE);
                    } else {
                        viewAllGroupsText.setVisibility(View.VISIBLE);
                        groupsAdapter.count = 3;
                    }

                    // Refills the list the adapter was built with, then notifies it and resizes
                    // the list view to the new row count.
                    groups.clear();
                    groups.addAll(data);
                    groupsAdapter.notifyDataSetChanged();
                    ListViewUtil.adjustListViewHeight(groupsListView);
                } else {
                    groupsLayout.setVisibility(View.GONE);
                    viewAllGroupsText.setVisibility(View.GONE);
                }
            }

            // Runs after every emission, null or not, so each ViewModel update also sends a fresh
            // group request through DiscussGroupsResolver.
            loadGroups(this);
        });

        // Observe Contacts
        viewModel.contactsLiveData.observe(this, data -> {
            // Contacts with an empty last message and an empty last date go to the start-chat
            // list. TextUtils.isEmpty treats null and "" alike.
            if (data != null) {
                startChatUsers.clear();
                for (ChatContact i : data) {
                    if (TextUtils.isEmpty(i.getLastMessage()) && TextUtils.isEmpty(i.getLastMessageDate())) {
                        startChatUsers.add(i);
                    }
                }

                // For example, 5 emitted contacts with 2 that have never been messaged give
                // startChatAdapter a count of 2 and leave 3 for the contacts list below.
                if (startChatUsers.size() != 0) {
                    if (startChatUsers.size() <= 3) {
                        startChatAdapter.count = startChatUsers.size();
                        viewAllStartChatText.setVisibility(View.GONE);
                    } else {
                        startChatAdapter.count = 3;
                        viewAllStartChatText.setVisibility(View.VISIBLE);
                    }

                    // Removes the start-chat entries from the emitted list itself, using
                    // ChatContact equality, so that data holds only contacts with message history
                    // from here on.
                    data.removeAll(startChatUsers);
                    startChatLayout.setVisibility(View.VISIBLE);
                    startChatAdapter.notifyDataSetChanged();
                    ListViewUtil.adjustListViewHeight(startChatListView);
                } else {
                    startChatLayout.setVisibility(View.GONE);
                }

                // The same three-row cap applies to the contacts that remain after the start-chat
                // entries are removed.
                if (data.size() != 0) {
                    if (data.size() <= 3) {
                        contactsAdapter.count = data.size();
                        viewAllContactsText.setVisibility(View.GONE);
                    } else {
                        viewAllContactsText.setVisibility(View.VISIBLE);
                        contactsAdapter.count = 3;
                    }

                    contacts.clear();
                    contacts.addAll(data);
                    contactsAdapter.notifyDataSetChanged();
                    contactsLayout.setVisibility(View.VISIBLE);
                    ListViewUtil.adjustListViewHeight(contactsListView);
                }
            }
            // Like the groups observer, every emission also requests the contact list over the
            // network through DiscussContactsResolver.
            loadContacts(this);
        });

        // Observe Recommended
        viewModel.recommendedLiveData.observe(this, data -> {
            // Any non-null list shows the section, even an empty one, which gives a row count of
            // 0.
            if (data != null) {
                recommendedPeopleLayout.setVisibility(View.VISIBLE);
                int showCount = 0;
                if (data.size() <= 3) {
                    showCount = data.size();
                    viewAllRecommendedText.setVisibility(View.GONE);
                } else {
                    viewAllRecommendedText.setVisibility(View.VISIBLE);
                    showCount = 3;
                }

                recommendedPeople.clear();
                recommendedPeople.addAll(data);
                // The recommended adapter uses itemCount rather than count to limit rows. It is
                // set after the list is refilled and before the notify.
                recommendedAdapter.itemCount = showCount;
                recommendedAdapter.notifyDataSetChanged();
            }
            // Each emission also requests recommended people over the network through
            // DiscussRecommendedResolver.
            loadRecommendedPeople(this);
        });

        // BroadcastReceiver registration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and above the receiver is registered on the context as not exported,
            // so only this app's own broadcasts reach it. Below that it listens on
            // LocalBroadcastManager, which only carries broadcasts sent through that same manager.
            ContextCompat.registerReceiver(this, chatDeletedReceiver, new IntentFilter("chat_deleted"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver((chatDeletedReceiver), new IntentFilter("chat_deleted")
            );
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters from wherever onCreate registered: the context on Android 13 and above,
        // LocalBroadcastManager below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                unregisterReceiver(chatDeletedReceiver);
            } catch (IllegalArgumentException ignored) {
                // Not registered when onCreate returned early.
            }
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(chatDeletedReceiver);
        }
    }

    /**
     * Fetches the user's level details, caches them in userLevelPrefs, and switches between the
     * limit panel and the message layout using the same threshold of 8 that onCreate uses.
     */
    public final void loadUserLevel() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCacheManager.getUserId(), "token");
        builder.putParam(userCacheManager.getUserLongId(), "UserId");
        CommonParams commonParams = new CommonParams(builder);

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // onNext and onError can touch views directly.
        RestClient.getApiService().getUserLevelDetails(commonParams.getMap())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.rxjava3.core.Observer<LevelDetails>() {
                @Override
                public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                }

                @Override
                public void onNext(LevelDetails o) {
                    // A null result changes nothing, so the panels keep whatever onCreate set.
                    if (o != null) {
                        // Each count is written through its own editor and apply call, and the
                        // next onCreate reads "content" from these stored values.
                        userLevelPrefs.edit().putInt("content", o.getContent()).apply();
                        userLevelPrefs.edit().putInt("test", o.getTest()).apply();
                        userLevelPrefs.edit().putInt("correct_answers", o.getCorrectAnswers()).apply();

                        // Unlike onCreate, a server count of 0 lands in the limit branch here,
                        // because 0 < 8. For example, 5 shows the limit panel and 12 shows the
                        // message layout. The data already requested by the ViewModel keeps
                        // loading either way.
                        contentCount = o.getContent();
                        Log.e("helloCountMessage", "" + contentCount);
                        if (contentCount < 8) {
                            messageLayout.setVisibility(View.GONE);
                            discussLimitLayout.setVisibility(View.VISIBLE);
                            // Same navigation to HomeActivity tab 0 as in onCreate, attached only
                            // once the server reports a count below 8.
                            goToLearnCard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(DiscussActivity.this, HomeActivity.class);
                                    intent.putExtra("tab_index", 0);
                                    if (ContextCompat.checkSelfPermission(DiscussActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else {
                            discussLimitLayout.setVisibility(View.GONE);
                            messageLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request shows a two-button dialog with retry and cancel labels. The
                    // true flag is passed to DoubleButtonDialog along with the callback.
                    new DoubleButtonDialog(DiscussActivity.this).showDoubleDialog(getString(R.string.error), "Something went wrong!", getString(R.string.retry),
                            getString(R.string.cancel), true, new DoubleButtonDialog.DoubleDialogCallback() {
                        @Override
                        public void onPositive() {
                        }

                        // Retry is given first, so it is the button that calls onNegative (see
                        // DoubleButtonDialog.showDoubleDialog); Cancel does nothing.
                        @Override
                        public void onNegative() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadUserLevel();
                                }
                            });
                        }
                    });
                }

                @Override
                public void onComplete() {
                }
            });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 100 is forwarded to TcSdk. Other results stop at the superclass.
        if (requestCode == 100) {
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, intent);
        }
    }

    /**
     * load all groups joined
     */
    public static void loadGroups(DiscussActivity obj) {
        // The loading placeholder appears only when no groups are shown yet, so a refresh keeps
        // existing rows on screen while the request runs.
        if(obj.groups.size() == 0) {
            obj.groupsErrorMessage.setText(R.string.loading);
            obj.groupsProgress.spin();
            obj.groupsProgress.setVisibility(View.VISIBLE);
            obj.groupsTempLayout.setVisibility(View.VISIBLE);
            obj.okButton1.setVisibility(View.GONE);
        }

        // The request carries the cached user id as "token" plus an "apiKey" parameter.
        // loadContacts and loadRecommendedPeople send the same pair.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(obj.userCacheManager.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);

        // The call is enqueued asynchronously, and the response goes to DiscussGroupsResolver,
        // which receives the activity and the parameter string.
        RestClient.getApiService().getChatGroupList(commonParams.getMap())
            .enqueue(new DiscussGroupsResolver(obj, obj, commonParams.toString()));
    }

    /**
     * load all contacts
     */
    public static void loadContacts(DiscussActivity obj) {
        // The contacts placeholder follows the same rule: it shows only while contacts is empty.
        if(obj.contacts.size() == 0) {
            obj.contactsProgress.spin();
            obj.contactsProgress.setVisibility(View.VISIBLE);
            obj.contactsErrorMessage.setText(R.string.loading);
            obj.contactsTempLayout.setVisibility(View.VISIBLE);
            obj.okButton2.setVisibility(View.GONE);
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(obj.userCacheManager.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getApiService().getChatPeopleList(commonParams.getMap())
            .enqueue(new DiscussContactsResolver(obj, obj, commonParams.toString()));
    }

    /**
     * Shows no placeholder of its own. The request is enqueued and the response goes to
     * DiscussRecommendedResolver.
     */
    public static void loadRecommendedPeople(DiscussActivity obj) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(obj.userCacheManager.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getRecommendedPeople(commonParams.getMap())
            .enqueue(new DiscussRecommendedResolver(obj, obj, commonParams.toString()));
    }

    /**
     * The id checks are separate if statements rather than an else chain, so each tap is tested
     * against every id.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvViewAll1) {
            // The expanded state is held in the label text. When it reads view_all, the tap shows
            // every row and relabels it view_less, and otherwise it drops back to three rows. For
            // example, 7 groups toggle between counts 3 and 7.
            if (viewAllGroupsText.getText().toString().equals(getString(R.string.view_all))) {
                viewAllGroupsText.setText(R.string.view_less);
                groupsAdapter.count = groups.size();
                groupsAdapter.notifyDataSetChanged();
                ListViewUtil.adjustListViewHeight(groupsListView);
            } else {
                viewAllGroupsText.setText(R.string.view_all);
                groupsAdapter.count = 3;
                groupsAdapter.notifyDataSetChanged();
                ListViewUtil.adjustListViewHeight(groupsListView);
            }
        }
        if (view.getId() == R.id.tvViewAll2) {
            if (viewAllContactsText.getText().toString().equals(getString(R.string.view_all))) {
                viewAllContactsText.setText(R.string.view_less);
                contactsAdapter.count = contacts.size();
                contactsAdapter.notifyDataSetChanged();
                ListViewUtil.adjustListViewHeight(contactsListView);
            } else {
                viewAllContactsText.setText(R.string.view_all);
                contactsAdapter.count = 3;
                contactsAdapter.notifyDataSetChanged();
                ListViewUtil.adjustListViewHeight(contactsListView);
            }
        }
        // The recommended list is a RecyclerView, so only itemCount changes and no list-height
        // adjustment is needed.
        if (view.getId() == R.id.tvViewAll3) {
            if (viewAllRecommendedText.getText().toString().equals(getString(R.string.view_all))) {
                viewAllRecommendedText.setText(R.string.view_less);
                recommendedAdapter.itemCount = recommendedPeople.size();
                recommendedAdapter.notifyDataSetChanged();
            } else {
                viewAllRecommendedText.setText(R.string.view_all);
                recommendedAdapter.itemCount = 3;
                recommendedAdapter.notifyDataSetChanged();
            }
        }
        if (view.getId() == R.id.tvViewAll4) {
            if (viewAllStartChatText.getText().toString().equals(getString(R.string.view_all))) {
                viewAllStartChatText.setText(R.string.view_less);
                startChatAdapter.count = startChatUsers.size();
                startChatAdapter.notifyDataSetChanged();
                ListViewUtil.adjustListViewHeight(startChatListView);
            } else {
                viewAllStartChatText.setText(R.string.view_all);
                startChatAdapter.count = 3;
                startChatAdapter.notifyDataSetChanged();
                ListViewUtil.adjustListViewHeight(startChatListView);
            }
        }
        // Try-again and both OK buttons only hide the placeholder layout, and none of them starts
        // a reload.
        if (view.getId() == R.id.tvTryAgain || view.getId() == R.id.btnOk1 || view.getId() == R.id.btnOk2) {
            placeholderLayout.setVisibility(View.GONE);
        }
        // Hides the demo contact card and sets demo_contacts to true in the "show_demo"
        // preferences.
        if (view.getId() == R.id.btnDone2) {
            demoContactCard.setVisibility(View.GONE);
            SharedPreferences showDemo = getSharedPreferences("show_demo", MODE_PRIVATE);
            SharedPreferences.Editor editor = showDemo.edit();
            editor.putBoolean("demo_contacts", true);
            editor.apply();
        }
    }
}
