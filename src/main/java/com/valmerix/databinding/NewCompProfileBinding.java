/*
 * Gathers the views of the new_comp_profile layout into one object of final fields, so callers
 * reach them without their own lookups. Control enters through inflate, which inflates the layout,
 * may add the root to a parent, and hands the root to bind; bind can also be called on a root
 * inflated elsewhere. bind finds every required view under the root in a fixed order and wraps
 * three sub-trees in their own binding classes. It then passes everything to the constructor,
 * which looks up two more TextViews itself. Any missing view ends construction with a
 * NullPointerException naming its resource id, so no partly filled binding is ever returned.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds new_comp_profile.xml.
 */
public final class NewCompProfileBinding implements ViewBinding {
    /**
     * Root passed to bind and cast to ConstraintLayout there; getRoot returns it, and a caller
     * that inflated without attaching must add this view to a hierarchy before the layout can
     * show.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout toolbar;
    public final ImageView ivClose;
    public final ImageView ivMoreNew1;
    /**
     * Not a view but the binding that PlaceholderLayoutBinding.bind made from the view with id
     * rlPlaceholder; shimmerLayout on the next line is built the same way, so views inside those
     * sub-trees are reached through those objects' own fields.
     */
    public final PlaceholderLayoutBinding rlPlaceholder;
    public final ShimmerLayoutBinding shimmerLayout;
    public final NestedScrollView parentMain;
    public final LinearLayout profileParent;
    public final ImageView ivUserImage;
    public final ImageView ivInfinity;
    public final TextView tvUserName;
    public final TextView tvUserName1;
    public final TextView tvOtherUserName1;
    public final TextView byUser;
    public final TextView tvBlocked;
    public final TextView tvInfinityNew;
    public final ImageView ivMoreNew;
    public final TextView tvAbout;
    public final TextView tvSeeMore;
    public final TextView tvDescription;
    public final TextView tvViewMoreDescription;
    public final TextView tvCourseAndUsers;
    public final LinearLayout parentCount;
    public final TextView tvFollowersValue;
    public final TextView tvFollowingValue;
    public final CardView cardLearnEarnBanner;
    /**
     * Binding made from the view with id lLearnEarnBanner, through which its three TextViews are
     * reached; it is looked up apart from cardLearnEarnBanner above, and nothing here checks that
     * one sits inside the other.
     */
    public final NewCompProfileLearnEarnBinding lLearnEarnBanner;
    public final LinearLayout parentFandF;
    public final TextView topScoringUserName;
    public final LinearLayout llLevel;
    public final ImageView ivTrophyLevel;
    public final TextView tvUserLevel;
    public final TextView tvOtherUserLevel;
    public final LinearLayout llCorrectAnswers;
    public final ImageView ivTrophyCorrectAns;
    public final TextView tvUserCorrectAnswers;
    public final TextView tvOtherUserCorrectAnswers;
    public final LinearLayout llTotalStudyTime;
    public final ImageView ivTrophyStudyTime;
    public final TextView tvUserTotalStudyTime;
    public final TextView tvOtherUserTotalStudyTime;
    public final LinearLayout llTotalUpvotes;
    public final ImageView ivTrophyUpVotes;
    public final TextView tvUserTotalUpvotes;
    public final TextView tvOtherUserTotalUpvotes;
    public final LinearLayout parentCurPrep;
    public final RecyclerView rvCatEnrolled;
    public final CardView cvVIewMoreCategories;
    public final TextView tvVIewMore;
    public final LinearLayout parentEnrolledCourse;
    public final TextView enrolledCourseTv;
    public final TextView coursesToggle;
    public final RecyclerView rvEnrolledCourseYouCanJoin;
    public final TextView tvViewMoreEnrolCourse;
    public final LinearLayout parentTopScoring;
    public final TextView resultsToggle;
    public final RecyclerView topScoringByOther;
    public final TextView tvViewMore1;
    public final LinearLayout llContentCreated;
    public final TextView tvContentCretaedTv;
    public final TextView uploadsToggle;
    public final RecyclerView rvContentCreted;
    public final TextView tvViewMoreConCreated;
    public final LinearLayout parentDisTimeLine;
    public final TextView discussionToggle;
    /**
     * Same RecyclerView instance as rvDiscussTimeLine on the next line: both are found by
     * R.id.rvDiscussTimeLine on one root, so an adapter, layout manager or visibility set through
     * either field applies to both.
     */
    public final RecyclerView discussionRecycler;
    public final RecyclerView rvDiscussTimeLine;
    public final TextView tvViewMoreDisTimeLine;
    public final LinearLayout patrent5Start;
    public final TextView suggestionsToggle;
    public final RecyclerView rvRatedFiveStar;
    public final TextView tvVIewMoreRated5Star;
    public final LinearLayout teacherParent;
    public final RecyclerView rvPopularCourses;
    public final TextView tvViewMoreTeacherCourse;
    public final LinearLayout llBundle;
    public final RecyclerView rvBundlePackage;
    public final LinearLayout llAllCourses;
    public final TextView tvAllCourse;
    public final RecyclerView rvAllCourses;
    /**
     * r0 and w0 are the only fields not taken as constructor parameters; the constructor fills
     * them itself through requireView, so they are set last and checked only after everything bind
     * checks.
     */
    public final TextView r0;
    public final TextView w0;

