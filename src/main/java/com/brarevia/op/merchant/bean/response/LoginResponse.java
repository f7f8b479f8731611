/*
 * Bundles account data: phone number, nickname, role ids, avatar, and the ids, names and
 * permission list of the user and merchant. Four fields take their JSON keys from @SerializedName
 * and the rest use their own names as keys. isTakeout derives a flag from roleIds, so it depends
 * on setRoleIds or deserialization having filled that array.
 */
package com.brarevia.op.merchant.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse extends Response {

	private static final long serialVersionUID = -5697906074522251320L;

	/**
	 * The annotations rename the keys MSISDN, NICK_NAME, ROLEIDS and AVATAR to camel-case fields.
	 */
	@SerializedName("MSISDN")
	private String phoneNum;
	@SerializedName("NICK_NAME")
	private String nickName;
	@SerializedName("ROLEIDS")
	private String[] roleIds;
	@SerializedName("AVATAR")
	private String avatar;
	/**
	 * Fields without annotations keep their upper-case names, so they match the JSON keys
	 * directly.
	 */
	private String USER_ID;
	private String MERCHANT_ID;
	private String MERCHANT_NAME;
	private List<String> PERMISSIONS;
	private String REL_NAME;
	private String EMP_NO;
	private String APP_ID;
	private String PARENT_APP_ID;
	private String PARENT_MERCHANT_ID;

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public String getMERCHANT_ID() {
		return MERCHANT_ID;
	}

	public void setMERCHANT_ID(String mERCHANT_ID) {
		MERCHANT_ID = mERCHANT_ID;
	}

	public List<String> getPERMISSIONS() {
		return PERMISSIONS;
	}

	public void setPERMISSIONS(List<String> pERMISSIONS) {
		PERMISSIONS = pERMISSIONS;
	}

	public String getREL_NAME() {
		return REL_NAME;
	}

	public void setREL_NAME(String rEL_NAME) {
		REL_NAME = rEL_NAME;
	}

	public String getMERCHANT_NAME() {
		return MERCHANT_NAME;
	}

	public void setMERCHANT_NAME(String mERCHANT_NAME) {
		MERCHANT_NAME = mERCHANT_NAME;
	}

	public String getEMP_NO() {
		return EMP_NO;
	}

	public void setEMP_NO(String eMP_NO) {
		EMP_NO = eMP_NO;
	}

	public String getAPP_ID() {
		return APP_ID;
	}

	public void setAPP_ID(String aPP_ID) {
		APP_ID = aPP_ID;
	}

    public String getPARENT_APP_ID() {
        return PARENT_APP_ID;
    }

    public void setPARENT_APP_ID(String pARENT_APP_ID) {
        PARENT_APP_ID = pARENT_APP_ID;
    }

    public String getPARENT_MERCHANT_ID() {
        return PARENT_MERCHANT_ID;
    }

    public void setPARENT_MERCHANT_ID(String pARENT_MERCHANT_ID) {
        PARENT_MERCHANT_ID = pARENT_MERCHANT_ID;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the stored array itself, so changing its elements changes what isTakeout reports.
     */
    public String[] getRoleIds() {
        return roleIds;
    }

    /**
     * True when any entry equals "10"; a null or empty array gives false. Entries must be
     * non-null, since equals is called on each one. Example: ["3","10"] checks "3", then stops at
     * "10" and returns true.
     */
    public boolean isTakeout() {
        boolean takeout = false;
        if (roleIds == null || roleIds.length <= 0) {
            return false;
        }
        
        for (String role : roleIds) {
            if (role.equals("10")) {
                takeout = true;
                break;
            }
        }
        return takeout;
    }
    
    public void setRoleIds(String[] roleIds) {
        this.roleIds = roleIds;
    }

}
