package com.valmerix.Course;

import android.widget.Toast;

import com.valmerix.testModule.adapters.QuestionPagerAdapter;



/**
 * The taskId picks one job; 1 and 2 cancel the test adapter's toast, any other value does nothing
 * (the Facebook SDK's own rule, purchase and integrity setup that R8 merged in here is the SDK's).
 */
public final class AppEventsInitTask implements Runnable {
    public final int taskId;

    public AppEventsInitTask(int taskId) {
        this.taskId = taskId;
    }

    private void noOp() {}

	@Override
	public final void run() {
		switch (taskId) {
			case 0:
				break;
			case 1:
				// Cancels the toast the test adapter is showing, if there is one.
				Toast toast = QuestionPagerAdapter.currentToast;
				if (toast != null) {
					toast.cancel();
					return;
				}
				break;
			case 2:
				Toast toast2 = QuestionPagerAdapter.currentToast;
				if (toast2 != null) {
					toast2.cancel();
					return;
				}
				break;
			default:
				break;
		}
	}
}
