/*
 * Wraps the views of three different layouts in one ViewBinding type, and layoutVariant records
 * which layout an instance holds: 0 for a RelativeLayout root passed to the RelativeLayout
 * constructor, 1 for the ScrollView layout built by inflate, and 2 for the LinearLayout banner
 * built by bind. The factories look up required views in a fixed order. They throw a
 * NullPointerException naming the first absent id, or else hand the found views to a constructor
 * that stores them in the shared fields. Each constructor then fills the same optional fields by
 * id below getRoot(), whose result depends on layoutVariant, so what a field holds varies by
 * variant.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.valmerix.util.NonScrollExpandableListView;

public final class InfinityBannerFaqBinding implements ViewBinding {

    // Selects the root in getRoot(): 0 RelativeLayout, 1 ScrollView, otherwise the banner's LinearLayout
    public final int layoutVariant;

    /**
     * The root container given to the constructor. In variant 2 this is the card found inside the
     * banner, not the view getRoot() returns.
     */
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView ivLogo;

    /**
     * In variant 2 this is the view passed to bind, and getRoot() returns it. In variant 1 it
     * holds the differentQuestion row found by inflate.
     */
    @NonNull
    public final LinearLayout llInfinityBanner;

    /**
     * Typed as View because the variants store unlike views here: a ListView in variant 0, the
     * NonScrollExpandableListView in variant 1 and the separator view in variant 2.
     */
    @NonNull
    public final View viewSeparator;

    @NonNull
    public final TextView tvAdMainText;

    @NonNull
    public final TextView tvAdSubText;

    @NonNull
    public final TextView tvAdSubText2;

    @NonNull
    public final TextView tvStart;

    /**
     * In variant 1 this holds the search EditText, which the field accepts because EditText
     * extends TextView.
     */
    @NonNull
    public final TextView tvTimer;
    /**
     * Optional views: every constructor fills these through ViewBindings.findChildViewById on
     * getRoot() and never checks the result, so a field is null when no view below the root has
     * its id. A view found under the id but of another type fails the implicit cast to the field
     * type with ClassCastException during construction.
     */
    public final View askQuestionView;
    public final View bannerDetail;
    public final View bannerExtra;
    public final View bannerFooter;
    public final LinearLayout bannerLayout;
    public final View clearSearchView;
    public final CardView cvBanner;
    public final EditText etProblem;
    public final ListView faqListView;
    public final ImageView ivBanner;
    public final LinearLayout llBankDetails;
    public final LinearLayout llOptions;
    public final ListView lvOptions;
    public final ScrollView scrollView;
    public final EditText searchEditText;
    public final TextView tvBannerSubtitle;
    public final TextView tvBannerTitle;
    public final TextView tvCheckFaq;
    public final TextView tvCheckFaq1;
    public final TextView tvHeader;
    public final TextView tvSubHeader;
    public final TextView tvSubmitProblem;
    public final TextView tvSubmitProblem1;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final LinearLayout viewAllLayout;

    /**
     * Builds a variant-0 binding around a RelativeLayout root; the arguments go into the fields of
     * the same names.
     */
    public InfinityBannerFaqBinding(@NonNull RelativeLayout rootView, @NonNull EditText etComment,
                                    @NonNull ImageView ivLogo,
                                    @NonNull LinearLayout llInfinityBanner,
                                    @NonNull ListView viewSeparator, @NonNull TextView tvAdMainText,
                                    @NonNull TextView tvAdSubText,
                                    @NonNull TextView tvAdSubText2, @NonNull TextView tvStart,
                                    @NonNull TextView tvPrice, @NonNull TextView tvTimer) {
        // layoutVariant and rootView must be assigned before the optional lookups below, because
        // getRoot() reads both. Read earlier, the final fields would still hold 0 and null,
        // getRoot() would return null and every lookup would come back null.
        this.layoutVariant = 0;
        this.rootView = rootView;
        // For any EditText argument the test is true and the field gets the argument itself; a
        // null argument fails instanceof and leaves the field null.
        this.etComment = (View) etComment instanceof EditText ? (EditText) (View) etComment : null;
        this.ivLogo = ivLogo;
        this.llInfinityBanner = llInfinityBanner;
        this.viewSeparator = viewSeparator;
        this.tvAdMainText = tvAdMainText;
        this.tvAdSubText = tvAdSubText;
        this.tvAdSubText2 = tvAdSubText2;
        this.tvStart = tvStart;
        this.tvTimer = tvTimer;
        this.askQuestionView = ViewBindings.findChildViewById(getRoot(), R.id.askQuestionView);
        this.bannerDetail = ViewBindings.findChildViewById(getRoot(), R.id.bannerDetail);
        this.bannerExtra = ViewBindings.findChildViewById(getRoot(), R.id.bannerExtra);
        this.bannerFooter = ViewBindings.findChildViewById(getRoot(), R.id.bannerFooter);
        this.bannerLayout = ViewBindings.findChildViewById(getRoot(), R.id.bannerLayout);
        this.clearSearchView = ViewBindings.findChildViewById(getRoot(), R.id.clearSearchView);
        this.cvBanner = ViewBindings.findChildViewById(getRoot(), R.id.cvBanner);
        this.etProblem = ViewBindings.findChildViewById(getRoot(), R.id.etProblem);
        this.faqListView = ViewBindings.findChildViewById(getRoot(), R.id.faqListView);
        this.ivBanner = ViewBindings.findChildViewById(getRoot(), R.id.ivBanner);
        this.llBankDetails = ViewBindings.findChildViewById(getRoot(), R.id.llBankDetails);
        this.llOptions = ViewBindings.findChildViewById(getRoot(), R.id.llOptions);
        this.lvOptions = ViewBindings.findChildViewById(getRoot(), R.id.lvOptions);
        this.scrollView = ViewBindings.findChildViewById(getRoot(), R.id.scrollView);
        this.searchEditText = ViewBindings.findChildViewById(getRoot(), R.id.searchEditText);
        this.tvBannerSubtitle = ViewBindings.findChildViewById(getRoot(), R.id.tvBannerSubtitle);
        this.tvBannerTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvBannerTitle);
        this.tvCheckFaq = ViewBindings.findChildViewById(getRoot(), R.id.tvCheckFaq);
        this.tvCheckFaq1 = ViewBindings.findChildViewById(getRoot(), R.id.tvCheckFaq1);
        this.tvHeader = ViewBindings.findChildViewById(getRoot(), R.id.tvHeader);
        this.tvSubHeader = ViewBindings.findChildViewById(getRoot(), R.id.tvSubHeader);
        this.tvSubmitProblem = ViewBindings.findChildViewById(getRoot(), R.id.tvSubmitProblem);
        this.tvSubmitProblem1 = ViewBindings.findChildViewById(getRoot(), R.id.tvSubmitProblem1);
        this.tvSubtitle = ViewBindings.findChildViewById(getRoot(), R.id.tvSubtitle);
        this.tvTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvTitle);
        this.viewAllLayout = ViewBindings.findChildViewById(getRoot(), R.id.viewAllLayout);
    }

    /**
     * Builds the variant-1 binding for the FAQ dialog from the views inflate found. They are
     * stored in the banner-named fields: frequentQuestions in viewSeparator, searchInput in
     * tvTimer, iconImage in ivLogo, differentQuestion in llInfinityBanner, and askDifferent,
     * checkFaq, faqs and submitProblem in tvAdMainText, tvAdSubText, tvAdSubText2 and tvStart.
     */
    public InfinityBannerFaqBinding(@NonNull ScrollView rootView,
                                    @NonNull NonScrollExpandableListView frequentQuestions,
                                    @NonNull EditText commentInput, @NonNull EditText searchInput,
                                    @NonNull ImageView iconImage, @NonNull LinearLayout differentQuestion,
                                    @NonNull TextView askDifferent, @NonNull TextView checkFaq,
                                    @NonNull TextView faqs, @NonNull TextView submitProblem) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.viewSeparator = frequentQuestions;
        // commentInput is the etComment view inflate already required, so the test keeps it and
        // etComment is non-null in this variant.
        this.etComment = (View) commentInput instanceof EditText ? (EditText) (View) commentInput : null;
        this.tvTimer = searchInput;
        this.ivLogo = iconImage;
        this.llInfinityBanner = differentQuestion;
        this.tvAdMainText = askDifferent;
        this.tvAdSubText = checkFaq;
        this.tvAdSubText2 = faqs;
        this.tvStart = submitProblem;
        // These lookups use the same root and the same search that inflate used. So tvCheckFaq and
        // tvSubmitProblem resolve to the very views stored in tvAdSubText and tvStart, and
        // tvHeader, which inflate required, is non-null here.
        this.askQuestionView = ViewBindings.findChildViewById(getRoot(), R.id.askQuestionView);
        this.bannerDetail = ViewBindings.findChildViewById(getRoot(), R.id.bannerDetail);
        this.bannerExtra = ViewBindings.findChildViewById(getRoot(), R.id.bannerExtra);
        this.bannerFooter = ViewBindings.findChildViewById(getRoot(), R.id.bannerFooter);
        this.bannerLayout = ViewBindings.findChildViewById(getRoot(), R.id.bannerLayout);
        this.clearSearchView = ViewBindings.findChildViewById(getRoot(), R.id.clearSearchView);
        this.cvBanner = ViewBindings.findChildViewById(getRoot(), R.id.cvBanner);
        this.etProblem = ViewBindings.findChildViewById(getRoot(), R.id.etProblem);
        this.faqListView = ViewBindings.findChildViewById(getRoot(), R.id.faqListView);
        this.ivBanner = ViewBindings.findChildViewById(getRoot(), R.id.ivBanner);
        this.llBankDetails = ViewBindings.findChildViewById(getRoot(), R.id.llBankDetails);
        this.llOptions = ViewBindings.findChildViewById(getRoot(), R.id.llOptions);
        this.lvOptions = ViewBindings.findChildViewById(getRoot(), R.id.lvOptions);
        this.scrollView = ViewBindings.findChildViewById(getRoot(), R.id.scrollView);
        this.searchEditText = ViewBindings.findChildViewById(getRoot(), R.id.searchEditText);
        this.tvBannerSubtitle = ViewBindings.findChildViewById(getRoot(), R.id.tvBannerSubtitle);
        this.tvBannerTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvBannerTitle);
        this.tvCheckFaq = ViewBindings.findChildViewById(getRoot(), R.id.tvCheckFaq);
        this.tvCheckFaq1 = ViewBindings.findChildViewById(getRoot(), R.id.tvCheckFaq1);
        this.tvHeader = ViewBindings.findChildViewById(getRoot(), R.id.tvHeader);
        this.tvSubHeader = ViewBindings.findChildViewById(getRoot(), R.id.tvSubHeader);
        this.tvSubmitProblem = ViewBindings.findChildViewById(getRoot(), R.id.tvSubmitProblem);
        this.tvSubmitProblem1 = ViewBindings.findChildViewById(getRoot(), R.id.tvSubmitProblem1);
        this.tvSubtitle = ViewBindings.findChildViewById(getRoot(), R.id.tvSubtitle);
        this.tvTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvTitle);
        this.viewAllLayout = ViewBindings.findChildViewById(getRoot(), R.id.viewAllLayout);
    }

    /**
     * Builds the variant-2 banner binding. The LinearLayout root goes into llInfinityBanner and
     * the card into rootView, and the bannerAd image is stored as ivLogo. The logo image is only
     * tested against EditText for etComment.
     */
    public InfinityBannerFaqBinding(@NonNull LinearLayout bannerRoot, @NonNull CardView bannerCard,
                                    @NonNull ImageView bannerAd, @NonNull ImageView logo,
                                    @NonNull TextView mainText, @NonNull TextView subText,
                                    @NonNull TextView subText2, @NonNull TextView start,
                                    @NonNull TextView timer, @NonNull View separator) {
        this.layoutVariant = 2;
        // Set before the optional lookups, since getRoot() returns this field for variant 2.
        this.llInfinityBanner = bannerRoot;
        this.rootView = bannerCard;
        this.ivLogo = bannerAd;
        // This layout has no text field, so etComment stays null in this variant.
        this.etComment = (View) logo instanceof EditText ? (EditText) (View) logo : null;
        this.tvAdMainText = mainText;
        this.tvAdSubText = subText;
        this.tvAdSubText2 = subText2;
        this.tvStart = start;
        this.tvTimer = timer;
        this.viewSeparator = separator;
        this.askQuestionView = ViewBindings.findChildViewById(getRoot(), R.id.askQuestionView);
        this.bannerDetail = ViewBindings.findChildViewById(getRoot(), R.id.bannerDetail);
        this.bannerExtra = ViewBindings.findChildViewById(getRoot(), R.id.bannerExtra);
        this.bannerFooter = ViewBindings.findChildViewById(getRoot(), R.id.bannerFooter);
        this.bannerLayout = ViewBindings.findChildViewById(getRoot(), R.id.bannerLayout);
        this.clearSearchView = ViewBindings.findChildViewById(getRoot(), R.id.clearSearchView);
        this.cvBanner = ViewBindings.findChildViewById(getRoot(), R.id.cvBanner);
        this.etProblem = ViewBindings.findChildViewById(getRoot(), R.id.etProblem);
        this.faqListView = ViewBindings.findChildViewById(getRoot(), R.id.faqListView);
        this.ivBanner = ViewBindings.findChildViewById(getRoot(), R.id.ivBanner);
        this.llBankDetails = ViewBindings.findChildViewById(getRoot(), R.id.llBankDetails);
        this.llOptions = ViewBindings.findChildViewById(getRoot(), R.id.llOptions);
        this.lvOptions = ViewBindings.findChildViewById(getRoot(), R.id.lvOptions);
        this.scrollView = ViewBindings.findChildViewById(getRoot(), R.id.scrollView);
        this.searchEditText = ViewBindings.findChildViewById(getRoot(), R.id.searchEditText);
        this.tvBannerSubtitle = ViewBindings.findChildViewById(getRoot(), R.id.tvBannerSubtitle);
        this.tvBannerTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvBannerTitle);
        this.tvCheckFaq = ViewBindings.findChildViewById(getRoot(), R.id.tvCheckFaq);
        this.tvCheckFaq1 = ViewBindings.findChildViewById(getRoot(), R.id.tvCheckFaq1);
        this.tvHeader = ViewBindings.findChildViewById(getRoot(), R.id.tvHeader);
        this.tvSubHeader = ViewBindings.findChildViewById(getRoot(), R.id.tvSubHeader);
        this.tvSubmitProblem = ViewBindings.findChildViewById(getRoot(), R.id.tvSubmitProblem);
        this.tvSubmitProblem1 = ViewBindings.findChildViewById(getRoot(), R.id.tvSubmitProblem1);
        this.tvSubtitle = ViewBindings.findChildViewById(getRoot(), R.id.tvSubtitle);
        this.tvTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvTitle);
        this.viewAllLayout = ViewBindings.findChildViewById(getRoot(), R.id.viewAllLayout);
    }

    /**
     * Binds an already inflated banner whose root must be a LinearLayout. Each required id is
     * written to id before its lookup, so leaving the labeled block by break leaves id naming the
     * first missing view. For example, if tvAdSubText2 is absent, the checks for cvInfinityBanner
     * through tvAdSubText pass, id equals R.id.tvAdSubText2 and the thrown message names that
     * resource. llInfinityBannerMain, llText and tvPrice are required here as well.
     */
    @NonNull
    public static InfinityBannerFaqBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checks run strictly in this order, and each one is reached only when every earlier
            // view was found.
            id = R.id.cvInfinityBanner;
            CardView cvInfinityBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvInfinityBanner == null) {
                break missingId;
            }

            id = R.id.ivBannerAd;
            ImageView ivBannerAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBannerAd == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llInfinityBanner;
            LinearLayout llInfinityBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInfinityBanner == null) {
                break missingId;
            }

            id = R.id.llInfinityBannerMain;
            LinearLayout llInfinityBannerMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInfinityBannerMain == null) {
                break missingId;
            }

            id = R.id.llText;
            LinearLayout llText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llText == null) {
                break missingId;
            }

            id = R.id.tvAdMainText;
            TextView tvAdMainText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdMainText == null) {
                break missingId;
            }

            id = R.id.tvAdSubText;
            TextView tvAdSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdSubText == null) {
                break missingId;
            }

            id = R.id.tvAdSubText2;
            TextView tvAdSubText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdSubText2 == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvStart;
            TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.viewSeparator1;
            View viewSeparator1 = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator1 == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after every required child was found, and throws
            // ClassCastException for a root of any other type.
            return new InfinityBannerFaqBinding((LinearLayout) rootView, cvInfinityBanner, ivBannerAd, ivLogo,
                    tvAdMainText, tvAdSubText, tvAdSubText2, tvStart, tvTimer, viewSeparator1);
        }
        // getResourceName turns the numeric id into the package:type/entry name used in the
        // message; it throws Resources.NotFoundException for an id with no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the FAQ dialog layout and binds it as variant 1. Required ids are checked in the
     * listed order, and, as in bind, the first missing one is named in a NullPointerException.
     * tvHeader must exist too, though the constructor picks it up only through its own optional
     * lookup.
     */
    @NonNull
    public static InfinityBannerFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached, and its own
        // layout_ attributes get no LayoutParams until a caller adds it to a parent.
        View rootView = inflater.inflate(R.layout.dialog_infinity_faq, null, false);
        int id;
        missingId:
        {
            id = R.id.elvFrequentQuestions;
            NonScrollExpandableListView elvFrequentQuestions =
                    (NonScrollExpandableListView) ViewBindings.findChildViewById(rootView, id);
            if (elvFrequentQuestions == null) {
                break missingId;
            }

            id = R.id.etComment;
            EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivIconImage;
            ImageView ivIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconImage == null) {
                break missingId;
            }

            id = R.id.llDifferentQuestion;
            LinearLayout llDifferentQuestion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDifferentQuestion == null) {
                break missingId;
            }

            id = R.id.tvAskDifferent;
            TextView tvAskDifferent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAskDifferent == null) {
                break missingId;
            }

            id = R.id.tvCheckFaq;
            TextView tvCheckFaq = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCheckFaq == null) {
                break missingId;
            }

            id = R.id.tvFaqs;
            TextView tvFaqs = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFaqs == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvSubmitProblem;
            TextView tvSubmitProblem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitProblem == null) {
                break missingId;
            }

            // Requires the layout's root to be a ScrollView; any other root fails this cast with
            // ClassCastException after all required views were found.
            return new InfinityBannerFaqBinding((ScrollView) rootView, elvFrequentQuestions, etComment, etSearch,
                    ivIconImage, llDifferentQuestion, tvAskDifferent, tvCheckFaq, tvFaqs, tvSubmitProblem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Each case matches the constructor that set layoutVariant, so case 0 casts to the
        // RelativeLayout and case 1 to the ScrollView that constructor accepted. Variant 2 returns
        // the LinearLayout from bind rather than rootView, which there holds the card.
        switch (layoutVariant) {
            case 0:
                return (RelativeLayout) rootView;
            case 1:
                return (ScrollView) rootView;
            default:
                return llInfinityBanner;
        }
    }

}
