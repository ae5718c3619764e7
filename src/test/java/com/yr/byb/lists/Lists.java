package com.yr.byb.lists;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yr.byb.Host;
import com.yr.byb.core.view.dropdownmenu.DropDownMenu;
import com.yr.byb.model.SubjectModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** What a person does on the three filtered lists, and the categories the splash stores for them. */
class Lists {

    /** Stores the server's categories as SplashActivity does, then opens the screen by its intent. */
    static <T extends Activity> T open(Class<T> screen) throws ReflectiveOperationException {
        // Called before the store is read and before the screen is built, so the rows saved here
        // and the screen's requests both go against the same stub tables.
        Host.server();
        Host.rearmClicks();
        // One saved SubjectModel per server subject, as the splash would leave them. An empty
        // subjects table saves none.
        for (JSONObject subject : StubServer.store().tables.get("subjects")) {
            SubjectModel model = new SubjectModel();
            model.setParentId(subject.getIntValue("parentId"));
            model.setSort(subject.getIntValue("sort"));
            model.setStatus(subject.getIntValue("status"));
            model.setSubjectId(subject.getIntValue("subjectId"));
            model.setSubjectName(subject.getString("subjectName"));
            model.save();
        }
        // setup() runs the screen through resume, so its first load has already been started when
        // this returns.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Text of view id in each attached child, in child order. Rows not laid out are missing. A
     * child without that id fails with a NullPointerException.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Drags the list up far enough to bring its last row on screen. */
    static void scrollToEnd(RecyclerView list) {
        // Waits out a pending layout so getHeight() below is the laid-out height.
        assertTrue(Host.runUntil(() -> !list.isLayoutRequested()));
        // Starts one pixel above the bottom edge and drags up twenty list heights. For example, an
        // 800 px list is dragged 16,000 px.
        Host.drag(list, list.getHeight() - 1, -20 * list.getHeight());
    }

    /** Pulls the list down 100 dp from its top. */
    static void pullDown(View pullRefreshLayout) {
        // Starts at y = 1, just inside the top edge. At density 2.0 the drag is 200 px.
        Host.drag(pullRefreshLayout, 1, 100 * pullRefreshLayout.getResources().getDisplayMetrics().density);
    }

    /** Opens the menu's column (0 "全部类别", 1 "最新") and taps the item named name. */
    static void pick(DropDownMenu menu, int column, String name) {
        ((ViewGroup) menu.getChildAt(0)).getChildAt(column).performClick();
        // The menu's second child holds the opened column's popup, and the popup's first child is
        // the item list.
        ListView items = (ListView) ((ViewGroup) menu.getChildAt(1)).getChildAt(0);
        // Items attach only after the popup lays out, so this waits before searching.
        assertTrue(Host.runUntil(() -> items.getChildCount() > 0));
        for (int i = 0; i < items.getChildCount(); i++) {
            if (name.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                // performItemClick hands the list's item listener the same position and id that a
                // tap on the row would.
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                return;
            }
        }
        // Only attached items are searched, and the text must match exactly.
        throw new AssertionError(name + " is not in the menu");
    }

    /** Whether the pull-down layout's spinner (its child after the list) shows. */
    static boolean spinning(ViewGroup pullRefreshLayout) {
        return pullRefreshLayout.getChildAt(1).isShown();
    }

    static String tab(DropDownMenu menu, int column) {
        // After pick, this shows whether the tab took the chosen name.
        return ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(column)).getText().toString();
    }
}
