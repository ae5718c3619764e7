// Stand-in for the push SDK's bundled JSON reader (compile level only): the state b.b reads; it
// holds no JSON and reads none.
package com.google.gson.jpush.b;

public class a {
    public int i;

    public String f() {
        return null;
    }

    public int u() {
        return 0;
    }

    public String q() {
        return null;
    }

    static int access$6500(a reader) {
        return reader.i;
    }

    static int access$6600(a reader) {
        return 0;
    }
}
