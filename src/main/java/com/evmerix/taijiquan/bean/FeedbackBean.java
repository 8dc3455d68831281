package com.evmerix.taijiquan.bean;

/**
 * One guestbook message.
 */
public class FeedbackBean {
	public String user;
	public String msg;
	public String time;
}
