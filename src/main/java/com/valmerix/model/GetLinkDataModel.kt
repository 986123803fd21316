/*
 * Carries one mutable url string; the data class compares instances by url.
 */
package com.valmerix.model

data class GetLinkDataModel(
    var url: String)
