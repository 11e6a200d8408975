/*
 * Holds one package-private string, code_msg, which is null until set; the getter returns it
 * without any null default.
 */
package com.midelix.ydyl.Entity;

public class SMSEntity {

    String code_msg;

    public String getCode_msg() {
        return code_msg;
    }

    public void setCode_msg(String code_msg) {
        this.code_msg = code_msg;
    }
}
