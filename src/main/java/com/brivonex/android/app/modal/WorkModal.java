/*
 * Holds the work details of one profile as plain fields, each with a getter and a setter and no
 * logic.
 */
package com.brivonex.android.app.modal;

/**
 * Work shown on a profile: status, designation, industry and companies (joined text and parts).
 */
public class WorkModal {
    private String workStatus;
    private String designation;
    private String industry;
    /**
     * company and companies are set independently, so nothing keeps the joined text in step with
     * the array; code that changes one must set the other too.
     */
    private String company;
    private String[] companies;

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String[] getCompanies() {
        return companies;
    }

    public void setCompanies(String[] companies) {
        this.companies = companies;
    }
}
