package com.evmerix.taijiquan.bean;

/**
 * One row of an article list; firstclick stays true until the row has been opened.
 */
public class TaijiListBean {
	public int id;
	public String title;
	public String litpic;
	public String pubdate;
	public boolean firstclick = true;

	public void setFirstclick(boolean firstclick) {
		this.firstclick = firstclick;
	}
}