    /**
     * Stores each argument as given, with no null checks, except r0 and w0, which it looks up
     * itself. Parameters must keep the order of the arguments in the call at the end of bind,
     * because most neighbours share a type such as TextView or RecyclerView, so a swap would still
     * compile but put views in the wrong fields. Calling it directly with a root that lacks r0 or
     * w0 throws NullPointerException.
     */
    public NewCompProfileBinding(ConstraintLayout rootView, LinearLayout toolbar, ImageView ivClose, ImageView ivMoreNew1, PlaceholderLayoutBinding rlPlaceholder, ShimmerLayoutBinding shimmerLayout, NestedScrollView parentMain, LinearLayout profileParent, ImageView ivUserImage, ImageView ivInfinity, TextView tvUserName, TextView tvUserName1, TextView tvOtherUserName1, TextView byUser, TextView tvBlocked, TextView tvInfinityNew, ImageView ivMoreNew, TextView tvAbout, TextView tvSeeMore, TextView tvDescription, TextView tvViewMoreDescription, TextView tvCourseAndUsers, LinearLayout parentCount, TextView tvFollowersValue, TextView tvFollowingValue, CardView cardLearnEarnBanner, NewCompProfileLearnEarnBinding lLearnEarnBanner, LinearLayout parentFandF, TextView topScoringUserName, LinearLayout llLevel, ImageView ivTrophyLevel, TextView tvUserLevel, TextView tvOtherUserLevel, LinearLayout llCorrectAnswers, ImageView ivTrophyCorrectAns, TextView tvUserCorrectAnswers, TextView tvOtherUserCorrectAnswers, LinearLayout llTotalStudyTime, ImageView ivTrophyStudyTime, TextView tvUserTotalStudyTime, TextView tvOtherUserTotalStudyTime, LinearLayout llTotalUpvotes, ImageView ivTrophyUpVotes, TextView tvUserTotalUpvotes, TextView tvOtherUserTotalUpvotes, LinearLayout parentCurPrep, RecyclerView rvCatEnrolled, CardView cvVIewMoreCategories, TextView tvVIewMore, LinearLayout parentEnrolledCourse, TextView enrolledCourseTv, TextView coursesToggle, RecyclerView rvEnrolledCourseYouCanJoin, TextView tvViewMoreEnrolCourse, LinearLayout parentTopScoring, TextView resultsToggle, RecyclerView topScoringByOther, TextView tvViewMore1, LinearLayout llContentCreated, TextView tvContentCretaedTv, TextView uploadsToggle, RecyclerView rvContentCreted, TextView tvViewMoreConCreated, LinearLayout parentDisTimeLine, TextView discussionToggle, RecyclerView discussionRecycler, RecyclerView rvDiscussTimeLine, TextView tvViewMoreDisTimeLine, LinearLayout patrent5Start, TextView suggestionsToggle, RecyclerView rvRatedFiveStar, TextView tvVIewMoreRated5Star, LinearLayout teacherParent, RecyclerView rvPopularCourses, TextView tvViewMoreTeacherCourse, LinearLayout llBundle, RecyclerView rvBundlePackage, LinearLayout llAllCourses, TextView tvAllCourse, RecyclerView rvAllCourses) {
        // Must come before the two requireView calls at the end, which read this field through
        // getRoot(); moved after them, they would be handed a null root.
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivClose = ivClose;
        this.ivMoreNew1 = ivMoreNew1;
        this.rlPlaceholder = rlPlaceholder;
        this.shimmerLayout = shimmerLayout;
        this.parentMain = parentMain;
        this.profileParent = profileParent;
        this.ivUserImage = ivUserImage;
        this.ivInfinity = ivInfinity;
        this.tvUserName = tvUserName;
        this.tvUserName1 = tvUserName1;
        this.tvOtherUserName1 = tvOtherUserName1;
        this.byUser = byUser;
        this.tvBlocked = tvBlocked;
        this.tvInfinityNew = tvInfinityNew;
        this.ivMoreNew = ivMoreNew;
        this.tvAbout = tvAbout;
        this.tvSeeMore = tvSeeMore;
        this.tvDescription = tvDescription;
        this.tvViewMoreDescription = tvViewMoreDescription;
        this.tvCourseAndUsers = tvCourseAndUsers;
        this.parentCount = parentCount;
        this.tvFollowersValue = tvFollowersValue;
        this.tvFollowingValue = tvFollowingValue;
        this.cardLearnEarnBanner = cardLearnEarnBanner;
        this.lLearnEarnBanner = lLearnEarnBanner;
        this.parentFandF = parentFandF;
        this.topScoringUserName = topScoringUserName;
        this.llLevel = llLevel;
        this.ivTrophyLevel = ivTrophyLevel;
        this.tvUserLevel = tvUserLevel;
        this.tvOtherUserLevel = tvOtherUserLevel;
        this.llCorrectAnswers = llCorrectAnswers;
        this.ivTrophyCorrectAns = ivTrophyCorrectAns;
        this.tvUserCorrectAnswers = tvUserCorrectAnswers;
        this.tvOtherUserCorrectAnswers = tvOtherUserCorrectAnswers;
        this.llTotalStudyTime = llTotalStudyTime;
        this.ivTrophyStudyTime = ivTrophyStudyTime;
        this.tvUserTotalStudyTime = tvUserTotalStudyTime;
        this.tvOtherUserTotalStudyTime = tvOtherUserTotalStudyTime;
        this.llTotalUpvotes = llTotalUpvotes;
        this.ivTrophyUpVotes = ivTrophyUpVotes;
        this.tvUserTotalUpvotes = tvUserTotalUpvotes;
        this.tvOtherUserTotalUpvotes = tvOtherUserTotalUpvotes;
        this.parentCurPrep = parentCurPrep;
        this.rvCatEnrolled = rvCatEnrolled;
        this.cvVIewMoreCategories = cvVIewMoreCategories;
        this.tvVIewMore = tvVIewMore;
        this.parentEnrolledCourse = parentEnrolledCourse;
        this.enrolledCourseTv = enrolledCourseTv;
        this.coursesToggle = coursesToggle;
        this.rvEnrolledCourseYouCanJoin = rvEnrolledCourseYouCanJoin;
        this.tvViewMoreEnrolCourse = tvViewMoreEnrolCourse;
        this.parentTopScoring = parentTopScoring;
        this.resultsToggle = resultsToggle;
        this.topScoringByOther = topScoringByOther;
        this.tvViewMore1 = tvViewMore1;
        this.llContentCreated = llContentCreated;
        this.tvContentCretaedTv = tvContentCretaedTv;
        this.uploadsToggle = uploadsToggle;
        this.rvContentCreted = rvContentCreted;
        this.tvViewMoreConCreated = tvViewMoreConCreated;
        this.parentDisTimeLine = parentDisTimeLine;
        this.discussionToggle = discussionToggle;
        this.discussionRecycler = discussionRecycler;
        this.rvDiscussTimeLine = rvDiscussTimeLine;
        this.tvViewMoreDisTimeLine = tvViewMoreDisTimeLine;
        this.patrent5Start = patrent5Start;
        this.suggestionsToggle = suggestionsToggle;
        this.rvRatedFiveStar = rvRatedFiveStar;
        this.tvVIewMoreRated5Star = tvVIewMoreRated5Star;
        this.teacherParent = teacherParent;
        this.rvPopularCourses = rvPopularCourses;
        this.tvViewMoreTeacherCourse = tvViewMoreTeacherCourse;
        this.llBundle = llBundle;
        this.rvBundlePackage = rvBundlePackage;
        this.llAllCourses = llAllCourses;
        this.tvAllCourse = tvAllCourse;
        this.rvAllCourses = rvAllCourses;
        // requireView infers V as TextView from this field, and the cast happens on assignment. A
        // view of another class under R.id.r0 therefore throws ClassCastException here, while an
        // absent one throws NullPointerException naming it.
        this.r0 = requireView(getRoot(), R.id.r0);
        // Checked only after r0 was found: if both ids are missing, the message names r0, and w0
        // is never looked up.
        this.w0 = requireView(getRoot(), R.id.w0);
    }

