/*
 * Carries an int flag is_first and a MyData holding two lists of PhoneContactsEntity, increment
 * and decrement. The MyData and both of its lists are created with the object, so a fresh instance
 * can be filled with getMyData().getIncrement().add(...) without null checks. The setters can
 * still replace them, including with null.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class UploadForAddressEntity {

    /**
     * An int, so it reads as 0 until set.
     */
    int is_first;
    /**
     * Named data, but reached through getMyData and setMyData; toString labels it myData.
     */
    MyData data = new MyData();

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public MyData getMyData() {
        return data;
    }

    public void setMyData(MyData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UploadForAddressEntity{" +
                "is_first=" + is_first +
                ", myData=" + data +
                '}';
    }

    public static class MyData {
        /**
         * Created eagerly, so an instance that was never filled still has empty lists rather than
         * null.
         */
        ArrayList<PhoneContactsEntity> increment = new ArrayList<>();
        ArrayList<PhoneContactsEntity> decrement = new ArrayList<>();

        public ArrayList<PhoneContactsEntity> getIncrement() {
            return increment;
        }

        public void setIncrement(ArrayList<PhoneContactsEntity> increment) {
            this.increment = increment;
        }

        public ArrayList<PhoneContactsEntity> getDecrement() {
            return decrement;
        }

        public void setDecrement(ArrayList<PhoneContactsEntity> decrement) {
            this.decrement = decrement;
        }

        @Override
        public String toString() {
            // Each list prints through its elements' toString; with nothing added, this gives
            // MyData{increment=[], decrement=[]}.
            return "MyData{" +
                    "increment=" + increment +
                    ", decrement=" + decrement +
                    '}';
        }
    }


}
