package com.valmerix.payment.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;
import com.valmerix.ui.activities.MyPurchasesActivityK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My purchases from Home's menu: a learner who has bought nothing is told so, and offered money in their currency. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPurchasesTest {

    @Test
    public void noPurchasesAreShownAsNoneWithTheEarnOfferInTheLearnersCurrency() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.waitFor(() -> !androidx.preference.PreferenceManager.getDefaultSharedPreferences(home).getString("converted_earn_emoney", "").isEmpty()); // the offer reads the amount Home's load keeps
        UserRun.tap(home, R.id.profileHeader); // the side bar
        UserRun.screen(home, "side-bar");
        UserRun.tap(home, "My purchases");
        MyPurchasesActivityK purchases = (MyPurchasesActivityK) UserRun.next(home);
        UserRun.waitFor(() -> purchases.findViewById(R.id.cvNoPurchase).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, purchases.findViewById(R.id.cvNoPurchase).getVisibility());
        TextView earn = purchases.findViewById(R.id.tvEmoney);
        assertEquals("Earn \u20b950", earn.getText().toString().replace("  ", " "));
    }
}
