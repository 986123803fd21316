/*
 * Runs a class group's settings screen. onCreate checks that every required view is present,
 * builds the binding, reads the class details and invite link from the launching Intent, then
 * requests the group's users and observes the reply on a ClassGroupViewModel. Clicks are routed by
 * view id to open the invite-link screen, the exit and delete confirmation dialogs, the
 * blocked-users section or the rename dialog. Long-presses store the pressed row's position, which
 * onCreateContextMenu and onContextItemSelected read to act on that member. Server actions build a
 * parameter map from the cached token and class id, enqueue a Retrofit call whose callback gets
 * the view model, and observe a LiveData to update the lists or finish with RESULT_OK.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.MultiActionClickListener2;
import com.valmerix.Course.MultiActionClickListener3;
import com.valmerix.R;
import com.valmerix.activity.ActionClickListener;
import com.valmerix.activity.DismissDialogClickListener;
import com.valmerix.activity.MultiActionClickListener;
import com.valmerix.adapter.ContextMenuUserAdapter;
import com.valmerix.adapter.UserListAdapter;
import com.valmerix.databinding.ActivityGroupDetailBinding;
import com.valmerix.databinding.ClassRankBinding;
import com.valmerix.databinding.DialogEditClassGroupNameBinding;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ClassDetails;
import com.valmerix.datamodels.ClassGroupUsers;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;
import com.valmerix.util.CustomTypeFace;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Acts as its own click listener and as the long-press callback for both user adapters, so every
 * row action comes back to this activity.
 */
