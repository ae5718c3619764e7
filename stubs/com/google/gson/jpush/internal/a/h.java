// Stand-in for the push SDK's bundled JSON tree reader (compile level only): o() has nothing to read.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.b.a;

public class h extends a {
    public void o() {
    }
}
