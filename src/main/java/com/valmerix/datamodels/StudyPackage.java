package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class StudyPackage {
    public int bundleId;
    public String title;
    public String placeholderImage;
    public String placeholderSubtitle;
    public String placeholderTitle;
    public String imageUrl;
    public String coverUrl;
    public String image;
    public int courseCount;
    public String name;
    public String yearlyShowingprice;
    public String yearlyprice;

    public int getBundleId() {
        return bundleId;
    }

    public String getTitle() {
        return title;
    }

    public String getPlaceholderImage() {
        return placeholderImage;
    }

    public void setPlaceholderImage(String placeholderImage) {
        this.placeholderImage = placeholderImage;
    }

    public String getPlaceholderSubtitle() {
        return placeholderSubtitle;
    }

    public void setPlaceholderSubtitle(String placeholderSubtitle) {
        this.placeholderSubtitle = placeholderSubtitle;
    }

    public String getPlaceholderTitle() {
        return placeholderTitle;
    }

    public void setPlaceholderTitle(String placeholderTitle) {
        this.placeholderTitle = placeholderTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getImage() {
        return image;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public String getName() {
        return name;
    }

    public String getYearlyShowingprice() {
        return yearlyShowingprice;
    }

    public String getYearlyprice() {
        return yearlyprice;
    }

    // The package card of the plans screen reads the package under its bundle names.
    public String getBundleTitle() {
        return title;
    }

    public String getBundleImage() {
        return image;
    }

    public String getBundleIcon() {
        return imageUrl;
    }

    // The leading header item of a package list (the search screen's "all packages" card): it
    // stands for no package, so its texts and picture are empty rather than null.
    public void initHeader() {
        name = "";
    }

    public void initHeaderTitle() {
        title = "";
    }

    public void initHeaderImage() {
        image = "";
    }

    // The store's leading placeholder card; the adapter draws it from the
    // screen's own texts, so the package carries empty placeholder texts.
    public void setPlaceholderTitle() {
        this.placeholderTitle = "";
    }

    public void setPlaceholderSubtitle() {
        this.placeholderSubtitle = "";
    }

    public void setPlaceholderImage() {
        this.placeholderImage = "";
    }
}
