package com.valmerix.fragment;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.backend.BackendStandIn;
import com.valmerix.payment.ui.PlansPurchaseTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Refer and earn: the sheet shows the learner's own referral code from the backend, and copies it. */
@RunWith(RobolectricTestRunner.class)
public class ReferEarnTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("valmerix.api.baseUrl", BackendStandIn.start(BackendStandIn.defaultSeed()).baseUrl());
    }

    @Test
    public void theSheetShowsTheLearnersCodeAndCopiesIt() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlansPurchaseTest.signIn(host);
        ReferEarnBottomSheet sheet = new ReferEarnBottomSheet();
        sheet.show(host.getSupportFragmentManager(), "refer");
        PlansPurchaseTest.settle();
        TextView code = sheet.getDialog().findViewById(R.id.tvShareCodeValue);
        assertEquals("ASHA1001", code.getText().toString());

        sheet.getDialog().findViewById(R.id.tvCopyCode).performClick();
        ClipboardManager clipboard = host.getSystemService(ClipboardManager.class);
        assertEquals("ASHA1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
