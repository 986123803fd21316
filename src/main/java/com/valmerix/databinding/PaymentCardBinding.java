/*
 * Binds one of two layouts rooted in a NestedScrollView into one set of fields: a success screen
 * (type 1, through bind) or a card payment form (type 0, through bindCardPayment). Each factory
 * looks up its required children in order, throws NullPointerException naming the first missing
 * id, and passes part of them to its constructor. Both constructors then look up twenty-five
 * optional views by id, leaving any absent one null. Type 0 stores form views in fields named for
 * the success screen, so the getCard accessors pick between those fields and the optional lookups
 * by layoutType.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding shared by two layouts. Layout type 1 is the success screen the fields are named after;
 * layout type 0 is the card payment screen, whose views are stored in the same fields by the
 * second constructor.
 */
public final class PaymentCardBinding implements ViewBinding {
  /**
   * 0 for the card form, 1 for the success screen; getRoot returns rootView for both, so the value
   * only steers the getCard accessors.
   */
  public final int layoutType;

  @NonNull
  public final NestedScrollView rootView;

  /**
   * Declared as View because type 0 stores the card number TextInputEditText here instead of a
   * Button; getCardNumberInput casts it back.
   */
  @NonNull
  public final View btnContinue;

  /**
   * Holds the CVV TextInputEditText for type 0 instead of a CardView.
   */
  @NonNull
  public final View cvViewLesssCourses;

  /**
   * Holds the name TextInputEditText for type 0, which getCardNameInput casts to EditText.
   */
  @NonNull
  public final View llIncludeCourse;

  /**
   * Holds the date TextInputEditText for type 0.
   */
  @NonNull
  public final View llViewAll;

  /**
   * Holds the card type ImageView for type 0 instead of a RecyclerView.
   */
  @NonNull
  public final View rvCategoryCourses1;

  /**
   * For type 0 this is the pay-now TextView that getCardLabel returns.
   */
  @NonNull
  public final TextView tvCategoryTitle;

  /**
   * For type 0 this field and the next three hold, in order, the actual amount label, the order
   * total, the promotion text and the promotion label.
   */
  @NonNull
  public final TextView tvContinueLearning;

  @NonNull
  public final TextView tvSuccessMessage;

  @NonNull
  public final TextView tvSuccessStatement;

  @NonNull
  public final TextView tvViewAll;
    /**
     * Each is found under getRoot during construction and is null when the layout lacks the id. A
     * view with the id but of another class throws ClassCastException on assignment, since the
     * generic lookup result is cast to the field's type.
     */
    public final Button actionButton;
    public final TextView amountLabel;
    public final View cardContainer;
    public final LinearLayout cardDetailsLayout;
    /**
     * Read by getCardNameInput for every layoutType other than 0.
     */
    public final EditText cardHolderInput;
    public final ImageView cardLayout;
    public final View container;
    public final CardView cvExpanded;
    public final EditText cvvInput;
    public final TextView cvvLayout;
    public final TextView discountLabel;
    public final TextView discountText;
    /**
     * Read by getCardNumberInput for type 1; it is found by the id editTextCardNumber, not the
     * edit_text_card_number that bindCardPayment requires.
     */
    public final EditText editTextCardNumber;
    public final EditText expiryInput;
    public final LinearLayout llCollapsed;
    public final TextView membershipText;
    public final View nameLayout;
    public final LinearLayout noDataLayout;
    public final TextView orderTotalLabel;
    /**
     * Read by getCardLabel for every layoutType other than 0.
     */
    public final TextView payButton;
    public final TextView promotionLabel;
    public final TextView titleLabel;
    public final TextView totalText;
    public final TextView tvViewToggle;
    public final TextInputEditText payNowButton;

