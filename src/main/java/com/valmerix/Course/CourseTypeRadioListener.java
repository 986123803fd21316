/*
 * Reacts to the choice of a content type in a request form. Once any option is checked, the intro
 * text and the radio group itself are hidden. A topic prompt then appears, with a label and hint
 * that match documents, videos or tests.
 */
package com.valmerix.Course;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmerix.R;

public final class CourseTypeRadioListener implements RadioGroup.OnCheckedChangeListener
{
	public final TextView introText;
	public final RadioGroup optionGroup;
	public final TextView topicLabel;
	public final EditText topicInput;
	public final LinearLayout topicLayout;

	public CourseTypeRadioListener(TextView textView, RadioGroup radioGroup, TextView textView2, EditText editText, LinearLayout linearLayout)
	{
		this.introText = textView;
		this.optionGroup = radioGroup;
		this.topicLabel = textView2;
		this.topicInput = editText;
		this.topicLayout = linearLayout;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int i)
	{
		// 8 is View.GONE, so the group disappears after the first selection.
		this.introText.setVisibility(8);
		this.optionGroup.setVisibility(8);
		boolean documentChecked = radioGroup.getCheckedRadioButtonId() == R.id.rbDocument;
		TextView textView = this.topicLabel;
		EditText editText = this.topicInput;
		// The three checks are separate ifs, but a group has only one checked id, so at most one
		// applies; an id matching none leaves the label and hint unchanged.
		if (documentChecked)
		{
			textView.setText("You need Documents for which topic?");
			editText.setHint("Name a topic where you need more documents");
		}
		if (radioGroup.getCheckedRadioButtonId() == R.id.rbVideo)
		{
			textView.setText("You need Videos for which topic?");
			editText.setHint("Name a topic where you need more videos");
		}
		if (radioGroup.getCheckedRadioButtonId() == R.id.rbTest)
		{
			textView.setText("You need Tests for which topic?");
			editText.setHint("Name a topic where you need more tests");
		}
		// 0 is View.VISIBLE, and the topic area is shown on every change, whether or not an id
		// matched.
		this.topicLayout.setVisibility(0);
		textView.setVisibility(0);
		editText.setVisibility(0);
	}
}
