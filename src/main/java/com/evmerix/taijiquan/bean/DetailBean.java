package com.evmerix.taijiquan.bean;

/**
 * One article as the detail reply gives it.
 */
public class DetailBean {
	public int id;
	public String title;
	public String pubdate;
	public String body;
}