  public PaymentCardBinding(@NonNull NestedScrollView rootView, @NonNull Button btnContinue,
      @NonNull CardView cvViewLesssCourses, @NonNull LinearLayout llIncludeCourse,
      @NonNull LinearLayout llViewAll, @NonNull RecyclerView rvCategoryCourses1,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvContinueLearning,
      @NonNull TextView tvSuccessMessage, @NonNull TextView tvSuccessStatement,
      @NonNull TextView tvViewAll) {
    // getRoot does not depend on this value, but the getCard accessors do.
    this.layoutType = 1;
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvViewLesssCourses = cvViewLesssCourses;
    this.llIncludeCourse = llIncludeCourse;
    this.llViewAll = llViewAll;
    this.rvCategoryCourses1 = rvCategoryCourses1;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvContinueLearning = tvContinueLearning;
    this.tvSuccessMessage = tvSuccessMessage;
    this.tvSuccessStatement = tvSuccessStatement;
    this.tvViewAll = tvViewAll;
    this.actionButton = ViewBindings.findChildViewById(getRoot(), R.id.actionButton);
    this.amountLabel = ViewBindings.findChildViewById(getRoot(), R.id.amountLabel);
    this.cardContainer = ViewBindings.findChildViewById(getRoot(), R.id.cardContainer);
    this.cardDetailsLayout = ViewBindings.findChildViewById(getRoot(), R.id.cardDetailsLayout);
    this.cardHolderInput = ViewBindings.findChildViewById(getRoot(), R.id.cardHolderInput);
    this.cardLayout = ViewBindings.findChildViewById(getRoot(), R.id.cardLayout);
    this.container = ViewBindings.findChildViewById(getRoot(), R.id.container);
    this.cvExpanded = ViewBindings.findChildViewById(getRoot(), R.id.cvExpanded);
    this.cvvInput = ViewBindings.findChildViewById(getRoot(), R.id.cvvInput);
    this.cvvLayout = ViewBindings.findChildViewById(getRoot(), R.id.cvvLayout);
    this.discountLabel = ViewBindings.findChildViewById(getRoot(), R.id.discountLabel);
    this.discountText = ViewBindings.findChildViewById(getRoot(), R.id.discountText);
    this.editTextCardNumber = ViewBindings.findChildViewById(getRoot(), R.id.editTextCardNumber);
    this.expiryInput = ViewBindings.findChildViewById(getRoot(), R.id.expiryInput);
    this.llCollapsed = ViewBindings.findChildViewById(getRoot(), R.id.llCollapsed);
    this.membershipText = ViewBindings.findChildViewById(getRoot(), R.id.membershipText);
    this.nameLayout = ViewBindings.findChildViewById(getRoot(), R.id.nameLayout);
    this.noDataLayout = ViewBindings.findChildViewById(getRoot(), R.id.noDataLayout);
    this.orderTotalLabel = ViewBindings.findChildViewById(getRoot(), R.id.orderTotalLabel);
    this.payButton = ViewBindings.findChildViewById(getRoot(), R.id.payButton);
    this.promotionLabel = ViewBindings.findChildViewById(getRoot(), R.id.promotionLabel);
    this.titleLabel = ViewBindings.findChildViewById(getRoot(), R.id.titleLabel);
    this.totalText = ViewBindings.findChildViewById(getRoot(), R.id.totalText);
    this.tvViewToggle = ViewBindings.findChildViewById(getRoot(), R.id.tvViewToggle);
    this.payNowButton = ViewBindings.findChildViewById(getRoot(), R.id.payNowButton);
  }

