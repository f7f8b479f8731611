/*
 * Serializable holder of the logged-in user. It carries identity strings (login name, password,
 * merchant and user ids, parent merchant, names, phone, avatar), two app ids, five permission
 * flags and a Role. Every field has a setter. The identity strings and the role have getters;
 * appId, parentAppId and the permission flags have setters but no getters in this class.
 */
package com.brarevia.op.merchant.ui.login;

import java.io.Serializable;

/**
 * 登录用户，由LoginUtil根据登录返回创建并保存
 */
public class MerchantUser implements Serializable {

    /**
     * A fixed version id keeps previously saved instances readable while the field layout stays
     * compatible. Changing it makes earlier serialized users fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户角色：总部、店长、店员、外卖商家
     */
    public enum Role {
        /**
         * Enums are serialized by constant name, so renaming a constant breaks reading saved
         * users; adding one does not.
         */
        HEADQUARTERS, MANAGER, WAITER, TAKEOUT
    }

    private String name;
    private String password;
    private String merchantId;
    private String userId;
    private String empNo;
    private String merchantName;
    private String realName;
    private String parentMerchantId;
    private String nickName;
    private String phoneNum;
    private String avatarUrl;
    private String appId;
    private String parentAppId;
    /**
     * The permission flags default to false when never set.
     */
    private boolean consumptionPermission;
    private boolean dishOrderListPermission;
    private boolean useCouponPermission;
    private boolean laaPermission;
    private boolean crmPermission;
    /**
     * Null until setRole is called, so callers of getRole must allow for null.
     */
    private Role role;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getParentMerchantId() {
        return parentMerchantId;
    }

    public void setParentMerchantId(String parentMerchantId) {
        this.parentMerchantId = parentMerchantId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setParentAppId(String parentAppId) {
        this.parentAppId = parentAppId;
    }

    public void setConsumptionPermission(boolean consumptionPermission) {
        this.consumptionPermission = consumptionPermission;
    }

    public void setDishOrderListPermission(boolean dishOrderListPermission) {
        this.dishOrderListPermission = dishOrderListPermission;
    }

    public void setUseCouponPermission(boolean useCouponPermission) {
        this.useCouponPermission = useCouponPermission;
    }

    public void setLaaPermission(boolean laaPermission) {
        this.laaPermission = laaPermission;
    }

    public void setCrmPermission(boolean crmPermission) {
        this.crmPermission = crmPermission;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }
}
