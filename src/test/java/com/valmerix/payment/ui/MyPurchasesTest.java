package com.valmerix.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.valmerix.R;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;
import com.valmerix.ui.activities.MyPurchasesActivityK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** Her 3 exams: 2 listed, "View more" lists the third; the buy-together bundles show in their own list. */
    @Test
    public void twoOfHerExamsShowViewMoreTheRestAndTheBuyTogetherBundlesShow() throws Exception {
        HomeActivity home = UserRun.home();
        UserRun.waitFor(() -> !androidx.preference.PreferenceManager.getDefaultSharedPreferences(home).getString("converted_earn_emoney", "").isEmpty());
        UserRun.tap(home, R.id.profileHeader);
        UserRun.screen(home, "side-bar-exams");
        UserRun.tap(home, "My purchases");
        Robolectric.setupContentProvider(PicassoProvider.class); // on a device Picasso's init provider does this when the process starts (the bundles' images)
        MyPurchasesActivityK purchases = (MyPurchasesActivityK) UserRun.next(home);
        View exams = purchases.findViewById(R.id.rvMyExam);
        View bundles = purchases.findViewById(R.id.rvBuyTogether);
        UserRun.waitFor(() -> UserRun.texts(exams).contains("CBSE Class 12") && UserRun.texts(bundles).contains("UPSC Prelims Pack"));
        String shown = UserRun.screen(purchases, "my-purchases-exams");
        assertEquals("2 of her exams: " + shown, "CBSE Class 10\nCBSE Class 12\n", UserRun.texts(exams));
        UserRun.tap(purchases, "View more");
        assertEquals("and the rest", "CBSE Class 10\nCBSE Class 12\nUPSC Prelims\n", UserRun.texts(exams));
        assertTrue("the buy-together bundles: " + shown, UserRun.texts(bundles).startsWith("CBSE Class 12 Complete Pack\n")
                && UserRun.texts(bundles).contains("UPSC Prelims Pack\n"));
    }
}
