package com.evmerix.taijiquan.bean;

/**
 * One banner picture; named as the content server's JSON names it.
 */
public class BannerBean {
	public int id;
	public String title;
	public String litpic;
}
