/*
 * Runs a call-back request screen: it loads schedule-call data when a token is cached, shows the
 * user's name and phone number from the cached profile, and lets the user pick a purpose and write
 * a message before submitting. A phone number can come from Truecaller's OAuth flow, from
 * PhoneVerifyActivity, or from a local "user_data_updated" broadcast. Each of these writes into
 * the shared phoneNumber field or the phone label. onResume rebuilds phoneNumber and userName from
 * the profile every time the screen returns. The submit button checks the phone, then the purpose,
 * then the message length, and canSubmit stops repeat requests.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.ActivityCallBackBinding;
import com.valmerix.datamodels.ScheduleCallResponse2;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneNumberPopup;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.truecaller.android.sdk.oAuth.TcSdk;

import retrofit2.Call;

public class ScheduleCallBackActivity extends AppCompatActivity {
    public String userName = "";
    public String phoneNumber = "";
    public String[] options;

    public TcSdk truecallerSdk;
    public UserProfile userData;
    public SharedPreferences preferences;
    public ActivityResultLauncher<Intent> contactPickerLauncher;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Cleared just before the submit request is queued, so further taps send nothing until
     * something sets it back to true.
     */
    public boolean canSubmit = true;
    public AlertDialog dialog;

    /**
     * A purposeIndex equal to this value counts as "no purpose chosen", and the submit handler
     * refuses it.
     */
    public static final int DEFAULT_PURPOSE_ID = 0;
    public final PhoneNumberReceiver phoneReceiver = new PhoneNumberReceiver();
    public ArrayAdapter<String> purposeAdapter;
    /**
     * Starts equal to DEFAULT_PURPOSE_ID, so submission is refused until the index is changed.
     */
    public int purposeIndex = 0;
    /**
     * Starts false, so the first toggleExpanded call opens the purpose list.
     */
    public boolean isExpanded;
    public ActivityCallBackBinding binding;
    public UserCacheManager userCacheManager;

    /**
     * Truecaller is used only when its OAuth flow is usable and the preference
     * "number_already_verified" is false; otherwise PhoneVerifyActivity is launched through
     * contactPickerLauncher.
     */
    public final void startPhoneVerification()
    {
        // First check if Truecaller is available
        try {
            if (truecallerSdk.isOAuthFlowUsable()
                    && !preferences.getBoolean("number_already_verified", false)) {
                // Use Truecaller for verification
                firebaseAnalytics.logEvent("Phone_truecaller_view",null);
                // Results that reach onActivityResult with request code 100 are handed back to
                // this SDK.
                truecallerSdk.getAuthorizationCode(this);
            } else {
                // Fallback to manual phone number entry
                Intent intent = new Intent(this, PhoneVerifyActivity.class);
                // The result arrives in the callback registered in onCreate, which puts the
                // returned data URI in the phone label and leaves phoneNumber unchanged.
                contactPickerLauncher.launch(intent);
            }
        } catch (Exception e) {
            // Retry once; a second failure is logged and the user is told
            try {
                if (truecallerSdk.isOAuthFlowUsable()
                        && !preferences.getBoolean("number_already_verified", false)) {
                    // Use Truecaller for verification
                    firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                    truecallerSdk.getAuthorizationCode(this);
                } else {
                    // Fallback to manual phone number entry
                    Intent intent = new Intent(this, PhoneVerifyActivity.class);
                    contactPickerLauncher.launch(intent);
                }
            }
            catch (Exception e2) {
            e2.printStackTrace();
            Toast.makeText(this, "Phone verification could not be started", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Uses isExpanded to flip the purpose card between visible and gone, swapping the arrow icon
     * to match. The purpose label gets the blue-bordered background on every call, whether the
     * list opens or closes.
     */
    public final void toggleExpanded()
    {
        binding.tvPurpose.setBackground(getResources().getDrawable(R.drawable.blue_border_whitecard, null));
          if (!this.isExpanded) {
                binding.cvPurpose.setVisibility(View.VISIBLE);
                binding.dropDown.setImageResource(R.drawable.ic_keyboard_arrow_up_16dp);
                this.isExpanded = true;
            } else {
                binding.cvPurpose.setVisibility(View.GONE);
                binding.dropDown.setImageResource(R.drawable.ic_arrow_down);
                this.isExpanded = false;
            }
    }
    public final void dialPhoneNumber() {
        try {
            // ACTION_DIAL only fills in the number in a dialer app; the user still places the call
            // there.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel","+91 5550100100",null));
            startActivity(intent);
            // The activity closes once the dialer has been started; if startActivity throws, a
            // message is shown and the screen stays open.
            finish();
        } catch (Exception e) {
            Toast.makeText(this, "No app found to place the call", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCallBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CommonUtil.Companion.applyActivitySettings(this);
        userCacheManager = new UserCacheManager(this);
        userData = userCacheManager.getUserProfile();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        if (userData !=null && !userData.isPhoneVerified()) {
            PhoneNumberPopup.showMessage(this,
                "Please enter phone number to proceed to next step");
        }

        // The data request runs only when a token is cached. Without one, the placeholder and
        // spinner never appear and the form stays visible.
        if (!TextUtils.isEmpty(userCacheManager.getToken()))
        {
            binding.rlPlaceholder.setVisibility(View.VISIBLE);
            binding.tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(this));

            binding.progressWheel.setVisibility(View.VISIBLE);
            binding.progressWheel.spin();
            // The form stays hidden while the placeholder and spinner show; the callback below
            // receives this activity, the params string and the params object.
            binding.rlParent.setVisibility(View.GONE);

            CommonParams.Builder builder = new CommonParams.Builder();
            // The builder takes the value first and the key second, so "apiKey" is the key here.
            builder.add("YOUR_API_KEY", "apiKey");
            builder.add(userCacheManager.getToken(), "token");
            CommonParams commonParams = new CommonParams(builder);
            Call<ScheduleCallResponse2> call = RestClient.getApiService().getScheduleCallData(commonParams.getMap());
            String params = commonParams.toString();
            call.enqueue(new ScheduleCallRetrofitCallback(this,this,params,commonParams));
        }

        // Assigned before any click can reach startPhoneVerification, which logs through this
        // instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("ScheduleCall_view", null);

        binding.ivBackButton.setVisibility(View.VISIBLE);
        binding.ivBackButton.setOnClickListener(v -> finish());

        // Set click listeners
        binding.tvPhoneNumber.setOnClickListener(v ->  startPhoneVerification());

        binding.tvChange.setOnClickListener(v -> startPhoneVerification());

        binding.rlPurpose.setOnClickListener(v -> toggleExpanded());

        binding.dropDown.setOnClickListener(v -> {
            toggleExpanded();
        });

        binding.btnCallBack.setOnClickListener(v -> {
            String userMessage = binding.etMessage.getText().toString().trim();
            // Checks the phoneNumber field, set by onResume or the broadcast receiver, not the
            // text in tvPhoneNumber, so a URI shown by the picker callback does not count.
            if (TextUtils.isEmpty(phoneNumber)) {
                new MessageDialog(ScheduleCallBackActivity.this).showDialog(
                        null,
                        getString(R.string.error_phone_number_field_empty),
                        getString(R.string.okay),
                        true,
                        new com.valmerix.messagedialogcallbacks.DialogCallbacks.OnCustomClick1() {
                            @Override
                            public void onClickYes(boolean clicked) {
                            }
                        });
            } else if (purposeIndex == DEFAULT_PURPOSE_ID) {
                new MessageDialog(ScheduleCallBackActivity.this).showDialog(
                        null,
                        getString(R.string.error_purpose_enter),
                        getString(R.string.okay),
                        true,
                        new com.valmerix.messagedialogcallbacks.DialogCallbacks.OnCustomClick1() {
                            @Override
                            public void onClickYes(boolean clicked) {
                            }
                        });
            }
            else if (TextUtils.isEmpty(userMessage) || userMessage.length() < 15) {
                new MessageDialog(ScheduleCallBackActivity.this).showDialog(
                        null,
                        getString(R.string.your_message_atleast_15_char),
                        getString(R.string.okay),
                        true,
                        new com.valmerix.messagedialogcallbacks.DialogCallbacks.OnCustomClick1() {
                            @Override
                            public void onClickYes(boolean
                                                               clicked) {
                            }
                        });
            }
            else {
                // The flag is cleared before the request is built, so a fast second tap sees false
                // and sends nothing.
                if (canSubmit) {
                    canSubmit = false;
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.add("YOUR_API_KEY", "apiKey");
                    builder.add(userCacheManager.getToken(), "token");
                    builder.add(userName,"name");
                    builder.add(phoneNumber,"phone");
                    // Slot 0 and an empty calldate are sent on every request. Only the purpose
                    // index, name, phone and details vary.
                    builder.add(purposeIndex,"purpose");
                    builder.add(0,"slot");
                    builder.add("","calldate");
                    // The message is sent as typed, including any surrounding spaces that the
                    // length check trimmed off.
                    builder.add(binding.etMessage.getText().toString(),"details");

                    CommonParams commonParams = new CommonParams(builder);
                    String params = commonParams.toString();
                    RestClient.getApiService().scheduleCallApi(commonParams.getMap())
                            .enqueue(new ScheduleCallResolver(this, this, params));
                }
            }
        });

        // Replaces the listener set earlier on tvPhoneNumber with one that does the same thing.
        binding.tvPhoneNumber.setOnClickListener(v -> startPhoneVerification());

        // The tag holds the down-arrow drawable id, matching the collapsed start state.
        // toggleExpanded swaps the image but does not change the tag.
        binding.dropDown.setTag(R.drawable.ic_arrow_down);

        // Initialize activity result launcher
        contactPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null && data.getData() != null) {
                                Uri contactUri = data.getData();
                                // Only the label changes, so submission keeps using whatever
                                // phoneNumber already held.
                                binding.tvPhoneNumber.setText(contactUri.toString());
                            }
                        }
                    }
                });

        binding.rlPurpose.setOnFocusChangeListener(new PurposeFocusListener());
        // Paired with the unregister call in onDestroy, so the receiver lives for the activity's
        // whole lifetime.
        LocalBroadcastManager.getInstance(this).registerReceiver(phoneReceiver, new IntentFilter("user_data_updated"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(phoneReceiver);
    }


    /**
     * Updates the form only when the broadcast carries a "phone_number" extra. The label shows the
     * value with a leading "+", while phoneNumber stores it without one; for example, "44-12345"
     * is displayed as "+44-12345".
     */
    private class PhoneNumberReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("phone_number")) {
                phoneNumber = intent.getStringExtra("phone_number");
                binding.tvPhoneNumber.setText("+" + phoneNumber);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is forwarded to the Truecaller SDK. Other results go no further
        // than the superclass.
        if (requestCode == 100) {
            truecallerSdk.onActivityResultObtained(this, requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dials only when the first grant result is granted. An empty result array, as when the
        // request is interrupted, skips the dial.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission was granted, now you can make the call
            dialPhoneNumber();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloaded on every resume, so changes saved to the cache while another screen was in
        // front show up here.
        userData = userCacheManager.getUserProfile();
        if (userData !=null)
        {
            // In the unverified branch phoneNumber is left as it was, so a value set earlier by
            // the broadcast receiver survives.
            if (!userData.isPhoneVerified()) {
                binding.tvPhoneNumber.setText(R.string.enter_phone_number);
                binding.tvPhoneNumber.setTextColor(getResources().getColor(R.color.gray_new));
                binding.tvChange.setText(R.string.verify);
            } else {
                // Rebuilt from empty so repeated resumes do not keep appending. Country code "44"
                // and number "12345" give "44-12345"; with an empty number the field becomes "44-"
                // and the label keeps its old text.
                phoneNumber = "";
                binding.tvChange.setText(R.string.change);
                if(!TextUtils.isEmpty(userData.getCountryCode()))
                {
                    phoneNumber += userData.getCountryCode() + "-";
                }
                if(!TextUtils.isEmpty(userData.getPhoneNumber()))
                {
                    phoneNumber += userData.getPhoneNumber();
                    binding.tvPhoneNumber.setText(phoneNumber);
                }
            }
            // userName is overwritten only by a non-empty name, so an earlier value stays when the
            // profile name is blank.
            if(!TextUtils.isEmpty(userData.getName()))
            {
                userName = userData.getName();
                binding.tvName.setText(userData.getName());
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Fetched on every start, before any click can reach startPhoneVerification, which calls
        // this instance without a null check.
        truecallerSdk = TruecallerOAuthHelper.getSdk(this);
    }

}
