/*
 * Serializable holder for one user account's profile, referral, contact and score fields, each
 * kept in a private field with a plain getter and setter pair. Setters store the value as given,
 * with no checks or conversion, and getters hand back that same reference. No method reads or
 * changes more than one field, so related fields never update together. A String field that was
 * never set stays null, and an int field stays 0.
 */
package com.core.base.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {

    /**
     * Fixed so a stored or transferred instance can still be read after compatible changes to the
     * class, instead of failing on a computed id mismatch.
     */
    private static final long serialVersionUID = 6954140566018572261L;

    private String id;
    private String siteid;
    private String username;
    private String realname;
    private String nick_name;
    private String gender;
    /**
     * Status and type are Strings, so checks against them need string equality, not numeric
     * comparison.
     */
    private String status;
    private String type;
    private String birthday;
    /**
     * The three referral fields are independent; setting one never fills in the others.
     */
    private String ref_code;
    private String ref_user_code;
    private String ref_user_uid;
    /**
     * Mobile and phone_number are separate fields; nothing copies one into the other.
     */
    private String mobile;
    private String phone_number;
    private String email;
    private String image_url;
    private String company;
    private String university;
    private String delivery_address;
    private String account_name;
    /**
     * Kept apart from any token held by an enclosing login object; the two are never synchronised.
     */
    private String token;
    /**
     * Int fields start at 0, so an unset value cannot be told apart from an explicit zero.
     */
    private int total_score;
    private int school_record;
    private int political_outlook;
    private int invitation_number;
    /**
     * Sex is an int while gender is a String; they are stored separately and may disagree.
     */
    private int sex;
    private int industry;

    private String logofile;
    private String branchinnercode;

    /**
     * Accessors below come in get/set pairs in alphabetical order of field name, one pair per
     * field.
     */
    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBranchinnercode() {
        return branchinnercode;
    }

    public void setBranchinnercode(String branchinnercode) {
        this.branchinnercode = branchinnercode;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     * Returns 0 if setIndustry was never called.
     */
    public int getIndustry() {
        return industry;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public int getInvitation_number() {
        return invitation_number;
    }

    public void setInvitation_number(int invitation_number) {
        this.invitation_number = invitation_number;
    }

    public String getLogofile() {
        return logofile;
    }

    public void setLogofile(String logofile) {
        this.logofile = logofile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public int getPolitical_outlook() {
        return political_outlook;
    }

    public void setPolitical_outlook(int political_outlook) {
        this.political_outlook = political_outlook;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRef_code() {
        return ref_code;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }

    public String getRef_user_code() {
        return ref_user_code;
    }

    public void setRef_user_code(String ref_user_code) {
        this.ref_user_code = ref_user_code;
    }

    public String getRef_user_uid() {
        return ref_user_uid;
    }

    public void setRef_user_uid(String ref_user_uid) {
        this.ref_user_uid = ref_user_uid;
    }

    public int getSchool_record() {
        return school_record;
    }

    public void setSchool_record(int school_record) {
        this.school_record = school_record;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the value verbatim, so null or an empty string is accepted.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    /**
     * Returns null until setUsername has been called.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
