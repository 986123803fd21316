/*
 * Opens Home's side bar and its refer-and-earn sheet, then checks three things: the learner's
 * referral code as the backend returns it, copying that code to the clipboard, and the reward
 * text. It then enters the same code as an invite and expects it to be refused. Each step waits
 * for asynchronous work through UserRun before reading the screen.
 */
package com.valmerix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.valmerix.R;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Refer and earn from Home's side bar: the learner's own code from the backend, copied, and the reward in their currency. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReferEarnTest {

    @Test
    public void theSheetShowsTheLearnersCodeAndCopiesIt() throws Exception {
        HomeActivity home = UserRun.home();
        // the sheet reads the earn amount Home's load keeps
        UserRun.waitFor(() -> !androidx.preference.PreferenceManager.getDefaultSharedPreferences(home).getString("converted_earn_emoney", "").isEmpty());
        // The drawer opens without animation and running the looper lays it out, so a nonzero
        // height means the share-and-earn item is showing.
        home.binding.getRoot().openDrawer(GravityCompat.START, false);
        UserRun.idle();
        assertTrue("the side bar's share & earn shows", home.binding.subtitleText.adText.getHeight() > 0);
        UserRun.tap(home, home.getString(R.string.share_app_and_earn));
        // The sheet is added as a fragment tagged ReferEarn. Its code view fills in only after the
        // backend answers, so the code itself is awaited.
        UserRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("ReferEarn") != null);
        ReferEarnBottomSheet sheet = (ReferEarnBottomSheet) home.getSupportFragmentManager().findFragmentByTag("ReferEarn");
        UserRun.waitFor(() -> "ASHA1001".contentEquals(((TextView) sheet.getDialog().findViewById(R.id.tvShareCodeValue)).getText()));
        String shown = UserRun.texts(sheet.getDialog().getWindow().getDecorView());
        System.out.println("SCREEN refer-sheet:\n" + shown);
        assertTrue(shown, shown.contains("Share") && shown.contains("WhatsApp"));
        TextView code = sheet.getDialog().findViewById(R.id.tvShareCodeValue);
        assertEquals("ASHA1001", code.getText().toString());
        TextView reward = sheet.binding.strikePriceText;
        assertTrue(reward.getText().toString(), reward.getText().toString().contains("Earn \u20b950 for every friend"));

        // The copy is checked through the clipboard service's primary clip rather than through any
        // text on screen.
        sheet.getDialog().findViewById(R.id.tvCopyCode).performClick();
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        assertEquals("ASHA1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the learner's own code is no friend's invite: the side bar's referral code row refuses it
        sheet.dismiss();
        // The sheet is dismissed first, and the side bar is opened again from the profile header
        // to reach the referral code row.
        UserRun.tap(home, R.id.profileHeader); // the header's Menu opens the side bar
        UserRun.screen(home, "side-bar");
        UserRun.tap(home, home.getString(R.string.have_referral_code));
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.etApplyInviteCode)).setText("ASHA1001");
        UserRun.withText(invite.getWindow().getDecorView(), home.getString(R.string.submit)).performClick();
        // Submitting replaces the invite dialog with a new one; waiting until the latest dialog is
        // a different one ensures the refusal's text is read, not the form's.
        UserRun.waitFor(() -> ShadowDialog.getLatestDialog() != invite);
        String refused = UserRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(refused, refused.contains("Invalid coupon code"));
    }
}
