package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them. A viewed content
 * item is a content item as ViewedContentAdapter shows it (TimelineItem2).
 */
public class ViewedContent extends TimelineItem2 {
}