public class GroupDetailActivity extends AppCompatActivity implements
        View.OnClickListener, ContextMenuUserAdapter.ItemActionListener,
        UserListAdapter.UserItemCallback {

    public static final int defaultPosition = 0;
    /**
     * Assigned only in onCreate, after every required view has been found, so other methods may
     * use it only after onCreate has finished.
     */
    public ActivityGroupDetailBinding binding;
    /**
     * Holds the participants rows that removeOrBlockUser removes a member from and notifies; the
     * index it removes is the one taken from getClassUsers().
     */
    public ContextMenuUserAdapter blockedAdapter;
    /**
     * Adapter for the blocked-users list; setupContactsList replaces it on each call, and a block
     * appends to its items when it is non-null.
     */
    public UserListAdapter contactsAdapter;
    /**
     * Read from the "classInviteLink" extra and passed on unchanged to InviteLinkActivity.
     */
    public String inviteLink;
    /**
     * Sent back to the caller as "ClassGroupName" by onBackPressed, but only while
     * groupNameChanged is true.
     */
    public String groupName;
    public ClassGroupViewModel viewModel;
    /**
     * Taken from the "classDetailBean" extra; it supplies the class id for every request, the name
     * for the title and the admin flag that decides which menu actions are shown.
     */
    public ClassDetails.ClassDetailsBean classDetails;
    /**
     * Holds the participants list (getClassUsers) and the blocked list (getBlockedUsers); the
     * menus and actions index into these lists with the stored positions, so they must be filled
     * before any row can be pressed.
     */
    public ClassGroupUsers groupUsers;
    /**
     * Index into getClassUsers() of the last long-pressed participant row.
     */
    public int selectedPosition;
    /**
     * Index into getBlockedUsers() of the last long-pressed blocked row.
     */
    public int selectedBlockedPosition;
    /**
     * Open or closed state of the blocked section; each tap on ll_blocked flips it.
     */
    public boolean blockedExpanded;
    /**
     * The list that raised the last context menu, set in onCreateContextMenu;
     * onContextItemSelected reads its id to choose between selectedBlockedPosition and
     * selectedPosition.
     */
    public RecyclerView rv;
    /**
     * When true, onBackPressed returns groupName to the caller instead of doing a plain back.
     */
    public boolean groupNameChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.initActivity(this);
        // Inflated with no parent, so the root is detached; it is attached later through
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_group_detail, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.deleteGroup;
        TextView deleteGroup = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (deleteGroup != null) {
            missingId = R.id.exitGroup;
            TextView exitGroup = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (exitGroup != null) {
                missingId = R.id.ivUserImage;
                ImageView ivUserImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (ivUserImage != null) {
                    missingId = R.id.ll_blocked;
                    LinearLayout llBlocked = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                    if (llBlocked != null) {
                        missingId = R.id.ll_inviteLink;
                        LinearLayout llInviteLink = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                        if (llInviteLink != null) {
                            missingId = R.id.mScroll;
                            // The scroll view only has to be present; it is not stored in the
                            // binding.
                            if ((NestedScrollView) ViewBindings.findChildViewById(view, missingId) != null) {
                                missingId = R.id.rvBlocked;
                                RecyclerView rvBlocked = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                                if (rvBlocked != null) {
                                    missingId = R.id.rvContacts;
                                    RecyclerView rvContacts = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                                    if (rvContacts != null) {
                                        missingId = R.id.seperator;
                                        View seperator = ViewBindings.findChildViewById(view, missingId);
                                        if (seperator != null) {
                                            missingId = R.id.seperator2;
                                            View seperator2 = ViewBindings.findChildViewById(view, missingId);
                                            if (seperator2 != null) {
                                                missingId = R.id.seperator3;
                                                View seperator3 = ViewBindings.findChildViewById(view, missingId);
                                                if (seperator3 != null) {
                                                    missingId = R.id.toolbar;
                                                    View toolbarView = ViewBindings.findChildViewById(view, missingId);
                                                    if (toolbarView != null) {
                                                        // The included toolbar is bound as a separate
                                                        // ToolbarBinding, which provides the back button,
                                                        // the title and the more button used below.
                                                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                        missingId = R.id.totalParticipants;
                                                        TextView totalParticipants = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                        if (totalParticipants != null) {
                                                            missingId = R.id.tv_blockedList;
                                                            TextView tvBlockedList = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                            if (tvBlockedList != null) {
                                                                missingId = R.id.tvUserName;
                                                                // Like mScroll, tvUserName is checked for presence
                                                                // but is not handed to the binding.
                                                                if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                    // The layout's root must be a RelativeLayout, or
                                                                    // this cast throws ClassCastException.
                                                                    RelativeLayout root = (RelativeLayout) view;
                                                                    binding = new ActivityGroupDetailBinding(root,
                                                                            deleteGroup, exitGroup, ivUserImage, llBlocked,
                                                                            llInviteLink, rvBlocked, rvContacts, seperator,
                                                                            seperator2, seperator3, toolbar, totalParticipants,
                                                                            tvBlockedList);
                                                                    setContentView(root);
                                                                    // Logs the "gp_setting_view" analytics event on
                                                                    // every creation, including re-creation after a
                                                                    // configuration change.
                                                                    FirebaseAnalytics.getInstance(this).logEvent("gp_setting_view", null);
                                                                    // With no Intent the screen stays bare: no title,
                                                                    // listeners or user request are set up.
                                                                    if (getIntent() == null)
                                                                        return;
                                                                    // If the extra is missing, classDetails is null and
                                                                    // the getClassName call below throws.
                                                                    classDetails = getIntent().getParcelableExtra("classDetailBean");
                                                                    inviteLink = getIntent().getStringExtra("classInviteLink");
                                                                    ((ToolbarBinding) binding.toolbar).backButton.setVisibility(View.VISIBLE);
                                                                    ((ToolbarBinding) binding.toolbar).backButton
                                                                            .setOnClickListener(new com.valmerix.activity.MultiActionClickListener3(this, 6));
                                                                    TextView titleView = ((ToolbarBinding) binding.toolbar).titleView;
                                                                    // The title is the class name followed by " Group",
                                                                    // so a class named "Physics" shows "Physics Group".
                                                                    titleView.setText(classDetails.getClassName() +
                                                                            " Group");

                                                                    // These views all share onClick, which tells them
                                                                    // apart by view id.
                                                                    binding.exitGroup.setOnClickListener(this);
                                                                    binding.llInviteLink.setOnClickListener(this);
                                                                    binding.deleteGroup.setOnClickListener(this);
                                                                    binding.llBlocked.setOnClickListener(this);
                                                                    ((ToolbarBinding) binding.toolbar).moreButton.setVisibility(View.VISIBLE);
                                                                    ((ToolbarBinding) binding.toolbar).moreButton
                                                                            .setImageResource(R.drawable.ic_edit_white_24dp);
                                                                    ((ToolbarBinding) binding.toolbar).moreButton.setOnClickListener(this);

                                                                    // Scoped to this activity, so the same view model
                                                                    // instance outlives configuration changes and keeps
                                                                    // its LiveData values.
                                                                    viewModel = new ViewModelProvider(this).get(ClassGroupViewModel.class);
                                                                    int classId = classDetails.getClassId();
                                                                    viewModel.userCacheManager = new UserCacheManager(this);
                                                                    // putParam and add take the value first and the key
                                                                    // second; this map carries apiKey, token and
                                                                    // classId.
                                                                    CommonParams.Builder builder = new CommonParams.Builder().putParam(
                                                                            "YOUR_API_KEY", "apiKey");
                                                                    builder.add(viewModel.userCacheManager.getToken(), "token");
                                                                    builder.add(classId, "classId");
                                                                    CommonParams params = new CommonParams(builder);
                                                                    String.valueOf(classId);
                                                                    viewModel.userCacheManager.getToken();
                                                                    // enqueue sends the request asynchronously;
                                                                    // GroupUsersCallback gets the view model, this
                                                                    // activity and the parameters' string form.
                                                                    Call<ClassGroupUsers> classGroupUsers = RestClient.getApiService()
                                                                            .getClassGroupUsers(params.getMap());
                                                                    classGroupUsers.enqueue(new GroupUsersCallback(viewModel, this,
                                                                            params.toString()));
                                                                    // The observer is tied to this activity's lifecycle,
                                                                    // so replies are delivered only while the screen is
                                                                    // started, and it is removed when the screen is
                                                                    // destroyed.
                                                                    viewModel.groupUsersResult.observe(this, new ParticipantsObserver(this));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed; missingId still holds that view's id, and
        // getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Shows the given users in rvBlocked. Whether the section is shown at all is decided by
     * groupUsers.getBlockedUsers(), not by the argument.
     */
    public final void setupContactsList(ArrayList<ClassGroupUsers.GroupUser> contacts) {
        // If the blocked list is null or empty, the whole section is hidden and no adapter is
        // built, so contactsAdapter keeps its earlier value.
        if (groupUsers.getBlockedUsers() == null || groupUsers.getBlockedUsers().size() == 0) {
            binding.llBlocked.setVisibility(View.GONE);
            return;
        } else {
            binding.llBlocked.setVisibility(View.VISIBLE);
        }

        // Each call builds a new adapter, so expanding the section again rebinds it from the
        // current list.
        UserListAdapter adapter = new UserListAdapter();
        adapter.setCallback(this);
        adapter.setItems(contacts);
        adapter.setActivity(this);
        contactsAdapter = adapter;
        binding.rvBlocked.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvBlocked.setAdapter(contactsAdapter);
        // Registering the list makes a long-press on it call onCreateContextMenu with rvBlocked as
        // the view, which opens the blocked-user menu.
        registerForContextMenu(binding.rvBlocked);
    }

    @Override
    public void onBackPressed() {
        // After a rename, the new name is returned under "ClassGroupName" with RESULT_OK, and the
        // default back handling is skipped.
        if (groupNameChanged) {
            Intent intent = new Intent();
            intent.putExtra("ClassGroupName", groupName);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The id checks are separate ifs, not an else-if chain; since the ids differ, one click
        // runs only the block that matches its view.
        if (view.getId() == R.id.ll_inviteLink) {
            Intent intent = new Intent(this, InviteLinkActivity.class);
            intent.putExtra("classInviteLink", inviteLink);
            intent.putExtra("className", classDetails.getClassName());
            startActivity(intent);
        }

        // The label lets a successful setup jump past the throw at the end of the block; that
        // throw runs only if a dialog view is missing.
        exitDialog:
        {
            if (view.getId() == R.id.exitGroup) {
                final Dialog dialog = new Dialog(this);
                dialog.setCancelable(true);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_exit_group, null, false);
                // Uses the same first-missing-view pattern as onCreate, with missingId naming the
                // view that failed.
                int missingId = R.id.llButtonLayout;
                if ((LinearLayout) ViewBindings.findChildViewById(dialogView, missingId) != null) {
                    missingId = R.id.tvCancel;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(dialogView, missingId);
                    if (tvCancel != null) {
                        missingId = R.id.tvContentTitle;
                        if ((TextView) ViewBindings.findChildViewById(dialogView, missingId) != null) {
                            missingId = R.id.tvExit;
                            TextView tvExit = (TextView) ViewBindings.findChildViewById(dialogView, missingId);
                            if (tvExit != null) {
                                missingId = R.id.tvSubText;
                                if ((TextView) ViewBindings.findChildViewById(dialogView, missingId) != null) {
                                    dialog.setContentView((RelativeLayout) dialogView);
                                    // A transparent window background means only the inflated
                                    // layout's own background is visible.
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    tvCancel.setOnClickListener(new ActionClickListener(dialog, 9));
                                    // The confirm button's listener gets this activity and the
                                    // dialog, so it can close the dialog and call back into the
                                    // screen.
                                    tvExit.setOnClickListener(new MultiActionClickListener2(13, this, dialog));
                                    dialog.show();
                                    break exitDialog;
                                }
                            }
                        }
                    }
                }
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        deleteDialog:
        {
            if (view.getId() == R.id.deleteGroup) {
                final Dialog dialog = new Dialog(this);
                dialog.setCancelable(true);
                // Same pattern as the exit dialog, but with the delete layout and its tvDelete
                // button.
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete_group, null, false);
                int missingId = R.id.llButtonLayout;
                if ((LinearLayout) ViewBindings.findChildViewById(dialogView, missingId) != null) {
                    missingId = R.id.tvCancel;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(dialogView, missingId);
                    if (tvCancel != null) {
                        missingId = R.id.tvContentTitle;
                        if ((TextView) ViewBindings.findChildViewById(dialogView, missingId) != null) {
                            missingId = R.id.tvDelete;
                            TextView tvDelete = (TextView) ViewBindings.findChildViewById(dialogView, missingId);
                            if (tvDelete != null) {
                                missingId = R.id.tvSubText;
                                if ((TextView) ViewBindings.findChildViewById(dialogView, missingId) != null) {
                                    dialog.setContentView((RelativeLayout) dialogView);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    tvCancel.setOnClickListener(new DismissDialogClickListener(dialog, 1));
                                    // The delete button's listener gets this activity and the
                                    // dialog.
                                    tvDelete.setOnClickListener(new MultiActionClickListener3(8, this, dialog));
                                    dialog.show();
                                    break deleteDialog;
                                }
                            }
                        }
                    }
                }
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        // Expanding shows the list and points the arrow up; collapsing hides the list and points
        // the arrow down. Only expanding rebuilds the list.
        if (view.getId() == R.id.ll_blocked) {
            if (!blockedExpanded) {
                blockedExpanded = true;
                binding.tvBlockedList.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0);
                binding.rvBlocked.setVisibility(View.VISIBLE);
                // If the blocked list is empty, setupContactsList hides the whole section even
                // though it was just expanded.
                setupContactsList(groupUsers.getBlockedUsers());
            } else {
                blockedExpanded = false;
                binding.tvBlockedList.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_24dp, 0);
                binding.rvBlocked.setVisibility(View.GONE);
            }
        }

        // Opens the rename dialog for a click on a view whose id is ivMore.
        if (view.getId() == R.id.ivMore) {
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(true);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_edit_class_group_name, null, false);
            int missingId = R.id.btn_create;
            TextView btnCreate = (TextView) ViewBindings.findChildViewById(dialogView, missingId);
            if (btnCreate != null) {
                missingId = R.id.etClassGroupName;
                EditText etClassGroupName = (EditText) ViewBindings.findChildViewById(dialogView, missingId);
                if (etClassGroupName != null) {
                    missingId = R.id.llButtonLayout;
                    if ((LinearLayout) ViewBindings.findChildViewById(dialogView, missingId) != null) {
                        missingId = R.id.tvContentTitle;
                        if ((TextView) ViewBindings.findChildViewById(dialogView, missingId) != null) {
                            missingId = R.id.tvDecline;
                            TextView tvDecline = (TextView) ViewBindings.findChildViewById(dialogView, missingId);
                            if (tvDecline != null) {
                                RelativeLayout root = (RelativeLayout) dialogView;
                                // The dialog binding bundles the name field with its root and
                                // buttons, so the save listener gets the entered text together
                                // with the dialog.
                                DialogEditClassGroupNameBinding nameBinding = new DialogEditClassGroupNameBinding(
                                        etClassGroupName, root, btnCreate, tvDecline);
                                dialog.setContentView(root);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // The save listener gets this activity, the dialog binding and the
                                // dialog.
                                btnCreate.setOnClickListener(new SaveClassNameClickListener(this, nameBinding, dialog));
                                tvDecline.setOnClickListener(new DeclineClickListener(dialog));
                                dialog.show();
                                // Returning after show skips the throw below; the throw runs only
                                // if a lookup failed.
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = dialogView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The superclass result is ignored; the return value depends only on whether this method
        // matched the item id.
        super.onContextItemSelected(item);
        if (item.getItemId() == R.id.viewProfile) {
            // rv tells which list raised the menu, so the matching list and stored position supply
            // the user id. For example, the blocked list at position 2 reads
            // getBlockedUsers().get(2).
            if (rv.getId() == R.id.rvBlocked) {
                CourseNavigator.openUserProfile(this,
                        String.valueOf(groupUsers.getBlockedUsers().get(selectedBlockedPosition).getUserId()));
            } else {
                CourseNavigator.openUserProfile(this,
                        String.valueOf(groupUsers.getClassUsers().get(selectedPosition).getUserId()));
            }
            // Logs the same user id that was just opened, at error level.
            Log.e("GroupDetailActivity", String.valueOf(rv.getId() == R.id.rvBlocked
                    ? groupUsers.getBlockedUsers().get(selectedBlockedPosition).getUserId()
                    : groupUsers.getClassUsers().get(selectedPosition).getUserId()));
        } else if (item.getItemId() == R.id.makeAdmin) {
            ClassGroupViewModel model = viewModel;
            int classId = classDetails.getClassId();
            // The member is read from the participants list, because makeAdmin appears only in the
            // participants menu.
            long userId = groupUsers.getClassUsers().get(selectedPosition).getUserId();
            model.userCacheManager = new UserCacheManager(this);
            CommonParams.Builder builder = new CommonParams.Builder().putParam( "YOUR_API_KEY", "apiKey");
            builder.add(model.userCacheManager.getToken(), "token");
            builder.add(userId, "adminUserId");
            // The request carries apiKey, token, adminUserId and classId; build() produces the
            // CommonParams here instead of the constructor.
            CommonParams params = builder.putParam(classId, "classId").build();
            RestClient.getApiService().addAsAdmin(params.getMap())
                    .enqueue(new AddAdminCallback(model, this, params.toString()));
            // AddAdminObserver receives whatever AddAdminCallback posts to addAdminResult.
            model.addAdminResult.observe(this, new AddAdminObserver(this));
        } else if (item.getItemId() == R.id.remove) {
            // An admin member is removed with type "1,2", any other member with "2"; block uses
            // "3" and removeAdmin uses "1". These strings go to removeUsersFromGroup unchanged.
            if (groupUsers.getClassUsers().get(selectedPosition).isAdmin()) {
                removeOrBlockUser("1,2");
            } else {
                removeOrBlockUser("2");
            }
        } else if (item.getItemId() == R.id.removeAdmin) {
            // Passes type "1" for the selected participant, and RemoveAdminObserver handles the
            // reply.
            viewModel.removeUsersFromGroup(classDetails.getClassId(), this,
                    "1",
                    groupUsers.getClassUsers().get(selectedPosition).getUserId())
                    .observe(this, new RemoveAdminObserver(this));
        } else if (item.getItemId() == R.id.blockUser) {
            removeOrBlockUser("3");
        } else if (item.getItemId() == R.id.unblockUser) {
            ClassGroupViewModel model = viewModel;
            int classId = classDetails.getClassId();
            // The user comes from the blocked list, since unblockUser appears only in the
            // blocked-user menu.
            long userId = groupUsers.getBlockedUsers().get(selectedBlockedPosition).getUserId();
            model.userCacheManager = new UserCacheManager(this);
            CommonParams.Builder builder = new CommonParams.Builder().putParam( "YOUR_API_KEY", "apiKey");
            builder.add(model.userCacheManager.getToken(), "token");
            builder.add(classId, "classId");
            // The request carries apiKey, token, classId and userId for the unblock call.
            CommonParams params = builder.putParam(userId, "userId").build();
            RestClient.getApiService().unblockClassGroup(params.getMap())
                    .enqueue(new UnblockUserCallback(model, this, params.toString()));
            model.unblockResult.observe(this, new UnblockUserObserver(this));
        } else {
            // Returning false for an unknown item lets Android continue its normal handling of it.
            return false;
        }
        return true;
    }

    /** The participants list's long-pressed row, which its context menu and the member actions read. */
    @Override
    public void onItemLongPressed(int position) {
        selectedPosition = position;
    }

    /** The blocked list's long-pressed row, which its context menu and Unblock read. */
    @Override
    public void onUserLongPressed(int position) {
        selectedBlockedPosition = position;
    }

    /**
     * Sends the given type for the member at selectedPosition and updates the lists when the reply
     * arrives; type "3" moves the member into the blocked list, and any other type just removes
     * the member.
     */
    public final void removeOrBlockUser(final String type) {
        viewModel.removeUsersFromGroup(classDetails.getClassId(), this,
                type,
                groupUsers.getClassUsers().get(selectedPosition).getUserId()).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                // A status of 400 shows the server's message, and neither list is changed.
                if (response.getStatusCode() == 400) {
                    showErrorDialog(GroupDetailActivity.this, response.getMessage());
                } else if (!type.equals("3")) {
                    // Removes the member, then rebinds from that index to the end so rows below
                    // get their new positions. With 5 members and index 1, size becomes 4 and rows
                    // 1 to 3 rebind.
                    groupUsers.getClassUsers().remove(selectedPosition);
                    blockedAdapter.notifyItemRemoved(selectedPosition);
                    blockedAdapter.notifyItemRangeChanged(selectedPosition,
                            groupUsers.getClassUsers().size() - selectedPosition);

                    // When a single member remains, the delete-group option is shown.
                    if (groupUsers.getClassUsers().size() == 1) {
                        binding.deleteGroup.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A reply with no blocked list gets an empty one, so the first block has a list to join.
                    if (groupUsers.getBlockedUsers() == null) {
                        groupUsers.blockedUsers = new ArrayList<>();
                    }
                    Log.e("GroupDetailActivity", "blockPosition" + selectedPosition);
                    Log.e("GroupDetailActivity", "block block size" + groupUsers.getBlockedUsers().size());
                    Log.e("GroupDetailActivity", "block class size" + groupUsers.getClassUsers().size());
                    // This guard keeps the copy inside the list; if the position is out of range,
                    // no blocked entry is added.
                    if (selectedPosition < groupUsers.getClassUsers().size()) {
                        // Builds a separate GroupUser with the member's id, name, image and admin
                        // flag, used as the new blocked entry.
                        ClassGroupUsers.GroupUser groupUser = new ClassGroupUsers.GroupUser(
                                groupUsers.getClassUsers().get(selectedPosition).getUserId(),
                                groupUsers.getClassUsers().get(selectedPosition).getUserName(),
                                groupUsers.getClassUsers().get(selectedPosition).getUserImage(),
                                groupUsers.getClassUsers().get(selectedPosition).isAdmin());
                        UserListAdapter adapter = contactsAdapter;
                        // With an existing blocked adapter the user is appended to its items and
                        // only the last row is inserted; without one, the user is added to
                        // blockedUsers and a fresh adapter is built from it.
                        if (adapter != null) {
                            ArrayList<ClassGroupUsers.GroupUser> list = adapter.getItems();
                            list.add(groupUser);
                            adapter.notifyItemInserted(list.size() - 1);
                        } else {
                            groupUsers.getBlockedUsers().add(groupUser);
                            setupContactsList(groupUsers.getBlockedUsers());
                        }
                    }

                    // Shows the blocked section once it has at least one entry.
                    if (groupUsers.getBlockedUsers() != null && !groupUsers.getBlockedUsers().isEmpty()) {
                        binding.llBlocked.setVisibility(View.VISIBLE);
                    }
                    // The blocked member is then taken out of the participants rows at the same
                    // index.
                    ArrayList<ClassGroupUsers.GroupUser> members = blockedAdapter.items;
                    members.remove(selectedPosition);
                    blockedAdapter.notifyItemRemoved(selectedPosition);
                    blockedAdapter.notifyItemRangeChanged(selectedPosition, members.size());
                }
                // Detaches this observer from removeUsersResult after the first reply it handles.
                viewModel.removeUsersResult.removeObserver(this);
            }
        });
    }

    /**
     * Shows the message in a dialog that cannot be cancelled, so only the accept button closes it;
     * the header shows the R.string.snap text.
     */
    public static void showErrorDialog(GroupDetailActivity activity, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        ClassRankBinding dialogBinding = ClassRankBinding.bind(activity.getLayoutInflater());

        // The window background is made transparent after the content is set, the same as in the
        // other dialogs.
        dialog.setContentView((RelativeLayout) dialogBinding.rootView);
        ((TextView) dialogBinding.headerView).setText(R.string.snap);
        ((TextView) dialogBinding.titleView).setText(message);
        ((TextView) dialogBinding.acceptButton).setOnClickListener(new MessageDialogClickListener(dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Asks the server to delete the group with apiKey, token and classId; on success the screen
     * finishes with RESULT_OK.
     */
    public final void deleteGroup() {
        ClassGroupViewModel model = viewModel;
        int classId = classDetails.getClassId();
        model.userCacheManager = new UserCacheManager(this);
        CommonParams.Builder builder = new CommonParams.Builder().putParam( "YOUR_API_KEY", "apiKey");
        builder.add(model.userCacheManager.getToken(), "token");
        builder.add(classId, "classId");
        CommonParams params = new CommonParams(builder);
        // A newly added observer is at once sent the LiveData's current value, so that value is
        // stored first so a reply left over from an earlier call can be ignored.
        final ApiResponse previousDeleteResult = model.deleteGroupResult.getValue();
        RestClient.getApiService().deleteClassGroup(params.getMap())
                .enqueue(new DeleteGroupCallback(model, this, params.toString()));
        model.deleteGroupResult.observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                // Skips only that earlier value, by identity; the next value posted by
                // DeleteGroupCallback is handled.
                if (response == previousDeleteResult) {
                    return;
                }
                if (response.getStatusCode() == 400) {
                    showErrorDialog(GroupDetailActivity.this, response.getMessage());
                } else {
                    // RESULT_OK with no data tells the caller the group is gone.
                    setResult(RESULT_OK);
                    finish();
                }
                // Removing the observer after one reply stops later posts from finishing the
                // screen or showing the dialog again.
                viewModel.deleteGroupResult.removeObserver(this);
            }
        });
    }

    /**
     * Same flow as deleteGroup, but calls leaveClassGroup and adds the given classUserType to the
     * parameters.
     */
    public final void leaveGroup(String classUserType) {
        ClassGroupViewModel model = viewModel;
        int classId = classDetails.getClassId();
        model.userCacheManager = new UserCacheManager(this);
        CommonParams.Builder builder = new CommonParams.Builder().putParam( "YOUR_API_KEY", "apiKey");
        builder.add(model.userCacheManager.getToken(), "token");
        builder.add(classId, "classId");
        // The parameters are apiKey, token, classId and classUserType.
        CommonParams params = builder.putParam(classUserType, "classUserType").build();
        // Stored before enqueueing so the stale value sent on observe is ignored, as in
        // deleteGroup.
        final ApiResponse previousLeaveResult = model.leaveGroupResult.getValue();
        RestClient.getApiService().leaveClassGroup(params.getMap())
                .enqueue(new LeaveGroupCallback(model, this, params.toString()));
        model.leaveGroupResult.observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                if (response == previousLeaveResult) {
                    return;
                }
                if (response.getStatusCode() == 400) {
                    showErrorDialog(GroupDetailActivity.this, response.getMessage());
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                viewModel.leaveGroupResult.removeObserver(this);
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Builds the participants menu. Every title uses the member at selectedPosition, so
        // onItemLongPressed must have run before this.
        if (v.getId() == R.id.rvParticipants) {
            rv = binding.rvParticipants;
            getMenuInflater().inflate(R.menu.menu_class_member_options, menu);
            MenuItem view = menu.findItem(R.id.viewProfile);
            MenuItem makeAdmin = menu.findItem(R.id.makeAdmin);
            MenuItem remove = menu.findItem(R.id.remove);
            MenuItem removeAdmin = menu.findItem(R.id.removeAdmin);
            MenuItem blockUser = menu.findItem(R.id.blockUser);

            // Puts the user name between bold tags after the localized label; fromHtml then
            // renders that name in bold.
            String dialogText1 = getString(R.string.view_text) + " <font><b>" + groupUsers.getClassUsers().get(selectedPosition).getUserName() + "</b></font>";
            view.setTitle(CommonUtil.Companion.fromHtml(dialogText1));

            String dialogText2 = getString(R.string.make_text) + " <font><b>" + groupUsers.getClassUsers().get(selectedPosition).getUserName() + "</b></font> " + getString(R.string.admin);
            makeAdmin.setTitle(CommonUtil.Companion.fromHtml(dialogText2));

            String dialogText3 = getString(R.string.remove_text) + " <font><b>" + groupUsers.getClassUsers().get(selectedPosition).getUserName() + "</b></font>";
            remove.setTitle(CommonUtil.Companion.fromHtml(dialogText3));

            String dialogText4 = getString(R.string.dismiss_text) + " <font><b>" + groupUsers.getClassUsers().get(selectedPosition).getUserName() + "</b></font> " + getString(R.string.as_an_admin);
            removeAdmin.setTitle(CommonUtil.Companion.fromHtml(dialogText4));

            String dialogText5 = getString(R.string.block) + " <font><b>" + groupUsers.getClassUsers().get(selectedPosition).getUserName() + "</b></font>";
            blockUser.setTitle(CommonUtil.Companion.fromHtml(dialogText5));

            // An admin viewer sees makeAdmin, remove and blockUser. If the pressed member is
            // already an admin, removeAdmin replaces makeAdmin. A non-admin viewer has all four
            // hidden.
            if (classDetails.isAdmin()) {
                makeAdmin.setVisible(true);
                remove.setVisible(true);
                blockUser.setVisible(true);
                if (groupUsers.getClassUsers().get(selectedPosition).isAdmin()) {
                    removeAdmin.setVisible(true);
                    makeAdmin.setVisible(false);
                }
            } else {
                makeAdmin.setVisible(false);
                remove.setVisible(false);
                removeAdmin.setVisible(false);
                blockUser.setVisible(false);
            }
        } else if (v.getId() == R.id.rvBlocked) {
            // Builds the blocked-user menu from the entry at selectedBlockedPosition, with View
            // and Unblock titles.
            rv = (RecyclerView) binding.rvBlocked;
            getMenuInflater().inflate(R.menu.menu_class_blocked_user_options, menu);
            MenuItem view = menu.findItem(R.id.viewProfile);
            MenuItem unblockUser = menu.findItem(R.id.unblockUser);

            String dialogText1 = getString(R.string.view) + " <font><b>" + groupUsers.getBlockedUsers().get(selectedBlockedPosition).getUserName() + "</b></font>";

            view.setTitle(CommonUtil.Companion.fromHtml(dialogText1));

            String dialogText2 = getString(R.string.unblock) + " <font><b>" + groupUsers.getBlockedUsers().get(selectedBlockedPosition).getUserName() + "</b></font>";

            unblockUser.setTitle(CommonUtil.Companion.fromHtml(dialogText2));
        }

        // Reapplies each title as a span set in the asset font lato_black across the whole text. A
        // 12-character title gets a span from 0 to 12, and INCLUSIVE_INCLUSIVE also covers text
        // added at either end.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            Typeface newFont = Typeface.createFromAsset(this.getAssets(), "fonts/lato_black.ttf");
            SpannableString mNewTitle = new SpannableString(menuItem.getTitle());
            mNewTitle.setSpan(new CustomTypeFace(newFont), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            menuItem.setTitle(mNewTitle);
        }
    }
}
