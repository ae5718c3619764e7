/*
 * Hosts a five-tab main screen in which a TabLayout with custom tab views decides which of five
 * fragments is visible in a single frame. Only the home fragment is added at creation; each other
 * fragment is added the first time its tab is picked. After that, fragments are only hidden and
 * shown, never replaced, so each keeps its views and state. The last tab checks the logged-in flag
 * in ConfigUtil and opens LoginActivity instead when it is false. Back presses go through a
 * two-press exit that uses a static flag reset by a two-second timer.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.core.BaseFragment;
import com.yr.byb.core.util.ActivityManager;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.fragment.BHFragment;
import com.yr.byb.fragment.HomeFragment;
import com.yr.byb.fragment.InformationFragment;
import com.yr.byb.fragment.MessageFragment;
import com.yr.byb.fragment.OurFragment;

import java.util.Timer;
import java.util.TimerTask;

public class Main1Activity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    @Bind(R.id.my_main_tab)
    public TabLayout myMainTab;
    private View homeTabView, bhTabView, informationTabView, messageTabView, ourTabView;
    private View[] tabViews;
    private ConfigUtil configUtil;
    /**
     * Created in onCreate; tab positions 0 to 4 map to home, bh, information, message and our in
     * that order.
     */
    public BaseFragment homeFragement;
    public BaseFragment bhFragement;
    public BaseFragment informationFragement;
    public BaseFragment messageFragement;
    public BaseFragment ourFragement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        ButterKnife.bind(this);

        // Reads the same logged-in flag that LoginActivity writes after a successful login.
        configUtil = ConfigUtil.getInstance(getApplicationContext());
        homeTabView = LayoutInflater.from(this).inflate(R.layout.tab_view_main, null);
        bhTabView = LayoutInflater.from(this).inflate(R.layout.tab_view_banghui, null);
        informationTabView = LayoutInflater.from(this).inflate(R.layout.tab_view_information, null);
        messageTabView = LayoutInflater.from(this).inflate(R.layout.tab_view_message, null);
        ourTabView = LayoutInflater.from(this).inflate(R.layout.tab_view_our, null);
        tabViews = new View[]{homeTabView, bhTabView, informationTabView, messageTabView, ourTabView};
        // The order of these addTab calls sets the positions that onTabSelected switches on.
        myMainTab.addTab(myMainTab.newTab().setCustomView(homeTabView));
        myMainTab.addTab(myMainTab.newTab().setCustomView(bhTabView));
        myMainTab.addTab(myMainTab.newTab().setCustomView(informationTabView));
        myMainTab.addTab(myMainTab.newTab().setCustomView(messageTabView));
        myMainTab.addTab(myMainTab.newTab().setCustomView(ourTabView));
        // Registered after the tabs are added, so selecting the first tab during addTab runs no
        // transaction; the home fragment is added directly at the end of onCreate instead.
        myMainTab.setOnTabSelectedListener(this);
        myMainTab.setTabGravity(TabLayout.GRAVITY_FILL);
        homeFragement = new HomeFragment();
        bhFragement = new BHFragment();
        informationFragement = new InformationFragment();
        messageFragement = new MessageFragment();
        ourFragement = new OurFragment();

        // Only home is added here; the other four join the frame lazily in onTabSelected.
        getSupportFragmentManager().beginTransaction().add(R.id.my_main_frame, homeFragement).commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (tab.getPosition()) {
            case 0:
                myMainTab.getTabAt(0).setCustomView(homeTabView);
                // No isAdded check, because home was added in onCreate.
                transaction.hide(bhFragement).hide(informationFragement).hide(messageFragement).hide(ourFragement).show(homeFragement).commit();
                break;
            case 1:
                // On the first visit the fragment is added into the frame; later visits only show
                // it, and hidden fragments are never removed.
                if (bhFragement.isAdded()) {
                    transaction.hide(homeFragement).hide(informationFragement).hide(messageFragement).hide(ourFragement).show(bhFragement).commit();
                } else {
                    transaction.hide(homeFragement).hide(informationFragement).hide(messageFragement).hide(ourFragement).add(R.id.my_main_frame, bhFragement).show(bhFragement).commit();
                }
                break;
            case 2:
                if (informationFragement.isAdded()) {
                    transaction.hide(homeFragement).hide(bhFragement).hide(messageFragement).hide(ourFragement).show(informationFragement).commit();
                } else {
                    transaction.hide(homeFragement).hide(bhFragement).hide(messageFragement).hide(ourFragement).add(R.id.my_main_frame, informationFragement).show(informationFragement).commit();
                }
                break;
            case 3:
                if (messageFragement.isAdded()) {
                    transaction.hide(homeFragement).hide(bhFragement).hide(informationFragement).hide(ourFragement).show(messageFragement).commit();
                } else {
                    transaction.hide(homeFragement).hide(bhFragement).hide(informationFragement).hide(ourFragement).add(R.id.my_main_frame, messageFragement).show(messageFragement).commit();
                }
                break;
            case 4:

                // The personal tab requires a logged-in user
                if (!configUtil.getLogined()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (ourFragement.isAdded()) {
                        transaction.hide(homeFragement).hide(bhFragement).hide(messageFragement).hide(informationFragement).show(ourFragement).commit();
                    } else {
                        transaction.hide(homeFragement).hide(bhFragement).hide(messageFragement).hide(informationFragement).add(R.id.my_main_frame, ourFragement).show(ourFragement).commit();
                    }
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Static, so the flag is shared by every instance of this activity; the timer below clears it.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        // super is never called and every key reports false; only the back key does anything here.
        return false;
    }

    private void exitBy2Click() {

        // The first press sets the flag, shows a toast and schedules a reset after 2000 ms. A
        // second press before the reset exits: pressing at 0 s and again at 1.5 s exits, while a
        // second press at 2.5 s only shows the toast again.
        if (!isExit) {
            isExit = true;
            ViewHelper.showToast(this, "再按一次退出毕业僧");
            Timer tExit;
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            // Sends the task to the background and then finishes every activity through
            // ActivityManager.
            moveTaskToBack(true);
            ActivityManager.finishAllActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to the analytics agent after the superclass handling.
        MobclickAgent.onPause(this);
    }
}
