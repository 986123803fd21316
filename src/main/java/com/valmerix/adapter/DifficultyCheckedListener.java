/*
 * Keeps a single selection across difficulty rows that each hold their own radio button. On a
 * check, it unchecks the button the adapter last recorded, records the newly checked one in the
 * adapter's shared selectedButton, and reports the row position to the adapter's callback.
 * Unchecks are ignored.
 */
package com.valmerix.adapter;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.valmerix.adapter.DifficultyLevelAdapter.DifficultyLevelViewHolder;
import com.valmerix.databinding.QuotesBinding;

public final class DifficultyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DifficultyLevelAdapter adapter;
    public final DifficultyLevelViewHolder holder;
    /**
     * Row position captured at bind time; it is the value the callback receives.
     */
    public final int position;

    public DifficultyCheckedListener(DifficultyLevelAdapter difficultyLevelAdapter, DifficultyLevelViewHolder difficultyLevelViewHolder, int i) {
        this.adapter = difficultyLevelAdapter;
        this.holder = difficultyLevelViewHolder;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (!z) {
            return;
        }
        DifficultyLevelAdapter difficultyLevelAdapter = adapter;
        CompoundButton compoundButton2 = difficultyLevelAdapter.selectedButton;
        // Unchecking the previous button re-enters this listener for that row, which returns
        // early on the uncheck.
        if (compoundButton2 != null) {
            compoundButton2.setChecked(false);
        }
        QuotesBinding quotesBinding = holder.binding;
        // Must be set before the callback, so the next check in another row finds this button to
        // clear.
        difficultyLevelAdapter.selectedButton = (RadioButton) quotesBinding.quotesText;
        difficultyLevelAdapter.callback.onItemClick(position, (RadioButton) quotesBinding.quotesText);
    }
}
