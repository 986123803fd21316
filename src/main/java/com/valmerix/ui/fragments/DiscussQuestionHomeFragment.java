/*
 * Hosts a four-tab pager of question lists and decides which tab opens first and whether the
 * content is locked. onCreateView checks every required child view, builds the binding and fills
 * the pager. It then applies the showrecent argument and the host DiscusQuestionsActivity's
 * isAnswerFilter and openTestQ flags, in that order. Users without a subscribed account, outside
 * open-question mode, get a non-cancelable lock dialog. onDestroyView dismisses that dialog and
 * releases the binding.
 */
package com.valmerix.ui.fragments;

import androidx.viewbinding.ViewBindings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.adapter.ProfilePagerAdapter;
import com.valmerix.databinding.LockedContentBinding;
import com.valmerix.databinding.PracticeBottomSheetBinding;
import com.valmerix.fragment.AnswerFragment;
import com.valmerix.fragment.AttemptedTestFragment;
import com.valmerix.fragment.CoursesForTestFragment;
import com.valmerix.fragment.RecentQuestionFragment;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public class DiscussQuestionHomeFragment extends Fragment {
    /**
     * binding.titleSection is used as the ViewPager and binding.firstCard as the tab layout; the
     * field is null between onDestroyView and the next onCreateView.
     */
    public PracticeBottomSheetBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public UserCacheManager userCacheManager;
    /**
     * True only when cached user data exists and reports a subscription; missing user data counts
     * as locked.
     */
    public boolean hasUnlockedAccess;
    /**
     * Copied from the host activity; when true, the lock dialog is skipped even without a
     * subscription.
     */
    public boolean isOpenQuestion= false;
    /**
     * Kept so that onDestroyView can dismiss the lock dialog; it is null when no dialog was built.
     */
    private Dialog lockedDialog;
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The fragment instance survives configuration changes, but the binding is released with its
        // view, so the pager, the tab selection and the lock dialog are set up on each inflation.
        setRetainInstance(true);
        super.onViewStateRestored(savedInstanceState);
        View view =  inflater.inflate(R.layout.discuss_question_home_fragment,null,false);
        int i = R.id.tabSeparator;
        // i holds the id last looked up, so the throw at the end can name the missing view.
        View tabSeparator = ViewBindings.findChildViewById(view, i);
        if (tabSeparator != null) {
            i = R.id.tabs;
            CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(view, i);
            if (tabs != null) {
                i = R.id.vScrollDisable;
                View vScrollDisable = ViewBindings.findChildViewById(view, i);
                if (vScrollDisable != null) {
                    i = R.id.viewBlured;
                    View viewBlured = ViewBindings.findChildViewById(view, i);
                    if (viewBlured != null) {
                        i = R.id.viewPager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                        if (viewPager != null) {
                            this.binding = new PracticeBottomSheetBinding((CoordinatorLayout) view, tabSeparator, tabs, vScrollDisable,viewBlured, viewPager,1);
                            firebaseAnalytics=FirebaseAnalytics.getInstance(requireContext());
                            userCacheManager=new UserCacheManager(requireContext());
                            Log.d("DiscussQuestionHome","onCreateView: ");
                            boolean isRecentQ = false;
                            if(getArguments()!=null)
                              isRecentQ = getArguments().getBoolean("showrecent", false);
                            // The order of addFragment calls fixes the tab indexes used below: 0
                            // course questions, 1 test questions, 2 answer, 3 recent.
                            ProfilePagerAdapter pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager());
                            pagerAdapter.addFragment(new CoursesForTestFragment(), "Course questions");
                            pagerAdapter.addFragment(AttemptedTestFragment.newInstance(3), "Test questions");
                            pagerAdapter.addFragment(new AnswerFragment(), "Answer");
                            pagerAdapter.addFragment(new RecentQuestionFragment(), "Recent");
                            binding.titleSection.setAdapter(pagerAdapter);

                            binding.firstCard.setupWithViewPager(binding.titleSection);
                            // The recent-questions flag selects tab index 3, which is "Recent"
                            // in the order above.
                            if(isRecentQ)
                                binding.firstCard.getTabAt(3).select();
                            binding.titleSection.setPageTransformer(false,new DepthPageTransformer());
                            binding.titleSection.addOnPageChangeListener(new PagerChangeListener(this));
                            if(getActivity() !=null){
                                Log.d("DiscussQuestionHome","onCreateView: ......"+((DiscusQuestionsActivity)getActivity()).isAnswerFilter.equals("answer"));
                                // These checks run after the showrecent selection, and each later
                                // one wins. With showrecent true and openTestQ true, the pager
                                // ends on index 1, not 3.
                                if(((DiscusQuestionsActivity)getActivity()).isAnswerFilter.equals("answer"))
                                    binding.titleSection.setCurrentItem(2);
                                if(((DiscusQuestionsActivity)getActivity()).openTestQ)
                                    binding.titleSection.setCurrentItem(1);
                                hasUnlockedAccess = userCacheManager.getUserData()!=null && userCacheManager.getUserData().isSubscribed();
                                isOpenQuestion=((DiscusQuestionsActivity)getActivity()).isOpenQuestion;
                                Log.e("isOpenQuestion",""+((DiscusQuestionsActivity)getActivity()).isOpenQuestion);
                                // Users without access get a non-cancelable upgrade dialog
                                if(!hasUnlockedAccess && !isOpenQuestion){
                                    LockedContentBinding lockedContentBinding = LockedContentBinding.inflate(getLayoutInflater());
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView((RelativeLayout) lockedContentBinding.rootView);
                                    Dialog pdialog = lockedDialog = builder.create();
                                    // Non-cancelable, so back presses and outside taps do not
                                    // close it by default; key events go to
                                    // LockedDialogKeyListener.
                                    pdialog.setCancelable(false);
                                    String unlockNow =getString(R.string.upgrade_to_unlock);
                                    lockedContentBinding.primaryText.setText(unlockNow);
                                    // The message names the host activity's chatCatName; a
                                    // chatCatName of X gives "This feature can be accessed
                                    // after\nunlocking X Infinity Package.".
                                    String intputTxt=((DiscusQuestionsActivity)getActivity()).chatCatName+" Infinity Package.";
                                    String content = "This feature can be accessed after\nunlocking "+intputTxt;
                                    lockedContentBinding.contentText.setText(content);
                                    TextView textView = lockedContentBinding.descriptionText;
                                    String descripiton = "Unlock Now";
                                    textView.setText(descripiton);
                                    pdialog.setOnKeyListener(new LockedDialogKeyListener(this));
                                    textView.setOnClickListener(new UnlockNowClickListener(this));
                                    // A dialog cannot be shown for an activity that is finishing
                                    // or destroyed, so it is only shown while the activity is
                                    // alive; the two views below are made visible either way.
                                    if (!getActivity().isFinishing()  && !getActivity().isDestroyed()) {
                                        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                                        InsetDrawable inset = new InsetDrawable(back, 5);
                                        // Replaces the default dialog background with a
                                        // transparent one inset by 5 pixels on each side.
                                        pdialog.getWindow().setBackgroundDrawable(inset);
                                        pdialog.show();
                                    }
                                    ((View) binding.reviseSection).setVisibility(View.VISIBLE);
                                    ((View) binding.secondCard).setVisibility(View.VISIBLE);
                                }
                            }
                            return (CoordinatorLayout) binding.rootView;
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; the message names the resource id
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view it was built for, such as when
        // the retained fragment's view is recreated on rotation.
        if (lockedDialog != null) {
            lockedDialog.dismiss();
            lockedDialog = null;
        }
        binding = null;
    }

}
