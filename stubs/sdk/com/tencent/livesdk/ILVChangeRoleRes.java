// Stand-in for the live SDK's ILVChangeRoleRes: the (empty) result of a role change.
package com.tencent.livesdk;

public class ILVChangeRoleRes {
}
