/*
 * Switches fragments for a TabHost: each tab's own TabHost content is an empty placeholder, and
 * the visible page is a fragment placed in the container view whose id the constructor receives.
 * addTab records a TabInfo per tag and registers the tab. The constructor makes this object the
 * TabHost's change listener, so tab changes reach onTabChanged, which detaches the previous tab's
 * fragment and adds or reattaches the new one in one transaction. lastTab is the only state
 * carried from one change to the next.
 */
package com.evmerix.taijiquan.ui.teachtab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import unnamed.EmptyTabContentFactory;
import unnamed.TabInfo;

public class TabManager implements
		TabHost.OnTabChangeListener {
	private final TeachTabActivity activity;
	private final TabHost tabHost;
	private final int containerId;
	private final Map<String, TabInfo> tabs = new HashMap<String, TabInfo>();
	private TabInfo lastTab;

	public TabManager(TeachTabActivity activity, TabHost tabHost, int containerId) {
		this.activity = activity;
		this.tabHost = tabHost;
		this.containerId = containerId;
		this.tabHost.setOnTabChangedListener(this);
	}

	public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
		tabSpec.setContent(new EmptyTabContentFactory(activity));
		String tag = tabSpec.getTag();
		TabInfo tabInfo = new TabInfo(tag, clss, args);
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		// After the activity is recreated, the FragmentManager may already hold a fragment under
		// this tag; detaching it keeps it hidden until onTabChanged reattaches it.
		tabInfo.fragment = fragmentManager.findFragmentByTag(tag);
		if (tabInfo.fragment != null && !tabInfo.fragment.isDetached()) {
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.detach(tabInfo.fragment);
			fragmentTransaction.commit();
		}
		// The map entry is stored before the tab is added, so it can be found if adding the tab
		// fires a tab change.
		tabs.put(tag, tabInfo);
		tabHost.addTab(tabSpec);
	}

	@Override
	public void onTabChanged(String tabId) {
		TabInfo newTab = this.tabs.get(tabId);
		// Reference comparison: if the same TabInfo comes back, no transaction is made. An unknown
		// tag gives null, so the old fragment is detached and nothing replaces it.
		if (lastTab != newTab) {
			FragmentManager fragmentManager = activity
					.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			if (lastTab != null) {
				if (lastTab.fragment != null) {
					fragmentTransaction.detach(lastTab.fragment);
				}
			}
			if (newTab != null) {
				if (newTab.fragment == null) {
					newTab.fragment = Fragment.instantiate(activity,
							newTab.clazz.getName(), newTab.args);
					fragmentTransaction.add(containerId, newTab.fragment,
							newTab.tag);
				} else {
					fragmentTransaction.attach(newTab.fragment);
				}
			}

			lastTab = newTab;
			fragmentTransaction.commit();
			// Runs the committed transaction now instead of on a later pass, so the new fragment
			// is in place when this method returns.
			fragmentManager.executePendingTransactions();
		}
	}
}
