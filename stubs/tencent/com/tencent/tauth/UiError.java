// Stand-in for the QQ Connect SDK's error value (see Tencent.java).
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
}
