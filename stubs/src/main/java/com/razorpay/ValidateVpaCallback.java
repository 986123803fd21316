// Stand-in for Razorpay Custom UI's ValidateVpaCallback (customui not served; checkout 1.6.33 lacks it).
package com.razorpay;

import org.json.JSONObject;

public interface ValidateVpaCallback {
    void onResponse(JSONObject response);

    void onFailure();
}
