/*
 * Reloads content details through loadContentDetails, the same way RefreshDataAfterSave does.
 */
package com.valmerix.ui

internal suspend fun FlashCardActivityNew.RefreshData() {
    loadContentDetails()
}
