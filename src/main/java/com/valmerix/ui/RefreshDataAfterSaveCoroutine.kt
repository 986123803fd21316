/*
 * Reloads content details by calling the activity's loadContentDetails.
 */
package com.valmerix.ui

internal suspend fun FlashCardActivityNew.RefreshDataAfterSave() {
    loadContentDetails()
}
