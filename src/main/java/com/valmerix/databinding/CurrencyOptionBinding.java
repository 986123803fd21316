/*
 * Keeps direct references to the views of a currency-option row so callers avoid repeated lookups.
 * One class serves two root types: the int variant records whether a LinearLayout or a CardView
 * was passed in, and getRoot() casts the shared rootView back by it. Both constructors store their
 * arguments, then search under the root for three optional children whose fields stay null when
 * absent. inflate() builds only the LinearLayout form, from item_view_currency.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class CurrencyOptionBinding implements ViewBinding {
    public final TextView fullNameText;
    public final View optionsLayout;
    public final ViewGroup rootView;
    /**
     * 0 for the LinearLayout form and 1 for the CardView form; getRoot() treats any other value
     * like 0.
     */
    public final int variant;
    public final RadioButton radioButton;
    public final LinearLayout llCurrency;
    public final RadioButton rbCurrency;
    public final TextView tvCurrency;

    public CurrencyOptionBinding(LinearLayout rootView, LinearLayout optionsLayout, View radioButton, TextView fullNameText, int i) {
        this.variant = i;
        this.rootView = rootView;
        this.optionsLayout = optionsLayout;
        // Kept only when the passed view is a RadioButton; any other view leaves the field null
        // instead of failing a cast.
        this.radioButton = radioButton instanceof RadioButton ? (RadioButton) radioButton : null;
        this.fullNameText = fullNameText;
        // Placed after variant and rootView are assigned because getRoot() reads both; each lookup
        // returns null when no child has the ID.
        this.llCurrency = ViewBindings.findChildViewById(getRoot(), R.id.llCurrency);
        this.rbCurrency = ViewBindings.findChildViewById(getRoot(), R.id.rbCurrency);
        this.tvCurrency = ViewBindings.findChildViewById(getRoot(), R.id.tvCurrency);
    }

    public CurrencyOptionBinding(CardView rootView, ImageView optionsLayout, TextView fullNameText, TextView radioButton) {
        this.variant = 1;
        this.rootView = rootView;
        this.optionsLayout = optionsLayout;
        this.fullNameText = fullNameText;
        // A RadioButton is itself a TextView, so a radio passed here is kept and a plain TextView
        // gives null.
        this.radioButton = (View) radioButton instanceof RadioButton ? (RadioButton) (View) radioButton : null;
        this.llCurrency = ViewBindings.findChildViewById(getRoot(), R.id.llCurrency);
        this.rbCurrency = ViewBindings.findChildViewById(getRoot(), R.id.rbCurrency);
        this.tvCurrency = ViewBindings.findChildViewById(getRoot(), R.id.tvCurrency);
    }

    public static CurrencyOptionBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View inflate = layoutInflater.inflate(R.layout.item_view_currency, recyclerView, false);
        // i holds the ID under test, so the exception names the first missing view; with
        // llCurrencyOptions found but rbOption absent, i is still rbOption when control reaches
        // the throw.
        int i = R.id.llCurrencyOptions;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
        if (linearLayout != null) {
            i = R.id.rbOption;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, i);
            if (radioButton != null) {
                i = R.id.tvFullName;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    return new CurrencyOptionBinding((LinearLayout) inflate, linearLayout, radioButton, textView, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Each cast throws ClassCastException if rootView is not the type its variant promises.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (CardView) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }
}
