/*
 * Turns the category reply into the editor's category list and the rows of its category spinner.
 * The list is created on the activity if it is missing, then cleared and refilled. The spinner
 * then gets a fresh adapter of names in that same order. A failed request changes nothing.
 */
package com.valmerix.activity

import android.app.Activity
import android.widget.ArrayAdapter
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.CategoryModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The editor's category request: the answer replaces the editor's categories and fills its
 * category spinner with their names, in the order of the response.
 */
class CategoriesCallback(
    @JvmField val activity: EditorActivity,
    host: Activity?,
    params: String
) : ResponseResolver<ArrayList<CategoryModel>>(host, "getAllCategoriesHierarchy", params) {

    override fun success(body: ArrayList<CategoryModel>?) {
        if (activity.isFinishing || activity.isDestroyed) return
        // The editor's list is reused when it is set; otherwise a new one is stored on the editor
        // before it is filled.
        val categories = activity.categories ?: ArrayList<Category>().also { activity.categories = it }
        categories.clear()
        // A null body leaves the list empty. Both id fields take categoryId, and both name fields
        // take categoryName.
        body?.forEach { model ->
            val category = Category()
            category.id = model.categoryId
            category.categoryId = model.categoryId
            category.name = model.categoryName
            category.title = model.categoryName
            categories.add(category)
        }
        // Without a spinner, the list is still updated but no rows are shown.
        val spinner = activity.categorySpinner ?: return
        // A category with no name gets an empty row, so rows stay aligned with the list: three
        // categories give three rows.
        val names = categories.map { it.name ?: "" }
        val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, names)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    override fun onError(error: APIError?) {
    }
}
