/*
 * Picks which cached advertisement to show by reading the list saved through ConfigUtils and
 * keeping only entries whose online time has passed and whose offline time has not. Times are
 * 'yyyy-MM-dd HH:mm:ss' strings parsed to dates, and the current time is formatted the same way
 * before comparing. One matching index is then chosen at random.
 */
package com.midelix.ydyl.tools;

import com.midelix.ydyl.Entity.AdvertiseEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdvertiseShowUtils {

    /**
     * 随机获取一个当前在线广告的下标，没有则返回-1
     */
    public static int showAdvertise(){
        ArrayList<Integer> integers = new ArrayList<>();
        if (ConfigUtils.getAdvertiseInfo() != null&&ConfigUtils.getAdvertiseInfo().getContent().getAd_list().size()>0){
            for (int i = 0 ; i < ConfigUtils.getAdvertiseInfo().getContent().getAd_list().size() ; i ++ ){
                AdvertiseEntity.MyContent.Advertise advertise  = ConfigUtils.getAdvertiseInfo().getContent().getAd_list().get(i);
                // An entry going online exactly now counts as live, because isDateOneBigger
                // returns false on equal times. One going offline exactly now does not count.
                if (!isDateOneBigger(advertise.getOnline_time(), getNowTime()) && isDateOneBigger(advertise.getOffline_time(),getNowTime()))
                    integers.add(i);
            }
            if (integers.size() == 0)
                return -1;
            // The random pick is a position in the list of matches, mapped back to an ad-list
            // index; for example, matches [1, 3] and pick 1 return 3.
            return integers.get(get_random(0 , integers.size()-1));
        }else {
            return -1;
        }
    }

    public static int get_random(int i, int j) {
        // Returns a value from i to j inclusive: with i=0 and j=2, Math.random()*3 lies in [0, 3)
        // and truncates to 0, 1 or 2.
        return (int) (Math.random() * (j - i + 1) + i);
    }

    public static int getAdvertiseCount(){
        if (ConfigUtils.getAdvertiseInfo()!= null){
            return ConfigUtils.getAdvertiseInfo().getContent().getAd_list().size();
        }else {
            return 0;
        }
    }

    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Equal times leave isBigger false, so a true result means strictly later.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    public static String getNowTime(){
        SimpleDateFormat    formatter    =   new    SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Date curDate    =   new    Date(System.currentTimeMillis());//获取当前时间
        String    str    =    formatter.format(curDate);

        return str;
    }


}
