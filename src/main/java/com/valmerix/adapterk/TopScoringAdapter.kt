package com.valmerix.adapterk

/** The profile's top-scoring tests (NewCompProfileActivity) are TopScoringByOtherAdapter's list. */
typealias TopScoringAdapter = TopScoringByOtherAdapter
