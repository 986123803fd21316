/*
 * Models a category that may hold nested subcategories; Gson fills it from the reply, and screens
 * pass it to each other through a Parcel. Two constructors build one in code, from either a
 * description or a count. writeToParcel and the Parcel constructor must handle the same eight
 * fields in the same order, because a Parcel gives values back by position.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Category implements android.os.Parcelable {
    public String id;
    public String name;
    public String title;
    public String categoryId;
    public String imageUrl;
    public ArrayList<Category> subCategories;
    public String description;
    public int count;

    public Category() {
    }

    public Category(String name, String id, String imageUrl, String description) {
        this.name = name;
        this.id = id;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    /**
     * The argument order (id, count, name, image) differs from the other constructor's (name, id,
     * image, description). The int in second place is what picks this overload at a call site.
     */
    public Category(String id, int count, String name, String imageUrl) {
        this.id = id;
        this.count = count;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    // Handed between screens in a Bundle (SearchResultActivity, SearchContentFragment).
    protected Category(android.os.Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        categoryId = in.readString();
        imageUrl = in.readString();
        // Reads the nested list with this class's own CREATOR, so subcategories are rebuilt
        // recursively to any depth. A null list written by writeTypedList comes back as null.
        subCategories = in.createTypedArrayList(CREATOR);
        description = in.readString();
        count = in.readInt();
    }

    /**
     * Android calls this to rebuild a Category, or an array of them, from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(android.os.Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(categoryId);
        dest.writeString(imageUrl);
        dest.writeTypedList(subCategories);
        dest.writeString(description);
        dest.writeInt(count);
    }
}
