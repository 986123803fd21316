/*
 * Holds four server client id strings together as one immutable value with generated equality and
 * copy.
 */
package com.valmerix.retrofit2

data class ClientDataClass(val ServerClientId1:String ,val ServerClientId2:String,val ServerClientId3:String,val ServerClientId4:String)
