package com.valmerix.activity

/** The up-next items a course screen hands to the content screen ("upnextList") are its ContentItem2 rows. */
typealias UpNextInfinityCourseContent = com.valmerix.datamodels.ContentItem2
