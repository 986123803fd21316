/*
 * Handles the server reply to a phone-number update for PhoneVerifyActivity. On status 200 it does
 * four things: starts a currency lookup whose result PhoneVerifyEmoneyListener stores, logs an
 * analytics event, writes the new number into the cached user, and finishes the activity with the
 * number as result data. Any other status shows a retry/cancel dialog wired to
 * PhoneUpdateRetryListener. The country code and number are kept from construction so success can
 * still use them after the call returns.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valmerix.R;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

public final class PhoneUpdateResolver extends ResponseResolver<ApiResponse> {
  public final PhoneVerifyActivity phoneVerifyActivity;
  public final String countryCode;
  public final String phoneNumber;

  public PhoneUpdateResolver(PhoneVerifyActivity phoneVerifyActivity2, Activity activity, String str, String str2, String str3) {
    super(activity, true, true, "UpdateUserPhone", str);
    this.phoneVerifyActivity = phoneVerifyActivity2;
    this.countryCode = str2;
    this.phoneNumber = str3;
  }

  @Override
  public final void onError(APIError aPIError) {
  }

  @Override
  public void success(ApiResponse response) {
    PhoneVerifyActivity phoneVerifyActivity2 = this.phoneVerifyActivity;
    // The retry counter is cleared on every reply, whether or not the status is 200.
    phoneVerifyActivity2.retryCount = 0;
    if (response.getStatusCode() == 200) {
      CommonParams.Builder builder = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey");
      CommonParams params = builder.add(phoneVerifyActivity2.userCacheManager.getToken(), "token").build();
      // The lookup subscribes on the io scheduler and delivers on the main thread. Nothing waits
      // for it, so the activity may already be finished when the result arrives.
      RestClient.getApiService().getUserCurrencyTypeAndSymbol(params.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PhoneVerifyEmoneyListener(phoneVerifyActivity2));
      phoneVerifyActivity2.firebaseAnalytics.logEvent("Phone_Number_screen_verified", null);

      // With no cached user the save is skipped, but the number is still returned as the result.
      if (phoneVerifyActivity2.user != null) {
        phoneVerifyActivity2.user.setCountryCode(this.countryCode);
        phoneVerifyActivity2.user.setPhoneNumber(this.phoneNumber);
        phoneVerifyActivity2.user.setPhoneVerified(true);
        phoneVerifyActivity2.userCacheManager.saveUser(phoneVerifyActivity2.user);
      }

      Intent intent = new Intent();
      // The result data joins code and number with a hyphen; for example, "91" and "9876543210"
      // give "91-9876543210".
      intent.setData(Uri.parse(this.countryCode + "-" + this.phoneNumber));
      phoneVerifyActivity2.setResult(Activity.RESULT_OK, intent);
      phoneVerifyActivity2.finish();
    } else {
      DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(phoneVerifyActivity2);
      // The retry listener receives this resolver, which gives it access to the stored country
      // code and number.
      doubleButtonDialog.showDoubleDialog(phoneVerifyActivity2.getString(R.string.error), response.getMessage(), phoneVerifyActivity2.getString(R.string.retry), phoneVerifyActivity2.getString(R.string.cancel), false, new PhoneUpdateRetryListener(this));
    }
  }
}
