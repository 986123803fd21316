package com.valmerix.activity

import com.google.gson.reflect.TypeToken
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.contentPage.ContentPageList

/** Gson type of the instructions screen's docs-and-videos list (the "docsVideosList" extra). */
class TestInstructionsActivityClosure : TypeToken<ArrayList<ContentPageList>>()

/** Gson type of the enrolled courses kept in the preferences ("enrolled_course"). */
class TestInstructionsActivityClosure13 : TypeToken<ArrayList<Course>>()

/** Gson type of the test mode screen's docs-and-videos list (the "docsVideosList" extra). */
class TestModeChooseActivityClosure : TypeToken<ArrayList<ContentPageList>>()
