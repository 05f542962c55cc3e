package com.eldatec.smart.smart.data.model;

/**
 * Plain holder for a company name, an image name and two flags that start false.
 */
public class CompanyData {
    public String companyName;
    public String imageName;
    public boolean isChecked = false;
    public boolean isNew = false;
    public CompanyData() {
    }
}
