package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply: a feed post, one kind of timeline item.
 */
public class Feed extends FeedItem {
}
