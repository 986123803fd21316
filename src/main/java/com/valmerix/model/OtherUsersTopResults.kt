package com.valmerix.model

/**
 * The list of another user's top test results.
 */
class OtherUsersTopResults : ArrayList<OtherUsersTopResultsItem>()
