package com.midelix.ydyl.tools;

import com.midelix.ydyl.Entity.HistoryPicAndVideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants and the flags that screens use to tell each other what changed.
 */
public class Constans {
    // Keys and ids: the sources carry no values for these, so they are left empty.
    public static String pass_word = "";
    public static String TXIMTOKEN = "";
    public static long CERTIFIKEYID = 0;
    public static String WEICHAT_APP_ID = "";

    public static int COUNT_MSG_NUBER = 99;//未读数角标上限
    public static int screenWidth;//屏幕宽度（像素），MyApplication 启动时设置
    public static String uuid = "";//设备标识的 MD5
    public static String aes_str = "";

    public static int isLiveRefresh = 0;//0 不刷新直播列表
    /**
     * These flags are process-wide and never saved: after every process restart they start again
     * at 0, false or null.
     */
    public static int PARA;
    public static int UP_FILE;
    public static int UP_ZHFU;
    public static int UP_WEIXIN;
    public static boolean ISLIVE;
    /**
     * id_list and Mlist have no initial value, so each stays null until some screen assigns it; a
     * reader must check for null first.
     */
    public static List<String> id_list;//免打扰的用户
    public static int exit_flag;
    public static int refre_contas;
    public static String industry_id = "";
    public static String industry_name = "";
    public static String bus_industry_id = "";
    public static String bus_industry_name = "";
    public static boolean isUpdata;
    public static String order_id = "";
    public static boolean ishelp;
    public static ArrayList<HistoryPicAndVideoEntity> Mlist;
    public static boolean contacts_choose_1;
    public static int CHANGE_PERSON;
    public static boolean isFormLine;
    public static boolean isSuccessOrder;
}
