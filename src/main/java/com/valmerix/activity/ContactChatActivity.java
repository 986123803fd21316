/*
 * Shows a one-to-one chat with the user whose id, name, image and block setting come in as intent
 * extras. Before any history loads, it checks a stored content level and whether the phone is
 * verified. loadPage fetches a page of history and passes it to the static renderChatHistory. That
 * method picks a restricted, send-request, request-sent, accept-request or open-chat state and
 * fills the messages list that ChatAdapter shares. For users who are not subscribed, onClick
 * applies daily counters kept in the "message_sent_pref" preferences before calling
 * sendChatRequest or sendMessage. A receiver registered in onResume and removed in onPause reloads
 * page 1 when a broadcast names this chat user, and a successful phone verification does the same.
 */
package com.valmerix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableRes2;
import com.valmerix.R;
import com.valmerix.adapter.ChatAdapter;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ChatHistory;
import com.valmerix.datamodels.ChatMessage;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.fragment.DialogDismissClickListener;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CircleTransform;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.LocaleHelper;
import com.valmerix.util.NpaLinearLayoutManager;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class ContactChatActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate and used for the token, user id, profile and subscription flag in every
     * request this activity builds.
     */
    public UserCacheManager userCache;
    /**
     * Always 0, so initialPage + 1, which is 1, is the first page number passed to loadPage
     * everywhere.
     */
    public static final int initialPage = 0;
    /**
     * renderChatHistory clears messages only while this equals 1. The receiver and
     * onActivityResult set it back to 1 before reloading, so a reload replaces the list instead of
     * appending to it.
     */
    public int pageNumber = 1;
    public String chatUserId;
    public String chatUserImage;
    public String chatUserName;
    /**
     * Defaults to "0" when extras exist but lack the key. In the popup, "1" shows the unblock item
     * and "0" shows the block item.
     */
    public String chatBlockSetting;
    /**
     * The same list instance is handed to ChatAdapter, so every change here must be followed by a
     * notify call on the adapter. A trailing null entry is removed before the next page is
     * appended.
     */
    public ArrayList<ChatMessage> messages;
    /**
     * Holds the last page returned by loadPage. sendChatRequest updates and re-renders it only
     * when it is non-null, so a request sent before any history has arrived changes no UI and no
     * counter.
     */
    public ChatHistory chatHistory;
    public Button sendRequestButton;
    public Button requestSentButton;
    public Button acceptRequestButton;
    public RecyclerView chatRecyclerView;
    public ChatAdapter chatAdapter;
    public EditText messageInput;
    public ImageButton sendMessageButton;
    public ProgressWheel progressWheel;
    public TextView placeholderText;
    public RelativeLayout placeholderLayout;
    public LinearLayout sendMessageLayout;
    public LinearLayout noInternetLayout;
    public LinearLayout discussLimitLayout;
    public CardView goToLearnCard;
    public TextView titleText;
    public SharedPreferences messagePrefs;
    public SharedPreferences userLevelPrefs;
    /**
     * Read once from the "messages_sent" preference. Free users may send only while it is below 50
     * inside the current day window.
     */
    public int messagesSentCount;
    /**
     * Stored under "chat_requests_sent" and increased after each successful request by a free
     * user. onClick allows a request only while it is below 20.
     */
    public int chatRequestsSent;
    /**
     * Set from userCache.hasUserList(). When true, both daily limits in onClick are skipped
     * entirely.
     */
    public boolean isSubscribed;
    /**
     * Read from the "user_level" preference "content". The value -1 means nothing is stored yet
     * and makes onCreate call loadUserLevel.
     */
    public int contentLevel;
    /**
     * Kept so onActivityResult can dismiss the dialog once verification succeeds.
     */
    public AlertDialog phoneDialog;

    /**
     * Reloads the first page of history whenever a matching broadcast arrives while the activity
     * is resumed.
     */
    public final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without extras yields an empty id, which the check below never accepts.
            String chatUserId = intent.getExtras() != null ? intent.getExtras().getString("chat_user_id", "") : "";
            // Both ids must be non-empty and the match ignores case, so a broadcast for another
            // conversation is ignored.
            if(!TextUtils.isEmpty(ContactChatActivity.this.chatUserId) && !TextUtils.isEmpty(chatUserId) && chatUserId.equalsIgnoreCase(ContactChatActivity.this.chatUserId)) {
                UserProfile user = userCache.getUserData();
                // Uses the same phone-verified gate as onCreate, so unverified users are not
                // loaded behind the verification dialog.
                if (user != null && user.isPhoneVerified()) {
                    // Resetting to page 1 makes renderChatHistory clear and rebuild the list
                    // rather than append duplicates.
                    pageNumber = 1;
                    loadPage(initialPage + 1);
                    setResultCode(Activity.RESULT_OK);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        try {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside the app. The
            // matching unregister happens in onPause, and any registration failure is printed, not
            // thrown.
            ContextCompat.registerReceiver(
                    this,
                    messageReceiver,
                    new IntentFilter("personal_chat_test"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
            );
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example when registration failed in onResume. The catch absorbs
            // that.
            unregisterReceiver(messageReceiver);
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before the activity attaches, so every
        // resource and layout this activity loads uses the chosen locale.
        Context context = LocaleHelper.wrapWithSavedLanguage(newBase);
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(ContactChatActivity.this);

        setContentView(R.layout.activity_contact_chat);

        userCache = new UserCacheManager(this);
        isSubscribed = userCache.hasUserList();

        // Mode 0 is MODE_PRIVATE. The counters and the "messages_sent_date" key used by onClick
        // all live in this file.
        messagePrefs = getSharedPreferences("message_sent_pref", 0);

        messagesSentCount = messagePrefs.getInt("messages_sent", 0);

        chatRequestsSent = messagePrefs.getInt("chat_requests_sent", 0);

        Bundle extras = getIntent().getExtras();
        // Without extras only chatUserId is set (to ""). The name, image and block setting stay
        // null, which hides the more button and leaves the title empty.
        if(extras != null){
            chatUserId = extras.getString("chat_user_id", "");
            chatUserImage = extras.getString("chat_user_image", "");
            chatUserName = extras.getString("chat_user_name", "");
            chatBlockSetting = extras.getString("chat_block_setting", "0");
        }
        else {
            chatUserId = "";
        }

        ImageView moreButton = findViewById(R.id.ivMore);
        // With extras the block setting is at least "0", so the overflow button shows whenever the
        // activity was started with extras.
        if(!TextUtils.isEmpty(chatBlockSetting)) {
            moreButton.setVisibility(View.VISIBLE);
        }
        else{
            moreButton.setVisibility(View.GONE);
        }

        noInternetLayout = findViewById(R.id.llNoInternet);
        discussLimitLayout = findViewById(R.id.llDiscussLimit);

        LinearLayout linearLayout = findViewById(R.id.llUser);
        linearLayout.setGravity(Gravity.CENTER);

        titleText = findViewById(R.id.tvTitle);
        titleText.setText(chatUserName);

        ImageView chatUserImageView = findViewById(R.id.ivUsrImg);
        chatUserImageView.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(chatUserImage)) {
            // The URL is forced to https and spaces become '+' before Picasso loads it. The image
            // is cropped to a circle, with a placeholder shown until it arrives.
            chatUserImage = chatUserImage.replace("http:", "https:");
            RequestCreator requestCreator = Picasso.get().load(chatUserImage.replace(" ", "+"));
            requestCreator.transform(new CircleTransform(0));
            requestCreator.placeholder(DrawableRes2.user_icon_placeholder);
            requestCreator.into(chatUserImageView, null);
        }

        ImageView backButton = findViewById(R.id.ivBackButton);
        backButton.setVisibility(View.VISIBLE);

        goToLearnCard = findViewById(R.id.cvGoToLearnTab);

        progressWheel = findViewById(R.id.progress_wheel);

        sendRequestButton = findViewById(R.id.btnSendRequest);

        requestSentButton = findViewById(R.id.btnRequestSent);

        acceptRequestButton = findViewById(R.id.btnAcceptRequest);

        chatRecyclerView = findViewById(R.id.mRecyclerView);

        messageInput = findViewById(R.id.etSendMessage);

        sendMessageButton = findViewById(R.id.btnSendMessage);

        placeholderText = findViewById(R.id.tvPlaceholder);

        placeholderLayout = findViewById(R.id.rlPlaceholder);

        sendMessageLayout = findViewById(R.id.llSendMessage);

        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        chatUserImageView.setOnClickListener(this);
        sendRequestButton.setOnClickListener(this);
        acceptRequestButton.setOnClickListener(this);
        sendMessageButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        // The retry button on the no-internet panel always requests page 1 again.
        findViewById(R.id.tvTryAgain).setOnClickListener(view -> loadPage(initialPage + 1));

        messages = new ArrayList<>();

        // stackFromEnd anchors the content to the bottom, so the end of the messages list is what
        // shows first.
        LinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setStackFromEnd(true);

        chatRecyclerView.setLayoutManager(linearLayoutManager);
        chatRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives the same messages list and the RecyclerView, so renderChatHistory
        // can mutate the list and then notify the adapter.
        chatAdapter = new ChatAdapter(this, messages, chatRecyclerView);
        chatRecyclerView.setAdapter(chatAdapter);

        UserProfile userData = userCache.getUserData();

        userLevelPrefs = getSharedPreferences("user_level", 0);
        contentLevel = userLevelPrefs.getInt("content", -1);

        // Gating order: an unknown level (-1) starts loadUserLevel and loads nothing else here. A
        // level below 8 shows the limit panel with a shortcut to HomeActivity. A verified phone
        // loads page 1. Otherwise the verification dialog appears.
        if(contentLevel == -1){
            loadUserLevel();
        }
        else if(contentLevel < 8){
            discussLimitLayout.setVisibility(View.VISIBLE);

            goToLearnCard.setOnClickListener(view -> {
                Intent intent = new Intent(ContactChatActivity.this, HomeActivity.class);
                intent.putExtra("tab_index", 0);
                // FLAG_ACTIVITY_REORDER_TO_FRONT is set only when REORDER_TASKS is granted,
                // bringing an existing HomeActivity forward instead of stacking a new one.
                // tab_index 0 selects its first tab.
                if (ContextCompat.checkSelfPermission(ContactChatActivity.this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                startActivity(intent);
                // Finishing removes the chat screen, so going back from HomeActivity does not
                // return here.
                finish();
            });
        }
        else if(userData != null && userData.isPhoneVerified()) {
            discussLimitLayout.setVisibility(View.GONE);
            this.loadPage(initialPage + 1);
        } else {
            showPhoneVerificationDialog();
        }
    }

    /**
     * Posts the token, key and receiver id. Status 200 updates the cached history and re-renders
     * it. Status 406 shows the server's message in a warning dialog. Any other status and any
     * error are ignored.
     */
    public void sendChatRequest() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(chatUserId, "RecieverId");
        CommonParams chatRequestParams = new CommonParams(builder);
        RestClient.getApiService().chatRequest(chatRequestParams.getMap()).enqueue(new ResponseResolver<ApiResponse>(this, true, "Chat_RequestIndividualUserForChat", chatRequestParams.toString()) {
            @Override
            public void success(ApiResponse apiResponse) {
                if (apiResponse.getStatus() == 200) {
                    if (chatHistory != null) {
                        // The counter is only advanced and persisted for free users and only on
                        // status 200, so failed requests never count toward the limit of 20.
                        if(!isSubscribed) {
                            chatRequestsSent++;
                            messagePrefs.edit().putInt("chat_requests_sent", chatRequestsSent).apply();
                        }
                        // Both history calls run before renderChatHistory, so the buttons shown
                        // afterwards reflect the updated request status without another server
                        // round trip.
                        chatHistory.markRequestSent();
                        chatHistory.updateRequestStatus();
                        renderChatHistory(ContactChatActivity.this, chatHistory);
                    }
                } else if (apiResponse.getStatus() == 406) {
                    new MessageDialog(ContactChatActivity.this).showDialog(getString(R.string.warning), apiResponse.getMessage(), getString(R.string.okay), false, new MessageDialog.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                }
            }

            @Override
            public void onError(APIError error) {

            }
        });
    }

    /**
     * Requests one page of history for chatUserId. On success it stores the page in chatHistory
     * and renders it; on failure it shows either the no-internet panel or the server's error text.
     */
    public void loadPage(int page) {

        // The full-screen loader appears only for page 1 with an empty list. A reload over
        // existing messages keeps them visible until the response replaces them.
        if (page == initialPage + 1 && messages.size() == 0) {
            placeholderLayout.setVisibility(View.VISIBLE);
            placeholderText.setText(CommonUtil.Companion.getLoadingMessage(ContactChatActivity.this));
            progressWheel.spin();
            progressWheel.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(chatUserId, "RecieverId");
        // The page number travels as the "pageNumber" field alongside the token and receiver id.
        builder.add(page, "pageNumber");
        CommonParams chatHistoryParams = new CommonParams(builder);
        RestClient.getApiService().getChatHistory(chatHistoryParams.getMap()).enqueue(new ResponseResolver<ChatHistory>(this, false, "Chat_GetChatHistory", chatHistoryParams.toString()) {
            @Override
            public void success(ChatHistory history) {
                ContactChatActivity.this.progressWheel.stopSpinning();
                ContactChatActivity.this.progressWheel.setVisibility(View.GONE);
                // Stored before rendering so a later sendChatRequest can update this same object.
                ContactChatActivity.this.chatHistory = history;
                renderChatHistory(ContactChatActivity.this, history);
            }

            @Override
            public void onError(APIError error) {
                // No-internet errors reveal the retry panel. Other errors replace the placeholder
                // text with the server message and hide that panel. The spinner stops in both
                // cases.
                placeholderLayout.setVisibility(View.VISIBLE);
                if(error.isNoInternet()) {
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
                else {
                    placeholderText.setText(error.getMessage());
                    noInternetLayout.setVisibility(View.GONE);
                }
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the user's level with RxJava: the request runs on the io scheduler and its result is
     * delivered on the main thread to a UserLevelObserver that holds this activity.
     */
    public void loadUserLevel() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userCache.getToken(), "token");
        builder.add(userCache.getUserId(), "UserId");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().getUserLevelDetails(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new UserLevelObserver(this));
    }

    /**
     * Static and driven entirely through the passed activity. It resets the three request buttons,
     * shows the intro sheet once, then picks a single UI state from the history's status strings.
     */
    public static void renderChatHistory(ContactChatActivity activity, ChatHistory history) {
        // All request buttons are hidden first, so at most one of them is visible after any branch
        // below.
        activity.acceptRequestButton.setVisibility(View.GONE);
        activity.requestSentButton.setVisibility(View.GONE);
        activity.sendRequestButton.setVisibility(View.GONE);

        // One-time intro sheet explaining the chat screen
        int chatTitle = R.string.chat;
        int demoChatMessage = R.string.demo_chat;
        try {
            // The "demo_contact_chat" flag is written right after the sheet is shown, so it
            // appears on the first render only. Any failure while building it, such as a missing
            // font asset, is printed and rendering continues.
            SharedPreferences demoPrefs = activity.getSharedPreferences("show_demo", 0);
            if (!demoPrefs.getBoolean("demo_contact_chat", false)) {
                Typeface regularTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
                Typeface boldTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
                View demoView = LayoutInflater.from(activity).inflate(R.layout.dialog_demo, null);
                TextView demoTitle = demoView.findViewById(R.id.tvContentTitle);
                TextView demoMessage = demoView.findViewById(R.id.tvMessage);
                demoTitle.setText(chatTitle);
                demoMessage.setText(demoChatMessage);
                demoTitle.setTypeface(boldTypeface);
                demoMessage.setTypeface(regularTypeface);
                Button okButton = demoView.findViewById(R.id.btnOk);
                BottomSheetDialog demoDialog = new BottomSheetDialog(activity);
                demoDialog.setContentView(demoView);
                demoDialog.setCancelable(false);
                demoDialog.setCanceledOnTouchOutside(true);
                demoDialog.show();
                okButton.setOnClickListener(new DialogDismissClickListener(demoDialog, 2));
                SharedPreferences.Editor editor = demoPrefs.edit();
                editor.putBoolean("demo_contact_chat", true);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null statuses become "", which matches none of the "0" or "1" branches below.
        String senderRequestStatus = "";
        if(history.getSenderRequestStatus() != null){
            senderRequestStatus = history.getSenderRequestStatus();
        }
        String receiverRequestStatus = "";
        if(history.getReceiverRequestStatus() != null){
            receiverRequestStatus = history.getReceiverRequestStatus();
        }
        String blockChatStatus = "";
        if(history.getBlockChatStatus() != null){
            blockChatStatus = history.getBlockChatStatus();
        }

        // Restriction is tested first and overrides every request status. The input bar is hidden
        // and the server's restriction message is shown.
        if(!TextUtils.isEmpty(history.getIsRestricted()) && history.getIsRestricted().equals("1")){
            activity.placeholderLayout.setVisibility(View.VISIBLE);
            activity.placeholderText.setText(history.getRestrictionMessage());
            activity.setSendLayoutVisible(false);
        }
        else if(senderRequestStatus.equals("0") && receiverRequestStatus.equals("0") && blockChatStatus.equals("0")) {
            activity.setSendLayoutVisible(false);
            activity.sendRequestButton.setVisibility(View.VISIBLE);
            activity.placeholderLayout.setVisibility(View.VISIBLE);
            activity.placeholderText.setText(R.string.send_chat_request_message);
        }
        else if(senderRequestStatus.equals("1") && receiverRequestStatus.equals("0")) {
            activity.setSendLayoutVisible(false);
            activity.requestSentButton.setVisibility(View.VISIBLE);
            activity.placeholderLayout.setVisibility(View.GONE);
        }
        else if(senderRequestStatus.equals("0") && receiverRequestStatus.equals("1")) {
            activity.setSendLayoutVisible(false);
            activity.acceptRequestButton.setVisibility(View.VISIBLE);
            activity.placeholderLayout.setVisibility(View.GONE);
        }
        else if(senderRequestStatus.equals("1") && receiverRequestStatus.equals("1")) {

            activity.setSendLayoutVisible(true);
            activity.placeholderLayout.setVisibility(View.GONE);

            // On page 1 the list is cleared, so the code below always takes the first-load path.
            if(activity.pageNumber == initialPage + 1) {
                activity.messages.clear();
            }

            // First-load path: an empty server page shows the "no messages" placeholder. Otherwise
            // the page fills the list, the load-more listener is attached and the view scrolls to
            // the end.
            if (activity.messages.size() == 0) {
                if (history.getChatMessages().size() == 0) {
                    activity.placeholderLayout.setVisibility(View.VISIBLE);
                    activity.placeholderText.setText(activity.getString(R.string.no_messages_found));
                } else {
                    activity.messages.addAll(history.getChatMessages());
                    // Reversing puts the server's first item at the end of the list, which
                    // stackFromEnd and the scroll below keep at the bottom of the screen.
                    Collections.reverse(activity.messages);
                    // markMessagesRead is called once for each unread message from the chat user,
                    // not once per page.
                    for(ChatMessage message : activity.messages){
                        if(message.getSenderId().equals(activity.chatUserId) && message.getReadStatus() == 0){
                            activity.markMessagesRead();
                        }
                    }
                    activity.placeholderLayout.setVisibility(View.GONE);
                    activity.chatAdapter.notifyDataSetChanged();
                    // The load-more listener is attached only after a non-empty first page, so an
                    // empty chat never asks for older pages.
                    activity.chatAdapter.loadMoreListener = new ChatLoadMoreListener(activity);
                    if(activity.chatRecyclerView.getLayoutManager() != null) {
                        activity.chatRecyclerView.getLayoutManager().scrollToPosition(activity.chatAdapter.getItemCount());
                    }
                }
            } else {
                // Append path: a null trailing entry is removed first, and the adapter is told
                // about the removal at that index.
                if (activity.messages.get(activity.messages.size() - 1) == null) {
                    activity.messages.remove(activity.messages.size() - 1);
                    activity.chatAdapter.notifyItemRemoved(activity.messages.size());
                    activity.chatAdapter.notifyItemRangeChanged(activity.messages.size() - 1, activity.messages.size());
                }
                // This scans the existing list, before the new page is added, for unread messages
                // from the chat user.
                for(ChatMessage message : activity.messages){
                    if(message.getSenderId().equals(activity.chatUserId) && message.getReadStatus() == 0){
                        activity.markMessagesRead();
                    }
                }
                if (history.getChatMessages().size() != 0) {
                    int size = activity.messages.size();
                    int end = history.getChatMessages().size() + size;
                    // i only counts iterations while j walks the server page backwards. For
                    // example, with 10 items already present and a page of 3, i runs 11 to 13
                    // while j runs 2, 1, 0, so items 2, 1 and 0 are appended in the same reversed
                    // order as the first page.
                    for (int i = size + 1, j = history.getChatMessages().size() - 1; i <= end; i++, j--) {
                        activity.messages.add(history.getChatMessages().get(j));
                    }
                    activity.chatAdapter.notifyDataSetChanged();
                    // isLoading is reset only when the page had messages; an empty page leaves the
                    // adapter's flag unchanged.
                    activity.chatAdapter.isLoading = false;
                }

            }
        }
    }

    /**
     * Shows or hides the bottom input bar. renderChatHistory enables it only in the open-chat
     * state.
     */
    public void setSendLayoutVisible(boolean isVisible){
        if(isVisible) {
            sendMessageLayout.setVisibility(View.VISIBLE);
        }
        else {
            sendMessageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for an empty input. Otherwise it disables the send button, clears the field,
     * then queues the save request with the message text passed to SaveMessageResolver.
     */
    public void sendMessage(){
        String message = messageInput.getText().toString();
        if(!TextUtils.isEmpty(message)) {
            // Disabling comes before the request is queued, so further taps are ignored until the
            // button is enabled again.
            sendMessageButton.setEnabled(false);
            messageInput.setText("");
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add(userCache.getToken(), "token");
            builder.add("YOUR_API_KEY", "apiKey");
            builder.add(chatUserId, "RecieverId");
            builder.add(message, "PostMessage");
            CommonParams messageParams = new CommonParams(builder);
            RestClient.getApiService().saveMessage(messageParams.getMap()).enqueue(new SaveMessageResolver(this, this, messageParams.toString(), message));
        }
    }

    /**
     * Tells the server the chat user's messages have been read, sending the chat user's id as
     * SenderUserId. The response and any error are ignored.
     */
    public void markMessagesRead(){
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userCache.getToken(), "token");
        builder.add(chatUserId, "SenderUserId");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().readChatMessages(params.getMap()).enqueue(new ResponseResolver<ApiResponse>(ContactChatActivity.this, false, "Chat_ReadMyChatMessages", params.toString()) {
            @Override
            public void success(ApiResponse response) {

            }

            @Override
            public void onError(APIError error) {

            }
        });
    }

    /**
     * Builds a dialog that cannot be cancelled, whose card opens PhoneVerifyActivity with request
     * code 8751. onActivityResult matches that code to dismiss the dialog and load history.
     */
    public void showPhoneVerificationDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_phone_number, null);
        TextView messageText = dialogView.findViewById(R.id.tvMessage);
        messageText.setText(R.string.phone_number_verification);
        CardView verifyPhoneCard = dialogView.findViewById(R.id.cvVerify);
        verifyPhoneCard.setOnClickListener(v -> startActivityForResult(new Intent(ContactChatActivity.this, PhoneVerifyActivity.class), 8751));
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this).setView(dialogView).setCancelable(false);
        phoneDialog = alertBuilder.create();
        // Logs an analytics event when the dialog is cancelled. Failures are printed so logging
        // can never crash the activity.
        phoneDialog.setOnCancelListener(dialog -> {
            try {
                FirebaseAnalytics.getInstance(ContactChatActivity.this).logEvent("Phone_No_Popup_Cancel", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        try{
            // Showing a dialog on a finishing or destroyed activity fails, so it is shown only
            // while the activity is alive.
            if (!isFinishing() && !isDestroyed()) {
                phoneDialog.show();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) { //called after select phone
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 8751 counts. It closes the dialog, resets paging
        // and loads page 1.
        if (requestCode == 8751 && resultCode == Activity.RESULT_OK) {
            if(phoneDialog != null){
                phoneDialog.dismiss();
            }
            pageNumber = 1;
            loadPage(initialPage + 1);
        }
    }

    /**
     * Each view id is tested by a separate if, and a given view matches exactly one of them.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSendRequest) {
            if(!isSubscribed) {
                // Dates are formatted as MM/dd/yyyy in the US locale. A missing stored date
                // defaults to today, giving a difference of 0 on first use.
                @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                String currentDate = df.format(cal.getTime());
                String prefDate = messagePrefs.getString("messages_sent_date", currentDate);
                try {
                    Date firstDate = df.parse(prefDate);
                    Date secondDate = df.parse(currentDate);
                    // Both dates parse to midnight, so the difference is a whole number of days.
                    // The same day gives 0, which is under the limit. One day later gives exactly
                    // 86,400,000 ms, which is not below the limit, so the else branch resets.
                    long diff = secondDate.getTime() - firstDate.getTime();
                    // Within the day, a request is sent only while fewer than 20 have been sent.
                    // The stored date is rewritten only when the difference is 0.
                    if (diff < 24 * 60 * 60 * 1000) {
                        if(chatRequestsSent < 20) {
                            if (diff == 0) {
                                messagePrefs.edit().putString("messages_sent_date", currentDate).apply();
                            }
                            sendChatRequest();
                        }
                        else{
                            // The limit dialog's onNegative records the upgrade source and opens
                            // the subscription screen with "0" placeholders before finishing.
                            // onPositive only finishes.
                            new DoubleButtonDialog(ContactChatActivity.this).showDoubleDialog("Chat Request limit reached for today", "You have reached the maximum limit for free trial users for today. Get ValmeRix Infinity to remove this limit", getString(R.string.okay), getString(R.string.cancel), false, new DoubleButtonDialog.DoubleDialogCallback() {
                                @Override
                                public void onNegative() {
                                    CommonUtil.Companion.trackUpgradeSource(ContactChatActivity.this, "Chat Request Limit");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("catId", "0");
                                    bundle.putString("catName", "0");
                                    bundle.putString("courseId", "0");
                                    bundle.putString("source", "Chat Request limit popup");
                                    bundle.putString("ad_text", "Maximum chat requests limit reached");

                                    Intent intent = new Intent(ContactChatActivity.this, SubscriptionPaymentActivity_Depricated.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                    finish();
                                }

                                @Override
                                public void onPositive() {
                                    finish();
                                }
                            });
                        }
                    } else {
                        // On a new day the counter resets in memory and the date is stored. The
                        // counter's preference is rewritten only when a later request succeeds.
                        chatRequestsSent = 0;
                        messagePrefs.edit().putString("messages_sent_date", currentDate).apply();
                        sendChatRequest();
                    }
                } catch (Exception e) {
                    // If either date fails to parse, the limit is skipped and the request is sent
                    // anyway.
                    e.printStackTrace();
                    sendChatRequest();
                }
            }
            else{
                sendChatRequest();
            }
        }
        if (v.getId() == R.id.btnAcceptRequest) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add(userCache.getToken(), "token");
            builder.add("YOUR_API_KEY", "apiKey");
            builder.add(chatUserId, "RecieverId");
            CommonParams chatRequestParams = new CommonParams(builder);
            // Accepting posts the same three fields as a chat request. AcceptRequestResolver
            // receives the activity to handle the response.
            RestClient.getApiService().acceptRequest(chatRequestParams.getMap()).enqueue(new AcceptRequestResolver(this, this, chatRequestParams.toString()));
        }
        if (v.getId() == R.id.btnSendMessage) {
            if(!isSubscribed) {
                @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                String currentDate = df.format(cal.getTime());
                String prefDate = messagePrefs.getString("messages_sent_date", currentDate);
                try {
                    Date firstDate = df.parse(prefDate);
                    Date secondDate = df.parse(currentDate);
                    long diff = secondDate.getTime() - firstDate.getTime();
                    if (diff < 24 * 60 * 60 * 1000) {
                        // Uses the same "messages_sent_date" key as the request limit, so sending
                        // either a request or a message updates the one date both limits compare
                        // against.
                        if(messagesSentCount < 50) {
                            if (diff == 0) {
                                messagePrefs.edit().putString("messages_sent_date", currentDate).apply();
                            }
                            sendMessage();
                        }
                        else{
                            new DoubleButtonDialog(ContactChatActivity.this).showDoubleDialog("Message Limit reached for today", "You have reached the maximum limit for free trial users for today. Get ValmeRix Infinity to remove this limit", getString(R.string.okay), getString(R.string.cancel), false, new DoubleButtonDialog.DoubleDialogCallback() {
                                @Override
                                public void onNegative() {
                                    CommonUtil.Companion.trackUpgradeSource(ContactChatActivity.this, "Chat Messages Limit");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("catId", "0");
                                    bundle.putString("catName", "0");
                                    bundle.putString("courseId", "0");
                                    bundle.putString("source", "Message limit popup");
                                    bundle.putString("ad_text", "Maximum messages limit reached");

                                    Intent intent = new Intent(ContactChatActivity.this, SubscriptionPaymentActivity_Depricated.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                    finish();
                                }

                                @Override
                                public void onPositive() {
                                    finish();
                                }
                            });
                        }
                    } else {
                        // A new day resets the message counter in memory and stores today's date
                        // before sending.
                        messagesSentCount = 0;
                        messagePrefs.edit().putString("messages_sent_date", currentDate).apply();
                        sendMessage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure sends the message without applying the limit.
                    sendMessage();
                }
            }
            else{
                sendMessage();
            }
        }
        if (v.getId() == R.id.ivMore) {
            PopupMenu popup = new PopupMenu(ContactChatActivity.this, v);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.action_unblock) {
                        unblockUser();
                        return true;
                    }
                    if (item.getItemId() == R.id.action_block) {
                        blockUser();
                        return true;
                    }
                    if (item.getItemId() == R.id.action_delete) {
                        // In this confirm dialog, onNegative performs the deletion and onPositive
                        // does nothing.
                        new DoubleButtonDialog(ContactChatActivity.this).showDoubleDialog("Delete chat", "Are you sure you want to delete your chat with " + chatUserName + "?", getString(R.string.yes), getString(R.string.no), false, new DoubleButtonDialog.DoubleDialogCallback() {
                            @Override
                            public void onNegative() {
                                deleteChat();
                            }

                            @Override
                            public void onPositive() {

                            }
                        });
                        return true;
                    }
                    return false;
                }
            });
            popup.getMenuInflater().inflate(R.menu.menu_contact_chat, popup.getMenu());
            // "1" offers unblock and "0" offers block. Any other value leaves both items as the
            // menu resource defines them.
            if(chatBlockSetting.equals("1")) {
                popup.getMenu().findItem(R.id.action_unblock).setVisible(true);
                popup.getMenu().findItem(R.id.action_block).setVisible(false);
            }
            else if(chatBlockSetting.equals("0")){
                popup.getMenu().findItem(R.id.action_block).setVisible(true);
                popup.getMenu().findItem(R.id.action_unblock).setVisible(false);
            }
            popup.show();
        }
        if (v.getId() == R.id.ivBackButton) {
            finish();
        }
        if (v.getId() == R.id.tvTitle) {
            CourseNavigator.openUserProfile(this, chatUserId);
        }
        if(v.getId() == R.id.ivUsrImg){
            // Tapping the avatar forwards to the title, so both open the chat user's profile.
            titleText.performClick();
        }
    }

    /**
     * Posts the token, key and receiver id, and hands the response to BlockUserResolver together
     * with this activity.
     */
    private void blockUser(){
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(chatUserId, "RecieverId");
        CommonParams blockParams = new CommonParams(builder);
        RestClient.getApiService().blockUser(blockParams.getMap()).enqueue(new BlockUserResolver(ContactChatActivity.this, ContactChatActivity.this, blockParams.toString()));
    }

    /**
     * Mirrors blockUser with the unblock endpoint, handing the response to UnblockUserResolver.
     */
    private void unblockUser(){
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(chatUserId, "RecieverId");
        CommonParams unblockParams = new CommonParams(builder);
        RestClient.getApiService().unblockUser(unblockParams.getMap()).enqueue(new UnblockUserResolver(ContactChatActivity.this, ContactChatActivity.this, unblockParams.toString()));
    }

    /**
     * Runs only after the delete confirmation. Besides the activity and the params text,
     * DeleteChatResolver also receives the params object itself.
     */
    private void deleteChat() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCache.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(chatUserId, "RecieverId");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().deleteChat(params.getMap()).enqueue(new DeleteChatResolver(ContactChatActivity.this, ContactChatActivity.this, params.toString(), params));
    }
}
