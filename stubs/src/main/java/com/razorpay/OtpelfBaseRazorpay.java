// Stand-in for Razorpay Custom UI's OtpelfBaseRazorpay (customui not served; checkout 1.6.33 lacks it).
// No checkout page is ever opened here, so there is no result or permission request to finish.
package com.razorpay;

import android.content.Intent;

public class OtpelfBaseRazorpay {

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
