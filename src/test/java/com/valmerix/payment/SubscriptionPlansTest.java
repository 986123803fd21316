package com.valmerix.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.valmerix.backend.BackendStandIn;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

/** Plans and payments: the plans screen's model loads a bundle's plans from the backend. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPlansTest {

    private static final int PLANS = 2; // the seed of getSubscriptionPlans

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    private static <T> T await(MutableLiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 100 && data.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void aBundlesPlansAreListed() throws Exception {
        SubscriptionViewModel model = new SubscriptionViewModel(new MainRepository(RestClient.getApiService()));
        HashMap<String, String> params = new CommonParams.Builder().add("token-1", "token").add("7001", "bundleId").build().getMap();

        model.fetchSubscriptionPlans(params);
        List<ViewMorePlansModel.Plan> plans = await(model.getPlans());
        assertEquals(PLANS, plans.size());
        assertEquals("3 months", model.getPlanList().get(0).planName);
    }
}
