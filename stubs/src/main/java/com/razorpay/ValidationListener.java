// Stand-in for Razorpay Custom UI's ValidationListener (com.razorpay:customui / standard-core are not
// served; com.razorpay:checkout 1.6.33, which is, lacks it).
package com.razorpay;

import java.util.Map;

public interface ValidationListener {
    void onValidationSuccess();

    void onValidationError(Map<String, String> errors);
}
