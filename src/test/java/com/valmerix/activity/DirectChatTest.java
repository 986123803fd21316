package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.start.UserRun;
import com.valmerix.util.UserCacheManager;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Direct chat: messages with one person (each partner's own), and the contacts list of the messages screen. */
@RunWith(RobolectricTestRunner.class)
public class DirectChatTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        UserRun.backend(); // the JVM's one stand-in, whose store a test may give its own values
    }

    @Before
    public void signIn() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        UserProfile user = RestClient.getApiService()
                .signIn(new CommonParams.Builder().add("asha@example.com", "userName").add("secret12", "Password").build().getMap())
                .blockingFirst();
        UserCacheManager.Companion.getInstance(RuntimeEnvironment.getApplication()).saveUserData(user);
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveUserData(user);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTypedMessageIsSentToTheChatPartner() throws Exception {
        // what the messages screen (and a chat push) hands the chat screen
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactChatActivity.class)
                .putExtra("chat_user_id", "1002").putExtra("chat_user_name", "Ravi Kumar")
                .putExtra("chat_user_image", "https://img.example/users/1002.png").putExtra("chat_block_setting", "0");
        ContactChatActivity chat = Robolectric.buildActivity(ContactChatActivity.class, open).setup().get();
        waitFor(() -> !chat.messages.isEmpty());
        assertEquals("the newest message first", "Hi Asha, did you finish the algebra test?", chat.messages.get(0).message);
        assertNull("the list's end shown, the next page is loading (its null row)", chat.messages.get(chat.messages.size() - 1));

        for (String text : new String[] {"Yes, scored 18 of 20", "And 9 of 10 in geometry"}) {
            int before = chat.messages.size();
            ((EditText) chat.findViewById(R.id.etSendMessage)).setText(text);
            chat.findViewById(R.id.btnSendMessage).performClick();
            waitFor(() -> chat.messages.size() > before);
        }
        // the next page (past the two stored messages, none) comes in a second later, after the messages sent meanwhile
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> chat.messages.get(chat.messages.size() - 1) != null);

        // the send row reads its label, a message is drawn on its card, and the loading text has gone
        assertEquals("Send", chat.sendMessageButton.getContentDescription());
        assertNotNull(chat.chatRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvChat).findViewById(R.id.tvMessage));
        assertFalse(chat.placeholderText.isShown());
        List<String> shown = chat.messages.stream().filter(Objects::nonNull).map(m -> m.message).collect(Collectors.toList());
        assertEquals("newest first: both sent messages, then the two stored ones, each once", Arrays.asList("And 9 of 10 in geometry",
                "Yes, scored 18 of 20", "Hi Asha, did you finish the algebra test?", "Ravi, are you taking the algebra test today?"), shown);

        // another partner's chat holds only the two's messages; Ravi's, opened again, holds the sent ones
        assertEquals(Arrays.asList("Asha, can you share your geometry notes?"), shownChat("1003", "Meera Iyer"));
        assertEquals(shown, shownChat("1002", "Ravi Kumar"));
    }

    /** The messages the chat with this partner shows (newest first), as the messages screen opens it. */
    static List<String> shownChat(String partner, String name) throws Exception {
        ContactChatActivity chat = Robolectric.buildActivity(ContactChatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContactChatActivity.class).putExtra("chat_user_id", partner).putExtra("chat_user_name", name).putExtra("chat_block_setting", "0")).setup().get();
        waitFor(() -> !chat.messages.isEmpty());
        return chat.messages.stream().filter(Objects::nonNull).map(m -> m.message).collect(Collectors.toList());
    }

    @Test
    public void aFreeLearnerPastTodaysMessageLimitSendsNothing() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("message_sent_pref", Context.MODE_PRIVATE).edit().putInt("messages_sent", 50)
                .putString("messages_sent_date", new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(new java.util.Date())).commit();
        ContactChatActivity chat = Robolectric.buildActivity(ContactChatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContactChatActivity.class).putExtra("chat_user_id", "1002").putExtra("chat_user_name", "Ravi Kumar")).setup().get();
        waitFor(() -> !chat.messages.isEmpty());
        ((EditText) chat.findViewById(R.id.etSendMessage)).setText("One more question");
        chat.findViewById(R.id.btnSendMessage).performClick();
        waitFor(() -> false);

        for (com.valmerix.datamodels.ChatMessage m : chat.messages) {
            assertNotEquals("nothing is added to the chat", "One more question", m == null ? null : m.message);
        }
        assertEquals("the message stays typed", "One more question", chat.messageInput.getText().toString());
        android.app.Dialog limit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the limit is explained", limit);
        assertEquals("Message Limit reached for today", ((android.widget.TextView) limit.findViewById(R.id.tvDialogTitle)).getText().toString());
        assertFalse("the backend holds no such message", shownChat("1002", "Ravi Kumar").contains("One more question"));
    }

    /**
     * A free learner's 20th chat request of the day registers; past it, with someone she has not chatted with, the limit popup's Okay opens the
     * old subscription screen, whose Pay sends the card order; the card paid ends unpaid.
     */
    @Test
    public void pastTodaysChatRequestsPayOnTheOldPlansScreenSendsTheOrderAndEndsUnpaid() throws Exception {
        SubscriptionPaymentActivity_Depricated plans = oldPlansPastTodaysChatRequests("1004", "1005");
        assertNull("no course screen opens over the plans (courseId \"0\")", shadowOf(plans).getNextStartedActivity());
        UserRun.screen(plans, "old-plans");

        int before = UserRun.received().size();
        UserRun.tap(plans, "Pay");
        waitFor(() -> plans.binding.cardPayment.btnPay.hasOnClickListeners());
        List<String> sent = UserRun.received();
        List<String> orders = sent.subList(before, sent.size()).stream().filter(r -> r.contains("PurchasedType=")).collect(java.util.stream.Collectors.toList()); // the order's form, as the stand-in received it
        assertEquals("the order the server made for the payment", "order_7001", plans.paymentOrderId);
        assertEquals("the details' plan (8001) on the card form", "Membership Class 10 Pass", plans.binding.cardPayment.tvMembership.getText().toString());
        assertEquals("the price with the details' symbol", "\u20b9999", plans.binding.cardPayment.tvAmount.getText().toString());
        assertTrue("its type and bundle ordered: " + orders, orders.size() == 1 && orders.get(0).contains("PurchasedType=3") && orders.get(0).contains("bundleId=7001"));
        plans.binding.cardPayment.etName.setText("Asha Verma");
        plans.binding.cardPayment.etCoupon.setText("4111 1111 1111 1111");
        plans.binding.cardPayment.etExpiry.setText("12/29");
        plans.binding.cardPayment.etCvv.setText("123");
        plans.binding.cardPayment.btnPay.performClick();
        waitFor(() -> plans.binding.layoutFailed.isShown());
        UserRun.screen(plans, "old-plans-unpaid");
        assertEquals("unpaid", "Transaction Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(plans.paymentSuccess || new UserCacheManager(plans).getUserData().subscribed);
    }

    /** A learner with wallet money: the old plans screen's card takes it off the plan's price and shows her saving. */
    @Test
    public void withHerMoneyTheOldPlansCardShowsHerSaving() throws Exception {
        com.google.gson.JsonObject details = UserRun.store().get("SubscriptionDetails").getAsJsonObject();
        com.google.gson.JsonObject kept = details.deepCopy();
        details.addProperty("emoney", "365"); // the server's details carry her money
        try {
            SubscriptionPaymentActivity_Depricated plans = oldPlansPastTodaysChatRequests("1005");
            UserRun.tap(plans, "Pay");
            waitFor(() -> plans.binding.cardPayment.btnPay.hasOnClickListeners());
            UserRun.screen(plans, "old-plans-money");
            assertEquals("the plan (999) less her money", "\u20b9634", plans.binding.cardPayment.tvAmount.getText().toString());
            assertTrue("her saving shows", plans.binding.cardPayment.tvDiscount.isShown() && plans.binding.cardPayment.tvDiscountLabel.isShown());
            assertTrue(plans.binding.cardPayment.tvDiscount.getText().toString(), plans.binding.cardPayment.tvDiscount.getText().toString().startsWith("\u20b9365"));
        } finally {
            UserRun.store().put("SubscriptionDetails", kept); // the stand-in as found
        }
    }

    /** The old plans screen, as the limit popup's Okay opens it: her requests to these learners reach today's 20, and the last is past it. */
    static SubscriptionPaymentActivity_Depricated oldPlansPastTodaysChatRequests(String... partners) throws Exception {
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.valmerix.FacebookInitProvider"); // as on a device
        android.content.SharedPreferences sent = RuntimeEnvironment.getApplication().getSharedPreferences("message_sent_pref", Context.MODE_PRIVATE);
        sent.edit().putInt("chat_requests_sent", 21 - partners.length)
                .putString("messages_sent_date", new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(new java.util.Date())).commit();
        ContactChatActivity chat = null;
        for (String partner : partners) { // a request before the last registers (her 20th); the last one is past today's limit
            ContactChatActivity open = chat = Robolectric.buildActivity(ContactChatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ContactChatActivity.class).putExtra("chat_user_id", partner).putExtra("chat_user_name", "Priya Nair").putExtra("chat_block_setting", "0")).setup().get();
            waitFor(() -> open.sendRequestButton.isShown());
            assertTrue("no chat with them yet: the request button shows", open.sendRequestButton.isShown());
            open.sendRequestButton.performClick();
            waitFor(() -> false);
            assertEquals("the requests sent today", 20, sent.getInt("chat_requests_sent", 0));
        }
        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals("Chat Request limit reached for today", ((TextView) limit.findViewById(R.id.tvDialogTitle)).getText().toString());
        UserRun.tap(limit.getWindow().getDecorView(), "Okay");
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(SubscriptionPaymentActivity_Depricated.class.getName(), next.getComponent().getClassName());
        SubscriptionPaymentActivity_Depricated plans = Robolectric.buildActivity(SubscriptionPaymentActivity_Depricated.class, next).setup().get();
        waitFor(() -> plans.subscriptionData != null);
        return plans;
    }

    /** A tapped bundle on the old plans screen: its details fill the bundle block, and its dialog's Okay goes on to the payment options. */
    @Test
    public void aTappedBundleOnTheOldPlansScreenShowsItsDetailsAndOkayGoesOnToThePayment() throws Exception {
        SubscriptionPaymentActivity_Depricated plans = oldPlansPastTodaysChatRequests("1005");
        UserRun.tap(plans, "View plans"); // the first bundle's card: CBSE Class 12 Complete Pack
        waitFor(() -> plans.binding.bundleInfo.tvStudentCount.getText().length() > 0);
        UserRun.screen(plans, "old-plans-bundle");
        assertEquals("its details' title", "CBSE Class 12 Complete Pack", plans.binding.bundleInfo.tvBundleTitle.getText().toString());
        assertEquals("1240 students learning", plans.binding.bundleInfo.tvStudentCount.getText().toString());
        assertTrue("its teachers", UserRun.shows(plans, "Includes 6 courses", "Priya Nair", "Class 12 Mathematics"));
        Dialog bundle = ShadowDialog.getLatestDialog();
        UserRun.tap(bundle.getWindow().getDecorView(), "Okay");
        waitFor(() -> false);
        assertTrue("the dialog is not opened again", ShadowDialog.getLatestDialog() == bundle && !bundle.isShowing());
        assertTrue("the payment options", plans.binding.paymentOptionsLayout.isShown() && UserRun.shows(plans, "Pay", "Other payment options"));
    }

    /** From Splash, a member of the Infinity package opens her chat with Ravi from her messages; his name, then his picture, in the chat's title bar opens his profile. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // Splash needs it, as the job tests that start there
    public void thePartnersNameOrPictureInTheChatsTitleOpensTheirProfile() throws Exception {
        com.google.gson.JsonObject her = UserRun.store().get("UserInfo").getAsJsonObject(); // the record her sign-in answers
        com.google.gson.JsonObject kept = her.deepCopy();
        her.addProperty("isInfinityMember", true);
        com.google.gson.JsonArray people = new com.google.gson.JsonArray();
        people.add("1002");
        her.add("users", people); // she has people to message
        try {
            com.valmerix.home.HomeActivity home = UserRun.home();
            home.binding.getRoot().openDrawer(androidx.core.view.GravityCompat.START, false);
            UserRun.tap(home, "My messages");
            DiscussActivity messages = (DiscussActivity) UserRun.next(home);
            UserRun.waitFor(() -> !messages.contacts.isEmpty());
            UserRun.screen(messages, "messages");
            messages.contactsListView.performItemClick(null, 0, 0); // her first contact, Ravi Kumar
            ContactChatActivity chat = (ContactChatActivity) UserRun.next(messages);
            UserRun.waitFor(() -> !chat.messages.isEmpty());
            UserRun.screen(chat, "direct-chat");

            UserRun.tap(chat, "Ravi Kumar"); // the title bar's name
            Intent profile = shadowOf(chat).getNextStartedActivity();
            assertNotNull("his name opens his profile", profile);
            assertEquals("com.valmerix.ui.activities.NewCompProfileActivity", profile.getComponent().getClassName());
            assertEquals("1002", profile.getStringExtra("user_id"));
            assertEquals("Profile photo", chat.findViewById(R.id.ivUsrImg).getContentDescription());
            UserRun.tap(chat, R.id.ivUsrImg); // his picture beside it
            profile = shadowOf(chat).getNextStartedActivity();
            assertNotNull("his picture opens his profile", profile);
            assertEquals("1002", profile.getStringExtra("user_id"));
        } finally {
            UserRun.store().put("UserInfo", kept); // the stand-in as found
        }
    }

    @Test
    public void withoutChatAccessAContactOpensThePlans() throws Exception {
        DiscussActivity messages = Robolectric.buildActivity(DiscussActivity.class).setup().get();
        waitFor(() -> !messages.contacts.isEmpty());
        assertEquals("Ravi Kumar", messages.contacts.get(0).getUserName());

        messages.contactsListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("My Contacts", next.getStringExtra("source"));
    }
}
