package com.valmerix.databinding;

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

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;

/**
 * Binds the payment options screen, including two included layouts that have bindings of their
 * own.
 */
public final class PaymentOptionsActivityBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CardView payLaterCard;

  public final CardView paypalCard;

  public final PaymentCardBinding cardRazorPay;

  public final LinearLayout iciciPayLaterLayout;

  public final InternationalOptionsBinding internationalOptions;

  public final LinearLayout lazyPayLaterLayout;

  public final LinearLayout paymentOptions2Layout;

  public final LinearLayout simplPayLaterLayout;

  public final DialogAskFilterBinding upiRazorPay;

  public final LinearLayout walletsTitleLayout;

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
  }

  /**
   * Several views are looked up only to check they exist and are not stored, so taking them out of
   * the layout still makes inflate() fail.
   */
  public static PaymentOptionsActivityBinding inflate(final LayoutInflater inflater) {
    View view = inflater.inflate(LayoutIds.activity_payment_option, null, false);
    int id = IdRes.cvEMI;
    // Views missing from the activity layout itself leave this block and are reported with "id".
    missingView: {
      if ((CardView) com.payu.gpay.utils.c.t(id, view) != null) {
        id = IdRes.cvPayLater;
        CardView payLaterCard = (CardView) com.payu.gpay.utils.c.t(id, view);
        if (payLaterCard != null) {
          id = IdRes.cvPaypal;
          CardView paypalCard = (CardView) com.payu.gpay.utils.c.t(id, view);
          if (paypalCard != null) {
            id = IdRes.cvWallets;
            if ((CardView) com.payu.gpay.utils.c.t(id, view) != null) {
              id = IdRes.llCardRazorPay;
              View cardRazorPayView = com.payu.gpay.utils.c.t(id, view);
              if (cardRazorPayView != null) {
                // The included card layout is bound as soon as it is found; a missing view inside
                // it fails in PaymentCardBinding.bind with that binding's own message.
                PaymentCardBinding cardRazorPay = PaymentCardBinding.bind(cardRazorPayView);
                id = IdRes.llICICIBankPayLater;
                LinearLayout iciciPayLaterLayout = (LinearLayout) com.payu.gpay.utils.c.t(id, view);
                if (iciciPayLaterLayout != null) {
                  id = IdRes.llInternational;
                  View internationalView = com.payu.gpay.utils.c.t(id, view);
                  if (internationalView != null) {
                    // Views of the included international layout are looked up and reported separately.
                    int internationalId = IdRes.GridLayout1;
                    if ((GridLayout) com.payu.gpay.utils.c.t(internationalId, internationalView) != null) {
                      internationalId = IdRes.cvCard;
                      CardView cardCard = (CardView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                      if (cardCard != null) {
                        internationalId = IdRes.cvNetBanking;
                        CardView netBankingCard = (CardView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                        if (netBankingCard != null) {
                          internationalId = IdRes.cvOtherPaymentOption;
                          CardView otherPaymentOptionCard = (CardView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                          if (otherPaymentOptionCard != null) {
                            // Searched inside the included view, so it resolves to the
                            // international cvPaypal card, not the outer one found earlier with
                            // the same id.
                            internationalId = IdRes.cvPaypal;
                            CardView internationalPaypalCard = (CardView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                            if (internationalPaypalCard != null) {
                              internationalId = IdRes.cvStripe;
                              CardView stripeCard = (CardView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                              if (stripeCard != null) {
                                internationalId = IdRes.cvUPI;
                                CardView upiCard = (CardView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                                if (upiCard != null) {
                                  internationalId = IdRes.llOtherOptions;
                                  LinearLayout otherOptionsLayout = (LinearLayout) com.payu.gpay.utils.c.t(internationalId, internationalView);
                                  if (otherOptionsLayout != null) {
                                    internationalId = IdRes.tvAdditionalDiscount;
                                    TextView additionalDiscountText = (TextView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                                    if (additionalDiscountText != null) {
                                      internationalId = IdRes.tvAdditionalDiscountLabel;
                                      TextView additionalDiscountLabel = (TextView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                                      if (additionalDiscountLabel != null) {
                                        internationalId = IdRes.tvCard;
                                        if ((TextView) com.payu.gpay.utils.c.t(internationalId, internationalView) != null) {
                                          internationalId = IdRes.tvCurrency;
                                          TextView currencyText = (TextView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                                          if (currencyText != null) {
                                            internationalId = IdRes.tvNetBanking;
                                            if ((TextView) com.payu.gpay.utils.c.t(internationalId, internationalView) != null) {
                                              internationalId = IdRes.tvOfferDiscount;
                                              TextView offerDiscountText = (TextView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                                              if (offerDiscountText != null) {
                                                internationalId = IdRes.tvOfferDiscountLabel;
                                                if ((TextView) com.payu.gpay.utils.c.t(internationalId, internationalView) != null) {
                                                  internationalId = IdRes.tvOtherOptions;
                                                  TextView otherOptionsText = (TextView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                                                  if (otherOptionsText != null) {
                                                    internationalId = IdRes.tvOtherPaymentOption;
                                                    if ((TextView) com.payu.gpay.utils.c.t(internationalId, internationalView) != null) {
                                                      internationalId = IdRes.tvPackagePrice;
                                                      TextView packagePriceText = (TextView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                                                      if (packagePriceText != null) {
                                                        internationalId = IdRes.tvPackagePriceLabel;
                                                        if ((TextView) com.payu.gpay.utils.c.t(internationalId, internationalView) != null) {
                                                          internationalId = IdRes.tvPaypal;
                                                          if ((TextView) com.payu.gpay.utils.c.t(internationalId, internationalView) != null) {
                                                            internationalId = IdRes.tvTotal;
                                                            TextView internationalTotalText = (TextView) com.payu.gpay.utils.c.t(internationalId, internationalView);
                                                            if (internationalTotalText != null) {
                                                              internationalId = IdRes.tvUPI;
                                                              if ((TextView) com.payu.gpay.utils.c.t(internationalId, internationalView) != null) {
                                                                // The root of the included layout is cast to
                                                                // NestedScrollView; a different root type throws
                                                                // ClassCastException instead of the missing-view
                                                                // error.
                                                                InternationalOptionsBinding internationalOptions = new InternationalOptionsBinding(
                                                                    (NestedScrollView) internationalView, cardCard, netBankingCard,
                                                                    otherPaymentOptionCard, internationalPaypalCard, stripeCard, upiCard,
                                                                    otherOptionsLayout, additionalDiscountText, additionalDiscountLabel,
                                                                    currencyText, offerDiscountText, otherOptionsText, packagePriceText,
                                                                    internationalTotalText);
                                                                id = IdRes.llLazyPayLater;
                                                                LinearLayout lazyPayLaterLayout = (LinearLayout) com.payu.gpay.utils.c.t(id, view);
                                                                if (lazyPayLaterLayout != null) {
                                                                  id = IdRes.llPaylaterOptions;
                                                                  if ((LinearLayout) com.payu.gpay.utils.c.t(id, view) != null) {
                                                                    id = IdRes.llPaymentOptions2;
                                                                    LinearLayout paymentOptions2Layout = (LinearLayout) com.payu.gpay.utils.c.t(id, view);
                                                                    if (paymentOptions2Layout != null) {
                                                                      id = IdRes.llSimplPayLater;
                                                                      LinearLayout simplPayLaterLayout = (LinearLayout) com.payu.gpay.utils.c.t(id, view);
                                                                      if (simplPayLaterLayout != null) {
                                                                        id = IdRes.llUPIRazorPay;
                                                                        View upiRazorPayView = com.payu.gpay.utils.c.t(id, view);
                                                                        if (upiRazorPayView != null) {
                                                                          // Like the card include, a missing child here fails
                                                                          // inside DialogAskFilterBinding.bind.
                                                                          DialogAskFilterBinding upiRazorPay = DialogAskFilterBinding.bind(upiRazorPayView);
                                                                          id = IdRes.llWalletsTtile;
                                                                          LinearLayout walletsTitleLayout = (LinearLayout) com.payu.gpay.utils.c.t(id, view);
                                                                          if (walletsTitleLayout != null) {
                                                                            id = IdRes.lvPaymentOptions;
                                                                            ListView paymentOptionsList = (ListView) com.payu.gpay.utils.c.t(id, view);
                                                                            if (paymentOptionsList != null) {
                                                                              id = IdRes.lvPaymentOptions2;
                                                                              ListView paymentOptionsList2 = (ListView) com.payu.gpay.utils.c.t(id, view);
                                                                              if (paymentOptionsList2 != null) {
                                                                                id = IdRes.lvWallets;
                                                                                ListView walletsList = (ListView) com.payu.gpay.utils.c.t(id, view);
                                                                                if (walletsList != null) {
                                                                                  id = IdRes.mScroll;
                                                                                  ScrollView scrollView = (ScrollView) com.payu.gpay.utils.c.t(id, view);
                                                                                  if (scrollView != null) {
                                                                                    id = IdRes.netBanking_available_options_list;
                                                                                    ListView netBankingList = (ListView) com.payu.gpay.utils.c.t(id, view);
                                                                                    if (netBankingList != null) {
                                                                                      id = IdRes.payment_webview;
                                                                                      WebView paymentWebView = (WebView) com.payu.gpay.utils.c.t(id, view);
                                                                                      if (paymentWebView != null) {
                                                                                        id = IdRes.tvCatName;
                                                                                        TextView catNameText = (TextView) com.payu.gpay.utils.c.t(id, view);
                                                                                        if (catNameText != null) {
                                                                                          id = IdRes.tvContinue;
                                                                                          if ((TextView) com.payu.gpay.utils.c.t(id, view) != null) {
                                                                                            id = IdRes.tvMoreOptionsLabel;
                                                                                            if ((TextView) com.payu.gpay.utils.c.t(id, view) != null) {
                                                                                              id = IdRes.tvPayLater;
                                                                                              if ((TextView) com.payu.gpay.utils.c.t(id, view) != null) {
                                                                                                id = IdRes.tvPreferredLabel;
                                                                                                if ((TextView) com.payu.gpay.utils.c.t(id, view) != null) {
                                                                                                  id = IdRes.tvSavings;
                                                                                                  TextView savingsText = (TextView) com.payu.gpay.utils.c.t(id, view);
                                                                                                  if (savingsText != null) {
                                                                                                    // Looked up in the outer layout, so this is the
                                                                                                    // activity's tvTotal, separate from the
                                                                                                    // international one that shares the id.
                                                                                                    id = IdRes.tvTotal;
                                                                                                    TextView totalText = (TextView) com.payu.gpay.utils.c.t(id, view);
                                                                                                    if (totalText != null) {
                                                                                                      id = IdRes.tvWallets;
                                                                                                      TextView walletsText = (TextView) com.payu.gpay.utils.c.t(id, view);
                                                                                                      if (walletsText != null) {
                                                                                                        id = IdRes.v1;
                                                                                                        if ((TextView) com.payu.gpay.utils.c.t(id, view) != null) {
                                                                                                          id = IdRes.v2;
                                                                                                          TextView v2Text = (TextView) com.payu.gpay.utils.c.t(id, view);
                                                                                                          if (v2Text != null) {
                                                                                                            // The root is cast to RelativeLayout and stored
                                                                                                            // typed, so getRoot needs no variant switch.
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
                                                                // Reached only after an outer view is missing once
                                                                // the nested lookups all succeeded; "id" then names
                                                                // the missing outer view for the final throw.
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
                    // Reached only when a view inside the international include is missing; the
                    // name comes from internationalId, not "id".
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

    // Reached when an outer view is missing, with "id" holding the last id tried.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}
