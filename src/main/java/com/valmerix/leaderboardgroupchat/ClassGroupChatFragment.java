package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.activity.ForumActivity1;
import com.valmerix.activity.UploadActivity;
import com.valmerix.adapter.ClassChatAdapter;
import com.valmerix.databinding.FragmentClassGroupChatBinding;
import com.valmerix.datamodels.ContentItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateUtils;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;

public class ClassGroupChatFragment extends Fragment implements View.OnClickListener {

    public FragmentClassGroupChatBinding binding;
    public UserCacheManager userCache;
    /**
     * Sent as lastMessageDateTime. It starts at the moment the fragment is constructed and is set
     * back to the current time whenever the list is cleared after a share.
     */
    public long lastMessageTime = DateUtils.toDotNetTicks(System.currentTimeMillis());
    public int classId;
    public ArrayList<ContentItem> messages;
    public ClassChatAdapter adapter;
    public String groupName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        userCache = new UserCacheManager(getActivity());
        FirebaseAnalytics.getInstance(getActivity());
        binding = FragmentClassGroupChatBinding.bind(getLayoutInflater().inflate(R.layout.fragment_class_group_chat,null,false));

        // Missing arguments leave classId at 0 and groupName null. The 0 goes into every request
        // and the null goes to the adapter.
        if(getArguments()!=null)
        {
            classId = getArguments().getInt("classId",0);
            groupName = getArguments().getString("ClassGroupName");
        }

        messages = new ArrayList<>();
        binding.rvGroupChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ClassChatAdapter(getActivity(),messages,binding.rvGroupChat,groupName);
        binding.rvGroupChat.setAdapter(adapter);

        binding.llAsk.setOnClickListener(this);
        binding.llContent.setOnClickListener(this);
        binding.llTest.setOnClickListener(this);
        binding.llUpload.setOnClickListener(this);
        binding.llQuestion.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.rlShareLayout.setOnClickListener(this);

