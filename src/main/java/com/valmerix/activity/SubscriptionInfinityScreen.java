/*
 * Runs a subscription gifting flow inside a navigation host, with a toolbar, a step indicator and
 * a loading placeholder around it. On creation it reads category, course and bundle values from
 * the launching intent, shows a full-screen how-it-works dialog, and requests the gift
 * subscription through the view model. The view model's live data then drives the screen. A 200
 * subscription response triggers the plan request, planCount moves the step indicator through
 * updateProgressState, and isSuccess swaps the navigation container for a spinning placeholder and
 * back. The toolbar back button and the system back press both step back through the navigation
 * graph and finish the screen only when they cannot.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.valmerix.R;
import com.valmerix.animations.ProgressBarAnimation;
import com.valmerix.databinding.GiftingWorksBinding;
import com.valmerix.databinding.SpecialOfferDialogBinding;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.payment.SubscriptionViewModel;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;

public class SubscriptionInfinityScreen extends BaseProgressActivity {
    @Override
    public final void showProgressDialog() {
        // Builds a new translucent dialog on each call and replaces whatever progressDialog held,
        // giving it a loading label, an empty progress text and a spinning wheel.
        this.progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        this.progressDialog.setContentView(R.layout.dialog_progress);
        final TextView textView = (TextView) this.progressDialog.findViewById(com.valmerix.R.id.tvProgress);
        final TextView textView2 = (TextView) this.progressDialog.findViewById(com.valmerix.R.id.progress);
        textView.setText(R.string.loading_);
        textView2.setText((CharSequence) "");
        ((ProgressWheel) this.progressDialog.findViewById(R.id.progress_wheel)).spin();
        final Window window = this.progressDialog.getWindow();
        window.getAttributes().dimAmount = 0.6f;
        window.addFlags(2);
        // Back presses and outside touches cannot close this dialog, so it stays until code
        // dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // While the activity is finishing, show is skipped, but the new dialog is still kept in
        // progressDialog.
        if (!this.isFinishing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Views of the screen layout: the toolbar sits under tvTimer, the navigation host under
     * container, and the step bar animated in updateProgressState under tvUserName.
     */
    public SpecialOfferDialogBinding binding;
    public androidx.navigation.NavController navController;
    public SubscriptionViewModel viewModel;
    public SharedPreferences preferences;
    public NavHostFragment navHostFragment;
    public FirebaseAnalytics analytics;
    public UserCacheManager userCacheManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each value falls back to "0", or 0 for the bundle id, when the intent has no extras or
        // lacks that key, and all four are sent unchanged in the gift request at the end of this
        // method.
        String catId = "0";
        String catName = "0";
        String courseId = "0";
        int bundleIdFromIntent = 0;

        if(getIntent() !=null && getIntent().getExtras() != null){
            catId = getIntent().getExtras().getString("catId", "0");
            catName = getIntent().getExtras().getString("catName", "0");
            courseId = getIntent().getExtras().getString("courseId", "0");
            bundleIdFromIntent = getIntent().getExtras().getInt("bundleId", 0);
        }

        Log.d("u_know_what", "onCreateView: " + R.string.correct_ans);
        Log.e("tttt","SubscriptionInfinityScreen_Oncreate");
        CommonUtil.Companion.prepareActivity(this);
        com.valmerix.databinding.SpecialOfferDialogBinding inflate = com.valmerix.databinding.SpecialOfferDialogBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        this.setContentView(inflate.getRoot());
        // The view model is scoped to this activity, so fragments that request it from the
        // activity share this instance and its live data.
        this.viewModel = new ViewModelProvider(this).get(SubscriptionViewModel.class);
        this.userCacheManager = UserCacheManager.Companion.getInstance(this);
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        this.analytics = FirebaseAnalytics.getInstance(this);


        ((ToolbarBinding) this.binding.tvTimer).backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // navigateUp returns false at the start destination, and only then does the back
                // button close the screen.
                if(!navController.navigateUp()){
                    finish();
                }
            }
        });
        // The container must host a NavHostFragment; otherwise the cast fails or the lookup
        // returns null and the next line throws.
        this.navHostFragment = (NavHostFragment) this.getSupportFragmentManager().findFragmentById(((FragmentContainerView) binding.container).getId());
        this.navController = this.navHostFragment.getNavController();
        final androidx.navigation.NavGraph graph = navController.getGraph();
        final HashSet set = new HashSet();
        set.add(androidx.navigation.NavGraph.Companion.findStartDestination(graph).getId());

        this.navController.addOnDestinationChangedListener((androidx.navigation.NavController.OnDestinationChangedListener) new androidx.navigation.NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(final androidx.navigation.NavController controller, final androidx.navigation.NavDestination destination, final android.os.Bundle arguments) {
                // Only the gifting-details destination selects step 0 and shows the gift title;
                // any other destination shows the selected-plan title and leaves the step
                // indicator as it is.
                if (destination.getId() == com.valmerix.R.id.addUserGiftingDetailsFragments) {
                    updateProgressState(0, true);
                    ((ToolbarBinding) binding.tvTimer).titleView.setText(R.string.gift_valmerix_infinity);
                }
                else {
                    ((ToolbarBinding) binding.tvTimer).titleView.setText(R.string.selected_plan);
                }
            }
        });
        // The how-it-works dialog opens on every onCreate, including when the activity is
        // recreated, before any data arrives.
        final Dialog partsOfApp = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        analytics.logEvent("Popup_gift_how_it_works_view", null);
        final GiftingWorksBinding inflate2 = GiftingWorksBinding.inflate(getLayoutInflater(), null, false);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                analytics.logEvent("Popup_gift_how_it_works_close", null);
                // The cross closes the whole screen, not just the dialog, while the okay button
                // below only dismisses the dialog.
                SubscriptionInfinityScreen.this.finish();
            }
        };
        inflate2.crossGiftIv.setOnClickListener(onClickListener);
        final View.OnClickListener onClickListener2 = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                analytics.logEvent("Popup_gift_how_it_works_ok_btn_click", null);
                if (!SubscriptionInfinityScreen.this.isDestroyed() && !SubscriptionInfinityScreen.this.isFinishing()) {
                    partsOfApp.dismiss();
                }
            }
        };
        inflate2.tvOkay.setOnClickListener((View.OnClickListener) onClickListener2);
        partsOfApp.setContentView((View) inflate2.getRoot());
        if (partsOfApp.getWindow() != null) {
            final int color = ContextCompat.getColor(this, R.color.black_90);
            final ColorDrawable colorDrawable = new ColorDrawable(color);
            final InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 0);
            partsOfApp.getWindow().setBackgroundDrawable(insetDrawable);
        }
        partsOfApp.show();


        // Step 0 starts unselected, so the claim label stays black until a destination change or a
        // planCount update selects it.
        updateProgressState(0, false);


        // Each planCount value goes straight to updateProgressState; only 0, 50 and 100 restyle
        // the labels, and any other value only animates the bar.
        viewModel.planCount.observe( this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                Log.e("ttt","progress bar changed" + progress);
                updateProgressState(progress, true);
            }
        });

        viewModel.isSuccess.observe( this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                Log.e("ttt","progress value changed" + isSuccess);
                // true hides the navigation container and shows the placeholder with loading text
                // and a spinning wheel; false shows the container again, stops the wheel and hides
                // the placeholder.
                if(isSuccess) {
                    binding.container.setVisibility(View.GONE);
                    binding.placeholder.root.setVisibility(View.VISIBLE);
                    binding.placeholder.placeholderText.setText(CommonUtil.Companion.getLoadingText(navHostFragment.requireActivity()));
                    binding.placeholder.progressWheel.setVisibility(View.VISIBLE);
                    binding.placeholder.progressWheel.spin();
                }
                else{
                    binding.container.setVisibility(View.VISIBLE);
                    binding.placeholder.progressWheel.stopSpinning();
                    binding.placeholder.root.setVisibility(View.GONE);
                }

            }
        });

        int currentDestinationId = androidx.navigation.NavGraph.Companion.findStartDestination(navController.getGraph()).getId();

        viewModel.subscriptionData.observe( this, response-> {
            Log.e("eeeeee","getPaymentDetails  ______________observing data");
            // The plan request is made only for a non-null response with HTTP code 200; any other
            // response is ignored here.
            if (response != null && response.code() == 200) {
                SubscriptionPaymentData data = response.body();
                viewModel.errorMessage.setValue("" + data.getBundleId());

                // Now fetch subscription plans
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                // The bundle id and currency come from the view model's subscription body, not
                // from this response, and catId is read from shared preferences with an empty
                // default rather than taken from the intent extra.
                builder.putParam(viewModel.getSubscriptionBody().getBundleId(), "bundleId");
                builder.putParam(preferences.getString("catId", ""), "catId");
                // couponCode is sent empty in this request.
                builder.putParam("", "couponCode");
                builder.putParam(viewModel.getSubscriptionBody().getCurrencyType(), "currencyType");

                CommonParams params = new CommonParams(builder);
                Log.e("eee","getSubscriptionPlans__request  " + params.getMap().toString());
                viewModel.fetchSubscriptionPlans(params.getMap());
            }
        });
        // The flow's bundle is the one the caller names; its detail starts the plan fetch above.
        viewModel.fetchGiftSubscription(new CommonParams.Builder().add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey")
                .add(catId, "catid").add(catName, "catname").add(courseId, "course").add(bundleIdFromIntent, "bundleId").build().getMap());
    }

    @Override
    public final void onResume() {
        // Resetting the gift title on each resume replaces the selected-plan title set by the
        // destination listener until the next destination change.
        super.onResume();
        ((ToolbarBinding) binding.tvTimer).titleView.setText(R.string.gift_valmerix_infinity);
        ((ToolbarBinding) binding.tvTimer).backButton.setVisibility(View.VISIBLE);
        ((ToolbarBinding) binding.tvTimer).titleView.setVisibility(View.VISIBLE);
    }


    @Override
    public final void onBackPressed() {
        // Uses the same rule as the toolbar back button: step back in the graph, and finish only
        // when there is nothing to navigate up to.
        if (!navController.navigateUp()) {
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Styles the three step labels for a step value and animates the bar. For example, a call with
     * 100 after one with 50 leaves the claim label white and turns the discount and heading labels
     * white, while 25 changes no label and only animates.
     */
    public final void updateProgressState(int progress, boolean selected) {
        switch (progress) {
            case 0:
                if(!selected) {
                    binding.tvClaimOfferText.setSelected(false);
                    binding.tvClaimOfferText.setTextColor(getResources().getColor(R.color.black));
                }
                else {
                    binding.tvClaimOfferText.setSelected(true);
                    binding.tvClaimOfferText.setTextColor(getResources().getColor(com.valmerix.R.color.white));
                }
                binding.tvOfferDiscount.setSelected(false);
                binding.tvOfferDiscount.setTextColor(getResources().getColor(R.color.black));

                break;
            // The 50 and 100 cases only select labels and never unselect any; the 0 case unselects
            // the discount label but leaves tvOfferHeading as it was.
            case 50:
                binding.tvClaimOfferText.setSelected(true);
                binding.tvClaimOfferText.setTextColor(getResources().getColor(com.valmerix.R.color.white));
                break;
            case 100:
                binding.tvOfferDiscount.setSelected(true);
                binding.tvOfferDiscount.setTextColor(getResources().getColor(com.valmerix.R.color.white));
                binding.tvOfferHeading.setSelected(true);
                binding.tvOfferHeading.setTextColor(getResources().getColor(com.valmerix.R.color.white));
                break;
        }

        // Animate the progress bar
        ProgressBarAnimation anim = new ProgressBarAnimation( binding.tvUserName, progress);
        // The animation runs on every call, including values that match none of the three cases.
        anim.setDuration(500);
        binding.tvUserName.startAnimation(anim);
    }

}
