package com.valmerix.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import com.valmerix.adapter.FaqExpandableAdapter;
import com.valmerix.databinding.InfinityBannerFaqBinding;
import com.valmerix.datamodels.SubscriptionPaymentData;
import java.util.List;
import java.util.Locale;

/**
 * Narrows the FAQ dialog's list to the questions or answers holding the typed text; an empty
 * search shows the full list again. The clear control shows only while there is text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final FaqExpandableAdapter adapter;
    public final InfinityBannerFaqBinding binding;
    public final List faqList;
    public final List allFaqs;

    public SearchTextWatcher(FaqExpandableAdapter adapter, InfinityBannerFaqBinding binding, List faqList, List allFaqs) {
        this.adapter = adapter;
        this.binding = binding;
        this.faqList = faqList;
        this.allFaqs = allFaqs;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s == null ? "" : s.toString().trim().toLowerCase(Locale.ROOT);
        faqList.clear();
        if (query.isEmpty()) {
            faqList.addAll(allFaqs);
        } else {
            for (Object item : allFaqs) {
                if (item instanceof SubscriptionPaymentData.BundleFAQ) {
                    SubscriptionPaymentData.BundleFAQ faq = (SubscriptionPaymentData.BundleFAQ) item;
                    if (contains(faq.getQuestion(), query) || contains(faq.getAnswer(), query)) {
                        faqList.add(faq);
                    }
                }
            }
        }
        if (binding.clearSearchView != null) {
            binding.clearSearchView.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }
}
