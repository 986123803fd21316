package com.valmerix.datamodels

/**
 * A viewed or rated content row: the same reply item that ViewedContentAdapter shows as
 * TimelineItem2, under the name the fragments and view models use.
 */
typealias ViewedContent = TimelineItem2
