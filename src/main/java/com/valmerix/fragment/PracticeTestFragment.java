package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.databinding.FragmentPracticeTestBinding;

/**
 * The practice/test toggle screen. The two tabs are switched by PracticeTabClickListener and
 * TestTabClickListener; practice mode is selected when the screen opens. The start button tells
 * the host which mode is chosen through {@link #startListener}.
 */
public class PracticeTestFragment extends Fragment {
    public FragmentPracticeTestBinding binding;

    /** Told when start is tapped; practiceMode is true while the practice tab is selected. */
    public interface StartListener {
        void onStart(boolean practiceMode);
    }

    public StartListener startListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentPracticeTestBinding.inflate(inflater, container, false);
        binding.rvPracticeList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.tvPractice.setOnClickListener(new PracticeTabClickListener(this));
        binding.tvTest.setOnClickListener(new TestTabClickListener(this));
        binding.tvStart.setOnClickListener(v -> {
            if (startListener != null) {
                startListener.onStart(isPracticeSelected());
            }
        });
        // Opens on the practice tab, set through the same listener a tap uses.
        binding.tvPractice.performClick();
        return binding.getRoot();
    }

    /** True while the practice tab is the selected one. */
    public final boolean isPracticeSelected() {
        return binding != null && binding.tvPractice.isSelected();
    }
}
