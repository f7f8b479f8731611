/*
 * Wraps the AVATARS list of a Response and exposes its first entry as the single avatar.
 */
package com.brarevia.op.merchant.bean.response;

import com.brarevia.op.merchant.bean.bean.Avatar;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAvatarResponse extends Response {
    @SerializedName("AVATARS")
    public List<Avatar> avatars;
    
    /**
     * Gives the first list element, or null when the list is missing or empty.
     */
    public Avatar getAvatar() {
        if (avatars == null || avatars.size() == 0) {
            return null;
        }
        return avatars.get(0);
    }
    

}
