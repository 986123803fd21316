package com.valmerix.contentLearn

/** Marker of the "unlock with infinity" step of the document page; the page's caller only creates it. */
class UnlockInfinityLogTask
