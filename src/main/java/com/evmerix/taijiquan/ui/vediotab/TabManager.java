/*
 * Shows one fragment at a time in a container, switched by TabHost tab changes. addTab records
 * each tab's tag, fragment class and arguments in a map, then gives the spec to the TabHost.
 * onTabChanged, registered in the constructor, looks up the chosen tag, detaches the fragment
 * shown before, and attaches or creates the new one. currentTab is the only state carried from one
 * switch to the next.
 */
package com.evmerix.taijiquan.ui.vediotab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import unnamed.EmptyTabContentFactory;
import unnamed.TabInfo;

public class TabManager implements TabHost.OnTabChangeListener {
    private final VedioTabActivity activity;
    private final TabHost tabHost;
    private final int containerId;
    private final Map<String, TabInfo> tabs = new HashMap<String, TabInfo>();
    private TabInfo currentTab;

    public TabManager(VedioTabActivity activity, TabHost tabHost, int containerId) {
      this.activity = activity;
      this.tabHost = tabHost;
      this.containerId = containerId;
      this.tabHost.setOnTabChangedListener(this);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clazz, Bundle args) {
        tabSpec.setContent(new EmptyTabContentFactory(activity));
        String tag = tabSpec.getTag();

        TabInfo info = new TabInfo(tag, clazz, args);

        FragmentManager fm = activity.getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may already hold a fragment under
        // this tag. It is reused and detached here, so that only onTabChanged decides which
        // fragment is attached.
        info.fragment = fm.findFragmentByTag(tag);
        if (info.fragment != null && !info.fragment.isDetached()) {
        	FragmentTransaction ft = fm.beginTransaction();
            ft.detach(info.fragment);
            ft.commit();
        }

        // The map entry must exist before tabHost.addTab. TabHost selects its first tab when that
        // tab is added, and the resulting onTabChanged call would otherwise find no entry.
        tabs.put(tag, info);
        tabHost.addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
    	TabInfo newTab = tabs.get(tabId);
        // This is a reference comparison, so reselecting the tab already shown does nothing. An
        // unknown tag gives null, which detaches the current fragment and shows nothing.
        if (currentTab != newTab) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            if (currentTab != null && currentTab.fragment != null) {
                ft.detach(currentTab.fragment);
            }

            if (newTab != null) {
                if (newTab.fragment == null) {
                	//The Fragment is supposed to be constructed using an empty constructor.
                    newTab.fragment = Fragment.instantiate(activity, newTab.clazz.getName(), newTab.args);
                    ft.add(containerId, newTab.fragment, newTab.tag);
                } else {
                    ft.attach(newTab.fragment);
                }
            }

            currentTab = newTab;
            ft.commit();
            // Runs the transaction at once, so the container already holds the new fragment when
            // the tab change returns.
            fm.executePendingTransactions();
        }
    }
}
