package com.valmerix.datamodels;

/**
 * One segregation entry of the enrolled category (a sub-filter such as "Revision"): the category
 * id, the subcategory id within it, and its name.
 */
public class CategorySegregation {
    public int catid;
    public String segid;
    public String name;
}
