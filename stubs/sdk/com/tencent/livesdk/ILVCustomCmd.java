// Stand-in for the live SDK's ILVCustomCmd: a command (id + text parameter) sent to a user or to the room.
package com.tencent.livesdk;

public class ILVCustomCmd {
    private int cmd;
    private String param = "";
    private String destId;
    private ILVText.ILVTextType type;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public void setType(ILVText.ILVTextType type) {
        this.type = type;
    }
}
