package com.valmerix.activity

/** A question is read and answered on QuestionActivity (its answer box and panel): one screen, two names. */
typealias AnswerQuestionActivity = QuestionActivity
