/*
 * Binds the payment options activity layout in two stages. inflate inflates the layout and walks a
 * fixed sequence of required ids, including the views of the included international layout. It
 * stops at the first lookup that returns null and throws NullPointerException with that id's
 * resource name; when every id is present it hands the found views to the constructor. The
 * constructor stores those views, then looks up a second, larger set through requireView on the
 * same root and wraps included layouts in their own binding classes. Construction can therefore
 * still fail after inflate's checks pass. getRoot returns the stored RelativeLayout.
 */
package com.valmerix.databinding;

import com.valmerix.util.ProgressWheel;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class PaymentOptionsActivityBinding implements ViewBinding {
  /**
   * The inflated top view. inflate's cast fails unless it is a RelativeLayout, and it is the root
   * that every requireView call in the constructor searches.
   */
  public final RelativeLayout rootView;

  public final CardView payLaterCard;

  public final CardView paypalCard;

  /**
   * Wraps the view with id llCardRazorPay. That class's own bind method decides which children of
   * that view are required.
   */
  public final PaymentCardBinding cardRazorPay;

  public final LinearLayout iciciPayLaterLayout;

  /**
   * Built in inflate directly from the views found under llInternational rather than through a
   * bind method, so its required views are the ones checked one by one there.
   */
  public final InternationalOptionsBinding internationalOptions;

  public final LinearLayout lazyPayLaterLayout;

  public final LinearLayout paymentOptions2Layout;

  public final LinearLayout simplPayLaterLayout;

  /**
   * Wraps the view with id llUPIRazorPay, bound as soon as inflate finds it.
   */
  public final DialogAskFilterBinding upiRazorPay;

  public final LinearLayout walletsTitleLayout;

  /**
   * The fields from payLaterCard to v2Text hold views that inflate found. Views that inflate only
   * checks for presence, such as cvEMI, cvWallets or tvContinue, have no field of their own.
   */
  public final ListView paymentOptionsList;

  public final ListView paymentOptionsList2;

  public final ListView walletsList;

  public final ScrollView scrollView;

  public final ListView netBankingList;

  public final WebView paymentWebView;

  public final TextView catNameText;

  public final TextView savingsText;

  public final TextView totalText;

  public final TextView walletsText;

  public final TextView v2Text;
    /**
     * From here on the fields are not passed in. The constructor fills each one by looking up its
     * id under the root after the inflate-supplied fields are set, in the order the assignments
     * appear.
     */
    public final TextView backButton;
    public final TextView bankPayButton;
    /**
     * Fields typed as a binding class hold the result of that class's bind on the found view. A
     * missing view throws from requireView, while a view that lacks the included layout's own
     * required children throws from that bind call.
     */
    public final CardDetailsLayoutBinding cardDetails;
    public final CardInputLayoutBinding cardInput;
    public final CardLayoutBinding cardLayout;
    public final CardPaymentLayoutBinding cardPayment;
    public final TextView closeButton;
    public final CardView cvAirtel;
    public final CardView cvEpayLater;
    public final CardView cvFreecharge;
    public final CardView cvPaypal;
    /**
     * detailSheet, layoutLoading and popupLayout each wrap a different view, found under its own
     * id, in LayoutEmptyBinding.
     */
    public final LayoutEmptyBinding detailSheet;
    public final LinearLayout domesticLayout;
    public final InternationalLayoutBinding internationalLayout;
    public final LayoutCardLayoutBinding layoutCard;
    /**
     * Held as a plain View, so the lookup only requires that the id exists, not any particular
     * widget type; layoutOtherOptions, overlay, overlayView and savingsDivider work the same way.
     */
    public final View layoutDomestic;
    public final LayoutInternationalLayoutBinding layoutInternational;
    public final LayoutEmptyBinding layoutLoading;
    public final View layoutOtherOptions;
    public final CommonListBinding layoutPaymentOptions;
    public final LayoutPopupLayoutBinding layoutPopup;
    public final LinearLayout llMoreOptions;
    public final LinearLayout loadingLayout;
    public final ListView lvPaymentDetails;
    public final ListView lvPaymentOptions;
    public final ListView lvPaymentOptions2;
    public final TextView moreOptionsButton;
    public final LinearLayout moreOptionsLayout;
    public final TextView netBankingButton;
    public final LinearLayout netBankingLayout;
    public final OptionsIncludeLayoutBinding optionsInclude;
    public final ListView optionsListView;
    public final View overlay;
    public final View overlayView;
    public final LinearLayout paymentOptionsLayout;
    public final LinearLayout paymentProgressLayout;
    /**
     * ProgressWheel is the app's own view class from the util package; pbPayment uses the same
     * type.
     */
    public final ProgressWheel pbLoading;
    public final ProgressWheel pbPayment;
    public final LayoutEmptyBinding popupLayout;
    public final ProgressBar progressBar;
    public final View savingsDivider;
    public final TextView tvMoreOptions;
    public final TextView tvPlanName;
    public final TextView tvSavings;
    public final TextView tvTotal;
    public final UpiLayoutBinding upiLayout;
    public final UpiRazorPayOptionsLayoutBinding upiRazorPayOptions;
    public final WalletLayoutBinding walletLayout;
    public final TextView walletsButton;
    /**
     * A separate field from paymentWebView, which inflate found under the payment_webview id.
     */
    public final WebView webView;

  /**
   * The twenty-two parameters are stored as given, without null checks of their own. inflate calls
   * this only after confirming each one is present.
   */
  public PaymentOptionsActivityBinding(final RelativeLayout rootView,
      final CardView payLaterCard, final CardView paypalCard,
      final PaymentCardBinding cardRazorPay, final LinearLayout iciciPayLaterLayout,
      final InternationalOptionsBinding internationalOptions,
      final LinearLayout lazyPayLaterLayout, final LinearLayout paymentOptions2Layout,
      final LinearLayout simplPayLaterLayout, final DialogAskFilterBinding upiRazorPay,
      final LinearLayout walletsTitleLayout, final ListView paymentOptionsList,
      final ListView paymentOptionsList2, final ListView walletsList, final ScrollView scrollView,
      final ListView netBankingList, final WebView paymentWebView,
      final TextView catNameText, final TextView savingsText, final TextView totalText,
      final TextView walletsText, final TextView v2Text) {
    // rootView must be assigned before the lookups below because each of them goes through
    // getRoot, which reads this field. Moving this line later would make getRoot return null for
    // those calls.
    this.rootView = rootView;
    this.payLaterCard = payLaterCard;
    this.paypalCard = paypalCard;
    this.cardRazorPay = cardRazorPay;
    this.iciciPayLaterLayout = iciciPayLaterLayout;
    this.internationalOptions = internationalOptions;
    this.lazyPayLaterLayout = lazyPayLaterLayout;
    this.paymentOptions2Layout = paymentOptions2Layout;
    this.simplPayLaterLayout = simplPayLaterLayout;
    this.upiRazorPay = upiRazorPay;
    this.walletsTitleLayout = walletsTitleLayout;
    this.paymentOptionsList = paymentOptionsList;
    this.paymentOptionsList2 = paymentOptionsList2;
    this.walletsList = walletsList;
    this.scrollView = scrollView;
    this.netBankingList = netBankingList;
    this.paymentWebView = paymentWebView;
    this.catNameText = catNameText;
    this.savingsText = savingsText;
    this.totalText = totalText;
    this.walletsText = walletsText;
    this.v2Text = v2Text;
    // Lookups run in field order, and the first missing id throws NullPointerException naming it,
    // so the object is never completed. For example, a layout lacking backButton fails here before
    // bankPayButton is tried.
    this.backButton = requireView(getRoot(), R.id.backButton);
    this.bankPayButton = requireView(getRoot(), R.id.bankPayButton);
    // The nested bind runs right after the lookup, so a failure inside the included card details
    // layout throws before cardInput is looked up.
    this.cardDetails = CardDetailsLayoutBinding.bind(requireView(getRoot(), R.id.cardDetails));
    this.cardInput = CardInputLayoutBinding.bind(requireView(getRoot(), R.id.cardInput));
    this.cardLayout = CardLayoutBinding.bind(requireView(getRoot(), R.id.cardLayout));
    this.cardPayment = CardPaymentLayoutBinding.bind(requireView(getRoot(), R.id.cardPayment));
    this.closeButton = requireView(getRoot(), R.id.closeButton);
    this.cvAirtel = requireView(getRoot(), R.id.cvAirtel);
    this.cvEpayLater = requireView(getRoot(), R.id.cvEpayLater);
    this.cvFreecharge = requireView(getRoot(), R.id.cvFreecharge);
    // inflate already looked up cvPaypal from the same root for paypalCard. Both lookups use the
    // same root and id, so both fields refer to the same view.
    this.cvPaypal = requireView(getRoot(), R.id.cvPaypal);
    this.detailSheet = LayoutEmptyBinding.bind(requireView(getRoot(), R.id.detailSheet));
    this.domesticLayout = requireView(getRoot(), R.id.domesticLayout);
    this.internationalLayout = InternationalLayoutBinding.bind(requireView(getRoot(), R.id.internationalLayout));
    this.layoutCard = LayoutCardLayoutBinding.bind(requireView(getRoot(), R.id.layoutCard));
    this.layoutDomestic = requireView(getRoot(), R.id.layoutDomestic);
    this.layoutInternational = LayoutInternationalLayoutBinding.bind(requireView(getRoot(), R.id.layoutInternational));
    this.layoutLoading = LayoutEmptyBinding.bind(requireView(getRoot(), R.id.layoutLoading));
    this.layoutOtherOptions = requireView(getRoot(), R.id.layoutOtherOptions);
    this.layoutPaymentOptions = CommonListBinding.bind(requireView(getRoot(), R.id.layoutPaymentOptions));
    this.layoutPopup = LayoutPopupLayoutBinding.bind(requireView(getRoot(), R.id.layoutPopup));
    this.llMoreOptions = requireView(getRoot(), R.id.llMoreOptions);
    this.loadingLayout = requireView(getRoot(), R.id.loadingLayout);
    this.lvPaymentDetails = requireView(getRoot(), R.id.lvPaymentDetails);
    // lvPaymentOptions and lvPaymentOptions2, like tvSavings and tvTotal further down, were also
    // looked up by inflate from this root. These fields hold the same views as paymentOptionsList,
    // paymentOptionsList2, savingsText and totalText.
    this.lvPaymentOptions = requireView(getRoot(), R.id.lvPaymentOptions);
    this.lvPaymentOptions2 = requireView(getRoot(), R.id.lvPaymentOptions2);
    this.moreOptionsButton = requireView(getRoot(), R.id.moreOptionsButton);
    this.moreOptionsLayout = requireView(getRoot(), R.id.moreOptionsLayout);
    this.netBankingButton = requireView(getRoot(), R.id.netBankingButton);
    this.netBankingLayout = requireView(getRoot(), R.id.netBankingLayout);
    this.optionsInclude = OptionsIncludeLayoutBinding.bind(requireView(getRoot(), R.id.optionsInclude));
    this.optionsListView = requireView(getRoot(), R.id.optionsListView);
    this.overlay = requireView(getRoot(), R.id.overlay);
    this.overlayView = requireView(getRoot(), R.id.overlayView);
    this.paymentOptionsLayout = requireView(getRoot(), R.id.paymentOptionsLayout);
    this.paymentProgressLayout = requireView(getRoot(), R.id.paymentProgressLayout);
    this.pbLoading = requireView(getRoot(), R.id.pbLoading);
    this.pbPayment = requireView(getRoot(), R.id.pbPayment);
    this.popupLayout = LayoutEmptyBinding.bind(requireView(getRoot(), R.id.popupLayout));
    this.progressBar = requireView(getRoot(), R.id.progressBar);
    this.savingsDivider = requireView(getRoot(), R.id.savingsDivider);
    this.tvMoreOptions = requireView(getRoot(), R.id.tvMoreOptions);
    this.tvPlanName = requireView(getRoot(), R.id.tvPlanName);
    this.tvSavings = requireView(getRoot(), R.id.tvSavings);
    this.tvTotal = requireView(getRoot(), R.id.tvTotal);
    this.upiLayout = UpiLayoutBinding.bind(requireView(getRoot(), R.id.upiLayout));
    this.upiRazorPayOptions = UpiRazorPayOptionsLayoutBinding.bind(requireView(getRoot(), R.id.upiRazorPayOptions));
    this.walletLayout = WalletLayoutBinding.bind(requireView(getRoot(), R.id.walletLayout));
    this.walletsButton = requireView(getRoot(), R.id.walletsButton);
    this.webView = requireView(getRoot(), R.id.webView);
  }

  /**
   * The layout is inflated with no parent, so the root gets no layout params from a parent until
   * the caller places it.
   */
  public static PaymentOptionsActivityBinding inflate(final LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_payment_option, null, false);
    // id always holds the last outer id tried, so when a lookup fails and control leaves the
    // labeled block, the message at the end names that view.
    int id = R.id.cvEMI;
    // Views missing from the activity layout itself leave this block and are reported with "id".
    missingView: {
      // cvEMI, like the other ids tested inline without a local variable, is required but not
      // kept; only its presence matters.
      if ((CardView) ViewBindings.findChildViewById(view, id) != null) {
        id = R.id.cvPayLater;
        CardView payLaterCard = (CardView) ViewBindings.findChildViewById(view, id);
        if (payLaterCard != null) {
          id = R.id.cvPaypal;
          CardView paypalCard = (CardView) ViewBindings.findChildViewById(view, id);
          if (paypalCard != null) {
            id = R.id.cvWallets;
            if ((CardView) ViewBindings.findChildViewById(view, id) != null) {
              id = R.id.llCardRazorPay;
              View cardRazorPayView = ViewBindings.findChildViewById(view, id);
              if (cardRazorPayView != null) {
                // The included card layout is bound at once, so a child missing there throws from
                // PaymentCardBinding.bind with that class's own message, not from this method.
                PaymentCardBinding cardRazorPay = PaymentCardBinding.bind(cardRazorPayView);
                id = R.id.llICICIBankPayLater;
                LinearLayout iciciPayLaterLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (iciciPayLaterLayout != null) {
                  id = R.id.llInternational;
                  View internationalView = ViewBindings.findChildViewById(view, id);
                  if (internationalView != null) {
                    // Views of the included international layout are looked up and reported separately.
                    int internationalId = R.id.GridLayout1;
                    // These lookups start at internationalView, so only the included layout is
                    // searched. Lookups from the outer view also reach into this layout, because
                    // it is one of that view's descendants.
                    if ((GridLayout) ViewBindings.findChildViewById(internationalView, internationalId) != null) {
                      internationalId = R.id.cvCard;
                      CardView cardCard = (CardView) ViewBindings.findChildViewById(internationalView, internationalId);
                      if (cardCard != null) {
                        internationalId = R.id.cvNetBanking;
                        CardView netBankingCard = (CardView) ViewBindings.findChildViewById(internationalView, internationalId);
                        if (netBankingCard != null) {
                          internationalId = R.id.cvOtherPaymentOption;
                          CardView otherPaymentOptionCard = (CardView) ViewBindings.findChildViewById(internationalView, internationalId);
                          if (otherPaymentOptionCard != null) {
                            // This cvPaypal is the one under llInternational and goes into
                            // internationalOptions; paypalCard was found earlier from the outer
                            // root.
                            internationalId = R.id.cvPaypal;
                            CardView internationalPaypalCard = (CardView) ViewBindings.findChildViewById(internationalView, internationalId);
                            if (internationalPaypalCard != null) {
                              internationalId = R.id.cvStripe;
                              CardView stripeCard = (CardView) ViewBindings.findChildViewById(internationalView, internationalId);
                              if (stripeCard != null) {
                                internationalId = R.id.cvUPI;
                                CardView upiCard = (CardView) ViewBindings.findChildViewById(internationalView, internationalId);
                                if (upiCard != null) {
                                  internationalId = R.id.llOtherOptions;
                                  LinearLayout otherOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(internationalView, internationalId);
                                  if (otherOptionsLayout != null) {
                                    internationalId = R.id.tvAdditionalDiscount;
                                    TextView additionalDiscountText = (TextView) ViewBindings.findChildViewById(internationalView, internationalId);
                                    if (additionalDiscountText != null) {
                                      internationalId = R.id.tvAdditionalDiscountLabel;
                                      TextView additionalDiscountLabel = (TextView) ViewBindings.findChildViewById(internationalView, internationalId);
                                      if (additionalDiscountLabel != null) {
                                        internationalId = R.id.tvCard;
                                        // tvCard, tvNetBanking, tvOfferDiscountLabel,
                                        // tvOtherPaymentOption, tvPackagePriceLabel, tvPaypal and
                                        // tvUPI are required, as GridLayout1 is, but none of them
                                        // is passed to InternationalOptionsBinding.
                                        if ((TextView) ViewBindings.findChildViewById(internationalView, internationalId) != null) {
                                          internationalId = R.id.tvCurrency;
                                          TextView currencyText = (TextView) ViewBindings.findChildViewById(internationalView, internationalId);
                                          if (currencyText != null) {
                                            internationalId = R.id.tvNetBanking;
                                            if ((TextView) ViewBindings.findChildViewById(internationalView, internationalId) != null) {
                                              internationalId = R.id.tvOfferDiscount;
                                              TextView offerDiscountText = (TextView) ViewBindings.findChildViewById(internationalView, internationalId);
                                              if (offerDiscountText != null) {
                                                internationalId = R.id.tvOfferDiscountLabel;
                                                if ((TextView) ViewBindings.findChildViewById(internationalView, internationalId) != null) {
                                                  internationalId = R.id.tvOtherOptions;
                                                  TextView otherOptionsText = (TextView) ViewBindings.findChildViewById(internationalView, internationalId);
                                                  if (otherOptionsText != null) {
                                                    internationalId = R.id.tvOtherPaymentOption;
                                                    if ((TextView) ViewBindings.findChildViewById(internationalView, internationalId) != null) {
                                                      internationalId = R.id.tvPackagePrice;
                                                      TextView packagePriceText = (TextView) ViewBindings.findChildViewById(internationalView, internationalId);
                                                      if (packagePriceText != null) {
                                                        internationalId = R.id.tvPackagePriceLabel;
                                                        if ((TextView) ViewBindings.findChildViewById(internationalView, internationalId) != null) {
                                                          internationalId = R.id.tvPaypal;
                                                          if ((TextView) ViewBindings.findChildViewById(internationalView, internationalId) != null) {
                                                            internationalId = R.id.tvTotal;
                                                            TextView internationalTotalText = (TextView) ViewBindings.findChildViewById(internationalView, internationalId);
                                                            if (internationalTotalText != null) {
                                                              internationalId = R.id.tvUPI;
                                                              if ((TextView) ViewBindings.findChildViewById(internationalView, internationalId) != null) {
                                                                // The view with id llInternational must be a
                                                                // NestedScrollView, or this cast throws
                                                                // ClassCastException after all its children were
                                                                // found.
                                                                InternationalOptionsBinding internationalOptions = new InternationalOptionsBinding(
                                                                    (NestedScrollView) internationalView, cardCard, netBankingCard,
                                                                    otherPaymentOptionCard, internationalPaypalCard, stripeCard, upiCard,
                                                                    otherOptionsLayout, additionalDiscountText, additionalDiscountLabel,
                                                                    currencyText, offerDiscountText, otherOptionsText, packagePriceText,
                                                                    internationalTotalText);
                                                                // From here the lookups go back to the outer root
                                                                // and the outer id variable. A failure in this part
                                                                // reaches the break below rather than the
                                                                // international message.
                                                                id = R.id.llLazyPayLater;
                                                                LinearLayout lazyPayLaterLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (lazyPayLaterLayout != null) {
                                                                  id = R.id.llPaylaterOptions;
                                                                  // llPaylaterOptions must exist but is not kept.
                                                                  if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = R.id.llPaymentOptions2;
                                                                    LinearLayout paymentOptions2Layout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (paymentOptions2Layout != null) {
                                                                      id = R.id.llSimplPayLater;
                                                                      LinearLayout simplPayLaterLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                      if (simplPayLaterLayout != null) {
                                                                        id = R.id.llUPIRazorPay;
                                                                        View upiRazorPayView = ViewBindings.findChildViewById(view, id);
                                                                        if (upiRazorPayView != null) {
                                                                          // As with cardRazorPay, the included view is bound
                                                                          // immediately, so its own missing children throw
                                                                          // from DialogAskFilterBinding.bind.
                                                                          DialogAskFilterBinding upiRazorPay = DialogAskFilterBinding.bind(upiRazorPayView);
                                                                          id = R.id.llWalletsTtile;
                                                                          LinearLayout walletsTitleLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                          if (walletsTitleLayout != null) {
                                                                            id = R.id.lvPaymentOptions;
                                                                            ListView paymentOptionsList = (ListView) ViewBindings.findChildViewById(view, id);
                                                                            if (paymentOptionsList != null) {
                                                                              id = R.id.lvPaymentOptions2;
                                                                              ListView paymentOptionsList2 = (ListView) ViewBindings.findChildViewById(view, id);
                                                                              if (paymentOptionsList2 != null) {
                                                                                id = R.id.lvWallets;
                                                                                ListView walletsList = (ListView) ViewBindings.findChildViewById(view, id);
                                                                                if (walletsList != null) {
                                                                                  id = R.id.mScroll;
                                                                                  ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                  if (scrollView != null) {
                                                                                    // Several ids in this part mix naming styles, such
                                                                                    // as netBanking_available_options_list and
                                                                                    // payment_webview. The lookup uses them exactly as
                                                                                    // the R class defines them.
                                                                                    id = R.id.netBanking_available_options_list;
                                                                                    ListView netBankingList = (ListView) ViewBindings.findChildViewById(view, id);
                                                                                    if (netBankingList != null) {
                                                                                      id = R.id.payment_webview;
                                                                                      WebView paymentWebView = (WebView) ViewBindings.findChildViewById(view, id);
                                                                                      if (paymentWebView != null) {
                                                                                        id = R.id.tvCatName;
                                                                                        TextView catNameText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (catNameText != null) {
                                                                                          id = R.id.tvContinue;
                                                                                          // tvContinue, tvMoreOptionsLabel, tvPayLater,
                                                                                          // tvPreferredLabel and v1 are presence checks only.
                                                                                          // Removing any of them from the layout still makes
                                                                                          // binding fail with that id.
                                                                                          if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                            id = R.id.tvMoreOptionsLabel;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                              id = R.id.tvPayLater;
                                                                                              if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                id = R.id.tvPreferredLabel;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                  id = R.id.tvSavings;
                                                                                                  TextView savingsText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                  if (savingsText != null) {
                                                                                                    id = R.id.tvTotal;
                                                                                                    TextView totalText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (totalText != null) {
                                                                                                      id = R.id.tvWallets;
                                                                                                      TextView walletsText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                      if (walletsText != null) {
                                                                                                        id = R.id.v1;
                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                          id = R.id.v2;
                                                                                                          TextView v2Text = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                          if (v2Text != null) {
                                                                                                            // Reaching here means every id above was found. The
                                                                                                            // constructor then runs its own requireView lookups,
                                                                                                            // so a layout can pass this whole chain and still
                                                                                                            // fail there.
                                                                                                            return new PaymentOptionsActivityBinding((RelativeLayout) view,
                                                                                                                payLaterCard, paypalCard, cardRazorPay, iciciPayLaterLayout,
                                                                                                                internationalOptions, lazyPayLaterLayout, paymentOptions2Layout,
                                                                                                                simplPayLaterLayout, upiRazorPay, walletsTitleLayout,
                                                                                                                paymentOptionsList, paymentOptionsList2, walletsList,
                                                                                                                scrollView, netBankingList, paymentWebView, catNameText,
                                                                                                                savingsText, totalText, walletsText, v2Text);
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                                // Reached only when the international views were all
                                                                // found but a later outer view is missing. Breaking
                                                                // out of missingView skips the international
                                                                // message, so the failure is reported through id,
                                                                // which names that outer view, at the end.
                                                                break missingView;
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                    // Reached when one of the international lookups failed. The name comes from
                    // internationalId and the included view's resources, and throwing here keeps
                    // control from falling through to the outer message.
                    String resourceName = internationalView.getResources().getResourceName(internationalId);
                    throw new NullPointerException("Missing required view with ID: "
                        .concat(resourceName));
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached by a failed outer lookup, either by falling out of the nested ifs before
    // llInternational or by the break after it. For example, if cvPayLater is absent, id is still
    // cvPayLater here and the message names it.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    // The constructor reads this same field through getRoot for all its requireView lookups, so it
    // must already be set when they run.
    return this.rootView;
  }

    /**
     * Used by the constructor for every view that inflate does not supply. V is inferred from the
     * field being assigned, and the generic cast is unchecked, so a view of another type fails
     * with ClassCastException at that assignment, not inside this method.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Builds the same message form that inflate uses, so callers see one kind of error
            // whichever stage fails.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Never returns null; every null result has already thrown above.
        return view;
    }
}
