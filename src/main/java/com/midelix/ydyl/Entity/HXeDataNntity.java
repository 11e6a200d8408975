/*
 * Holds two int counters, look_my_home_num and system_no_read_num, with plain getters and setters;
 * both read as 0 until set.
 */
package com.midelix.ydyl.Entity;

public class HXeDataNntity {
    int look_my_home_num;
    int system_no_read_num;

    public int getSystem_no_read_num() {
        return system_no_read_num;
    }

    public void setSystem_no_read_num(int system_no_read_num) {
        this.system_no_read_num = system_no_read_num;
    }

    public int getLook_my_home_num() {
        return look_my_home_num;
    }

    public void setLook_my_home_num(int look_my_home_num) {
        this.look_my_home_num = look_my_home_num;
    }
}
