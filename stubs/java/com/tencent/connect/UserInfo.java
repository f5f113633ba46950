// Stand-in for the QQ SDK's UserInfo (com.tencent.connect): the app only declares a field of this type.
package com.tencent.connect;

public class UserInfo {
}
