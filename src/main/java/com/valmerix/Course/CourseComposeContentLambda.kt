package com.valmerix.Course

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Wraps the course content in a composition local; it uses the same skip test as
 * CourseContentLambda.
 */
class CourseComposeContentLambda(val activity: CourseActivity) :
    Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Disables the overscroll effect for the course screen content
            CompositionLocalProvider(
                arrayOf(LocalOverscrollConfiguration provides null),
                androidx.compose.runtime.internal.b.b(composer, 811024369, CourseContentLambda(activity)),
                composer,
                56
            )
        }
    }
}
