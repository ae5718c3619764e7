// Stand-in for the push SDK's bundled JSON read step base (compile level only).
package com.google.gson.jpush.internal;

import com.google.gson.jpush.b.a;

public abstract class u_2 {
    public abstract void a(a reader);
}