  public PaymentCardBinding(@NonNull NestedScrollView rootView, @NonNull TextView buttonPayNow,
      @NonNull TextInputEditText editTextCardNumber, @NonNull ImageView imageCardType,
      @NonNull TextInputEditText cvvInput, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText dateInput, @NonNull TextView tvActualAmountLabel,
      @NonNull TextView tvOrderTotal, @NonNull TextView tvPromotion,
      @NonNull TextView tvPromotionLabel) {
    // Type 0: the card form's views are stored by position into the success-screen fields.
    this.layoutType = 0;
    this.rootView = rootView;
    // Pay button into tvCategoryTitle, card number into btnContinue, card type image into
    // rvCategoryCourses1, and CVV, name and date into cvViewLesssCourses, llIncludeCourse and
    // llViewAll.
    this.tvCategoryTitle = buttonPayNow;
    this.btnContinue = editTextCardNumber;
    this.rvCategoryCourses1 = imageCardType;
    this.cvViewLesssCourses = cvvInput;
    this.llIncludeCourse = nameInput;
    this.llViewAll = dateInput;
    this.tvContinueLearning = tvActualAmountLabel;
    this.tvSuccessMessage = tvOrderTotal;
    this.tvSuccessStatement = tvPromotion;
    this.tvViewAll = tvPromotionLabel;
    // Both constructors run the same twenty-five lookups, so a form layout that also has ids such
    // as editTextCardNumber fills the optional fields as well.
    this.actionButton = ViewBindings.findChildViewById(getRoot(), R.id.actionButton);
    this.amountLabel = ViewBindings.findChildViewById(getRoot(), R.id.amountLabel);
    this.cardContainer = ViewBindings.findChildViewById(getRoot(), R.id.cardContainer);
    this.cardDetailsLayout = ViewBindings.findChildViewById(getRoot(), R.id.cardDetailsLayout);
    this.cardHolderInput = ViewBindings.findChildViewById(getRoot(), R.id.cardHolderInput);
    this.cardLayout = ViewBindings.findChildViewById(getRoot(), R.id.cardLayout);
    this.container = ViewBindings.findChildViewById(getRoot(), R.id.container);
    this.cvExpanded = ViewBindings.findChildViewById(getRoot(), R.id.cvExpanded);
    this.cvvInput = ViewBindings.findChildViewById(getRoot(), R.id.cvvInput);
    this.cvvLayout = ViewBindings.findChildViewById(getRoot(), R.id.cvvLayout);
    this.discountLabel = ViewBindings.findChildViewById(getRoot(), R.id.discountLabel);
    this.discountText = ViewBindings.findChildViewById(getRoot(), R.id.discountText);
    this.editTextCardNumber = ViewBindings.findChildViewById(getRoot(), R.id.editTextCardNumber);
    this.expiryInput = ViewBindings.findChildViewById(getRoot(), R.id.expiryInput);
    this.llCollapsed = ViewBindings.findChildViewById(getRoot(), R.id.llCollapsed);
    this.membershipText = ViewBindings.findChildViewById(getRoot(), R.id.membershipText);
    this.nameLayout = ViewBindings.findChildViewById(getRoot(), R.id.nameLayout);
    this.noDataLayout = ViewBindings.findChildViewById(getRoot(), R.id.noDataLayout);
    this.orderTotalLabel = ViewBindings.findChildViewById(getRoot(), R.id.orderTotalLabel);
    this.payButton = ViewBindings.findChildViewById(getRoot(), R.id.payButton);
    this.promotionLabel = ViewBindings.findChildViewById(getRoot(), R.id.promotionLabel);
    this.titleLabel = ViewBindings.findChildViewById(getRoot(), R.id.titleLabel);
    this.totalText = ViewBindings.findChildViewById(getRoot(), R.id.totalText);
    this.tvViewToggle = ViewBindings.findChildViewById(getRoot(), R.id.tvViewToggle);
    this.payNowButton = ViewBindings.findChildViewById(getRoot(), R.id.payNowButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches return the same field, so getRoot gives the NestedScrollView whatever the
    // layout type.
    switch (layoutType) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Requires twenty-five ids in the listed order, so a layout missing several reports only the
   * first. Ten of the views found go to the type-0 constructor with the root; the others must
   * still be present but are not kept.
   */
  @NonNull
  public static PaymentCardBinding bindCardPayment(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the missing id, and the
    // message is built from its resource name.
    missingId: {
      id = R.id.button_pay_now;
      TextView buttonPayNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPayNow == null) {
        break missingId;
      }

      id = R.id.check_box_enable_oneclick_payment;
      CheckBox checkBoxEnableOneclickPayment = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEnableOneclickPayment == null) {
        break missingId;
      }

      id = R.id.check_box_save_card;
      CheckBox checkBoxSaveCard = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSaveCard == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.edit_text_card_label;
      EditText editTextCardLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextCardLabel == null) {
        break missingId;
      }

      id = R.id.edit_text_card_number;
      TextInputEditText editTextCardNumber =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextCardNumber == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.image_card_type;
      ImageView imageCardType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCardType == null) {
        break missingId;
      }

