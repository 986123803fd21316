package com.valmerix.Course

import androidx.compose.runtime.Composer
import com.valmerix.Course.ui.CourseScaffold

/**
 * Composable body for the course screen, run with Compose's changed bit mask.
 */
class CourseContentLambda(val activity: CourseActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Masked bits equal to 2 with skipping allowed means nothing changed, so recomposition is
        // skipped.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CourseScaffold(activity.viewModel, CourseCallbackHandler(activity), composer, 8)
        }
    }
}
