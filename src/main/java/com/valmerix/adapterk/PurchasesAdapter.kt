package com.valmerix.adapterk

/** My purchases screen's list (MyPurchasesActivityK) is PurchaseAdapter. */
typealias PurchasesAdapter = PurchaseAdapter
