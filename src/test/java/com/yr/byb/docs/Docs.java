package com.yr.byb.docs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;

import com.yr.byb.Host;
import com.yr.byb.core.download.DLService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.Serializable;

import static org.robolectric.Shadows.shadowOf;

/** What the document tests share: the user, the detail screens' intents and the download service. */
class Docs {

    /** The seeded user these tests collect, like and download as. */
    static final String UID = "12";

    /** Opens the detail screen as the list rows do: the item under voKey and its type. */
    static <T extends Activity> T open(Class<T> screen, String type, String voKey, Serializable vo) {
        // Starts the server before the screen loads its data.
        Host.server();
        Bundle bundle = new Bundle();
        bundle.putSerializable(voKey, vo);
        // "type" tells the shared detail screen which kind of item it has. voKey must be the
        // matching key, e.g. "product" with "productVo".
        bundle.putString("type", type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Puts the device on the network of the given ConnectivityManager type (TYPE_WIFI, TYPE_MOBILE). */
    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is connected, available and of the given type, with subtype 0.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the download service the screen asked to start, as the system would. */
    static void runStartedService() {
        // Robolectric only records a started service, so it is built and started here with the
        // recorded intent: flags 0, start id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(DLService.class, started).create().startCommand(0, 1);
    }

    static File downloaded(String name) {
        // Downloads are written to BybDownLoad under external storage.
        return new File(Environment.getExternalStorageDirectory() + "/BybDownLoad/" + name);
    }
}
