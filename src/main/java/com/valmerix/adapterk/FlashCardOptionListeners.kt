package com.valmerix.adapterk

// The flash card question's option rows (FlashCardAdapter) name their listeners by option; the
// listeners are the FlashCard* classes of this package.

/** Option A. */
typealias OptionAClickListener = FlashCardOptionAClickListener

/** Option B (FlashCardAnswerClickListener's option-B form, flag 0). */
typealias OptionBClickListener = FlashCardAnswerClickListener

/** Option C. */
typealias OptionCClickListener = FlashCardOptionCClickListener

/** Option D. */
typealias OptionDClickListener = FlashCardOptionClickListener
