/*
 * Reports, for one item, how many people accepted it, how many read it, and whether it is
 * collected, all as ints.
 */
package com.telvavan.app.module.message.result;

public class IsCollectAndReadResult {
	/** 签收人数 */
	private int acceptCount;
	/** 已阅读人数 */
	private int readedCount;
	/** 是否收藏 */
	private int isCollected;

	public int getAcceptCount() {
		return acceptCount;
	}

	public void setAcceptCount(int acceptCount) {
		this.acceptCount = acceptCount;
	}

	public int getReadedCount() {
		return readedCount;
	}

	public void setReadedCount(int readedCount) {
		this.readedCount = readedCount;
	}

	public int getIsCollected() {
		return isCollected;
	}

	public void setIsCollected(int isCollected) {
		this.isCollected = isCollected;
	}
}