    /**
     * Inflates with no parent and without attaching, so the root has no parent from which
     * LayoutInflater could build LayoutParams out of its layout_ attributes; the caller must place
     * getRoot() into a view hierarchy itself.
     */
    public static NewCompProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly; when false, parent may be null and only informs the inflation below.
     */
    public static NewCompProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
        // from parent while still returning the layout root rather than parent, which is the view
        // bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.new_comp_profile, parent, false);
        // The root is added before bind runs, so if bind throws for a missing view, parent is left
        // holding the inflated root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the same root whether or not it was attached, and its lookups search only
        // beneath that root.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static NewCompProfileBinding bind(View rootView) {
        // Holds the id about to be looked up; every step sets it before its lookup, so when a step
        // breaks out, id still names the view that came back null. Example: if tvBlocked is
        // absent, the lookups through byUser succeed, id is left at R.id.tvBlocked, and the
        // message ends with its resource name, of the form package:id/tvBlocked.
        int id;
        // A break leaves this labelled block, skips the return inside it and falls through to the
        // throw; the only normal exit from bind is that return, reached only when every lookup
        // found a view.
        missingId:
        {
            id = R.id.toolbar;
            // The cast applies to whatever view carries the id: one of another class throws
            // ClassCastException instead of the missing-view NullPointerException, so that message
            // covers absence only. If the id appears more than once under rootView, the first
            // match the search reaches is taken.
            LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ivMoreNew1;
            ImageView ivMoreNew1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMoreNew1 == null) {
                break missingId;
            }
            id = R.id.rlPlaceholder;
            // Found as a plain View, since only its binding object is stored; what this sub-tree
            // must contain is decided by PlaceholderLayoutBinding.bind, not here.
            View rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (rlPlaceholder == null) {
                break missingId;
            }
            // The nested bind runs at once, before the remaining lookups, so any failure inside
            // this sub-tree surfaces from that call ahead of any view missing later in this
            // layout.
            PlaceholderLayoutBinding binding_rlPlaceholder = PlaceholderLayoutBinding.bind(rlPlaceholder);
            id = R.id.shimmerLayout;
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // As with the placeholder, ShimmerLayoutBinding.bind runs before parentMain is looked
            // up, so its own failures come first.
            ShimmerLayoutBinding binding_shimmerLayout = ShimmerLayoutBinding.bind(shimmerLayout);
            id = R.id.parentMain;
            NestedScrollView parentMain = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (parentMain == null) {
                break missingId;
            }
            id = R.id.profileParent;
            LinearLayout profileParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (profileParent == null) {
                break missingId;
            }
            id = R.id.ivUserImage;
            ImageView ivUserImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }
            id = R.id.ivInfinity;
            ImageView ivInfinity = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInfinity == null) {
                break missingId;
            }
            id = R.id.tvUserName;
            TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.tvUserName1;
            TextView tvUserName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserName1 == null) {
                break missingId;
            }
            id = R.id.tvOtherUserName1;
            TextView tvOtherUserName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherUserName1 == null) {
                break missingId;
            }
            id = R.id.byUser;
            TextView byUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (byUser == null) {
                break missingId;
            }
            id = R.id.tvBlocked;
            TextView tvBlocked = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlocked == null) {
                break missingId;
            }
            id = R.id.tvInfinityNew;
            TextView tvInfinityNew = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfinityNew == null) {
                break missingId;
            }
            id = R.id.ivMoreNew;
            ImageView ivMoreNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMoreNew == null) {
                break missingId;
            }
            id = R.id.tvAbout;
            TextView tvAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }
            id = R.id.tvSeeMore;
            TextView tvSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMore == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tvViewMoreDescription;
            TextView tvViewMoreDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMoreDescription == null) {
                break missingId;
            }
            id = R.id.tvCourseAndUsers;
            TextView tvCourseAndUsers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseAndUsers == null) {
                break missingId;
            }
            id = R.id.parentCount;
            LinearLayout parentCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentCount == null) {
                break missingId;
            }
            id = R.id.tvFollowersValue;
            TextView tvFollowersValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFollowersValue == null) {
                break missingId;
            }
            id = R.id.tvFollowingValue;
            TextView tvFollowingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFollowingValue == null) {
                break missingId;
            }
            id = R.id.cardLearnEarnBanner;
            CardView cardLearnEarnBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardLearnEarnBanner == null) {
                break missingId;
            }
            id = R.id.lLearnEarnBanner;
            View lLearnEarnBanner = ViewBindings.findChildViewById(rootView, id);
            if (lLearnEarnBanner == null) {
                break missingId;
            }
            // NewCompProfileLearnEarnBinding.bind requires tvEarnMessage, tvPrimaryAction and
            // tvSecondaryAction beneath this view and then casts it to LinearLayout. A missing
            // child raises NullPointerException naming that child from inside this step, before
            // parentFandF is checked; a view of another class raises ClassCastException once all
            // three are found.
            NewCompProfileLearnEarnBinding binding_lLearnEarnBanner = NewCompProfileLearnEarnBinding.bind(lLearnEarnBanner);
            id = R.id.parentFandF;
            LinearLayout parentFandF = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentFandF == null) {
                break missingId;
            }
            id = R.id.topScoringUserName;
            TextView topScoringUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (topScoringUserName == null) {
                break missingId;
            }
            // Four groups follow one pattern of a LinearLayout, an ImageView and two TextViews,
            // but every lookup still starts from rootView rather than from the group's container,
            // so nothing checks that a view lies inside the container bound just before it.
            id = R.id.llLevel;
            LinearLayout llLevel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLevel == null) {
                break missingId;
            }
            id = R.id.ivTrophyLevel;
            ImageView ivTrophyLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTrophyLevel == null) {
                break missingId;
            }
            id = R.id.tvUserLevel;
            TextView tvUserLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevel == null) {
                break missingId;
            }
            id = R.id.tvOtherUserLevel;
            TextView tvOtherUserLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherUserLevel == null) {
                break missingId;
            }
            id = R.id.llCorrectAnswers;
            LinearLayout llCorrectAnswers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCorrectAnswers == null) {
                break missingId;
            }
            id = R.id.ivTrophyCorrectAns;
            ImageView ivTrophyCorrectAns = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTrophyCorrectAns == null) {
                break missingId;
            }
            id = R.id.tvUserCorrectAnswers;
            TextView tvUserCorrectAnswers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserCorrectAnswers == null) {
                break missingId;
            }
            id = R.id.tvOtherUserCorrectAnswers;
            TextView tvOtherUserCorrectAnswers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherUserCorrectAnswers == null) {
                break missingId;
            }
            id = R.id.llTotalStudyTime;
            LinearLayout llTotalStudyTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTotalStudyTime == null) {
                break missingId;
            }
            id = R.id.ivTrophyStudyTime;
            ImageView ivTrophyStudyTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTrophyStudyTime == null) {
                break missingId;
            }
            id = R.id.tvUserTotalStudyTime;
            TextView tvUserTotalStudyTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserTotalStudyTime == null) {
                break missingId;
            }
            id = R.id.tvOtherUserTotalStudyTime;
            TextView tvOtherUserTotalStudyTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherUserTotalStudyTime == null) {
                break missingId;
            }
            id = R.id.llTotalUpvotes;
            LinearLayout llTotalUpvotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTotalUpvotes == null) {
                break missingId;
            }
            id = R.id.ivTrophyUpVotes;
            ImageView ivTrophyUpVotes = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTrophyUpVotes == null) {
                break missingId;
            }
            id = R.id.tvUserTotalUpvotes;
            TextView tvUserTotalUpvotes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserTotalUpvotes == null) {
                break missingId;
            }
            id = R.id.tvOtherUserTotalUpvotes;
            TextView tvOtherUserTotalUpvotes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherUserTotalUpvotes == null) {
                break missingId;
            }
            id = R.id.parentCurPrep;
            LinearLayout parentCurPrep = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentCurPrep == null) {
                break missingId;
            }
            id = R.id.rvCatEnrolled;
            RecyclerView rvCatEnrolled = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCatEnrolled == null) {
                break missingId;
            }
            id = R.id.cvVIewMoreCategories;
            CardView cvVIewMoreCategories = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvVIewMoreCategories == null) {
                break missingId;
            }
            id = R.id.tvVIewMore;
            TextView tvVIewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVIewMore == null) {
                break missingId;
            }
            id = R.id.parentEnrolledCourse;
            LinearLayout parentEnrolledCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentEnrolledCourse == null) {
                break missingId;
            }
            id = R.id.enrolledCourseTv;
            TextView enrolledCourseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (enrolledCourseTv == null) {
                break missingId;
            }
            // coursesToggle, resultsToggle, uploadsToggle, discussionToggle and suggestionsToggle
            // are plain TextViews to this class, which attaches no listener or state to them.
            id = R.id.coursesToggle;
            TextView coursesToggle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (coursesToggle == null) {
                break missingId;
            }
            id = R.id.rvEnrolledCourseYouCanJoin;
            RecyclerView rvEnrolledCourseYouCanJoin = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvEnrolledCourseYouCanJoin == null) {
                break missingId;
            }
            id = R.id.tvViewMoreEnrolCourse;
            TextView tvViewMoreEnrolCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMoreEnrolCourse == null) {
                break missingId;
            }
            id = R.id.parentTopScoring;
            LinearLayout parentTopScoring = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentTopScoring == null) {
                break missingId;
            }
            id = R.id.resultsToggle;
            TextView resultsToggle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resultsToggle == null) {
                break missingId;
            }
            id = R.id.topScoringByOther;
            RecyclerView topScoringByOther = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (topScoringByOther == null) {
                break missingId;
            }
            id = R.id.tvViewMore1;
            TextView tvViewMore1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMore1 == null) {
                break missingId;
            }
            id = R.id.llContentCreated;
            LinearLayout llContentCreated = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContentCreated == null) {
                break missingId;
            }
            id = R.id.tvContentCretaedTv;
            TextView tvContentCretaedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentCretaedTv == null) {
                break missingId;
            }
            id = R.id.uploadsToggle;
            TextView uploadsToggle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (uploadsToggle == null) {
                break missingId;
            }
            id = R.id.rvContentCreted;
            RecyclerView rvContentCreted = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvContentCreted == null) {
                break missingId;
            }
            id = R.id.tvViewMoreConCreated;
            TextView tvViewMoreConCreated = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMoreConCreated == null) {
                break missingId;
            }
            id = R.id.parentDisTimeLine;
            LinearLayout parentDisTimeLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentDisTimeLine == null) {
                break missingId;
            }
            id = R.id.discussionToggle;
            TextView discussionToggle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discussionToggle == null) {
                break missingId;
            }
            id = R.id.rvDiscussTimeLine; // the discussion list: one view, which the toggle's blocks name discussionRecycler
            RecyclerView discussionRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (discussionRecycler == null) {
                break missingId;
            }
            // Repeats the lookup just made for discussionRecycler on the same unchanged root, so
            // it returns that same view and passes whenever that check did.
            id = R.id.rvDiscussTimeLine;
            RecyclerView rvDiscussTimeLine = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvDiscussTimeLine == null) {
                break missingId;
            }
            id = R.id.tvViewMoreDisTimeLine;
            TextView tvViewMoreDisTimeLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMoreDisTimeLine == null) {
                break missingId;
            }
            id = R.id.patrent5Start;
            LinearLayout patrent5Start = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (patrent5Start == null) {
                break missingId;
            }
            id = R.id.suggestionsToggle;
            TextView suggestionsToggle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (suggestionsToggle == null) {
                break missingId;
            }
            id = R.id.rvRatedFiveStar;
            RecyclerView rvRatedFiveStar = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRatedFiveStar == null) {
                break missingId;
            }
            id = R.id.tvVIewMoreRated5Star;
            TextView tvVIewMoreRated5Star = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVIewMoreRated5Star == null) {
                break missingId;
            }
            id = R.id.teacherParent;
            LinearLayout teacherParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (teacherParent == null) {
                break missingId;
            }
            id = R.id.rvPopularCourses;
            RecyclerView rvPopularCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPopularCourses == null) {
                break missingId;
            }
            id = R.id.tvViewMoreTeacherCourse;
            TextView tvViewMoreTeacherCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMoreTeacherCourse == null) {
                break missingId;
            }
            id = R.id.llBundle;
            LinearLayout llBundle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBundle == null) {
                break missingId;
            }
            id = R.id.rvBundlePackage;
            RecyclerView rvBundlePackage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBundlePackage == null) {
                break missingId;
            }
            id = R.id.llAllCourses;
            LinearLayout llAllCourses = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAllCourses == null) {
                break missingId;
            }
            id = R.id.tvAllCourse;
            TextView tvAllCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAllCourse == null) {
                break missingId;
            }
            // Last lookup in bind; once it passes, every view bind requires has been found, and id
            // is not read again.
            id = R.id.rvAllCourses;
            RecyclerView rvAllCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAllCourses == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only here, after all children were found, so a
            // root of another type fails with ClassCastException rather than a missing-view
            // message. Arguments follow the constructor's parameter order, with discussionRecycler
            // and rvDiscussTimeLine both given the same view; the constructor then checks r0 and
            // w0 itself.
            return new NewCompProfileBinding((ConstraintLayout) rootView, toolbar, ivClose, ivMoreNew1, binding_rlPlaceholder, binding_shimmerLayout, parentMain, profileParent, ivUserImage, ivInfinity, tvUserName, tvUserName1, tvOtherUserName1, byUser, tvBlocked, tvInfinityNew, ivMoreNew, tvAbout, tvSeeMore, tvDescription, tvViewMoreDescription, tvCourseAndUsers, parentCount, tvFollowersValue, tvFollowingValue, cardLearnEarnBanner, binding_lLearnEarnBanner, parentFandF, topScoringUserName, llLevel, ivTrophyLevel, tvUserLevel, tvOtherUserLevel, llCorrectAnswers, ivTrophyCorrectAns, tvUserCorrectAnswers, tvOtherUserCorrectAnswers, llTotalStudyTime, ivTrophyStudyTime, tvUserTotalStudyTime, tvOtherUserTotalStudyTime, llTotalUpvotes, ivTrophyUpVotes, tvUserTotalUpvotes, tvOtherUserTotalUpvotes, parentCurPrep, rvCatEnrolled, cvVIewMoreCategories, tvVIewMore, parentEnrolledCourse, enrolledCourseTv, coursesToggle, rvEnrolledCourseYouCanJoin, tvViewMoreEnrolCourse, parentTopScoring, resultsToggle, topScoringByOther, tvViewMore1, llContentCreated, tvContentCretaedTv, uploadsToggle, rvContentCreted, tvViewMoreConCreated, parentDisTimeLine, discussionToggle, discussionRecycler, rvDiscussTimeLine, tvViewMoreDisTimeLine, patrent5Start, suggestionsToggle, rvRatedFiveStar, tvVIewMoreRated5Star, teacherParent, rvPopularCourses, tvViewMoreTeacherCourse, llBundle, rvBundlePackage, llAllCourses, tvAllCourse, rvAllCourses);
        }
        // Converts the int id into its resource name so the message is readable; this line is
        // reached only through a break, so id is always the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Same prefix as requireView's message, so a missing view reads alike whether bind or the
        // constructor found it absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shared lookup for the constructor's two extra views. Nothing inside checks V: the cast to
     * the caller's type happens where the result is assigned, so a wrong class shows up at that
     * assignment, not here.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
