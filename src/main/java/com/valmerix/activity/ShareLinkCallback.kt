package com.valmerix.activity

/** The group chat's share-link request (createWebUrl) is answered by ShareLinkResolver. */
typealias ShareLinkCallback = ShareLinkResolver