      id = R.id.llLabel;
      LinearLayout llLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.llSaveCard;
      LinearLayout llSaveCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSaveCard == null) {
        break missingId;
      }

      id = R.id.tILCvv;
      TextInputLayout tILCvv = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tILCvv == null) {
        break missingId;
      }

      id = R.id.tILName;
      TextInputLayout tILName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tILName == null) {
        break missingId;
      }

      id = R.id.text_view_issuing_bank_down_error;
      TextView textViewIssuingBankDownError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewIssuingBankDownError == null) {
        break missingId;
      }

      id = R.id.tiECvv;
      TextInputEditText tiECvv = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tiECvv == null) {
        break missingId;
      }

      id = R.id.tiEName;
      TextInputEditText tiEName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tiEName == null) {
        break missingId;
      }

      id = R.id.tieDateR;
      TextInputEditText tieDateR = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tieDateR == null) {
        break missingId;
      }

      id = R.id.tilDate;
      TextInputLayout tilDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.tvActualAmountLabel;
      TextView tvActualAmountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvCardNumberLabel;
      TextInputLayout tvCardNumberLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderSummary;
      TextView tvOrderSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSummary == null) {
        break missingId;
      }

      id = R.id.tvOrderTotal;
      TextView tvOrderTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalLabel;
      TextView tvOrderTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvPromotionLabel;
      TextView tvPromotionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // NestedScrollView throws ClassCastException rather than the missing-view exception.
      return new PaymentCardBinding((NestedScrollView) rootView, buttonPayNow, editTextCardNumber,
          imageCardType, tiECvv, tiEName, tieDateR, tvActualAmountLabel, tvOrderTotal,
          tvPromotion, tvPromotionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires sixteen ids in order and keeps ten of them plus the root for the type-1 constructor.
   * PartnerCourseDialogBinding calls it on an included view with id paymentCard, so that layout
   * must carry all sixteen.
   */
  @NonNull
  public static PaymentCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cvViewLesssCourses;
      CardView cvViewLesssCourses = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvViewLesssCourses == null) {
        break missingId;
      }

      id = R.id.llCategoryCourses1;
      LinearLayout llCategoryCourses1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCategoryCourses1 == null) {
        break missingId;
      }

      id = R.id.llGetWithPackage;
      LinearLayout llGetWithPackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGetWithPackage == null) {
        break missingId;
      }

      id = R.id.llIncludeCourse;
      LinearLayout llIncludeCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIncludeCourse == null) {
        break missingId;
      }

      // The cast comes after the first five lookups. If any of those five ids is absent, the
      // missing-view exception is thrown first; if all are present and the root is of another
      // class, ClassCastException is thrown here.
      NestedScrollView rootView2 = (NestedScrollView) rootView;

      id = R.id.llPackageView;
      LinearLayout llPackageView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPackageView == null) {
        break missingId;
      }

      id = R.id.llViewAll;
      LinearLayout llViewAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llViewAll == null) {
        break missingId;
      }

      id = R.id.llWhatYouGet;
      LinearLayout llWhatYouGet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWhatYouGet == null) {
        break missingId;
      }

      id = R.id.rvCategoryCourses1;
      RecyclerView rvCategoryCourses1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryCourses1 == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvContinueLearning;
      TextView tvContinueLearning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLearning == null) {
        break missingId;
      }

      id = R.id.tvGetWithPackage;
      TextView tvGetWithPackage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetWithPackage == null) {
        break missingId;
      }

      id = R.id.tvSuccessMessage;
      TextView tvSuccessMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.tvSuccessStatement;
      TextView tvSuccessStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessStatement == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvViewAllCourses;
      TextView tvViewAllCourses = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllCourses == null) {
        break missingId;
      }

      return new PaymentCardBinding(rootView2, btnContinue, cvViewLesssCourses, llIncludeCourse,
          llViewAll, rvCategoryCourses1, tvCategoryTitle, tvContinueLearning, tvSuccessMessage,
          tvSuccessStatement, tvViewAll);
    }
    // getResourceName returns the package:type/entry form of the id, so the message names the
    // exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The card form's details under the names the home screen's pay click reads: the details are
  // this binding's own card inputs.
  @NonNull
  public PaymentCardBinding getDetailsBinding() {
    // Returns the same instance, so its inputs are read according to this binding's own
    // layoutType.
    return this;
  }

  public EditText getCardNameInput() {
    // For type 0, returns the name input stored in llIncludeCourse. For any other type it returns
    // the optional cardHolderInput, which is null when the layout has no view with id
    // cardHolderInput.
    return layoutType == 0 ? (EditText) llIncludeCourse : cardHolderInput;
  }

  public EditText getCardNumberInput() {
    // For type 0, returns the card number input stored in btnContinue; otherwise it returns the
    // optional editTextCardNumber, which may be null.
    return layoutType == 0 ? (EditText) btnContinue : editTextCardNumber;
  }

  /** The card form's pay button, under the name the plans screen's card step uses. */
  public TextView getCardLabel() {
    // For type 0, gives the pay-now text stored in tvCategoryTitle; otherwise it gives the
    // optional payButton, null when the layout lacks it.
    return layoutType == 0 ? tvCategoryTitle : payButton;
  }
}
