package com.valmerix.Course

import com.google.gson.reflect.TypeToken
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.CourseCompletionEntry
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.datamodels.CourseSchedule
import com.valmerix.datamodels.PracticeItem

// Gson type tokens of the lists and maps the course and chapter pages keep as JSON in preferences
// and in the course cache.

/** Recently viewed chapters of a course. */
class CourseActivityOnCreateClosure2x1x1 : TypeToken<ArrayList<Content>>()

/** Recently practised items of a course. */
class CourseActivityOnCreateClosure2x1x2 : TypeToken<ArrayList<PracticeItem>>()

/** Recently viewed chapters of a course. */
class CourseActivityOnCreateClosure2x1x3 : TypeToken<ArrayList<Content>>()

/** Recently practised items of a course. */
class CourseActivityOnCreateClosure2x1x4 : TypeToken<ArrayList<PracticeItem>>()

/** The ordered set of selected course ids. */
class CourseActivityScreenStartClosure2x1 : TypeToken<LinkedHashSet<String?>>()

/** A cached course. */
class CourseViewModelnGetCourseFromDbClosure2 : TypeToken<CourseDetailsObject>()

/** A cached course. */
class CourseViewModelnLoadDataCourseDetailsObjectClosure1x1 : TypeToken<CourseDetailsObject>()

/** The cached completion percentages of courses. */
class CourseViewModelnCheckForCachedPercentageTypeClosure1x1 : TypeToken<ArrayList<CourseCompletionEntry>>()

/** The cached study-planner dates of a course. */
class CourseViewModelnGetCourseSchedulingFromCacheTypeClosure1x1 : TypeToken<ArrayList<CourseSchedule>>()

/** The cached completion entries by course id. */
class CourseViewModelnSaveCourseCompletionType1Closure1x1 : TypeToken<HashMap<String, CourseCompletionEntry>>()

/** The study-planner dates a chapter page gets from its course. */
class SubCourseActivityOnCreateTypeClosure1x1 : TypeToken<CourseSchedule>()

/** The ids of completed chapters. */
class SubCourseActivityOnCreateTypeClosure5x1 : TypeToken<HashSet<String>>()

/** The ids of completed chapters. */
class SubCourseActivityObserverForNotificationTypeClosure : TypeToken<HashSet<String>>()

/** Recently viewed chapters of all courses. */
class SubCourseActivitySavedRecentlyViewedChapterClosure1x1 : TypeToken<ArrayList<Content>>()

/** Recently viewed chapters of one course. */
class SubCourseActivitySavedRecentlyViewedChapterClosure1x2 : TypeToken<ArrayList<Content>>()
