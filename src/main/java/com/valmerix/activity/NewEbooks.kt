package com.valmerix.activity

/** The free e-books the content screen opens (CourseId, isFromExamBuddy): the e-book store screen. */
class NewEbooks : EbooksMainActivity()
