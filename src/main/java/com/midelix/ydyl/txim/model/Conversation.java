package com.midelix.ydyl.txim.model;

import com.tencent.TIMConversationType;

/**
 * 会话数据基类. The natural order puts the newest last message first.
 */
public abstract class Conversation implements Comparable<Conversation> {

    //会话对象id
    protected String identify;
    //会话类型
    protected TIMConversationType type;
    //会话对象名称
    protected String name;

    public abstract long getUnreadNum();

    public abstract void readAllMessage();

    public abstract long getLastMessageTime();

    public String getIdentify() {
        return identify;
    }

    public String getName() {
        return name;
    }

    /**
     * Orders by time only. Two different conversations with the same last time compare as 0.
     */
    @Override
    public int compareTo(Conversation another) {
        // The operands are reversed so newer sorts first: this 100, another 200 gives 1, putting
        // this after. Only the sign is returned, so large gaps cannot overflow an int.
        long t = another.getLastMessageTime() - getLastMessageTime();
        return t > 0 ? 1 : t < 0 ? -1 : 0;
    }

    /**
     * Two conversations are the same when their peer id and type match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Conversation)) return false;
        Conversation that = (Conversation) o;
        // A null identify equals only the same object.
        return identify != null && identify.equals(that.identify) && type == that.type;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal conversations hash alike.
        return 31 * (identify == null ? 0 : identify.hashCode()) + (type == null ? 0 : type.hashCode());
    }
}
