/*
 * Mutable bean with no logic: each field keeps Java's default, 0 for the ints and null for the
 * strings, until its setter fills it.
 */
package com.nordatec.game.center.bean;

/**
 * A withdraw account of the user and the service charge for withdrawing to it.
 */
public class WithdrawUserConfig {
    private int id;
    private String bankName;
    private String accountNo;
    private String fullName;
    /**
     * Stored as given; no format check is made on the IFSC code, email or phone number.
     */
    private String ifscCode;
    private String email;
    private String phoneNum;
    /**
     * types is an int code while accountType is a String; the two are stored separately and
     * neither is checked against the other.
     */
    private int types;
    private String accountType;
    private String cpf;
    /**
     * The charge and its tip are kept as Strings, so no number parsing or rounding happens here,
     * and null means it was never set.
     */
    private String serviceCharge;
    private String serviceChargeTip;

    /**
     * Returns 0 when no id was set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setServiceChargeTip(String serviceChargeTip) {
        this.serviceChargeTip = serviceChargeTip;
    }
}
