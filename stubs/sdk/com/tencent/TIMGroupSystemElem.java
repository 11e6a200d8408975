// Stand-in for the Tencent IM SDK's TIMGroupSystemElem (a group notice; built only by a run or test).
package com.tencent;

public class TIMGroupSystemElem extends TIMElem {
    private final TIMGroupSystemElemType subtype;

    public TIMGroupSystemElem(TIMGroupSystemElemType subtype) {
        super(TIMElemType.GroupSystem);
        this.subtype = subtype;
    }

    public TIMGroupSystemElemType getSubtype() {
        return subtype;
    }
}
