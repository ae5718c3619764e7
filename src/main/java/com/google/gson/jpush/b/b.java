/*
 * Overrides a(a) from u_2 to move a reader's int state i to a new value. A reader of type h is
 * handed to its own o() method. Any other reader has state 12, 13 or 14 replaced by 8, 9 or 10,
 * and when the state reads 0 it is first computed through access$6500. Every other state raises an
 * IllegalStateException built from the static array z and values read from the reader.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u_2;

final class b extends u_2 {
    /**
     * Filled once by the static block. Entry 2 starts the error message, and entries 0, 1 and 3
     * sit between the reader values appended after it.
     */
    private static final String[] z;

    static {
        String[] strArr = new String[4];
        String[] encoded = {"", "", "", ""};
        for (int index = 0; index < encoded.length; index++) {
            char[] charArray = encoded[index].toCharArray();
            int length = charArray.length;
            int i3 = 0;
            // XOR each character with a repeating five-value key
            do {
                int key;
                switch (i3 % 5) {
                    case 0:
                        key = 27;
                        break;
                    case 1:
                        key = 32;
                        break;
                    case 2:
                        key = 76;
                        break;
                    case 3:
                        key = 35;
                        break;
                    default:
                        key = 44;
                        break;
                }
                charArray[i3] = (char) (key ^ charArray[i3]);
                i3++;
            } while (i3 < length);
            strArr[index] = new String(charArray).intern();
        }
        z = strArr;
    }

    @Override
    public final void a(a reader) {
        if (reader instanceof h) {
            ((h) reader).o();
            return;
        }
        int i = reader.i;
        // The computed value goes only into the local variable. The field itself changes only in
        // the three mapped cases.
        if (i == 0) {
            i = a.access$6500(reader);
        }
        switch (i) {
            case 12:
                reader.i = 8;
                return;
            case 13:
                reader.i = 9;
                return;
            case 14:
                reader.i = 10;
                return;
            default:
                throw new IllegalStateException(new StringBuilder(z[2]).append(reader.f()).append(z[0]).append(a.access$6600(reader)).append(z[1]).append(reader.u()).append(z[3]).append(reader.q()).toString());
        }
    }
}
