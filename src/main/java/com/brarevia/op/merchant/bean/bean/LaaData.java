package com.brarevia.op.merchant.bean.bean;

import java.io.Serializable;

/**
 * One row of an activity's data list; no field of it is read.
 */
public class LaaData implements Serializable {
}
