/*
 * Dish record with upper-case fields and a nested DETAIL that holds price, sales and score. Two
 * static helpers convert between a comma-joined string of id:count pairs and a map from dish ID to
 * count. Equality and hashing are keyed on DISH_ID when it is set.
 */
package com.brarevia.op.merchant.bean.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Dish implements Serializable {
    private static final long serialVersionUID = 7119352335071046276L;

    private String DISH_ID;
    private String DISH_NAME;
    private String THUMBNAIL;
    private String THUMBNAIL_SMALL;
    private String TAGS;
    private String DESC;
    private String UNIT;

    private DETAIL DETAIL;

    private int STATUS;


    /**
     * 格式：id1:num1,id2:num2,id3:num3
     * <br>
     * 存菜品ID和数量的字符串转Map
     */
    public static Map<String, Integer> dishIdString2map(String ids){
        // Returns null, not an empty map, when the input is null or empty. Pairs without a colon,
        // or whose count is not an integer, are skipped, and a repeated ID keeps its last count.
        // Example: "12:3,15:x,,7" gives {12=3}.
        Map<String, Integer> res = null;
        if (!TextUtils.isEmpty(ids)) {
            String[] pairs = ids.split(",");
            if (pairs != null && pairs.length != 0) {
                res = new HashMap<String, Integer>();
                for (String pair : pairs) {
                    if (!TextUtils.isEmpty(pair)) {
                        String[] idAndCount = pair.split(":");
                        if (idAndCount != null && idAndCount.length >= 2) {
                            // 转换有可能出错
                            try {
                                // Integer.valueOf throws on text such as x; the catch drops only
                                // that pair, and parsing continues with the next one.
                                res.put(idAndCount[0], Integer.valueOf(idAndCount[1]));
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * 存菜品ID和数量的Map转字符串
     */
    public static String dishIdMap2string(Map<String, Integer> ids){
        StringBuffer sb = new StringBuffer();
        if (ids != null) {
            // Pairs follow the map's key order, which a HashMap does not fix, so the same counts
            // can give strings in different orders.
            for (String id : ids.keySet()) {
                sb.append(id+":"+String.valueOf(ids.get(id))+",");
            }

        }
        // Drops the trailing comma, so {12=3, 15=1} gives 12:3,15:1 (order may vary). A null or
        // empty map gives an empty string.
        return sb.length() > 0 ? sb.toString().substring(0, sb.toString().length()-1) : "";
    }

    @Override
    public int hashCode() {
        if (DISH_ID != null && !DISH_ID.equals("")) {
            int hashCode = 0;
            // Sums each code point times its index, so the first character adds nothing: "ab"
            // gives 97*0 + 98*1 = 98.
            for (int i=0; i<DISH_ID.length(); i++) {
                hashCode += DISH_ID.codePointAt(i) * i;
            }
            return hashCode;
        } else {
            return super.hashCode();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two dishes are equal when this one has a DISH_ID and it equals the other's. A dish
        // without an ID equals nothing, not even itself.
        if (DISH_ID != null && o != null) {
            return DISH_ID.equals(((Dish) o).getDISH_ID());
        } else {
            return false;
        }
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getDISH_ID() {
        return DISH_ID;
    }

    public void setDISH_ID(String dISH_ID) {
        DISH_ID = dISH_ID;
    }

    public String getDISH_NAME() {
        return DISH_NAME;
    }

    public void setDISH_NAME(String dISH_NAME) {
        DISH_NAME = dISH_NAME;
    }

    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }

    public void setTHUMBNAIL(String tHUMBNAIL) {
        THUMBNAIL = tHUMBNAIL;
    }

    public String getTHUMBNAIL_SMALL() {
        return THUMBNAIL_SMALL;
    }

    public void setTHUMBNAIL_SMALL(String tHUMBNAIL_SMALL) {
        THUMBNAIL_SMALL = tHUMBNAIL_SMALL;
    }

    public String getDESC() {
        return DESC;
    }

    public void setDESC(String dESC) {
        DESC = dESC;
    }

    public DETAIL getDETAIL() {
        return DETAIL;
    }

    public void setDETAIL(DETAIL dETAIL) {
        DETAIL = dETAIL;
    }

    public String getTAGS() {
        return TAGS;
    }

    public void setTAGS(String tAGS) {
        TAGS = tAGS;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String uNIT) {
        UNIT = uNIT;
    }

    public class DETAIL implements Serializable {
        public String RAW_MATERIAL;
        public float PRICE;
        public int SALE_COUNT;
        public float SCORE;
        public String DETAIL_URL;
    }

}
