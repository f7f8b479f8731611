/*
 * Request body that pairs an employee id with an employee number, sent under the JSON keys
 * employeeId and employeeNo; the constructor sets both.
 */
package com.brarevia.op.merchant.api.PostBean;

import com.google.gson.annotations.SerializedName;

public class GetToadyOrderCountBean extends PostBean{

    @SerializedName("employeeId")
    public String employeeId; //员工id

    @SerializedName("employeeNo")
    public String employeeNo; //员工工号
    
    public GetToadyOrderCountBean(String id,String no){
        employeeId = id;
        employeeNo = no;
    }
}
