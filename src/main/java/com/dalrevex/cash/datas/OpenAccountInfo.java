/*
 * Lazily created singleton that gathers account-opening details field by field through setters, so
 * later screens can read them back. clean discards the instance, and the next getInfo then starts
 * again from the defaults. Most fields start null, while faceId, idno, name and types start as
 * empty strings and customerType starts at "2".
 */
package com.dalrevex.cash.datas;

import com.dalrevex.cash.utils.StringUtil;

public class OpenAccountInfo {
    private static OpenAccountInfo mInfo;
    String faceId ="";
    String birthDate ;
    /**
     * customerType is reset only by setCustomerType or by clean, so a value set in one flow
     * carries into the next until clean is called.
     */
    String customerType = "2";
    String birthPlace, businessLicense, companyName, corpPlace, countryCode, email
            , expiryDate, givnames, idno = "", issueDate, issuePlace, isNew, name = "", passportCode, surname
            , residentialAddress, types = "";

    private OpenAccountInfo(){

    }

    public void setFaceId(String faceId){
        this.faceId = faceId;
    }
    public String getFaceId(){
        return  this.faceId ;
    }
    public void setBirthDate( String birthDate){
        this.birthDate = birthDate;
    }
    /**
     * Returns "" whenever StringUtil.isEmpty reports the stored date as empty; otherwise it
     * returns the stored value unchanged.
     */
    public String getBirthDate(){
        if( StringUtil.isEmpty(birthDate))return "";
        return birthDate ;
    }
    public static OpenAccountInfo getInfo(){
        if( mInfo ==null)
            mInfo =new OpenAccountInfo();
        return mInfo;
    }
    /**
     * Drops the shared instance; code still holding the old reference keeps its data, and the next
     * getInfo builds a fresh instance with default values.
     */
    public static void clean(){
        mInfo =null;
    }
    public String getCustomerType(){
        return customerType ;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }
    public  void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }
    public  void setEmail( String email ) {
        this.email = email;
    }
    public  void setCorpPlace( String corpPlace ) {
        this.corpPlace = corpPlace;
    }
    public  void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }
    /**
     * Builds a comma-separated list without repeats: starting from "", setTypes("A") gives "A",
     * then "B" gives "A,B", and "A" again leaves it unchanged. The repeat test is String.contains
     * on the whole accumulated string.
     */
    public  void setTypes( String types ) {
        if(StringUtil.isEmpty(this.types)) this.types = types;
        else if(!this.types.contains(types))
            this.types = this.types+","+types;
    }
    public  void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public  void setCountryCode(String countryCode ) {
        this.countryCode = countryCode;
    }

    public  void setCustomerType(String customerType){
        this.customerType = customerType;
    }

    public void setExpiryDate( String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGivnames(String givnames) {
        this.givnames = givnames;
    }

    public  void setIdno(String idno) {
        this.idno = idno;
    }

    public  void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public  void setIssuePlace( String issuePlace ) {
        this.issuePlace = issuePlace;
    }

    public  void setName(String name) {
        this.name = name;
    }

    public  void setPassportCode(String passportCode) {
        this.passportCode = passportCode;
    }

    public  void setSurname(String surname) {
        this.surname = surname;
    }

    public void setResidentialAddress(String residentialAddress){
        this.residentialAddress = residentialAddress;
    }
    /**
     * These getters return fields exactly as stored, with no defaulting, so an unset field that
     * did not start as an empty string comes back null.
     */
    public  String getCountryCode( ) {
        return countryCode;
    }
    public  String getBirthPlace() {
        return birthPlace;
    }
    public  String getBusinessLicense() {
        return businessLicense;
    }
    public  String getCompanyName() {
        return companyName;
    }
    public  String getExpiryDate() {
        return expiryDate;
    }
    public  String getGivnames() {
        return givnames;
    }
    public String getIssueDate() {
        return issueDate;
    }
    public  String getIdno() {
        return idno;
    }
    public  String getIssuePlace() {
        return issuePlace;
    }
    public  String getPassportCode() {
        return passportCode;
    }
    public  String getName() {
        return name;
    }
    public  String getSurname() {
        return surname;
    }
    public  String getCorpPlace() {
        return corpPlace;
    }
    public  String getEmail() {
        return email;
    }
    public  String getIsNew() {
        return isNew;
    }
    public  String getResidentialAddress() {
        return residentialAddress;
    }
    public  String getTypes() {
        return types;
    }
}