        loadMessages();
        return binding.getRoot();
    }

    public void loadMessages() {

        // The loading placeholder is used only for an empty list. Paging requests made while
        // messages are listed run without it.
        if(messages.size()==0) {
            binding.placeholder.placeholder.setVisibility(View.VISIBLE);
            binding.placeholder.tvNoData.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
            ((ProgressWheel) binding.placeholder.pbLoading).startSpinning();
            binding.placeholder.pbLoading.setVisibility(View.VISIBLE);
            binding.placeholder.tryAgainButton.setVisibility(View.GONE);
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(classId, "groupId");
        builder.putParam(lastMessageTime, "lastMessageDateTime");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getClassGroupChatHistory(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<ContentItem>>(getActivity(), "Class_GroupChat_History",commonParams.toString()) {
            @Override
            public void success(ArrayList<ContentItem> _messages) {
                ((ProgressWheel) binding.placeholder.pbLoading).stopSpinning();
                binding.placeholder.pbLoading.setVisibility(View.GONE);
                binding.placeholder.placeholder.setVisibility(View.GONE);
                // drop messages that have neither text nor content
                Iterator<ContentItem> itr = _messages.iterator();
                while (itr.hasNext())
                {
                    ContentItem cI = itr.next();
                    if(TextUtils.isEmpty(cI.getText()) && cI.getContent()==null)
                    {
                        itr.remove();
                    }
                }
                // An empty list marks this as the first load. An empty first page shows the
                // first-post prompt, leaves the cursor unchanged and installs no listener.
                if(messages.size()==0) {
                    if(_messages.size()==0) {
                        binding.firstPost.rootLayout.setVisibility(View.VISIBLE);
                    }
                    else{
                        // With a single message, stackFromEnd pins it to the bottom of the
                        // RecyclerView instead of the top. Otherwise a default manager replaces
                        // any earlier one.
                        if(_messages.size()==1){
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            layoutManager.setStackFromEnd(true);
                            binding.rvGroupChat.setLayoutManager(layoutManager);
                        }else
                        {
                            binding.rvGroupChat.setLayoutManager(new LinearLayoutManager(getActivity()));
                        }
                        binding.firstPost.rootLayout.setVisibility(View.GONE);
                        // The page's first item becomes the cursor for the next request, and the
                        // page is added in the order received.
                        lastMessageTime = _messages.get(0).getDateTime();
                        messages.addAll(_messages);
                        adapter.notifyDataSetChanged();
                        // Each call to this callback sends the updated lastMessageTime. It takes
                        // the paging branch below because the list is no longer empty.
                        adapter.listener = () -> loadMessages();
                    }
                }
                else {
                    // A null entry at the end of the list is removed first and its removal is
                    // notified, so new messages are appended after the last real message.
                    if (messages.get(messages.size() - 1) == null) {
                        messages.remove(messages.size() - 1);
                        adapter.notifyItemRemoved(messages.size());
                        adapter.notifyItemRangeChanged(messages.size() - 1, messages.size());
                    }
                    if (_messages.size() != 0) {
                        lastMessageTime = _messages.get(0).getDateTime();
                        int prev = messages.size();
                        // older messages arrive newest first, append them in reverse
                        for (int i = messages.size() + 1,pos = _messages.size()-1; i <= prev+_messages.size(); i++,pos--) {
                            messages.add(_messages.get(pos));
                            adapter.notifyItemInserted(messages.size() - 1);
                        }
                        // This flag is cleared only when a non-empty page arrived. An empty later
                        // page leaves adapter.loading as it was.
                        adapter.loading = false;
                    }
                }
            }

            @Override
            public void onError(APIError error) {
                // Errors always show the placeholder, even over listed messages. Network errors
                // add the retry button; other errors replace the text with the server's message.
                binding.placeholder.placeholder.setVisibility(View.VISIBLE);
                if (error.isNetworkError()) {
                    binding.placeholder.tryAgainButton.setVisibility(View.VISIBLE);
                } else {
                    binding.placeholder.tvNoData.setText(error.getMessage());
                    binding.placeholder.tryAgainButton.setVisibility(View.GONE);
                }
                ((ProgressWheel) binding.placeholder.pbLoading).stopSpinning();
                binding.placeholder.pbLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each check is an independent if on the clicked id. The share entry opens the
        // rlShareLayout panel, tapping the panel itself closes it, and most options close it after
        // starting their screen.
        if(v.getId() == R.id.llShare){
            binding.rlShareLayout.setVisibility(View.VISIBLE);
        }
        if(v.getId() == R.id.rlShareLayout){
            binding.rlShareLayout.setVisibility(View.GONE);
        }
        // Content, test, ask and upload all use request code 683, so onActivityResult handles
        // their results alike; the question screen uses 6434.
        if(v.getId()==R.id.llContent){
            Intent intent = new Intent(getActivity(), AttachContentActivity.class);
            intent.putExtra("classId",classId);
            startActivityForResult(intent,683);
            binding.rlShareLayout.setVisibility(View.GONE);
            }
        if(v.getId()==R.id.llTest){
            Intent intent = new Intent(getActivity(), AttachTestActivity.class);
            intent.putExtra("classId",classId);
            startActivityForResult(intent,683);
            binding.rlShareLayout.setVisibility(View.GONE);
        }
        if(v.getId()==R.id.llQuestion){
            Intent intent = new Intent(getActivity(), AttachQuestionActivity.class);
            intent.putExtra("classId",classId);
            startActivityForResult(intent,6434);
            binding.rlShareLayout.setVisibility(View.GONE);
        }
        // The forum screen is started without closing the share panel, unlike the other options.
        if(v.getId()==R.id.llAsk){
            Intent intent = new Intent(getActivity(), ForumActivity1.class);
            intent.putExtra("classId",classId);
            startActivityForResult(intent,683);
        }
        if(v.getId()==R.id.llUpload){
            Intent intent = new Intent(getActivity(), UploadActivity.class);
            intent.putExtra("classId",classId);
            startActivityForResult(intent,683);
            binding.rlShareLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 equals Activity.RESULT_OK, so both branches react only to a successful result; other
        // result codes leave the chat untouched.
        if(requestCode == 683){
            if(resultCode == -1){
                // Clearing the list makes the next loadMessages take the first-load branch.
                // Resetting lastMessageTime to now makes it request from the current time again
                // instead of continuing from the last page.
                messages.clear();
                adapter.notifyDataSetChanged();
                binding.placeholder.placeholder.setVisibility(View.VISIBLE);
                binding.placeholder.tvNoData.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
                ((ProgressWheel) binding.placeholder.pbLoading).startSpinning();
                binding.placeholder.pbLoading.setVisibility(View.VISIBLE);
                binding.placeholder.tryAgainButton.setVisibility(View.GONE);
                lastMessageTime = DateUtils.toDotNetTicks(System.currentTimeMillis());
                // The reload waits 3000 ms here and 5000 ms after a question. The Handler is bound
                // to the calling thread's looper, so loadMessages runs on that thread once the
                // delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMessages();
                    }
                },3000);
            }
            }
            if(requestCode==6434) {
                if (resultCode == Activity.RESULT_OK) {
                    messages.clear();
                    adapter.notifyDataSetChanged();
                    binding.placeholder.placeholder.setVisibility(View.VISIBLE);
                    binding.placeholder.tvNoData.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
                    ((ProgressWheel) binding.placeholder.pbLoading).startSpinning();
                    binding.placeholder.pbLoading.setVisibility(View.VISIBLE);
                    binding.placeholder.tryAgainButton.setVisibility(View.GONE);
                    lastMessageTime = DateUtils.toDotNetTicks(System.currentTimeMillis());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMessages();
                        }
                    }, 5000);
                }
            }
    }

    /** The next (older) page of messages, asked when the list reaches its end. */
    public void loadMoreMessages() {
        // This is the same call the first load installs as the adapter callback. The paging branch
        // is chosen because the list is non-empty, not by this method.
        loadMessages();
    }
}
