package com.valmerix.fragment

import com.valmerix.datamodels.contentPage.ContentPageList
import com.google.gson.reflect.TypeToken

/** The Gson type of the docs and videos list passed to the quiz score screen. */
class QuizScoreDocsVideosTypeToken : TypeToken<ArrayList<ContentPageList>>()
